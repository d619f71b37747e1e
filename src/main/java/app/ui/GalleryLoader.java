/*
 * Starts a background gallery load and supplies a list adapter that shows each entry as a rounded
 * thumbnail loaded with Glide. loadGallery hands a new list and a main-thread Handler to a
 * GalleryLoadTask run on a one-off single-thread executor. The adapter reads file names from its
 * list, builds file URLs under the app's picture path, and attaches an ItemClickListener to each
 * row that opens the tapped picture.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.camera.gallery.GalleryLoadTask;
import app.config.AppConfig;
import app.popup.Dimens;

import com.dormeza.policesuitcamera.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GalleryLoader {
    public static void loadGallery(Activity activity) {
        final List<String> items = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // A Handler on the main looper lets the task post work back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new GalleryLoadTask(activity, items, handler, 1));
        // The worker thread ends once the task has run.
        executor.shutdown();
    }

    public static final class GalleryAdapter extends BaseAdapter {
        public final Activity activity;
        public final List<String> items;
        public final LayoutInflater inflater;

        /**
         * The adapter keeps the caller's list itself, so getCount and getView see any later
         * changes to it.
         */
        public GalleryAdapter(Activity activity, List<String> items) {
            this.items = items;
            this.activity = activity;
            int padding = Dimens.screenWidth / 5;
            inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        }

        @Override
        public final int getCount() {
            return items.size();
        }

        public final Object getItem(int i) {
            return null;
        }

        public final long getItemId(int i) {
            // Row ids are simply the positions.
            return (long) i;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            View view = convertView;
            // Standard view recycling: a new row is inflated and its RoundedImageView cached in a
            // ViewHolder tag; a recycled row reuses the holder from its tag.
            if (view == null) {
                view = inflater.inflate(R.layout.item_gallery_main, viewGroup, false);
                holder = new ViewHolder();
                holder.imageView = (RoundedImageView) view.findViewById(R.id.imageView1);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            try {
                String fileName = items.get(position);
                String imageUrl = "file://" + AppConfig.getPicturePath(activity) + fileName;
                RequestBuilder requestBuilder = Glide.with(activity.getApplicationContext()).load(imageUrl);
                // Glide shows the placeholder drawable until the image loads, then scales it to
                // fit centred in the view.
                requestBuilder.placeholder(R.drawable.loading_rectange).fitCenter().into(holder.imageView);
                // A new listener carrying this adapter and the position replaces any earlier one
                // on a recycled view.
                holder.imageView.setOnClickListener(new ItemClickListener(this, position));
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return view;
        }

        public static final class ViewHolder {
            public RoundedImageView imageView;
        }
    }
}
