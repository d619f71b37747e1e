package app.dialog;

import android.view.View;

import ads.AdApp;
import ads.AdLoader;

public final class ShareClickListener implements View.OnClickListener {

    public final ExitDialog owner;
    public final AdApp item;

    public ShareClickListener(ExitDialog owner, AdApp item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AdLoader adLoader = new AdLoader(owner.activity);
        // The same adUnitId is passed for both arguments, through a new AdLoader on each click.
        adLoader.load(item.adUnitId, item.adUnitId);
    }
}
