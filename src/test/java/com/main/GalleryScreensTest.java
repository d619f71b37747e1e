/*
 * Drives the gallery, viewer, picker and crop screens end to end under Robolectric, against a
 * content provider registered for the media authority. Pictures are written to disk in the app's
 * picture folder through picture(), which also records their paths so the provider hands out ids
 * in creation order. Tests walk from screen to screen by taking the intent one activity started
 * and building the next activity from it. Background loading is awaited by polling flags such as
 * isLoading or folderPopup while idling the main looper. The provider's static lists and the
 * lowered SDK level would carry across tests, so tearDown resets them.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.gallery.CameraActivity;
import app.config.AppConfig;
import app.ui.FileUtils;
import com.bean.PhotoItem;
import picker.PickerActivity;
import prefs.PreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {
    /** Stands for the device's media store: ids by path, the picker's rows, deletes and delete requests. */
    public static class Media extends ContentProvider {
        /**
         * These are static so the provider instance Robolectric creates and the test methods see
         * the same lists. paths fixes ids as index plus one, deleted and requested record what the
         * app asked for, and rows feed the unfiltered query. They persist until tearDown clears
         * them.
         */
        static final List<String> paths = new ArrayList<>(), deleted = new ArrayList<>();
        static final List<Uri> requested = new ArrayList<>();
        static final List<Object[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * A query with a selection is treated as an id lookup by path, with args[0] as the path,
         * and answers one _id row or an empty cursor. Any other query returns every row in rows
         * under the caller's projection, so each row's values must line up with that projection's
         * columns. Example: after picture() makes a.jpg and then b.jpg, a lookup for b.jpg yields
         * _id 2.
         */
        @Override public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
            if (sel != null) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id"});
                if (paths.contains(args[0])) c.addRow(new Object[]{paths.indexOf(args[0]) + 1});
                return c;
            }
            MatrixCursor c = new MatrixCursor(p);
            for (Object[] row : rows) c.addRow(row);
            return c;
        }
        /**
         * Records only the first selection argument and reports one row deleted without touching
         * any file, so tests remove files themselves where needed.
         */
        @Override public int delete(Uri uri, String sel, String[] args) { deleted.add(args[0]); return 1; }
        /**
         * Answers the bulk delete request. Every Uri in the clip_data ClipData is recorded, and
         * the returned Bundle carries an immutable PendingIntent under result, which the activity
         * launches as an intent sender.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) requested.add(clip.getItemAt(i).getUri());
            Bundle out = new Bundle();
            out.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return out;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The folder AppConfig reports for pictures; the gallery lists it, and the crop screen is
     * expected to write into it.
     */
    private File folder;

    @Before
    public void setUp() {
        // Registers Media under the authority media, so content Uris under that authority, such as
        // the ones the delete test expects, resolve to it.
        Robolectric.setupContentProvider(Media.class, "media");
        // Makes external storage the parent of the public Pictures directory, so paths derived
        // from the storage root and paths derived from Pictures share one tree.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        folder = new File(AppConfig.getPicturePath(RuntimeEnvironment.getApplication()));
        // Created up front so every test, including the empty-folder one, starts with the folder
        // in place.
        folder.mkdirs();
    }

    @After
    public void tearDown() {
        // Puts SDK_INT back to 35 even if a test failed between lowering and restoring it, so
        // later tests do not run on the lowered level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        // Clearing the lists also restarts the id numbering at 1 for the next test.
        Media.paths.clear(); Media.deleted.clear(); Media.requested.clear(); Media.rows.clear();
    }

    /**
     * Writes a blank w x h bitmap compressed as JPEG whatever the name's extension, so mid.png
     * holds JPEG data; these dimensions are what the details dialog must report.
     */
    private File picture(File dir, String name, int w, int h, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery is expected to sort on this time, newest first; values such as 1_000_000L
        // are milliseconds, so the order follows the numbers given.
        file.setLastModified(modified);
        // Recording the path is what gives the file a media id: the n-th picture created in a test
        // gets id n.
        Media.paths.add(file.getPath());
        return file;
    }

    /**
     * Runs what is already queued on the main looper without advancing the clock.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * setup drives the activity through create, start and resume, so its views are laid out and
     * clickable.
     */
    private static MainActivity main() { return Robolectric.buildActivity(MainActivity.class).setup().get(); }

    private GalleryActivity gallery() throws Exception {
        MainActivity main = main();
        // The gallery button is expected to start GalleryActivity, and its intent is reused to
        // build it, so whatever extras MainActivity adds are kept.
        main.findViewById(R.id.btnGallery).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        awaitLoaded(gallery);
        return gallery;
    }

    /**
     * Waits at most 300 rounds of 10 ms, about 3 seconds, for isLoading to clear, idling each
     * round so results posted back to the main thread are delivered. It does not fail on timeout
     * and leaves that to the assertions that follow. The last idle flushes work posted just as the
     * flag cleared.
     */
    private static void awaitLoaded(GalleryActivity gallery) throws Exception {
        for (int i = 0; i < 300 && gallery.isLoading; i++) { Thread.sleep(10); idle(); }
        idle();
    }

    /**
     * The adapter's items are expected to be Strings, and a grid with no adapter yields an empty
     * list instead of failing.
     */
    private static List<String> shown(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) names.add((String) grid.getAdapter().getItem(i));
        return names;
    }

    /**
     * Holds the touch down while the looper clock moves one second, past the long-press timeout,
     * so the long-click fires before ACTION_UP, which keeps the original down time.
     */
    private static void longPress(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /**
     * A 200-pixel leftward drag from x 300 to x 100 in 20 ms, fast enough to fling to the next
     * page. It does not idle, so the caller decides how long the page change may settle.
     */
    private static void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void galleryListsPicturesNewestFirstAndTapOpensViewerWithProperties() throws Exception {
        // Modified times of 1, 3 and 2 million ms give the order new, mid, old; note.txt is not an
        // image and must not appear.
        picture(folder, "old.jpg", 4, 3, 1_000_000L);
        ExifInterface exif = new ExifInterface(picture(folder, "new.jpg", 4, 3, 3_000_000L).getPath());
        // The details dialog must show this EXIF date-time for the first picture, reformatted as
        // day/month/year on a 12-hour clock.
        exif.setAttribute(ExifInterface.TAG_DATETIME, "2020:05:06 12:30:00");
        exif.saveAttributes();
        File mid = picture(folder, "mid.png", 8, 6, 2_000_000L);
        new File(folder, "note.txt").createNewFile();
        GalleryActivity gallery = gallery();
        // The path label ends with a separator after the folder path.
        assertEquals(folder.getPath() + "/", ((TextView) gallery.findViewById(R.id.tvwPath)).getText().toString());
        assertEquals(Arrays.asList("new.jpg", "mid.png", "old.jpg"), shown(gallery.gridView));
        // Tapping the first cell opens the viewer on that picture, so the title reads 1 / 3.
        gallery.gridView.getChildAt(0).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryActivity2.class.getName(), open.getComponent().getClassName());

        GalleryActivity2 viewer = Robolectric.buildActivity(GalleryActivity2.class, open).setup().get();
        assertEquals("1 / 3", ((TextView) viewer.findViewById(R.id.tvwTitle)).getText().toString());
        viewer.findViewById(R.id.btnMenu).performClick();
        // Popup item ids as the viewer defines them: 2 opens the details dialog, 1 the set-as
        // chooser, and 4 the toast checked at the end.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        assertEquals("06/05/2020 12:30:00 PM", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvwtaken)).getText().toString());
        // One fling moves the viewer to mid.png, whose byte count and 8 x 6 size the details
        // dialog must then show.
        swipeLeft(viewer.viewPager);
        assertEquals("2 / 3", ((TextView) viewer.findViewById(R.id.tvwTitle)).getText().toString());
        viewer.findViewById(R.id.btnMenu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("mid.png", ((TextView) details.findViewById(R.id.textView2)).getText().toString());
        assertEquals(FileUtils.formatFileSize(mid.length()), ((TextView) details.findViewById(R.id.tvwv3)).getText().toString());
        assertEquals("8 x 6 pixels", ((TextView) details.findViewById(R.id.tvwsize)).getText().toString());
        // Tapping the folder line starts a chooser from the application context, and the intent it
        // wraps must view the folder with the resource/folder type.
        details.findViewById(R.id.tvwv2).performClick();
        Intent folderView = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW + " resource/folder", folderView.getAction() + " " + folderView.getType());
        viewer.findViewById(R.id.btnMenu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        Intent setAs = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Set-as must wrap ACTION_ATTACH_DATA with a content Uri, not a file Uri, inside a
        // chooser.
        assertEquals(Intent.ACTION_ATTACH_DATA + " content", setAs.getAction() + " " + setAs.getData().getScheme());
        viewer.findViewById(R.id.btnMenu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(4, 0);
        assertEquals(folder.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoSwipesAFractionOfASecondApartTurnTwoPages() throws Exception {
        // Modified times of 1, 2 and 3 million ms put 3.jpg first, so the viewer opens at 1 / 3.
        for (int i = 1; i <= 3; i++) picture(folder, i + ".jpg", 4, 3, i * 1_000_000L);
        GalleryActivity gallery = gallery();
        gallery.gridView.getChildAt(0).performClick();
        GalleryActivity2 viewer = Robolectric.buildActivity(GalleryActivity2.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        swipeLeft(viewer.viewPager);
        // Only 100 ms of looper time pass between the swipes, and both must count, so the title
        // ends at 3 / 3 rather than 2 / 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        swipeLeft(viewer.viewPager);
        assertEquals("3 / 3", ((TextView) viewer.findViewById(R.id.tvwTitle)).getText().toString());
    }

    @Test
    public void emptyFolderShowsEmptyViewAndDeleteWithoutSelectionAsksToSelect() throws Exception {
        GalleryActivity gallery = gallery();
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());
        // Selection mode is switched on through the toggle, so delete is pressed with zero
        // pictures selected.
        gallery.selectionToggle.performClick();
        gallery.deleteButton.performClick();
        assertEquals(gallery.getString(R.string.selecttodelete), ShadowToast.getTextOfLatestToast());
        // An empty listItem list leaves the viewer nothing to show, and it must finish during
        // setup.
        Intent none = new Intent().putStringArrayListExtra("listItem", new ArrayList<>());
        assertTrue(Robolectric.buildActivity(GalleryActivity2.class, none).setup().get().isFinishing());
    }

    @Test
    public void longPressSelectsAndDeleteAsksTheMediaStoreForTheChosenPictures() throws Exception {
        File a = picture(folder, "a.jpg", 4, 3, 1_000_000L);
        File b = picture(folder, "b.jpg", 4, 3, 2_000_000L);
        picture(folder, "c.jpg", 4, 3, 3_000_000L);
        GalleryActivity gallery = gallery();
        // The grid order is c, b, a. Two long presses on c enter selection mode and then leave it,
        // so the next long press, on a, starts a fresh selection holding only a.jpg.
        longPress(gallery.gridView.getChildAt(0));
        longPress(gallery.gridView.getChildAt(0));
        assertFalse(gallery.selectionMode);
        longPress(gallery.gridView.getChildAt(2));
        assertTrue(gallery.selectionMode);
        assertEquals(Arrays.asList("a.jpg"), gallery.selectedPaths);
        // A plain tap while selecting adds b.jpg, and the delete label shows the count on a second
        // line.
        gallery.gridView.getChildAt(1).performClick();
        assertEquals("Delete\n(2)", ((TextView) gallery.deleteButton.getChildAt(0)).getText().toString());
        // At SDK 35, delete goes through the media store's request: the provider's call records
        // the Uris, and the activity launches the returned intent sender with request code 502.
        gallery.deleteButton.performClick();
        assertEquals(502, shadowOf(gallery).getLastIntentSenderRequest().requestCode);
        // Ids follow creation order in Media.paths: a.jpg was made first and has id 1, b.jpg
        // second and has id 2.
        assertEquals(Arrays.asList(Uri.parse("content://media/external/images/media/1"), Uri.parse("content://media/external/images/media/2")), Media.requested);
        // The provider deletes nothing, so the files are removed here before the request is
        // reported as granted.
        a.delete(); b.delete();
        // RESULT_OK for request 502 must leave selection mode and reload the folder, which now
        // holds only c.jpg.
        gallery.onActivityResult(502, Activity.RESULT_OK, null);
        awaitLoaded(gallery);
        assertFalse(gallery.selectionMode);
        assertEquals(Arrays.asList("c.jpg"), shown(gallery.gridView));
    }

    @Test
    public void belowApi30TheConfirmedDeleteRemovesFilesAndMediaRows() throws Exception {
        File a = picture(folder, "a.jpg", 4, 3, 1_000_000L);
        picture(folder, "b.jpg", 4, 3, 2_000_000L);
        GalleryActivity gallery = gallery();
        // The grid order is b, a, so child 1 is a.jpg.
        longPress(gallery.gridView.getChildAt(1));
        // SDK_INT is lowered only around the click, so delete takes its pre-30 branch with a
        // confirm dialog; it is restored before the dialog is used.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        gallery.deleteButton.performClick();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive).performClick();
        // Waits up to 300 rounds of 10 ms, about 3 seconds, for the confirm dialog to close,
        // idling so that posted work runs.
        for (int i = 0; i < 300 && confirm.isShowing(); i++) { Thread.sleep(10); idle(); }
        awaitLoaded(gallery);
        assertFalse(a.exists());
        // Media.deleted holds each selection argument the app passed to delete; here that is the
        // full path of a.jpg.
        assertEquals(Arrays.asList(a.getPath()), Media.deleted);
        assertFalse(gallery.selectionMode);
        assertEquals(Arrays.asList("b.jpg"), shown(gallery.gridView));
    }

    @Test
    public void changeFolderStoresTheNameAndListsThatFolderButRefusesAnEmptyName() throws Exception {
        // The other folder is a sibling of the picture folder, and the dialog is expected to take
        // just its name.
        picture(new File(folder.getParentFile(), "Other"), "x.jpg", 4, 3, 1_000_000L);
        GalleryActivity gallery = gallery();
        gallery.findViewById(R.id.tvwPath).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.editText1);
        // A name of only spaces must be rejected: the dialog stays open and shows the length1
        // message.
        name.setText("  ");
        dialog.findViewById(R.id.dialog_positive).performClick();
        TextView error = dialog.findViewById(R.id.tvwError);
        assertTrue(dialog.isShowing() && error.isShown());
        assertEquals(gallery.getString(R.string.length1), error.getText().toString());
        name.setText("Other");
        dialog.findViewById(R.id.dialog_positive).performClick();
        awaitLoaded(gallery);
        assertFalse(dialog.isShowing());
        // The accepted name is stored under KEY_FOLDERNAME in the app's preferences.
        assertEquals("Other", PreferencesProvider.getPreferences(gallery).getString("KEY_FOLDERNAME", null));
        assertEquals(Arrays.asList("x.jpg"), shown(gallery.gridView));
    }

    /**
     * Starts the picker the way MainActivity does, for a result, then waits up to about 3 seconds
     * for folderPopup to be set, which these tests take as the sign that loading has finished.
     */
    private static PickerActivity picker(MainActivity main) throws Exception {
        main.findViewById(R.id.btnPhoto).performClick();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        for (int i = 0; i < 300 && picker.folderPopup == null; i++) { Thread.sleep(10); idle(); }
        return picker;
    }

    @Test
    public void pickerListsMediaStorePhotosFiltersByFolderAndReturnsPathsInSelectionOrder() throws Exception {
        // Of the three rows, the second differs from the others in its third and fourth columns.
        // The folder popup groups on those, so its second entry leaves only /p2.jpg. The values
        // must match the picker's projection column by column.
        for (int i = 1; i <= 3; i++) Media.rows.add(new Object[]{i, "/p" + i + ".jpg", i == 2 ? "B" : "A", i == 2 ? "20" : "10", "image/jpeg", "1700000000", "0", "4", "3"});
        PickerActivity picker = picker(main());
        assertEquals(3, picker.gridView.getAdapter().getCount());
        picker.findViewById(R.id.btnFolder).performClick();
        picker.folderPopup.popupWindow.performItemClick(2);
        assertEquals("1 /p2.jpg", picker.gridView.getAdapter().getCount() + " " + ((PhotoItem) picker.gridView.getAdapter().getItem(0)).path);
        // btnAll returns to the full list, and idling lets the grid rebuild its children before
        // they are clicked.
        picker.findViewById(R.id.btnAll).performClick();
        idle();
        // Clicks /p3.jpg and then /p1.jpg, and all_path must keep that click order rather than
        // grid order.
        for (int position : new int[]{2, 0}) picker.gridView.performItemClick(picker.gridView.getChildAt(position), position, position);
        picker.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/p3.jpg", "/p1.jpg"), Arrays.asList(shadowOf(picker).getResultIntent().getStringArrayExtra("all_path")));
    }

    @Test
    public void pickerTakesOnePhotoWithThePickAndCropMethod() throws Exception {
        for (int i = 1; i <= 2; i++) Media.rows.add(new Object[]{i, "/p" + i + ".jpg", "A", "10", "image/jpeg", "1700000000", "0", "4", "3"});
        // With the pick-and-crop method only one photo can be chosen: of the two clicks, only the
        // first, /p2.jpg, is returned.
        PreferencesProvider.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("KEY_METHOD_SELECTPHOTO", CameraActivity.PICK_CROP).commit();
        PickerActivity picker = picker(main());
        for (int position : new int[]{1, 0}) picker.gridView.performItemClick(picker.gridView.getChildAt(position), position, position);
        picker.findViewById(R.id.btnDone).performClick();
        assertEquals(Arrays.asList("/p2.jpg"), Arrays.asList(shadowOf(picker).getResultIntent().getStringArrayExtra("all_path")));
    }

    @Test
    public void pickerWithoutPhotosShowsEmptyViewAndStaysOpenOnDone() throws Exception {
        PickerActivity picker = picker(main());
        // With no rows the progress bar is hidden and the empty view shown, and Done with nothing
        // chosen must not finish the picker.
        assertEquals(View.GONE, picker.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.emptyView).getVisibility());
        picker.findViewById(R.id.btnDone).performClick();
        assertFalse(picker.isFinishing());
    }

    @Test
    public void cropAtOneToOneReturnsASquareFileInTheSaveFolder() throws Exception {
        // A 40 x 20 picture, so a one-to-one crop of the full height yields 20 x 20, and rotating
        // it first still gives 20 x 20.
        File photo = picture(folder, "p.jpg", 40, 20, 1_000_000L);
        PreferencesProvider.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("KEY_METHOD_SELECTPHOTO", CameraActivity.PICK_CROP).commit();
        MainActivity main = main();
        main.findViewById(R.id.btnPhoto).performClick();
        // Hands MainActivity a picker result carrying the photo's path; with PICK_CROP set, it
        // must then start the crop screen for a result.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{photo.getPath()}));
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        Crop_Activity crop = Robolectric.buildActivity(Crop_Activity.class, start).setup().get();
        idle();
        assertEquals(View.GONE, crop.findViewById(R.id.progressBar).getVisibility());
        // Index 2 of cropLayouts is the one-to-one choice, and its toggle must be the only one
        // checked afterwards.
        crop.cropLayouts.get(2).getChildAt(0).performClick();
        for (int i = 0; i < crop.cropLayouts.size(); i++) assertEquals(i == 2, ((ToggleButton) crop.cropLayouts.get(i).getChildAt(0)).isChecked());
        crop.findViewById(R.id.btnRotate).performClick();
        // One second of looper time lets the rotation finish before Done is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        crop.findViewById(R.id.btnDone).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File out = new File(shadowOf(crop).getResultIntent().getStringExtra("newpath"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), size);
        // Only the bounds are decoded; the file must sit in the picture folder and be square.
        assertEquals(folder + " 20x20", out.getParent() + " " + size.outWidth + "x" + size.outHeight);
        // A crop screen started without extras has no picture. Done must show a toast without
        // finishing or leaving the progress dialog up, and Cancel must finish with
        // RESULT_CANCELED.
        Crop_Activity failed = Robolectric.buildActivity(Crop_Activity.class).setup().get();
        failed.findViewById(R.id.btnDone).performClick();
        idle();
        // All three must hold: the screen is still open, no progress dialog is showing, and a
        // toast is present.
        assertFalse(failed.isFinishing() || failed.progressDialog.isShowing() || ShadowToast.getLatestToast() == null);
        failed.findViewById(R.id.btnCancel).performClick();
        assertEquals(Activity.RESULT_CANCELED + " true", shadowOf(failed).getResultCode() + " " + failed.isFinishing());
    }
}
