package app.ui3;

import android.view.View;

import app.dialog.PaintingDialog;

/**
 * type picks the action and the type target is cast to; 2 expects a PaintingDialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ButtonClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2: {
                PaintingDialog painting = (PaintingDialog) this.target;
                // Only the small brush is highlighted, matching the width set below.
                painting.brushSmall.setHighlight(1.0f);
                painting.brushNormal.setHighlight(0.0f);
                painting.brushLarge.setHighlight(0.0f);
                painting.drawView.setPaintWidthDp(painting.smallSize);
                return;
            }
        }
    }
}
