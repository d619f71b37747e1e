/*
 * Handles a tap on an item in the folder popup grid. Ordinary items become a new sticker ImageView
 * on the main activity's panel: sized to half the screen width, wired to the shared touch
 * controller and loaded with Glide. The popup then closes. Paths containing ".tattoo" or ".meme"
 * are not stickers. They open a link through AdManager, either the path itself or the url of the
 * matching app listed in the ad config. When the config is not loaded yet, a startup task also
 * runs.
 */
package app.camera.gallery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dormeza.main.MainActivity;
import com.dormeza.main.StartupTask;
import com.dormeza.policesuitcamera.R;
import com.bean.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;

import app.ads.AdApp;
import app.ads.AdManager;
import app.popup.Dimens;
import app.util.ErrorLogger;
import gesture.ControllerTouchListener;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final FolderPopup owner;

    public PopupItemClickListener(FolderPopup owner) {this.owner = owner;}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // owner.callback must be the main activity's sticker popup callback; any other type throws
        // ClassCastException here.
        MediaItem item = owner.items.get(position);
        MainActivity.StickerClickListener.StickerPopupCallback callback =
                (MainActivity.StickerClickListener.StickerPopupCallback) owner.callback;

        callback.getClass();

        String path = item.getPath();

        if (!path.contains(".tattoo") && !(path.contains(".meme"))) {
            final MainActivity activity = callback.owner.activity;
            ArrayList<ImageView> images = activity.imageViews;

            switch (item.type) {
                // Type 5 items add no view, but the popup is still dismissed below.
                case 5:
                    break;
                default:
                    ImageView imageView = new ImageView(activity.getBaseContext());
                    try {
                        // A square half the screen width, offset a quarter from the top-left. On a
                        // 1080-pixel-wide screen that is a 540-pixel square at 270,270, which is
                        // centered horizontally.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Dimens.screenWidth / 2, Dimens.screenWidth / 2);
                        params.setMargins(Dimens.screenWidth / 4, Dimens.screenWidth / 4, 0, 0);
                        imageView.setLayoutParams(params);
                        activity.panel.addView(imageView);

                        // Each sticker gets its own ControllerTouchListener around the activity's
                        // shared touch controller and callback.
                        imageView.setOnTouchListener(new ControllerTouchListener(activity.touchController, activity.touchCallback));

                        // The view is added to imageViews only after it is on the panel, so the
                        // cleanup below takes it out of both.
                        images.add(imageView);

                        // Both load paths use HIGH priority and the progress animation as
                        // placeholder. They differ in source and in the listener that handles the
                        // result.
                        Priority priority = Priority.HIGH;
                        switch (item.type) {
                            case 1:
                            case 4:
                                Glide.with(activity.getBaseContext()).load(item.resourceId).priority(priority).placeholder(R.drawable.progress_animation).listener(new ImageRemoveListener(activity, imageView)).into(imageView);
                                break;
                            default:
                                Glide.with(activity.getBaseContext()).load(item.getPath()).priority(priority).placeholder(R.drawable.progress_animation).listener(new ImageLoadingListener(activity, item, imageView)).into(imageView);
                        }

                    } catch (OutOfMemoryError | Exception e) {
                        // OutOfMemoryError is caught along with exceptions, so a failed sticker is
                        // rolled back rather than propagated. Failures during cleanup are ignored.
                        ErrorLogger.show(1, 3, activity.getBaseContext(), e.getMessage());

                        try {
                            images.remove(imageView);
                            activity.panel.removeView(imageView);
                        } catch (Exception ignored) { }
                    }
            }

            callback.owner.activity.popupMenu.popupWindow.dismiss();
        } else {
            // With no config, the raw path is opened at once and a StartupTask runs on a new
            // thread.
            if (AdManager.config == null) {
                AdManager.open(callback.owner.activity, path);
                (new Thread(new StartupTask(callback))).start();
            } else {
                AdApp app = null;

                // Only the first app whose package name matches is used. With no match, the raw
                // path is opened instead.
                if (path.contains(".tattoo")) {
                    for (int i = 0; i < AdManager.config.apps.size(); i++) {
                        if (AdManager.config.apps.get(i).packageName.equals("tatoo")) {
                            app = AdManager.config.apps.get(i);
                            break;
                        }
                    }
                } else if (path.contains(".meme")) {
                    for (int i = 0; i < AdManager.config.apps.size(); i++) {
                        if (AdManager.config.apps.get(i).packageName.equals("com.dormeza.mememakerpro")) {
                            app = AdManager.config.apps.get(i);
                            break;
                        }
                    }
                }

                if (app != null) {
                    AdManager.open(callback.owner.activity, app.url);
                } else {
                    AdManager.open(callback.owner.activity, path);
                }
            }
        }
    }
}
