package app.ui2;

import com.main.GalleryActivity2;

/**
 * If the list is empty, close the gallery viewer.
 */
public final class FinishIfEmptyTask implements Runnable {

    public final GalleryActivity2.PagerAdapter holder;

    public FinishIfEmptyTask(GalleryActivity2.PagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        GalleryActivity2 host = holder.activity;
        // Skips an activity that is already finishing; otherwise closes the viewer once no images
        // are left.
        if (host.isFinishing() == false)
            // no image left
            if (host.imagePaths.size() == 0)
                host.finish();
    }

}
