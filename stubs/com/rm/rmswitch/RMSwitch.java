// Stand-in for the RMSwitch library view: a toggle switch. setChecked sets the state quietly; a tap
// toggles it and tells every RMSwitchObserver in o the new state.
package com.rm.rmswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class RMSwitch extends View {
    public ArrayList<RMSwitchObserver> o;
    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface RMSwitchObserver {
        void onCheckStateChange(boolean checked);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    private void toggle() {
        setChecked(!checked);
        if (o != null) for (RMSwitchObserver observer : new ArrayList<>(o)) observer.onCheckStateChange(checked);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(48 * dp), widthSpec), resolveSize(Math.round(28 * dp), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(checked ? 0xFF4CAF50 : 0xFFBDBDBD);
        canvas.drawRoundRect(0, h / 6, w, h - h / 6, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r * 0.85f, paint);
    }
}
