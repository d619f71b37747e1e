/*
 * Backs a grid of photo thumbnails loaded by Glide from each PhotoItem's path, with a placeholder
 * shown while a thumbnail loads. The list can be swapped through setItems, after which the caller
 * must call notifyDataSetChanged for the grid to redraw.
 */
package picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bean.PhotoItem;
import com.bumptech.glide.Glide;
import com.dormeza.policesuitcamera.R;

import java.util.ArrayList;

/**
 * The picker's photo grid: one thumbnail per photo.
 */
public final class PhotoGridAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Starts empty, so the grid shows nothing before the first setItems call.
     */
    public ArrayList<PhotoItem> items = new ArrayList<>();

    public PhotoGridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<PhotoItem> items) {
        // Stores the caller's list itself, so later changes to that list show up here after the
        // next refresh.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PhotoItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the list is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell if one is given; otherwise inflates the grid cell layout without
        // attaching it, since the grid does the attaching.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_gallery_grid, parent, false);
        // The placeholder covers the cell while loading, so a reused cell does not show its
        // previous photo.
        Glide.with(context).load(items.get(position).path).placeholder(R.drawable.loading_rectange).into((ImageView) view.findViewById(R.id.img));
        return view;
    }
}
