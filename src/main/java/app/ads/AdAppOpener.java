package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a promoted app: its store page when the package is known and a store app is there,
 * otherwise its url.
 */
public final class AdAppOpener {

    public final Context context;

    public AdAppOpener(Context context) {
        this.context = context;
    }

    public void open(String packageName, String url) {
        if (packageName != null && !packageName.isEmpty()) {
            try {
                view(Uri.parse("market://details?id=" + packageName));
                return;
            } catch (ActivityNotFoundException e) {
                // no store app: the url below
            }
        }
        view(Uri.parse(url));
    }

    private void view(Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
