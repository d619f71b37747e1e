package app.camera.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dormeza.policesuitcamera.R;
import com.google.android.cameraview.CameraView;
import com.main.Crop_Activity;
import com.mobeta.android.dslv.DragSortListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.dialog.BorderDialog;
import app.dialog.PaintingDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.popup.AdHolder;
import app.popup.AdLoadCallback;
import app.util.ErrorLogger;
import gesture.ControllerTouchListener;
import gesture.TouchController;
import picker.PickerActivity;
import prefs.PreferencesProvider;

/**
 * Base of the main screen: the camera preview under the montage panel, which holds the captured
 * photo, the frame and the layers (stickers, texts, drawings, bordered photos). Saving renders the
 * panel to a JPEG.
 */
public abstract class CameraActivity extends Activity {
    /** Photo-pick methods (KEY_METHOD_SELECTPHOTO), also used as request codes, and the crop request. */
    public static final int PICK_APP = 170, PICK_CROP = 190, CROP = 191;

    /** The frames, in the order Back and Next step through them. */
    public ArrayList<ImageItem> items;
    /** The frame shown over the photo. */
    public ImageView imageView;
    public RelativeLayout panel;
    public ImageView photoView;
    public CameraView cameraView;
    /** The layers, bottom first, in the order of their views in the panel. */
    public final ArrayList<View> layerViews = new ArrayList<>();
    public BaseAdapter layerAdapter;
    public int selectedLayer = -1;
    /** Stickers added to the panel; one that fails to load is removed again. */
    public final ArrayList<ImageView> imageViews = new ArrayList<>();
    public final TouchController touchController = new TouchController();
    public final TouchController.Callback touchCallback = new TouchController.Callback() {
        @Override
        public void onTouched(View view) {
            selectLayer(layerViews.indexOf(view));
        }
    };
    public CompoundButton toggleButton;
    /** The layer list, hidden while toggleButton is checked. */
    public View toggleView;
    public View controlsView, optionsView, toolsView, actionsView;
    public final Activity hostActivity = this;
    public View saveButton;
    public Animation saveAnimation;
    public String fileName;
    public PaintingDialog paintingDialog;
    public AdHolder adHolder;
    public final TextPopup textPopup = new TextPopup();

    public abstract void initViews();

    public abstract void loadImageItems();

    public abstract void onPrepare();

    public abstract void onRefresh();

    public abstract void onRelease();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        panel = findViewById(R.id.panel);
        imageView = findViewById(R.id.imageView);
        cameraView = findViewById(R.id.camera);
        cameraView.addCallback(new PictureCallback(this));
        toggleButton = findViewById(R.id.toggle);
        toggleView = findViewById(R.id.layers);
        controlsView = findViewById(R.id.controls);
        optionsView = findViewById(R.id.options);
        toolsView = findViewById(R.id.tools);
        actionsView = findViewById(R.id.actions);
        saveButton = findViewById(R.id.btnSave);
        saveAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_out_repeat);
        layerAdapter = new LayerAdapter();
        DragSortListView layerList = findViewById(R.id.layerList);
        layerList.setAdapter(layerAdapter);
        layerList.setDropListener(new DragReorderListener(this));
        layerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectLayer(position);
            }
        });
        toggleButton.setOnCheckedChangeListener(new ModeToggleListener(this, 0));
        findViewById(R.id.btnPaint).setOnClickListener(new ActionClickListener(0, this));
        findViewById(R.id.btnCapture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraView.takePicture();
            }
        });
        findViewById(R.id.btnSwitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraView.setFacing(cameraView.getFacing() == 1 ? 0 : 1);
            }
        });
        findViewById(R.id.btnPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(CameraActivity.this, PickerActivity.class),
                        PreferencesProvider.getPreferences(CameraActivity.this).getInt("KEY_METHOD_SELECTPHOTO", PICK_APP));
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
                new Thread(new SaveBitmapTask(CameraActivity.this, new Uri[1], new Handler(Looper.getMainLooper()))).start();
            }
        });
        adHolder = new AdHolder(this);
        InterstitialAd.load(this, new AdLoadCallback(adHolder));
        loadImageItems();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onPrepare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.start();
        app.ui.GalleryLoader.loadGallery(this);
        onRefresh();
    }

    @Override
    protected void onPause() {
        cameraView.stop();
        onRelease();
        super.onPause();
    }

    /** Picked photos open the border dialog; with PICK_CROP the one picked is cropped first. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CROP) {
            addPhoto(data.getStringExtra("newpath"));
            return;
        }
        String[] paths = data.getStringArrayExtra("all_path");
        if (paths == null || paths.length == 0) {
            return;
        }
        if (requestCode == PICK_CROP) {
            startActivityForResult(new Intent(this, Crop_Activity.class).putExtra("path", paths[0]), CROP);
        } else {
            for (String path : paths) {
                addPhoto(path);
            }
        }
    }

    private void addPhoto(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            ErrorLogger.show(0, 3, this, getString(R.string.getphotofail));
            return;
        }
        new BorderDialog(this, bitmap, new CallbackHolder(new SaveCallback() {
            @Override
            public CameraActivity getSaver() {
                return CameraActivity.this;
            }
        })).show();
    }

    /**
     * Adds the bitmap as the top layer, w by h at the given margins; a movable layer (flag) can be
     * dragged, scaled and rotated.
     */
    public void saveBitmap(Bitmap bitmap, int w, int h, int top, int left, boolean flag) {
        ImageView layer = new ImageView(this);
        layer.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.setMargins(left, top, 0, 0);
        layer.setLayoutParams(params);
        if (flag) {
            layer.setOnTouchListener(new ControllerTouchListener(touchController, touchCallback));
        }
        panel.addView(layer);
        layerViews.add(layer);
        layerAdapter.notifyDataSetChanged();
    }

    /** A loaded sticker becomes a layer. */
    public void onImageLoaded(ImageView view, boolean ok) {
        if (ok && !layerViews.contains(view)) {
            layerViews.add(view);
            layerAdapter.notifyDataSetChanged();
        }
    }

    public void onPreviewLoaded() {
        saveButton.startAnimation(saveAnimation);
    }

    /** Stops the save button's call to save before a new photo is shown. */
    public void resetPreview() {
        saveButton.clearAnimation();
    }

    public void selectLayer(int index) {
        selectedLayer = index;
        layerAdapter.notifyDataSetChanged();
    }

    /** Rows of the layer list: each layer's picture, the selected one tinted. */
    final class LayerAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return layerViews.size();
        }

        @Override
        public Object getItem(int position) {
            return layerViews.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView row = convertView != null ? (ImageView) convertView : new ImageView(CameraActivity.this);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * getResources().getDisplayMetrics().density)));
            row.setImageDrawable(((ImageView) layerViews.get(position)).getDrawable());
            row.setBackgroundColor(position == selectedLayer ? 0x6633B5E5 : 0);
            return row;
        }
    }

    /** Decodes a taken picture off the UI thread and shows it under the frame. */
    public static final class PictureCallback extends CameraView.Callback {
        public final CameraActivity activity;

        public PictureCallback(CameraActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            new Thread(new BitmapDecoder(this, new Bitmap[1], data, new Handler(Looper.getMainLooper()))).start();
        }
    }

    /** Gives the dialogs that add a layer the activity to add it to. */
    public interface SaveCallback {
        CameraActivity getSaver();
    }

    /** The speech-bubble popup a text is being written for; the text editor's OK closes it. */
    public static final class TextPopup {
        public PopupWindow dialog;
    }
}
