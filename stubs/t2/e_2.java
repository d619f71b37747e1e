// Stands in for Play Billing's AcknowledgePurchaseParams (a = purchase token) and its Builder (a_2).
package t2;

public final class e_2 {
    public String a;

    public static final class a_2 {
    }
}
