// Stands in for Play Billing's shared results (BillingResponseCode values).
package t2;

/**
 * Shared billing results with fixed response codes; CONNECTING, CLIENT_CLOSED and invalidParams
 * all carry 5.
 */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult USER_CANCELED = new BillingResult(1);
    public static final BillingResult SERVICE_UNAVAILABLE = new BillingResult(2);
    public static final BillingResult ALREADY_OWNED = new BillingResult(7);
    public static final BillingResult CONNECTING = new BillingResult(5);
    public static final BillingResult CLIENT_CLOSED = new BillingResult(5);
    public static final BillingResult notConnected = new BillingResult(-1);
    public static final BillingResult invalidParams = new BillingResult(5);
    public static final BillingResult queryFailed = new BillingResult(6);
    public static final BillingResult timeout = new BillingResult(-3);
}
