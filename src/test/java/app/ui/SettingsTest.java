/*
 * Drives MainActivity's settings sheet through real clicks under Robolectric. The menu button
 * opens a SettingsDialog whose container holds eleven rows. Each test taps a row and checks the
 * dialog it opens, the keys written to the PreferencesProvider preferences, or static fields in
 * AppConfig, PurchaseFlags, AdManager and BillingClient. Those static fields and the default
 * Locale outlive a test, so tearDown puts them back after every one. The helpers idle the main
 * looper after each tap, so work the click posted has run before the next assertion.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import com.main.AppActivity;
import com.rm.rmswitch.RMSwitch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.ads.AdApp;
import app.ads.AdManager;
import app.billing.PurchaseFlags;
import app.config.AppConfig;
import app.dialog.AdDetailDialog;
import app.dialog.BillingDialog;
import app.dialog.ListSelectDialog;
import app.dialog.RateDialog;
import app.dialog.SettingsDialog;
import app.dialog.WhatsNewDialog;
import menu.MenuCallback;
import prefs.PreferencesProvider;
import t2.BillingClient;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Captured when the test instance is built, so that tearDown can undo the language test's
     * Locale.setDefault.
     */
    private final Locale locale = Locale.getDefault();
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same preferences the app code writes, so a test can read back what a tap saved.
        prefs = PreferencesProvider.getPreferences(activity);
    }

    @After
    public void tearDown() {
        // Purchases, switch settings, billing service state and promoted apps are all static.
        // Without this reset, one test's purchase or config would still be in force when the next
        // test opens the sheet.
        PurchaseFlags.adsRemoved = PurchaseFlags.allUnlocked = false;
        AppConfig.hideStickerDialog = AppConfig.autoAddText = false;
        BillingClient.pendingPurchase = null;
        BillingClient.ownedProducts.clear();
        BillingClient.acknowledgedTokens.clear();
        // serviceAvailable goes back to true, the state every billing test except the last assumes
        // when it opens the billing dialog.
        BillingClient.serviceAvailable = true;
        AdManager.config = null;
        Locale.setDefault(locale);
    }

    private static void idle() {
        // Robolectric holds tasks posted to the main looper until it is idled, so dialog shows and
        // listener work only happen here.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles first, so that a dialog shown by a posted task exists, then casts the most recently
     * shown dialog; if a different dialog came up last, the cast throws.
     */
    private static <T extends Dialog> T latest(Class<T> type) {
        idle();
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private SettingsDialog openSheet() {
        activity.findViewById(R.id.btnMenu).performClick();
        return latest(SettingsDialog.class);
    }

    /**
     * Every click is followed by an idle, so any dialog, toast or preference write it triggers is
     * in place by the caller's next line.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the first child of a ViewGroup, which is how the price text inside billing buttons
     * btn1 and btn2 is reached.
     */
    private static String label(View root, int id) {
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void menuOpensSheetWithRowsInOrderAndCloseOrRootTapClosesIt() {
        SettingsDialog sheet = openSheet();
        ViewGroup rows = sheet.container;
        assertTrue(sheet.isShowing());
        // Eleven rows in fixed positions. The checks below expect: 0 the about row holding
        // btnRate, 1 the Setting header, 2 remove ads, 4 the photo method, 6 the
        // hide-sticker-dialog switch, 8 the auto-add-text switch, 9 the Language header and 10 the
        // flags.
        assertEquals(11, rows.getChildCount());
        assertTrue(rows.getChildAt(0).findViewById(R.id.btnRate) != null);
        assertEquals(activity.getString(R.string.Setting), text(rows.getChildAt(1), R.id.tvw));
        assertEquals(activity.getString(R.string.RemoveAd), text(rows.getChildAt(2), R.id.tvwTitle));
        assertEquals(activity.getString(R.string.Methodpickphoto), text(rows.getChildAt(4), R.id.tvwTitle));
        assertEquals(activity.getString(R.string.HIDE_DIALOGSTICKER_AFTERSELECTED), text(rows.getChildAt(6), R.id.tvw));
        assertEquals(activity.getString(R.string.AUTO_ADDTEXT_TO_TEXTLIST), text(rows.getChildAt(8), R.id.tvw));
        assertEquals(activity.getString(R.string.Language), text(rows.getChildAt(9), R.id.tvw));
        assertTrue(rows.getChildAt(10).findViewById(R.id.btnPT) != null);
        // The sheet closes two ways: through btnClose, and, on a freshly opened sheet, through a
        // tap on the root view.
        tap(sheet.getWindow().getDecorView(), R.id.btnClose);
        assertFalse(sheet.isShowing());
        sheet = openSheet();
        tap(sheet.getWindow().getDecorView(), R.id.root);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void rateLowClosesHighShowsAdSavesRateAndThanks() {
        View about = openSheet().container.getChildAt(0);
        tap(about, R.id.btnRate);
        RateDialog rate = latest(RateDialog.class);
        // A three-star tap closes the dialog and saves nothing under KEY_RATE; only the five-star
        // tap below saves it.
        tap(rate.getWindow().getDecorView(), R.id.s3);
        assertFalse(rate.isShowing());
        assertFalse(prefs.contains("KEY_RATE"));
        // With one app in AdManager.config, a five-star tap is expected to end with an
        // AdDetailDialog showing, after the thank-you toast.
        AdApp app = new AdApp();
        app.title = "Other app";
        AdManager.config = new AdManager.Config();
        AdManager.config.apps.add(app);
        tap(about, R.id.btnRate);
        rate = latest(RateDialog.class);
        tap(rate.getWindow().getDecorView(), R.id.s5);
        assertFalse(rate.isShowing());
        assertTrue(prefs.getBoolean("KEY_RATE", false));
        assertEquals("Thank you so much", ShadowToast.getTextOfLatestToast());
        assertTrue(latest(AdDetailDialog.class).isShowing());
    }

    @Test
    public void aboutRowSharesOpensMoreAppsPrivacyAndShowsVersion() {
        View about = openSheet().container.getChildAt(0);
        // Opened from the menu, the about row shows version 1.0 and keeps btnWhatNew gone. The
        // next test opens the sheet through SettingsDialogs.showSettingsDialog with other
        // arguments and finds the button there.
        assertEquals("Version 1.0", text(about, R.id.tvwVer));
        assertEquals(View.GONE, about.findViewById(R.id.btnWhatNew).getVisibility());
        tap(about, R.id.btnShare);
        // Share goes through a chooser; the wrapped ACTION_SEND intent carries text that ends in
        // this app's package id.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        // Each getNextStartedActivity call consumes one started intent, so every tap must be read
        // back before the next one. More starts AppActivity; privacy policy views the url in
        // R.string.policyUrl2.
        tap(about, R.id.btnMore);
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(about, R.id.btnPrivatePolicy);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.policyUrl2), view.getDataString());
    }

    @Test
    public void whatsNewShowsUpdateTextAndOkSavesVersionName() {
        // Opens the sheet directly rather than from the menu, so that the What's New button is
        // present.
        SettingsDialogs.showSettingsDialog(activity, false, true, true, new MenuCallback(activity));
        tap(latest(SettingsDialog.class).container.getChildAt(0), R.id.btnWhatNew);
        WhatsNewDialog dialog = latest(WhatsNewDialog.class);
        // The content text starts with the same version line the about row shows.
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.dialog_content).startsWith("Version 1.0\n"));
        tap(dialog.getWindow().getDecorView(), R.id.dialog_positive);
        assertFalse(dialog.isShowing());
        // OK dismisses the dialog and stores the version name 1.0 under WN.
        assertEquals("1.0", prefs.getString("WN", null));
    }

    @Test
    public void switchAndRowButtonToggleTheirPreferenceAndConfig() {
        ViewGroup rows = openSheet().container;
        // Row 6 is toggled through its switch and row 8 through its row button. Both routes must
        // set the preference and the matching AppConfig field, and the button route must check the
        // switch as well.
        tap(rows.getChildAt(6), R.id.cb);
        assertTrue(prefs.getBoolean("KEY_HIDE_DIALOGSTICKER_AFTERSELECTED", false));
        assertTrue(AppConfig.hideStickerDialog);
        tap(rows.getChildAt(8), R.id.button);
        assertTrue(((RMSwitch) rows.getChildAt(8).findViewById(R.id.cb)).isChecked());
        assertTrue(prefs.getBoolean("KEY_AUTO_ADDTEXT_TO_TEXTLIST", false));
        assertTrue(AppConfig.autoAddText);
        // A second tap on row 8's switch turns it off, clearing both the preference and
        // AppConfig.autoAddText.
        tap(rows.getChildAt(8), R.id.cb);
        assertFalse(prefs.getBoolean("KEY_AUTO_ADDTEXT_TO_TEXTLIST", true));
        assertFalse(AppConfig.autoAddText);
    }

    @Test
    public void photoMethodPickerKeepsOneCheckedStoresValueAndRewritesRow() {
        View row = openSheet().container.getChildAt(4);
        // Before any choice, the row reads the app option followed by a full stop.
        assertEquals(activity.getString(R.string.MethodpickphotoApp) + ".", text(row, R.id.tvwContent));
        tap(row, R.id.button);
        ListSelectDialog picker = latest(ListSelectDialog.class);
        ListView list = picker.findViewById(R.id.lv);
        idle();
        tap(list.getChildAt(1), R.id.button);
        // Picking the second entry does three things: it stores 190 under KEY_METHOD_SELECTPHOTO,
        // rewrites row 4 to the crop option, and unchecks the first entry. Exactly one entry stays
        // checked.
        assertEquals(190, prefs.getInt("KEY_METHOD_SELECTPHOTO", 0));
        assertEquals(activity.getString(R.string.MethodpickphotoCrop) + ".", text(row, R.id.tvwContent));
        assertFalse(((RMSwitch) list.getChildAt(0).findViewById(R.id.cb)).isChecked());
        // Switching the only checked item off leaves it checked.
        tap(list.getChildAt(1), R.id.cb);
        assertTrue(((RMSwitch) list.getChildAt(1).findViewById(R.id.cb)).isChecked());
        // The refused switch-off also leaves the stored value at 190.
        assertEquals(190, prefs.getInt("KEY_METHOD_SELECTPHOTO", 0));
        tap(picker.getWindow().getDecorView(), R.id.dialog_positive);
        assertFalse(picker.isShowing());
        // A newly opened sheet still shows crop, so the choice outlives the picker and the sheet
        // that made it.
        assertEquals(activity.getString(R.string.MethodpickphotoCrop) + ".", text(openSheet().container.getChildAt(4), R.id.tvwContent));
    }

    @Test
    public void languageFlagSetsLocaleSavesItAndRebuildsSheet() {
        SettingsDialog sheet = openSheet();
        // The Portuguese flag sets the default Locale to pt-BR but saves only the language code
        // pt. It then dismisses the open sheet and shows a new SettingsDialog instance.
        tap(sheet.container.getChildAt(10), R.id.btnPT);
        assertEquals(new Locale("pt", "BR"), Locale.getDefault());
        assertEquals("pt", prefs.getString("KEY_LANGUAGE", null));
        assertFalse(sheet.isShowing());
        SettingsDialog rebuilt = latest(SettingsDialog.class);
        assertNotSame(sheet, rebuilt);
        assertTrue(rebuilt.isShowing());
    }

    /**
     * Row 2's button opens the billing dialog; all three billing tests start from here.
     */
    private BillingDialog openBilling() {
        tap(openSheet().container.getChildAt(2), R.id.button);
        return latest(BillingDialog.class);
    }

    @Test
    public void billingShowsBothProductsAndUnsetPurchaseLeavesFlagsFalse() {
        BillingDialog billing = openBilling();
        View root = billing.getWindow().getDecorView();
        // Exact labels for both products; each title ends in a trailing space.
        assertEquals("$0.99", label(root, R.id.btn1));
        assertEquals("Remove Ads ", text(root, R.id.tvw11));
        assertEquals("Removes all ads.", text(root, R.id.tvw12));
        assertEquals("$2.99", label(root, R.id.btn2));
        assertEquals("Unlock All ", text(root, R.id.tvw21));
        assertEquals("Unlocks all content and removes all ads.", text(root, R.id.tvw22));
        // With no pendingPurchase set, the buy tap changes neither flag and writes no r02521 key.
        tap(root, R.id.btn1);
        assertFalse(PurchaseFlags.adsRemoved || PurchaseFlags.allUnlocked || prefs.contains("r02521"));
        tap(root, R.id.root);
        assertFalse(billing.isShowing());
    }

    @Test
    public void purchaseRemovesAdsHidesBannerRebuildsSheetAndAcknowledges() throws Exception {
        BillingDialog billing = openBilling();
        View root = billing.getWindow().getDecorView();
        // A pending purchase with productId removead and token tok1 makes the next buy tap
        // complete a purchase.
        BillingClient.pendingPurchase = new Purchase("{\"productId\":\"removead\",\"purchaseToken\":\"tok1\"}");
        tap(root, R.id.btn1);
        // One purchase drives several effects, checked in turn: the flag and the saved key, the
        // banner gone, row 2 of the rebuilt sheet retitled, btn1 relabelled Purchased, a toast,
        // and the token acknowledged.
        assertTrue(PurchaseFlags.adsRemoved && prefs.getBoolean("r02521", false));
        assertEquals(View.GONE, activity.findViewById(R.id.bannerView).getVisibility());
        assertEquals(activity.getString(R.string.AdsRemoved), text(latest(SettingsDialog.class).container.getChildAt(2), R.id.tvwTitle));
        assertEquals(activity.getString(R.string.Purchased), label(root, R.id.btn1));
        assertEquals("Thank You! Ads Removed.", ShadowToast.getTextOfLatestToast());
        assertTrue(BillingClient.acknowledgedTokens.contains("tok1"));
    }

    @Test
    public void alreadyOwnedSavesAdsRemovedAndUnavailableServiceShowsNoPrices() {
        // If removead is already owned, the buy tap reports that and still saves the ads-removed
        // state.
        BillingClient.ownedProducts.add("removead");
        tap(openBilling().getWindow().getDecorView(), R.id.btn1);
        assertEquals("Product Already Purchased", ShadowToast.getTextOfLatestToast());
        assertTrue(PurchaseFlags.adsRemoved && prefs.getBoolean("r02521", false));
        PurchaseFlags.adsRemoved = false;
        // With the service unavailable, the dialog's client stays at connection state 0. btn1's
        // label stays empty and it gets no click listener, so nothing can be bought.
        BillingClient.serviceAvailable = false;
        BillingDialog billing = openBilling();
        assertEquals(0, billing.billingClient.connectionState);
        assertEquals("", label(billing.getWindow().getDecorView(), R.id.btn1));
        assertFalse(billing.findViewById(R.id.btn1).hasOnClickListeners());
    }
}
