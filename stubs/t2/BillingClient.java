// Stands in for the Play Billing client. There is no Play Store here: the client is connected once
// built (a test may make the service unavailable), the store sells "removead" and "full", and a
// purchase flow ends cancelled unless a test set the purchase it completes with.
package t2;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import billing.ResultReporter;
import storage.CursorSource;

public final class BillingClient {
    /** Test hook: false leaves new clients unconnected, so the service must be bound and is not found. */
    public static boolean serviceAvailable = true;
    /** Test hook: the purchase the next flow for one of its products completes with. */
    public static Purchase pendingPurchase;
    /** Products the account owns; a flow for one ends with ITEM_ALREADY_OWNED (7). A test may add. */
    public static final Set<String> ownedProducts = new HashSet<>();
    public static final Set<String> acknowledgedTokens = new HashSet<>();
    /** The store's in-app products: id, price, title, description. */
    public static final String[][] PRODUCTS = {
            {"removead", "$0.99", "Remove Ads (App)", "Removes all ads."},
            {"full", "$2.99", "Unlock All (App)", "Unlocks all content and removes all ads."}};

    public final Context context;
    public final PurchasesUpdatedListener listener;
    public final ResultReporter logger = new ResultReporter();
    public final String libraryVersion = "4.0.0";
    public ServiceConnection serviceConnection;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
        connectionState = serviceAvailable ? 2 : 0;
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    /** Runs task on handler; if it has not finished after timeoutMs, it is cancelled and onTimeout runs. */
    public Future executeAsync(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    future.complete(task.call());
                } catch (Exception e) {
                    future.completeExceptionally(e);
                    throw new IllegalStateException(e);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (future.cancel(true)) {
                    onTimeout.run();
                }
            }
        }, timeoutMs);
        return future;
    }

    /** Starts the purchase of sku; the listener gets the outcome on the UI thread. */
    public BillingResult launchBillingFlow(Activity activity, SkuDetails sku) {
        if (!isReady()) {
            return BillingResults.notConnected;
        }
        String id = sku.b.optString("productId");
        BillingResult result = BillingResults.USER_CANCELED;
        List<Purchase> purchases = null;
        if (ownedProducts.contains(id)) {
            result = BillingResults.ALREADY_OWNED;
        } else if (pendingPurchase != null && pendingPurchase.a().contains(id)) {
            result = BillingResults.OK;
            purchases = Collections.singletonList(pendingPurchase);
            pendingPurchase = null;
            ownedProducts.add(id);
        }
        BillingResult outcome = result;
        List<Purchase> bought = purchases;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.b(outcome, bought);
            }
        });
        return BillingResults.OK;
    }

    /** Acknowledges the purchase with the token in params, then tells listener. */
    public void q(e_2 params, CursorSource.Callback listener) {
        acknowledgedTokens.add(params.a);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.release();
            }
        });
    }
}
