/*
 * Handles a tap on a font in the picker. It records this position as selected and redraws the
 * list, then plays a press animation. After 100 ms it runs FontApplyTask on the main thread with
 * the font's typeface and text.
 */
package app.dialog;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.dormeza.policesuitcamera.R;

public final class FontItemClickListener implements View.OnClickListener {

    public final Typeface typeface;
    public final FontPickerDialog.FontListAdapter owner;
    public final String text;
    public final int position;

    public FontItemClickListener(int i, Typeface typeface2, FontPickerDialog.FontListAdapter adapter, String str) {
        this.position = i;
        this.typeface = typeface2;
        this.owner = adapter;
        this.text = str;
    }

    @Override
    public final void onClick(View v) {
        owner.dialog.selectedIndex = this.position;
        owner.dialog.adapter.notifyDataSetChanged();
        v.startAnimation(AnimationUtils.loadAnimation(this.owner.dialog.activity, R.anim.scale_press));
        // The task is posted to the main looper with a 100 ms delay, so it runs on the UI thread
        // after the press animation has begun.
        new Handler(Looper.getMainLooper()).postDelayed(new FontApplyTask(this.position, this.typeface, this.owner, this.text), 100);
    }
}
