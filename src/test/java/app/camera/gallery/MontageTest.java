/*
 * Robolectric tests that drive MainActivity's montage screen from end to end: capturing camera
 * pictures, picking and bordering photos, painting layers, reordering layers by drag, and saving a
 * JPEG with and without an interstitial dialog. Each test gets a newly set-up activity with the
 * main looper idled. tearDown resets the static ad flags in AppConfig and PurchaseFlags so one
 * test's ad state cannot carry into the next. Background work is awaited with waitFor, which idles
 * the main looper between short sleeps. Touches are built as MotionEvents and dispatched into view
 * trees, and preference values written before a click choose which flow the activity follows.
 */
package app.camera.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import com.github.nikartm.button.FitButton;
import com.main.Crop_Activity;
import com.main.ResuitData_Activty;
import com.rm.freedrawview.FreeDrawView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.billing.PurchaseFlags;
import app.config.AppConfig;
import app.dialog.BorderDialog;
import app.dialog.ConfirmDialog;
import app.dialog.PaintingDialog;
import picker.PickerActivity;
import prefs.PreferencesProvider;

/**
 * Native graphics mode gives real pixel data, which the colour, size and alpha assertions on
 * bitmaps and saved files depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MontageTest {
    /**
     * Replaced in the ads-removed test by a second built activity, so the helpers act on whichever
     * activity was built last.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume and makes it visible; idling
        // the looper then lets posted work run before tests read sizes and positions.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // These flags are static, so they outlive the activity and must be cleared here or the
        // next test would start with an ad showing or ads removed.
        AppConfig.adShowing = false;
        PurchaseFlags.adsRemoved = false;
    }

    /**
     * Polls up to 400 times with 10 ms sleeps, about 4 s in all, idling the main looper each round
     * so callbacks posted from background threads get to run; the final assert fails the test if
     * the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Down time and event time are both now and meta state is 0; the event goes through the view's
     * own dispatch, and it is recycled afterwards because obtain takes it from a pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Touches the target's centre in window coordinates through the root, so hit-testing routes
     * the touch as it would a finger; for a 40x20 target at (100, 200) the touch lands at (120,
     * 210); the root must be the window's decor view for those coordinates to match.
     */
    private static void tap(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        touch(root, MotionEvent.ACTION_DOWN, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
        touch(root, MotionEvent.ACTION_UP, at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
    }

    /**
     * View-local points; each call makes one down-move-up gesture, which the painting test counts
     * as one path in mPaths.
     */
    private static void stroke(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 30, 40);
        touch(view, MotionEvent.ACTION_UP, 50, 60);
    }

    /**
     * Casts the drawable, so the view must hold a BitmapDrawable or the test fails with a
     * ClassCastException.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Writes a 40x30 PNG of one colour into the cache dir, the colour in the name keeping files of
     * different colours apart, and returns the absolute path in the form the picker result
     * carries.
     */
    private String photoFile(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), "pick" + color + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void captureShowsPictureUnderFrameMirroredForFrontCamera() throws Exception {
        activity.findViewById(R.id.btnCapture).performClick();
        // Capture finishes asynchronously, so wait until a photo view exists and has a drawable.
        waitFor(() -> activity.photoView != null && activity.photoView.getDrawable() != null);
        ImageView back = activity.photoView;
        // The photo must sit one index below the frame's imageView in the panel, so it shows under
        // the frame.
        assertEquals(activity.panel.indexOfChild(activity.imageView) - 1, activity.panel.indexOfChild(back));
        assertEquals(app.popup.Dimens.screenWidth, back.getLayoutParams().width);
        Bitmap picture = bitmapOf(back);
        // For the back camera the left edge is red and the right edge is not; after switching
        // cameras the same check is made the other way round, which shows the front picture is
        // mirrored.
        assertTrue(Color.red(picture.getPixel(1, picture.getHeight() / 2)) > 180);
        assertTrue(Color.red(picture.getPixel(picture.getWidth() - 2, picture.getHeight() / 2)) < 120);
        assertSame(activity.saveAnimation, activity.saveButton.getAnimation());
        assertEquals(R.drawable.btn_cameraz_save, shadowOf(activity.saveButton.getBackground()).getCreatedFromResId());

        // Child count recorded so the second capture can be shown to replace the old photo view
        // rather than add another.
        int children = activity.panel.getChildCount();
        activity.findViewById(R.id.btnSwitch).performClick();
        activity.findViewById(R.id.btnCapture).performClick();
        // Waits for a new photo view instance, since the old one is still showing its drawable.
        waitFor(() -> activity.photoView != back && activity.photoView.getDrawable() != null);
        assertEquals(children, activity.panel.getChildCount());
        picture = bitmapOf(activity.photoView);
        assertTrue(Color.red(picture.getPixel(picture.getWidth() - 2, picture.getHeight() / 2)) > 180);
        assertTrue(Color.red(picture.getPixel(1, picture.getHeight() / 2)) < 160);

        // A drag from x 5 to x 25 must shift the photo by 20 px of translation.
        touch(activity.photoView, MotionEvent.ACTION_DOWN, 5, 5);
        touch(activity.photoView, MotionEvent.ACTION_MOVE, 25, 5);
        assertEquals(20f, activity.photoView.getTranslationX(), 0.01f);
    }

    @Test
    public void undecodableFrontPictureShowsErrorAndNoPicture() throws Exception {
        activity.findViewById(R.id.btnSwitch).performClick();
        // Calls the picture callback directly with three bytes that do not decode as an image, so
        // the error path runs without the camera.
        new CameraActivity.PictureCallback(activity).onPictureTaken(activity.cameraView, new byte[]{1, 2, 3});
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(activity.photoView == null || activity.photoView.getDrawable() == null);
    }

    @Test
    public void pickedPhotoBecomesBorderedLayerWithChosenColourAndStoredSize() throws Exception {
        // Border size 5 stored before picking: the 40x30 photo should come out 50x40, 5 px added
        // on each side.
        PreferencesProvider.getPreferences(activity).edit().putInt("KEY_BORDERPic_SIZE", 5).commit();
        activity.findViewById(R.id.btnPhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The photo picker is started for result with request code 170.
        assertEquals(170, pick.requestCode);
        // The picker result carries the chosen paths as a String array under "all_path".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{photoFile(Color.RED)}));
        ShadowLooper.idleMainLooper();
        BorderDialog border = (BorderDialog) ShadowDialog.getLatestDialog();
        assertTrue(border.isShowing());

        // A real tap on textView1 opens the colour picker, which then is the latest dialog.
        tap(border.getWindow().getDecorView(), border.findViewById(R.id.textView1));
        Dialog picker = ShadowDialog.getLatestDialog();
        FitButton swatch = picker.findViewById(R.id.btnC2);
        // Clicking the btnC2 swatch must store that swatch's colour under KEY_BORDERPic_COLOR.
        swatch.performClick();
        int color = swatch.getButtonColor();
        assertEquals(color, PreferencesProvider.getPreferences(activity).getInt("KEY_BORDERPic_COLOR", 0));
        picker.dismiss();

        int layers = activity.layerViews.size();
        // The positive button closes the border dialog and adds one layer as the panel's top
        // child.
        border.findViewById(R.id.dialog_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(border.isShowing());
        assertEquals(layers + 1, activity.layerViews.size());
        ImageView layer = (ImageView) activity.layerViews.get(layers);
        assertSame(layer, activity.panel.getChildAt(activity.panel.getChildCount() - 1));
        Bitmap bordered = bitmapOf(layer);
        // 40 + 2·5 = 50 and 30 + 2·5 = 40; pixel (1, 1) lies in the border, and (20, 20) lies
        // inside the photo, at photo pixel (15, 15), so it is red.
        assertEquals(50, bordered.getWidth());
        assertEquals(40, bordered.getHeight());
        assertEquals(color, bordered.getPixel(1, 1));
        assertEquals(Color.RED, bordered.getPixel(20, 20));
    }

    @Test
    public void cropMethodPicksThenCropsAndNegativeAddsNothing() throws Exception {
        // With 190 stored under KEY_METHOD_SELECTPHOTO, the pick result starts Crop_Activity
        // before the border dialog appears, as the assertions below show.
        PreferencesProvider.getPreferences(activity).edit().putInt("KEY_METHOD_SELECTPHOTO", 190).commit();
        activity.findViewById(R.id.btnPhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        String path = photoFile(Color.BLUE);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{path}));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop_Activity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop result returns the cropped file's path under "newpath".
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("newpath", path));
        ShadowLooper.idleMainLooper();
        BorderDialog border = (BorderDialog) ShadowDialog.getLatestDialog();
        assertTrue(border.isShowing());
        // The negative button closes the border dialog without adding any layer.
        border.findViewById(R.id.dialog_negative).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(border.isShowing());
        assertTrue(activity.layerViews.isEmpty());
    }

    @Test
    public void paintingDrawsUndoesRedoesClearsAndSavesALayer() throws Exception {
        // Recorded to show that opening the painting dialog hides the controls without changing
        // the panel's height.
        int panelHeight = activity.panel.getHeight();
        activity.findViewById(R.id.btnPaint).performClick();
        ShadowLooper.idleMainLooper();
        PaintingDialog painting = activity.paintingDialog;
        assertTrue(painting.isShowing());
        assertEquals(View.GONE, activity.controlsView.getVisibility());
        assertEquals(panelHeight, activity.panel.getHeight());
        FreeDrawView draw = painting.drawView;

        // The chips sit inside the first child of hlColor; chip 4 is the colour that the assertion
        // on path 0 expects.
        ViewGroup chips = (ViewGroup) ((ViewGroup) painting.findViewById(R.id.hlColor)).getChildAt(0);
        chips.getChildAt(4).performClick();
        // Clicked in the order large, small, normal; sizes is index-aligned with brushes, so
        // stroke i must have width sizes[i] times density, for example 10 at density 2 gives 20
        // px.
        int[] brushes = {R.id.brush_large, R.id.brush_small, R.id.brush_normal};
        float[] sizes = {painting.largeSize, painting.smallSize, painting.mediumSize};
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < brushes.length; i++) {
            painting.findViewById(brushes[i]).performClick();
            stroke(draw);
            assertEquals(sizes[i] * density, draw.mPaths.get(i).paint.getStrokeWidth(), 0.01f);
        }
        // The chip was clicked before any stroke, so the first path carries its colour.
        assertEquals(Color.parseColor("#FF009900"), draw.mPaths.get(0).paint.getColor());

        // Undo moves the last path into mCanceledPaths and redo moves it back, so the counts go
        // 2/1 and then 3/0.
        painting.findViewById(R.id.undobtn).performClick();
        assertEquals(2, draw.mPaths.size());
        assertEquals(1, draw.mCanceledPaths.size());
        painting.findViewById(R.id.redobtn).performClick();
        assertEquals(3, draw.mPaths.size());
        assertEquals(0, draw.mCanceledPaths.size());

        // btnCleae asks through a ConfirmDialog; only its positive button empties the paths.
        painting.findViewById(R.id.btnCleae).performClick();
        ShadowLooper.idleMainLooper();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.positiveButton.performClick();
        assertTrue(draw.mPaths.isEmpty());

        stroke(draw);
        int[] drawn = new int[2];
        // Screen position taken before saving, because saving dismisses the dialog.
        draw.getLocationOnScreen(drawn);
        painting.findViewById(R.id.save_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(painting.isShowing());
        assertEquals(View.VISIBLE, activity.controlsView.getVisibility());
        assertEquals(1, activity.layerViews.size());
        ImageView layer = (ImageView) activity.layerViews.get(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layer.getLayoutParams();
        // The saved layer starts at zero margins and spans the whole panel width.
        assertEquals(0, params.leftMargin + params.topMargin);
        assertEquals(activity.panel.getWidth(), params.width);
        // the stroke's point (30, 40) shows in the layer where it was drawn on the screen
        int[] shown = new int[2];
        layer.getLocationOnScreen(shown);
        // Maps the stroke point to layer pixels: drawing view at (0, 100) and layer at (0, 80)
        // give pixel (30, 60), which must be non-transparent; this needs the layer bitmap to be
        // 1:1 with screen pixels.
        assertTrue(Color.alpha(bitmapOf(layer).getPixel(drawn[0] + 30 - shown[0], drawn[1] + 40 - shown[1])) > 0);

        // Opening painting again reuses the same dialog with its paths emptied, and dialog_close
        // dismisses it.
        activity.findViewById(R.id.btnPaint).performClick();
        assertSame(painting, activity.paintingDialog);
        assertTrue(painting.isShowing() && draw.mPaths.isEmpty());
        painting.findViewById(R.id.dialog_close).performClick();
        assertFalse(painting.isShowing());
    }

    @Test
    public void draggingALayerReordersListAndPanelAndToggleHidesList() {
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) {
            Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            // Adds three 20x20 layers, red, green and blue, in that order.
            activity.saveBitmap(bitmap, 20, 20, 10, 10, true);
        }
        // Copied because layerViews itself is reordered by the drag.
        ArrayList<View> before = new ArrayList<>(activity.layerViews);
        ShadowLooper.idleMainLooper();
        View list = activity.findViewById(R.id.layerList);
        // Height of the first row; zero would mean the list was not laid out, which the next
        // assert rejects.
        int row = list.getHeight() > 0 ? ((ViewGroup) list).getChildAt(0).getHeight() : 0;
        assertTrue(row > 0);
        // Press the middle of row one and hold 100 ms past the long-press timeout to start a drag,
        // then move to and release at the middle of row three.
        touch(list, MotionEvent.ACTION_DOWN, 5, row / 2f);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(list, MotionEvent.ACTION_MOVE, 5, row * 2.5f);
        touch(list, MotionEvent.ACTION_UP, 5, row * 2.5f);
        ShadowLooper.idleMainLooper();

        // Moving the first item to the end turns [A, B, C] into [B, C, A].
        assertEquals(before.get(1), activity.layerViews.get(0));
        assertEquals(before.get(2), activity.layerViews.get(1));
        assertEquals(before.get(0), activity.layerViews.get(2));
        // The layers must be the panel's top three children, in the same order as the list.
        int offset = activity.panel.getChildCount() - 3;
        for (int i = 0; i < 3; i++) {
            assertSame(activity.layerViews.get(i), activity.panel.getChildAt(offset + i));
        }

        // Each click on toggleButton flips toggleView between GONE and VISIBLE.
        activity.toggleButton.performClick();
        assertEquals(View.GONE, activity.toggleView.getVisibility());
        activity.toggleButton.performClick();
        assertEquals(View.VISIBLE, activity.toggleView.getVisibility());
    }

    /**
     * Remembers the latest dialog so a new one, the interstitial, can be told apart, then waits
     * for either a new dialog or a started activity; when an ad is expected no activity may start
     * until it is dismissed; getNextStartedActivity consumes the intent it returns.
     */
    private Intent saveAndWait(boolean withAd) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before || shadowOf(activity).peekNextStartedActivity() != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals(withAd, ad != before && ad.isShowing());
        if (withAd) {
            assertEquals(null, shadowOf(activity).peekNextStartedActivity());
            ad.dismiss();
            ShadowLooper.idleMainLooper();
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Round 0 expects the interstitial before the result screen; round 1 expects the result screen
     * at once.
     */
    @Test
    @Config(qualifiers = "w1200dp-h900dp")
    public void saveWritesJpegAndOpensResultAfterInterstitialThenDirectly() throws Exception {
        for (int round = 0; round < 2; round++) {
            Intent result = saveAndWait(round == 0);
            assertEquals(ResuitData_Activty.class.getName(), result.getComponent().getClassName());
            assertEquals(Intent.ACTION_SEND, result.getAction());
            File file = new File(result.getStringArrayExtra("frame")[0]);
            // getSaveDirectory ends with a slash, hence the one added to getParent.
            assertEquals(AppConfig.getSaveDirectory(activity), file.getParent() + "/");
            // inJustDecodeBounds reads only the header, which gives the mime type and size without
            // decoding pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            assertEquals("image/jpeg", options.outMimeType);
            // On this screen configuration the saved JPEG is 1080 px wide.
            assertEquals(1080, options.outWidth);
            // No ad is left held after either save.
            assertTrue(activity.adHolder.ad == null);
        }
    }

    @Test
    public void withAdsRemovedThePanelKeepsItsRoomAndSaveWritesTheFile() throws Exception {
        // Written before a second activity is built, so that activity reads the flag when it
        // starts.
        PreferencesProvider.getPreferences(activity).edit().putBoolean("r02521", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.panel.getHeight() > 0);
        // Saving with this flag shows no interstitial and writes a non-empty file.
        assertTrue(new File(saveAndWait(false).getStringArrayExtra("frame")[0]).length() > 0);
    }

    @Test
    public void failedSaveShowsSaveFail() throws Exception {
        // Replaces the save directory with a plain file of the same name so writing into it fails.
        File dir = new File(AppConfig.getSaveDirectory(activity));
        File[] old = dir.listFiles();
        // Files are deleted first because File.delete does not remove a directory that still has
        // entries.
        if (old != null) for (File f : old) f.delete();
        dir.delete();
        // Parent recreated so that createNewFile can succeed.
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());
        activity.findViewById(R.id.btnSave).performClick();
        // Waits for the savefail toast; no result activity may have been started.
        waitFor(() -> activity.getString(R.string.savefail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }
}
