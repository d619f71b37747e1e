// Stand-in for the FitButton library view: a clickable rounded button with a label and an optional
// icon. d(resId) sets the text from a string resource, h is the draw manager (icon and click state).
// android:text, textColor and a colour android:background are read from the layout.
package com.github.nikartm.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FitButton extends LinearLayout {
    public final i4.b_2 h = new i4.b_2();
    private final TextView label;
    private final GradientDrawable shape = new GradientDrawable();
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int buttonColor = Color.TRANSPARENT;
    private float highlight;

    public FitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setWillNotDraw(false);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Framework attributes in ascending id order, as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        // Only android:textColor and android:text are read; the library's FitButton takes its
        // label from its own fb_ attributes, such as fb_text and fb_textColor, which this stub
        // ignores.
        if (a.hasValue(0)) label.setTextColor(a.getColorStateList(0));
        label.setText(a.getText(1));
        a.recycle();
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        Drawable background = getBackground();
        // The fill comes only from a colour android:background, with a fixed 8 dp corner; the
        // library reads fb_backgroundColor and fb_cornerRadius instead.
        if (background == null || background instanceof ColorDrawable) setButtonColor(background == null ? Color.TRANSPARENT : ((ColorDrawable) background).getColor());
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void d(int textRes) {
        label.setText(getContext().getString(textRes));
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        shape.setColor(color);
        setBackground(shape);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public int getButtonColor() {
        return buttonColor;
    }

    /** Outlines the button with a strength from 0 (none) to 1 (full), marking the chosen one. */
    public void setHighlight(float amount) {
        highlight = Math.max(0f, Math.min(1f, amount));
        invalidate();
    }

    @Override
    public boolean performClick() {
        return !h.getState().clicked && super.performClick();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Drawable icon = h.a().a;
        if (icon != null) {
            int size = Math.min(getWidth(), getHeight()) / 2;
            boolean alone = label.getText().length() == 0;
            int left = alone ? (getWidth() - size) / 2 : getPaddingLeft() + size / 2;
            int top = (getHeight() - size) / 2;
            icon.setBounds(left, top, left + size, top + size);
            icon.draw(canvas);
        }
        super.dispatchDraw(canvas);
        if (highlight > 0f) {
            highlightPaint.setAlpha(Math.round(255 * highlight));
            float inset = highlightPaint.getStrokeWidth() / 2;
            canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, shape.getCornerRadius(), shape.getCornerRadius(), highlightPaint);
        }
    }
}
