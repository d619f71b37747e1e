/*
 * Popup window that shows a grid of media thumbnails built from a fixed list. The constructor
 * inflates the layout and wires the grid adapter and click listener only when the list is
 * non-empty. It then hands the root view to the base popup as its content. Each grid cell loads
 * its image with Glide: types 1 and 4 load from resource ids, and every other type loads a
 * thumbnail URL and posts a retry task when that load fails. onShow and onDismiss are empty.
 */
package app.camera.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import com.bean.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.List;

import popup.BasePopup;

public final class MessagePopup extends BasePopup implements PopupWindow.OnDismissListener {

    public final Activity activity;
    public final List<MediaItem> items;
    public final PopupListener listener;
    public View rootView;
    public LinearLayout scroller;
    public ImageView arrowDown, arrowUp;

    public interface PopupListener {

    }

    public MessagePopup(MainActivity activity, ArrayList<MediaItem> items, PopupListener listener) {
        super(activity);

        this.activity = activity;
        // The list is kept by reference, not copied, and the adapter reads it on every getCount
        // and getView call, so later changes to it appear once the grid is refreshed.
        this.items = items;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.popup_grid_mess, null);

        arrowDown = rootView.findViewById(R.id.arrow_down);
        arrowUp = rootView.findViewById(R.id.arrow_up);
        scroller = rootView.findViewById(R.id.scroller);

        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView gridView = rootView.findViewById(R.id.lvItem);

        // With an empty list the grid gets no adapter and no click handler, so it stays blank.
        if (items.size() != 0) {
            gridView.setAdapter(new MessageGridAdapter());
            gridView.setOnItemClickListener(new MessageItemClickListener(this));
        }

        contentView = rootView;
        popupWindow.setContentView(rootView);
        maxVisible = 5;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }


    public final class MessageGridAdapter extends BaseAdapter {
        /**
         * One factory is shared by all cells: a 300 ms duration with cross-fade enabled.
         */
        public final DrawableCrossFadeFactory transform = new DrawableCrossFadeFactory(300, true);

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids stay stable only while the list order is
            // unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GridItemHolder holder;
            // Holder pattern: a newly inflated cell caches its ImageView in the tag and a recycled
            // cell reuses it, so findViewById runs once per inflated view.
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_popup, parent, false);
                holder = new GridItemHolder();
                holder.image = convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }

            final MediaItem item = items.get(position);

            // The application context keeps these loads out of the activity's lifecycle.
            RequestManager manager = Glide.with(activity.getApplicationContext());

            RequestBuilder<Drawable> rm;

            // Types 1 and 4 load from resource ids and get no failure handling. Any other type is
            // fetched by URL.
            switch (item.type) {
                case 1:
                    rm = manager.load(item.resourceId).transition(DrawableTransitionOptions.with(transform)).centerCrop();
                    break;
                case 4:
                    rm = manager.load(item.thumbResourceId).transition(DrawableTransitionOptions.with(transform)).centerCrop();
                    break;
                default:
                    // Only URL loads get a listener; its onLoadFailed() posts a RetryLoadTask with 0
                    // to the main looper.
                    rm = manager.load(item.getThumbUrl()).transition(DrawableTransitionOptions.with(transform)).centerCrop()
                            .listener(new RequestListener<Drawable>() {
                        @Override
                        public void onLoadFailed() {
                            (new Handler(Looper.getMainLooper())).post(new RetryLoadTask(this, item, holder, 0));
                        }

                        @Override
                        public void onResourceReady(Drawable resource) {

                        }
                    });
            }

            // Loading into the recycled holder's ImageView lets Glide cancel any earlier request
            // aimed at the same view.
            rm.into(holder.image);

            return convertView;
        }

        public final class GridItemHolder {
            public ImageView image;
        }
    }
}
