/*
 * Opens the promoted app in an AdApp item, passing its package name and URL to an AdAppOpener made
 * on the exit dialog's activity. A new opener is created on each click.
 */
package app.dialog;

import android.view.View;

import app.ads.AdApp;
import app.ads.AdAppOpener;

public final class ShareClickListener implements View.OnClickListener {

    public final ExitDialog owner;
    public final AdApp item;

    public ShareClickListener(ExitDialog owner, AdApp item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AdAppOpener adLoader = new AdAppOpener(owner.activity);
        adLoader.open(item.packageName, item.url);
    }
}
