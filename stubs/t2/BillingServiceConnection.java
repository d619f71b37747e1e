// Stands in for Play Billing's connection to the Play Store billing service.
package t2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.SetupCallback;

public final class BillingServiceConnection implements ServiceConnection {
    public final BillingClient client;
    public final SetupCallback listener;

    public BillingServiceConnection(BillingClient client, SetupCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Reports OK at once, whereas Play Billing first checks billing support with the bound
        // service.
        client.connectionState = 2;
        listener.onBillingSetupFinished(BillingResults.OK);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.connectionState = 0;
    }
}
