/*
 * Robolectric tests for the text bubble editor opened from MainActivity: styling the preview,
 * picking fonts and colours, adding the result as a layer, and keeping recent texts in the
 * ObjectBox store. setUp stores KEY_AUTO_ADDTEXT_TO_TEXTLIST as true before the activity is built,
 * so OK on the editor also saves its text to the recent list unless a test changes that.
 * openEditor reaches the editor by opening the bubble popup with btnSMS and clicking a grid cell,
 * which shows the FontPickerHolder dialog. Stored texts are read straight from the box, newest
 * first, so tests check the store and not only the UI. The main looper is idled by hand after
 * clicks that post work.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bean.Note_RecentText;
import com.bean.Note_RecentText_;
import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.ui.BoxStoreHolder;
import io.objectbox.query.QueryBuilder;
import prefs.PreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Written on the application's preferences before the build, so the activity reads it when
        // it starts.
        PreferencesProvider.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("KEY_AUTO_ADDTEXT_TO_TEXTLIST", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The launcher's btnSMS opens the bubble popup; a tap on a bubble opens the editor. */
    private FontPickerHolder openEditor(int position) {
        // Clicks grid cell position, passing the same number as position and id, then returns the
        // editor that the click showed.
        activity.findViewById(R.id.btnSMS).performClick();
        idle();
        GridView grid = activity.messagePopup.rootView.findViewById(R.id.lvItem);
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        assertTrue(activity.dialogHelper.isShowing());
        return activity.dialogHelper;
    }

    /**
     * Runs every task due now on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper clock by ms, so tasks posted with a delay up to that long also run.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<Note_RecentText> stored() {
        // Query built directly on the Note_RecentText box and ordered by date descending, so index
        // 0 is the newest record.
        return new QueryBuilder<Note_RecentText>(BoxStoreHolder.boxStore.boxFor(Note_RecentText.class), 0, "Note_RecentText").orderDesc(Note_RecentText_.date).build().find();
    }

    private static List<String> storedTexts() {
        List<String> texts = new ArrayList<>();
        for (Note_RecentText n : stored()) texts.add(n.text);
        return texts;
    }

    @Test
    public void okAddsTheTextAsOneLayerClosesThePopupAndSavesTextAndFont() {
        FontPickerHolder editor = openEditor(2);
        editor.previewText.setText("Hello");
        // A random font is chosen first so there is a font name for OK to persist.
        editor.findViewById(R.id.btnRandomFont).performClick();
        int layers = activity.layerViews.size();
        editor.findViewById(R.id.dialog_positive).performClick();
        idle();
        assertEquals(layers + 1, activity.layerViews.size());
        ImageView layer = (ImageView) activity.layerViews.get(layers);
        // The layer bitmap is as wide as the preview text view.
        assertEquals(editor.previewText.getWidth(), ((BitmapDrawable) layer.getDrawable()).getBitmap().getWidth());
        assertTrue(activity.panel.indexOfChild(layer) >= 0);
        assertFalse(activity.messagePopup.popupWindow.isShowing());
        assertFalse(editor.isShowing());
        assertEquals(List.of("Hello"), storedTexts());
        // OK also stores the editor's fontName under KEY_FONTNAME2.
        assertEquals(editor.fontName, PreferencesProvider.getPreferences(activity).getString("KEY_FONTNAME2", null));
    }

    @Test
    public void editorButtonsAndBoxesStyleThePreview() {
        FontPickerHolder editor = openEditor(1);
        EditText preview = editor.previewText;
        editor.italicCheck.performClick();
        editor.styleCheck.performClick();
        // Going by these assertions, italicCheck adds and removes bold and styleCheck adds italic:
        // both together give BOLD_ITALIC, and a second italicCheck click leaves ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, preview.getTypeface().getStyle());
        editor.italicCheck.performClick();
        assertEquals(Typeface.ITALIC, preview.getTypeface().getStyle());
        // The shadow box sets a non-zero shadow radius and stores KEY_SHADOW_COLLAGE as true.
        editor.findViewById(R.id.ckbShadow).performClick();
        assertTrue(preview.getShadowRadius() > 0);
        assertTrue(PreferencesProvider.getPreferences(activity).getBoolean("KEY_SHADOW_COLLAGE", false));
        // The first ckbFrame click removes the preview background and the second brings one back.
        editor.findViewById(R.id.ckbFrame).performClick();
        assertNull(preview.getBackground());
        editor.findViewById(R.id.ckbFrame).performClick();
        assertNotNull(preview.getBackground());
        editor.findViewById(R.id.btnEnd).performClick();
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, preview.getGravity());
        editor.findViewById(R.id.btnCenter).performClick();
        assertEquals(Gravity.CENTER, preview.getGravity());
        // The gradient button sets a shader on the preview's paint.
        editor.findViewById(R.id.btnGradient).performClick();
        assertNotNull(preview.getPaint().getShader());
        editor.findViewById(R.id.dialog_close).performClick();
        assertFalse(editor.isShowing());
    }

    @Test
    public void randomFontAndFontListChangeThePreviewTypefaceKeepingBold() throws Exception {
        FontPickerHolder editor = openEditor(1);
        // Bold is turned on so the font change can be shown to keep it.
        editor.italicCheck.performClick();
        Typeface before = editor.previewText.getTypeface();
        // Tap until a fonts2/ font comes up: its asset path must load as listed.
        int tries = 0;
        // Clicks at most 50 times until the current font path starts with fonts2/.
        do {
            editor.findViewById(R.id.btnRandomFont).performClick();
        } while (!editor.fontDialog.fontPaths.get(editor.currentIndex).startsWith("fonts2/") && ++tries < 50);
        assertTrue(editor.fontDialog.fontPaths.get(editor.currentIndex).startsWith("fonts2/"));
        assertNotEquals(before, editor.previewText.getTypeface());
        // The preview shows the bold form of previewTypeface, so the bold set earlier carries over
        // to the new font.
        assertEquals(Typeface.create(editor.previewTypeface, Typeface.BOLD), editor.previewText.getTypeface());
        assertFalse(editor.fontName.contains("/"));
        // The label is the one-based index, a dot and the name without .ttf, for example index 2
        // and "DejaVuSansMono.ttf" give "3. DejaVuSansMono".
        assertEquals(editor.currentIndex + 1 + ". " + editor.fontName.replace(".ttf", ""), label(editor));

        editor.fontButton.performClick();
        FontPickerDialog fonts = editor.fontDialog;
        assertTrue(fonts.isShowing());
        // The font list loads in the background; polls up to 200 times at 5 ms until the progress
        // view hides.
        for (int i = 0; i < 200 && fonts.findViewById(R.id.rl_Progress).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(5);
            idle();
        }
        assertEquals(View.GONE, fonts.findViewById(R.id.rl_Progress).getVisibility());
        assertEquals(View.VISIBLE, fonts.fontGrid.getVisibility());
        assertEquals(List.of("fonts2/DejaVuSans-Bold.ttf", "fonts/DejaVuSans.ttf", "fonts2/DejaVuSansMono.ttf", "fonts/DejaVuSerif.ttf"), fonts.fontPaths);
        // Shown on the current font (highlighted), the scroll to it done.
        assertEquals(-1, fonts.scrollTarget);
        assertEquals(R.drawable.bgwhite_itemfont_selected, shadowOf(fonts.fontGrid.getChildAt(editor.currentIndex).getBackground()).getCreatedFromResId());
        // The other fonts2/ font (cells 0 and 2).
        int other = 2 - editor.currentIndex;
        View cell = fonts.fontGrid.getChildAt(other);
        Typeface sample = ((TextView) cell.findViewById(R.id.tvwSample)).getTypeface();
        assertNotEquals(editor.previewTypeface, sample);
        cell.performClick();
        // The dialog closes after a delay, so the clock is advanced before checking.
        idleFor(150);
        assertFalse(fonts.isShowing());
        assertEquals(Typeface.create(sample, Typeface.BOLD), editor.previewText.getTypeface());
        // The label takes the clicked cell's one-based index and its tvw text.
        assertEquals(other + 1 + ". " + ((TextView) cell.findViewById(R.id.tvw)).getText(), label(editor));

        editor.fontButton.performClick();
        idle();
        View close = fonts.findViewById(R.id.dialog_close);
        close.performClick();
        // Close stops being clickable while the dialog is closing and becomes clickable again once
        // it has closed, so a second tap cannot repeat the close.
        assertFalse(close.isClickable());
        idleFor(150);
        assertFalse(fonts.isShowing());
        assertTrue(close.isClickable());
    }

    private static String label(FontPickerHolder editor) {
        // The fontButton's first child is the TextView that holds the label.
        return ((TextView) editor.fontButton.getChildAt(0)).getText().toString();
    }

    @Test
    public void swatchAndHueBarSetTheTextColour() {
        FontPickerHolder editor = openEditor(1);
        // The gradient is turned on first so the test can show that a swatch removes the shader.
        editor.findViewById(R.id.btnGradient).performClick();
        editor.findViewById(R.id.btnColor).performClick();
        idle();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The btnC2 swatch sets the text colour to 0xFFF44336 and clears the gradient.
        picker.findViewById(R.id.btnC2).performClick();
        assertEquals(0xFFF44336, editor.previewText.getCurrentTextColor());
        assertNull(editor.previewText.getPaint().getShader());
        View hue = picker.findViewById(R.id.color_seek_bar);
        // A down touch at a third of the hue bar's width changes the picker colour, and the
        // preview text follows it at once.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, hue.getWidth() / 3f, hue.getHeight() / 2f, 0);
        hue.dispatchTouchEvent(touch);
        assertNotEquals(0xFFF44336, picker.color);
        assertEquals(picker.color, editor.previewText.getCurrentTextColor());
    }

    @Test
    public void recentTextsAreSavedListedNewestFirstPickedAndDeletedAcrossAReopen() throws Exception {
        FontPickerHolder editor = openEditor(1);
        editor.findViewById(R.id.btnRecent).performClick();
        idle();
        RecentTextDialog recent = (RecentTextDialog) ShadowDialog.getLatestDialog();
        // Each text is entered through EditTextDialog; the 5 ms sleep keeps the two save dates
        // apart so newest-first order is fixed.
        for (String text : new String[]{" first ", "second"}) {
            recent.findViewById(R.id.btnSave).performClick();
            idle();
            EditTextDialog input = (EditTextDialog) ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.editText1)).setText(text);
            input.findViewById(R.id.btnOk).performClick();
            idle();
            assertFalse(input.isShowing());
            Thread.sleep(5);
        }
        assertEquals(2, recent.listView.getChildCount());
        View close = recent.findViewById(R.id.dialog_close);
        close.performClick();
        // After 300 ms the dialog has closed and its close button is clickable again.
        idleFor(300);
        assertFalse(recent.isShowing());
        assertTrue(close.isClickable());

        // The store is set up again before the list is reopened; the texts must still be there,
        // newest first.
        BoxStoreHolder.init(activity);
        editor.findViewById(R.id.btnRecent).performClick();
        idle();
        recent = (RecentTextDialog) ShadowDialog.getLatestDialog();
        ListView list = recent.listView;
        assertEquals("second", ((TextView) list.getChildAt(0).findViewById(R.id.tvw)).getText().toString());
        // " first " was stored trimmed, so it reads back as "first".
        assertEquals("first", ((TextView) list.getChildAt(1).findViewById(R.id.tvw)).getText().toString());
        // The row's button removes the text from both the list and the store.
        list.getChildAt(0).findViewById(R.id.button).performClick();
        idle();
        assertEquals(1, list.getChildCount());
        assertEquals(List.of("first"), storedTexts());
        // Clicking a row puts its text into the preview and closes the dialog after a delay.
        list.getChildAt(0).performClick();
        idleFor(150);
        assertEquals("first", editor.previewText.getText().toString());
        assertFalse(recent.isShowing());
    }

    @Test
    public void recentListSwitchDecidesWhetherOkStoresTheTextAcrossANewStart() {
        // The settings row at index 8 flips the stored switch each time. Round 1 turns it off
        // while the field is set to true, so "Off" being absent shows the new start's load set the
        // field to false; round 2 turns it on while the field is set to false, and "On" is stored.
        for (String text : new String[]{"Off", "On"}) {
            activity.findViewById(R.id.btnMenu).performClick();
            idle();
            ((SettingsDialog) ShadowDialog.getLatestDialog()).container.getChildAt(8).findViewById(R.id.button).performClick();
            // A new start, the field first set against the stored value: only the start's load sets it.
            AppConfig.autoAddText = text.equals("Off");
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            FontPickerHolder editor = openEditor(1);
            editor.previewText.setText(text);
            editor.findViewById(R.id.dialog_positive).performClick();
            idle();
        }
        assertEquals(List.of("On"), storedTexts());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyTextIsNotSavedAndASavedTextOnlyGetsANewDate() throws Exception {
        // OK with an empty preview still adds a layer, but stores nothing and shows no toast.
        FontPickerHolder editor = openEditor(1);
        editor.findViewById(R.id.dialog_positive).performClick();
        idle();
        assertEquals(List.of(), storedTexts());
        // the layer is the bubble with no words: its middle row is one colour
        Bitmap bubble = ((BitmapDrawable) ((ImageView) activity.layerViews.get(0)).getDrawable()).getBitmap();
        int middle = bubble.getHeight() / 2;
        // Every pixel across the middle half of the middle row matches the centre pixel, so no
        // glyphs were drawn.
        for (int x = bubble.getWidth() / 4; x < bubble.getWidth() * 3 / 4; x++) {
            assertEquals(bubble.getPixel(bubble.getWidth() / 2, middle), bubble.getPixel(x, middle));
        }
        assertNull(ShadowToast.getLatestToast());

        long firstDate = 0;
        // Saving "Again" twice keeps a single record; the second save only moves its date forward,
        // which the 5 ms sleep makes measurable, and shows RecentSaveExisted.
        for (int i = 0; i < 2; i++) {
            editor = openEditor(1);
            editor.previewText.setText("Again");
            editor.findViewById(R.id.dialog_positive).performClick();
            idle();
            if (i == 0) firstDate = stored().get(0).date.getTime();
            Thread.sleep(5);
        }
        assertEquals(List.of("Again"), storedTexts());
        assertTrue(stored().get(0).date.getTime() > firstDate);
        assertEquals(activity.getString(R.string.RecentSaveExisted), ShadowToast.getTextOfLatestToast());
    }
}
