/*
 * Launches MainActivity with native graphics and checks the launcher screen through real taps. It
 * covers frame stepping with back and next, the sticker and speech-bubble popups, failing image
 * loads and their backup urls, stickers that open links, the saved-pictures gallery strip, and the
 * back-key exit dialog. The gallery strip fills in asynchronously, so waitFor polls while idling
 * the main looper. PurchaseFlags.adsRemoved and AdManager.config are static and are reset after
 * each test.
 */
package com.dormeza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bean.MediaItem;
import com.dormeza.policesuitcamera.R;
import com.main.GalleryActivity2;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdApp;
import app.ads.AdManager;
import app.billing.PurchaseFlags;
import app.camera.gallery.FolderOptions;
import app.camera.gallery.FolderPopup;
import app.camera.gallery.TopToggle;
import app.config.AppConfig;
import app.dialog.ExitDialog;
import app.dialog.FontPickerHolder;

/** The launcher screen's jobs, each from a real tap on MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @After
    public void tearDown() {
        PurchaseFlags.adsRemoved = false;
        AdManager.config = null;
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup lets the first frame and any posted view work settle before a test
        // taps anything.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Polls up to 200 times, sleeping 10 ms each round (about two seconds in all). Every round
     * idles the main looper, so results that background work posts back get applied. The final
     * assertion fails if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Frame and sticker changes arrive as a TransitionDrawable whose layer 1 is the new image, so
     * that layer's resource id is what is shown. A plain drawable is read directly.
     */
    private static int shownRes(ImageView view) {
        Drawable d = view.getDrawable();
        if (d instanceof TransitionDrawable) d = ((TransitionDrawable) d).getDrawable(1);
        return shadowOf(d).getCreatedFromResId();
    }

    /**
     * Sends a single touch event with the given action at (x, y), then recycles it, since obtain
     * hands out pooled events.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Builds an android.resource uri for one of this package's drawables, a source that loads
     * locally.
     */
    private static String resUrl(MainActivity activity, int res) {
        return "android.resource://" + activity.getPackageName() + "/" + res;
    }

    @Test
    public void anEmptyPictureFolderHidesTheGalleryStrip() throws Exception {
        MainActivity activity = launch();
        View strip = activity.findViewById(R.id.hlGallery);
        // With no pictures the strip becomes INVISIBLE rather than GONE. imageView5 stays visible,
        // and the title shows no count.
        waitFor(() -> strip.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView5).getVisibility());
        assertEquals(activity.getString(R.string.Gallery), ((TextView) activity.findViewById(R.id.tvwGalleryTitle)).getText().toString());
    }

    @Test
    public void backAndNextStepThroughTheFramesAndWrapAround() {
        MainActivity activity = launch();
        // Back from the first frame wraps to data59, the last; next then wraps forward to data1.
        activity.findViewById(R.id.btnBack).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.data59, shownRes(activity.imageView));
        activity.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.data1, shownRes(activity.imageView));
        activity.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.data2, shownRes(activity.imageView));
        // Layer 0 of the transition is expected to be a ColorDrawable, not the previous frame.
        assertTrue(((TransitionDrawable) activity.imageView.getDrawable()).getDrawable(0) instanceof ColorDrawable);
    }

    @Test
    public void aStickerPopupBuiltOnAnEmptyListFillsItsGridFromABottomTab() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnStyle).performClick();
        // A popup built on an empty list has nothing to show until the OPTION_A bottom toggle is
        // clicked. The grid then holds OPTION_A's items, and tapping one adds one view to the
        // panel.
        FolderPopup popup = new FolderPopup(activity, new ArrayList<MediaItem>(), activity.popupMenu.callback);
        popup.addBottomToggle(false, FolderOptions.OPTION_A);
        popup.toggleButtons.get(0).performClick();
        GridView grid = popup.contentView.findViewById(R.id.lvItem);
        assertEquals(FolderOptions.OPTION_A.items.size(), grid.getAdapter().getCount());
        int before = activity.panel.getChildCount();
        grid.performItemClick(null, 0, 0);
        assertEquals(before + 1, activity.panel.getChildCount());
    }

    @Test
    public void stickerPopupTabsSwapTheGridAndATapAddsAMovableSticker() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnStyle).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.popupMenu.popupWindow.isShowing());
        // The sticker popup opens with a non-zero animation style and starts on OPTION_D's items.
        assertNotEquals(0, activity.popupMenu.popupWindow.getAnimationStyle());
        GridView grid = activity.popupMenu.contentView.findViewById(R.id.lvItem);
        assertEquals(FolderOptions.OPTION_D.items, activity.popupMenu.items);

        // Toggle 1 swaps the list and the grid to TOGGLE_C's items and leaves toggle 6 unchecked.
        ToggleButton tabC = activity.popupMenu.toggleButtons.get(1);
        tabC.performClick();
        assertEquals(TopToggle.TOGGLE_C.items, activity.popupMenu.items);
        assertEquals(TopToggle.TOGGLE_C.items.size(), grid.getAdapter().getCount());
        assertFalse(activity.popupMenu.toggleButtons.get(6).isChecked());

        int before = activity.panel.getChildCount();
        // A grid tap closes the popup and adds one ImageView at the end of the panel. That view is
        // also tracked in imageViews and shows TOGGLE_C's first resource.
        grid.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.popupMenu.popupWindow.isShowing());
        assertEquals(before + 1, activity.panel.getChildCount());
        ImageView sticker = (ImageView) activity.panel.getChildAt(before);
        assertTrue(activity.imageViews.contains(sticker));
        assertEquals(TopToggle.TOGGLE_C.items.get(0).resourceId, shownRes(sticker));

        // Dragging from (10, 10) to (60, 40) moves the sticker by (60 − 10, 40 − 10) = (50, 30),
        // applied as translation.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 60, 40);
        touch(sticker, MotionEvent.ACTION_UP, 60, 40);
        assertEquals(50f, sticker.getTranslationX(), 0.01f);
        assertEquals(30f, sticker.getTranslationY(), 0.01f);
    }

    @Test
    public void stickersThatFailToLoadAreRemovedAndABackupUrlIsTried() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnStyle).performClick();
        GridView grid = activity.popupMenu.contentView.findViewById(R.id.lvItem);
        // badRes carries a resource id expected not to load. badUrls has a path and a backup url
        // that both do not exist. backup has a missing path but a resource uri as its backup.
        MediaItem badRes = new MediaItem(1, 0x7f7fffff);
        MediaItem badUrls = new MediaItem(0, 0);
        badUrls.path = "/missing/a.png";
        badUrls.backupUrl = "/missing/b.png";
        MediaItem backup = new MediaItem(0, 0);
        backup.path = "/missing/c.png";
        backup.backupUrl = resUrl(activity, R.drawable.sticker2);
        activity.popupMenu.items.add(badRes);
        activity.popupMenu.items.add(badUrls);
        activity.popupMenu.items.add(backup);
        int n = activity.popupMenu.items.size(), before = activity.panel.getChildCount();
        // Taps the three added items, which are the last three in the list, idling after each so
        // its load result is applied.
        for (int i = n - 3; i < n; i++) {
            grid.performItemClick(null, i, i);
            ShadowLooper.idleMainLooper();
        }
        // Only the item whose backup url works leaves a sticker; the failed ones are removed
        // again. The single kept view is in both imageViews and layerViews, and the latest toast
        // reports the failure.
        assertEquals(before + 1, activity.panel.getChildCount());
        ImageView kept = (ImageView) activity.panel.getChildAt(before);
        assertEquals(1, activity.imageViews.size());
        assertTrue(activity.layerViews.contains(kept));
        assertEquals(activity.getString(R.string.getphotofail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tattooAndMemeStickersOpenTheirLinkInstead() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnStyle).performClick();
        GridView grid = activity.popupMenu.contentView.findViewById(R.id.lvItem);
        MediaItem meme = new MediaItem(1, R.drawable.sticker1);
        // A path ending in .meme makes the tap open that path as a link instead of adding a
        // sticker.
        meme.path = "http://127.0.0.1/x.meme";
        activity.popupMenu.items.add(0, meme);
        int before = activity.panel.getChildCount();

        grid.performItemClick(null, 0, 0);
        assertEquals(meme.path, shadowOf(activity).getNextStartedActivity().getDataString());

        // Once AdManager.config lists an app with the package name set below, the same tap opens
        // that app's url instead. Neither tap adds anything to the panel.
        AdManager.config = new AdManager.Config();
        AdApp app = new AdApp();
        app.packageName = "com.dormeza.mememakerpro";
        app.url = "http://127.0.0.1/meme";
        AdManager.config.apps.add(app);
        grid.performItemClick(null, 0, 0);
        assertEquals(app.url, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(before, activity.panel.getChildCount());
    }

    @Test
    public void speechBubblePopupShowsItsBubblesAndATapOpensTheEditorOnIt() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnSMS).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.messagePopup.popupWindow.isShowing());
        GridView grid = activity.messagePopup.contentView.findViewById(R.id.lvItem);
        // The speech-bubble popup lists 116 bubbles.
        assertEquals(116, grid.getAdapter().getCount());

        MediaItem bubble = activity.messagePopup.items.get(5);
        // Tapping bubble 5 opens a FontPickerHolder. Its preview text takes the bubble's resource
        // as background and the bubble's text color.
        grid.performItemClick(null, 5, 5);
        ShadowLooper.idleMainLooper();
        FontPickerHolder editor = (FontPickerHolder) ShadowDialog.getLatestDialog();
        assertTrue(editor.isShowing());
        assertEquals(bubble.resourceId, shadowOf(editor.previewText.getBackground()).getCreatedFromResId());
        assertEquals(bubble.textColor, editor.previewText.getCurrentTextColor());
    }

    @Test
    public void aBubbleWhoseUrlFailsRetriesFromTheAlternateUrl() {
        MainActivity activity = launch();
        activity.findViewById(R.id.btnSMS).performClick();
        GridView grid = activity.messagePopup.contentView.findViewById(R.id.lvItem);
        // A bubble whose thumbUrl does not exist but whose altThumbUrl is a resource uri. Added
        // after the 116 built-in bubbles, it sits at index 116.
        MediaItem bubble = new MediaItem(0, 0);
        bubble.thumbUrl = "/missing/bubble.png";
        bubble.altThumbUrl = resUrl(activity, R.drawable.sticker3);
        activity.messagePopup.items.add(bubble);
        // Asking the adapter for the cell starts the image load. After idling, the image view
        // holds a loaded drawable rather than a ColorDrawable.
        View cell = grid.getAdapter().getView(116, null, grid);
        ShadowLooper.idleMainLooper();
        Drawable shown = ((ImageView) ((ViewGroup) cell).findViewById(R.id.img)).getDrawable();
        assertNotNull(shown);
        assertFalse(shown instanceof ColorDrawable);
    }

    @Test
    public void galleryStripCountsThePicturesAndATapOpensThePicture() throws Exception {
        // Ten empty files p1 to p10 get modification times 1,000,000 ms apart, so p10 is the
        // newest.
        File folder = new File(AppConfig.getPicturePath(org.robolectric.RuntimeEnvironment.getApplication()));
        folder.mkdirs();
        for (int i = 1; i <= 10; i++) {
            File f = new File(folder, "p" + i + ".jpg");
            assertTrue(f.createNewFile() && f.setLastModified(1_000_000L * i));
        }
        MainActivity activity = launch();
        TextView title = activity.findViewById(R.id.tvwGalleryTitle);
        // The title gains the count (10) once the background scan has finished.
        waitFor(() -> title.getText().toString().endsWith("(10)"));
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.hlGallery)).getChildAt(0);
        // The strip's first row shows 8 of the 10 pictures. Its first cell opens GalleryActivity2
        // with p10.jpg, the newest, first in listItem.
        assertEquals(8, row.getChildCount());
        row.getChildAt(0).findViewById(R.id.imageView1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity2.class.getName(), opened.getComponent().getClassName());
        assertEquals("p10.jpg", opened.getStringArrayListExtra("listItem").get(0));
    }

    @Test
    public void backKeyOpensTheExitDialogOnceUnlessAdsAreRemoved() {
        MainActivity activity = launch();
        // onKeyDown consumes back and shows exitDialog. A second back after dismissing reuses the
        // same dialog and does not finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ExitDialog dialog = activity.exitDialog;
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(dialog, activity.exitDialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        MainActivity free = launch();
        // With ads removed, a back press goes straight to finishing, and no exit dialog is ever
        // built.
        PurchaseFlags.adsRemoved = true;
        free.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        free.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(free.isFinishing());
        assertNull(free.exitDialog);
    }
}
