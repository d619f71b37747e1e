/*
 * Shows each colour string of the list as a small square view. A tap on a square sets that colour
 * as the paint colour of the drawView of the PaintingDialog held in the handler's target. Recycled
 * views are reused and only get a new background and click listener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.dialog.PaintingDialog;
import app.ui3.AdAndMetricsHandler;

import java.util.List;

/**
 * Colour chips of the painting dialog; a tapped chip becomes the brush colour of the handler's
 * PaintingDialog.
 */
public final class ColorAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> colors;
    public final AdAndMetricsHandler handler;

    public ColorAdapter(Context context, List<String> colors, AdAndMetricsHandler handler) {
        this.context = context;
        this.colors = colors;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, since the strings carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Size and margins are only set when a view is first created; a recycled view keeps the
        // ones it already has.
        if (view == null) {
            float density = context.getResources().getDisplayMetrics().density;
            // Sizes are in dp scaled to pixels. For example, with a density of 2.0 the square is
            // 72 by 72 px, with side margins of 8 px and top and bottom margins of 12 px.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int) (36 * density), (int) (36 * density));
            params.setMargins((int) (4 * density), (int) (6 * density), (int) (4 * density), (int) (6 * density));
            view = new View(context);
            view.setLayoutParams(params);
        }
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, such as an
        // empty one.
        final int color = Color.parseColor(colors.get(position));
        view.setBackgroundColor(color);
        // The listener is replaced on every bind so that a recycled view paints its current
        // position's colour; the handler's target must be a PaintingDialog, or the cast throws.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PaintingDialog) handler.target).drawView.setPaintColor(color);
            }
        });
        return view;
    }
}
