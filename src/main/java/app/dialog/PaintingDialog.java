/*
 * Provides a full-screen drawing layer over the camera screen. onCreate sets up a FreeDrawView
 * with red paint and three brush sizes from resources. It adds a fixed twelve-color palette and
 * buttons for undo, redo, save, close and clear, each handled by a separate listener class given
 * an id and this dialog. show hides the CameraActivity's controls and sizes the canvas from
 * layoutWidth, layoutHeight and topMargin; dismiss restores those controls. Callers wanting other
 * than a 500×500 canvas at the top must set those fields before show.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.adapter.ColorAdapter;
import app.camera.gallery.ActionClickListener;
import app.camera.gallery.CameraActivity;
import app.camera.gallery.PhotoCallback;
import app.camera.gallery.ViewActionClickListener;
import app.ui.DialogUtils;
import app.ui.listeners.MenuClickListener;
import app.ui3.AdAndMetricsHandler;
import app.ui3.ButtonClickListener;
import app.ui3.ClickHandler;
import app.util.AppUtils;
import app.util.WindowHelper;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;
import com.rm.freedrawview.FreeDrawView;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public final class PaintingDialog extends Dialog {
    public final Activity activity;
    /**
     * When non-null, this must be a PhotoCallback, since show and dismiss cast it to reach the
     * camera activity.
     */
    public final PaintingCallback callback;
    public FreeDrawView drawView;
    public FitButton brushSmall, brushNormal, brushLarge;
    public float smallSize, mediumSize, largeSize;
    /**
     * Canvas size and top offset applied in show; the defaults give a 500×500 canvas flush with
     * the top.
     */
    public int layoutWidth = 500;
    public int layoutHeight = 500;
    public int topMargin = 0;

    public PaintingDialog(CameraActivity a, PhotoCallback cb) {
        super(a, R.style.DialogThemeNoAnimaion);
        activity = a;
        callback = cb;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_panting);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // On API 28 (P) and above, the status bar is made translucent and the window attributes
        // are passed to WindowHelper.allowShortEdgeCutout; older versions skip both.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.P) {
            // set full screen, for SDK28 and above.
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                WindowHelper.allowShortEdgeCutout(layoutParams);
            }
        }


        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // A dim amount of 0 leaves the camera screen behind the drawing layer undimmed.
        DialogUtils.setDimAmount(this, 0f);

        drawView = (FreeDrawView)
                findViewById(R.id.drawing);
        drawView.setPaintColor(Color.RED);
        // Brush widths come from integer resources and are applied as dp values; drawing starts
        // with the small width.
        smallSize = activity.getResources().getInteger(R.integer.small_size);
        mediumSize = activity.getResources().getInteger(R.integer.medium_size);
        largeSize = activity.getResources().getInteger(R.integer.large_size);
        drawView.setPaintWidthDp(smallSize);
        findViewById(R.id.undobtn).setOnClickListener(new MenuClickListener(4, this));
        findViewById(R.id.redobtn).setOnClickListener(new ActionClickListener(2, this));
        findViewById(R.id.save_btn).setOnClickListener(new ActionButtonListener(3, this));
        FitButton btnClose = (FitButton) findViewById(R.id.dialog_close);

        if (btnClose != null) {
            btnClose.setOnClickListener(new CloseDialogClickListener(2, this));
        }

        FitButton btnClear = (FitButton) findViewById(R.id.btnCleae);

        if (btnClear != null) {
            btnClear.setOnClickListener(new DialogClickListener(this, 1));
        }


        // Twelve colors in #AARRGGBB form, all with full alpha. They are shown in a horizontal
        // list by ColorAdapter, which is given an AdAndMetricsHandler for this dialog.
        List<String> colorPickers = new ArrayList<String>();
        colorPickers.add("#FF660000");
        colorPickers.add("#FFFF0000");
        colorPickers.add("#FFFF6600");
        colorPickers.add("#FFFFCC00");
        colorPickers.add("#FF009900");
        colorPickers.add("#FF009999");
        colorPickers.add("#FF0000FF");
        colorPickers.add("#FF990099");
        colorPickers.add("#FFFF6666");
        colorPickers.add("#FFFFFFFF");
        colorPickers.add("#FF787878");
        colorPickers.add("#FF000000");

        ((HListView) findViewById(R.id.hlColor)).setAdapter(new ColorAdapter(getContext(), colorPickers, new AdAndMetricsHandler(this)));

        // Unlike the other buttons, the three brush buttons are kept in fields; each gets a
        // different listener class with its own id.
        brushSmall = (FitButton) findViewById(R.id.brush_small);
        brushNormal = (FitButton) findViewById(R.id.brush_normal);
        brushLarge = (FitButton) findViewById(R.id.brush_large);

        brushSmall.setOnClickListener(new ButtonClickListener(2, this));
        brushNormal.setOnClickListener(new ClickHandler(4, this));
        brushLarge.setOnClickListener(new ViewActionClickListener(3, this));

        setCanceledOnTouchOutside(true);
    }

    /**
     * Calls super.show first, so onCreate has run and drawView exists before it is resized. When a
     * callback is present, the camera screen's control panels and action buttons are hidden. The
     * toggle pair stays visible while toggleButton is checked.
     */
    @Override
    public final void show() {
        super.show();

        if (callback != null) {
            // hide the editor controls while painting
            CameraActivity saver = ((PhotoCallback) callback).activity;
            if (!saver.toggleButton.isChecked()) {
                AppUtils.changeVisibility(saver.toggleView, View.GONE);
                AppUtils.setVisibility(saver.toggleButton, View.GONE);
            }
            AppUtils.setVisibility(saver.controlsView, View.GONE);
            AppUtils.setVisibility(saver.optionsView, View.GONE);
            AppUtils.setVisibility(saver.toolsView, View.GONE);
            AppUtils.setVisibility(saver.actionsView, View.GONE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnStyle, View.GONE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnSMS, View.GONE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnPaint, View.GONE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnBack, View.GONE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnNext, View.GONE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnStyle, View.GONE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnGallery, View.GONE);
        }
        if (drawView != null) {
            // Sizes the canvas from the fields, centers it horizontally and pushes it down by
            // topMargin in pixels; for example, 720×960 with topMargin 120 puts a 720-wide canvas
            // 120 px below the top.
            FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
            lParams.gravity = Gravity.CENTER_HORIZONTAL;
            lParams.setMargins(0, topMargin, 0, 0);
            drawView.setLayoutParams(lParams);
            // A NullPointerException from drawView.a() is caught, so show still completes.
            try {
                drawView.a();
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * Mirrors show: each camera view that show hid is set back to VISIBLE, and the toggle pair is
     * again left alone while toggleButton is checked.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        if (callback != null) {
            // bring the editor controls back
            CameraActivity saver = ((PhotoCallback) callback).activity;
            if (!saver.toggleButton.isChecked()) {
                AppUtils.changeVisibility(saver.toggleView, View.VISIBLE);
                AppUtils.setVisibility(saver.toggleButton, View.VISIBLE);
            }
            AppUtils.setVisibility(saver.controlsView, View.VISIBLE);
            AppUtils.setVisibility(saver.optionsView, View.VISIBLE);
            AppUtils.setVisibility(saver.toolsView, View.VISIBLE);
            AppUtils.setVisibility(saver.actionsView, View.VISIBLE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnStyle, View.VISIBLE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnSMS, View.VISIBLE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnPaint, View.VISIBLE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnBack, View.VISIBLE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnNext, View.VISIBLE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnStyle, View.VISIBLE);
            AppUtils.changeVisibility(saver.hostActivity, R.id.btnGallery, View.VISIBLE);
        }
    }

    /**
     * Marker interface with no methods; show and dismiss rely on the callback actually being a
     * PhotoCallback.
     */
    public interface PaintingCallback {

    }

}
