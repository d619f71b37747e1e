/*
 * Forwards each ViewPager2 page selection to GalleryActivity2.onPageChanged with the new position.
 * The other page callbacks keep ViewPager2's empty defaults.
 */
package app.ui2;

import androidx.viewpager2.widget.ViewPager2;

import com.main.GalleryActivity2;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final GalleryActivity2 activity;

    public PageChangeCallback(GalleryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.onPageChanged(position);
    }

}
