/*
 * Builds a popup window around a grid of media thumbnails with two rows of toggle tabs. The
 * constructor inflates popup_grid_string, looks up the tab rows, arrows and scroller, and binds
 * GridAdapter. GridAdapter reads the shared items list on every getCount and getView call, so
 * callers change items and notify the adapter rather than rebuilding the popup. Tabs are added
 * later through addTopToggle and addBottomToggle, and each tab gets a listener that holds this
 * popup and its GallerySource.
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
import android.widget.ToggleButton;

import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import com.bean.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.List;

import popup.BasePopup;
import com.bumptech.glide.request.RequestListener;

/**
 * Popup with a grid of media items and two rows of toggle tabs, filled by addTopToggle and
 * addBottomToggle.
 */
public final class FolderPopup extends BasePopup implements PopupWindow.OnDismissListener {

    public final PopupCallback callback;
    public final Activity activity;

    /**
     * This is the same list object the caller passed in, not a copy, so changes made through
     * either reference show up in the grid once the adapter is notified.
     */
    public final List<MediaItem> items;

    public View rootView;

    public GridAdapter adapter;

    public LinearLayout slot1Layout;

    public LinearLayout slot2Layout;
    public ImageView arrowDown;
    public ImageView arrowUp;
    public LinearLayout scroller;
    public int selectedIndex = 0;
    /**
     * Tabs from both rows are appended in the order addTopToggle and addBottomToggle are called,
     * so an index here does not tell which row a tab sits in.
     */
    public final ArrayList<ToggleButton> toggleButtons = new ArrayList<>();

    public interface PopupCallback {
    }

    public FolderPopup(MainActivity context, ArrayList items, PopupCallback callback) {
        super(context);
        View txtView;
        this.activity = context;
        this.items = items;
        this.callback = callback;
        // The layout is inflated with a null parent, so its root layout params are dropped; that
        // is why WRAP_CONTENT params are set on rootView below.
        txtView = ((LayoutInflater) ((Context) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_grid_string, null);
        this.rootView = txtView;
        this.slot1Layout = (LinearLayout) txtView.findViewById(R.id.slot1);
        this.slot2Layout = (LinearLayout) this.rootView.findViewById(R.id.slot2);
        this.arrowDown = (ImageView) this.rootView.findViewById(R.id.arrow_down);
        this.arrowUp = (ImageView) this.rootView.findViewById(R.id.arrow_up);
        this.scroller = (LinearLayout) this.rootView.findViewById(R.id.scroller);
        this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView gridView = (GridView) this.rootView.findViewById(R.id.lvItem);
        // The grid is wired even for an empty list, which the tabs refill in place.
        gridView.setAdapter(this.adapter = new GridAdapter());
        gridView.setOnItemClickListener(new PopupItemClickListener(this));
        // contentView and popupWindow come from BasePopup; the inflated view becomes both the
        // popup's recorded content and the window's content.
        this.contentView = this.rootView;
        this.popupWindow.setContentView(this.rootView);
        this.maxVisible = 5;
    }

    public final void addTopToggle(GallerySource gallerySource) {
        View txtView;
        txtView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_tab, null);
        ToggleButton toggleButton = (ToggleButton) txtView.findViewById(R.id.tb);
        toggleButton.setBackgroundResource(gallerySource.iconRes);
        // The state is set before the listener is attached, so this initial unchecked state does
        // not fire SelectAllToggleListener.
        toggleButton.setChecked(false);
        toggleButton.setOnCheckedChangeListener(new SelectAllToggleListener(this, gallerySource, toggleButton));
        this.toggleButtons.add(toggleButton);
        this.slot1Layout.addView(txtView);
    }

    public final void addBottomToggle(boolean z6, GallerySource gallerySource) {
        View txtView;
        txtView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_tab, null);
        ToggleButton toggleButton = (ToggleButton) txtView.findViewById(R.id.tb);
        toggleButton.setBackgroundResource(gallerySource.iconRes);
        // z6 gives the starting state. As in addTopToggle, setting it before the listener is
        // attached keeps it from firing FilterToggleListener.
        toggleButton.setChecked(z6);
        toggleButton.setOnCheckedChangeListener(new FilterToggleListener(this, gallerySource, toggleButton));
        this.toggleButtons.add(toggleButton);
        this.slot2Layout.addView(txtView);
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
    }

    @Override // popup.BasePopup
    public final void onShow() {
    }

    public final class GridAdapter extends BaseAdapter {
        /**
         * One cross-fade factory of 300 ms with cross-fading enabled, shared by every request this
         * adapter makes.
         */
        public final DrawableCrossFadeFactory transform = new DrawableCrossFadeFactory(300, true);
        public final FolderPopup popup = FolderPopup.this;

        public GridAdapter() {
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            return FolderPopup.this.items.size();
        }

        @Override // android.widget.Adapter
        public final Object getItem(int position) {
            // Returns null for every position; getView reads popup.items by position instead.
            return null;
        }

        @Override // android.widget.Adapter
        public final long getItemId(int position) {
            // The position doubles as the row id, so an item's id shifts whenever items before it
            // are added or removed.
            return position;
        }

        @Override // android.widget.Adapter
        public final View getView(int position, View convertView, ViewGroup parent) {
            FolderPopup popup = FolderPopup.this;
            ViewHolder holder;
            // A recycled convertView already carries its ViewHolder in its tag, so only a fresh
            // inflation looks up R.id.img.
            if (convertView == null) {
                convertView = popup.activity.getLayoutInflater().inflate(R.layout.item_popup, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MediaItem item = popup.items.get(position);
            int viewType = item.type;
            // Glide is bound to the application context, so these loads follow the application's
            // lifecycle rather than the activity's.
            RequestManager manager = Glide.with(popup.activity.getApplicationContext());
            RequestBuilder request;
            // Type 1 loads resourceId and type 4 loads thumbResourceId; any other type loads
            // getThumbUrl() and gets a listener.
            if (viewType == 1) {
                request = manager.load(item.resourceId).transition(DrawableTransitionOptions.with(transform)).centerCrop();
            } else if (viewType == 4) {
                request = manager.load(item.thumbResourceId).transition(DrawableTransitionOptions.with(transform)).centerCrop();
            } else {
                // The listener's onResourceReady is empty, so a successful URL load takes no
                // further action.
                request = manager.load(item.getThumbUrl()).transition(DrawableTransitionOptions.with(transform)).centerCrop().listener(new GridItemCallback() {
                    @Override // com.bumptech.glide.request.RequestListener
                    public final void onLoadFailed() {
                        // onLoadFailed() posts LoadImageTask to the main looper, so it runs on the UI
                        // thread whichever thread calls onLoadFailed().
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new LoadImageTask(this, item, holder));
                    }

                    @Override // com.bumptech.glide.request.RequestListener
                    public final void onResourceReady(Drawable resource) {
                    }
                });
            }
            // into() replaces any earlier request on the same ImageView, so a recycled cell shows
            // the new position's image rather than a late result for its old one.
            request.into(holder.image);
            return convertView;
        }

        public final class ViewHolder {
            public ImageView image;
        }

        /** Load listener of a URL cell; a failure retries from the alternate thumbnail. */
        public abstract class GridItemCallback implements RequestListener<Drawable> {
            /**
             * Keeps the enclosing adapter reachable through the callback object that onLoadFailed
             * hands to LoadImageTask.
             */
            public final GridAdapter adapter = GridAdapter.this;
        }
    }
}
