/*
 * Builds the settings dialog in one pass, inflating sections into the dialog's container in
 * display order. The order is an about block with rate, share, more and privacy buttons plus the
 * version, a settings title, an optional frames switch, an optional ad-removal row, an optional
 * photo-picking method selector, two always-present switches, and a language grid. The optional
 * sections depend on the three flags or on a non-null callback. The purchase row and the language
 * buttons carry PurchaseDialogAction or ReopenSettingsAction objects built from the same
 * arguments, so the billing dialog or a rebuilt settings dialog receives identical options.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.dormeza.policesuitcamera.R;
import com.bean.RecentTextItem;
import com.github.nikartm.button.FitButton;

import java.util.ArrayList;
import java.util.Iterator;

import app.billing.PurchaseFlags;
import app.config.AppConfig;
import app.dialog.ActionClickListener;
import app.dialog.ListSelectDialog;
import app.dialog.NavigationClickListener;
import app.dialog.SelectPhotoClickListener;
import app.dialog.SettingsDialog;
import app.ui.listeners.MenuClickListener;
import app.ui3.MiscClickListener;

public final class SettingsDialogs {

    /**
     * Hiển thị SettingDialog
     */
    public static void showSettingsDialog(Activity activity, boolean showFrames, boolean showMethod,
                                          boolean showWhatNew, SettingsCallback callback) {
        // Both dialog callbacks are empty, so cancel and dismiss trigger nothing extra here.
        SettingsDialog settingsDialog = new SettingsDialog(activity, new SettingsDialog.ButtonCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        });
        settingsDialog.show();
        Activity context = settingsDialog.activity;
        // Inflated against the container for its layout params but not attached; it is added
        // explicitly further down, after its buttons are wired.
        View layout = context.getLayoutInflater().inflate(R.layout.layer_setting_about, settingsDialog.container, false);
        FitButton btnRate = (FitButton) layout.findViewById(R.id.btnRate);
        FitButton btnShare = (FitButton) layout.findViewById(R.id.btnShare);
        FitButton btnMore = (FitButton) layout.findViewById(R.id.btnMore);
        FitButton btnPrivatePolicy = (FitButton) layout.findViewById(R.id.btnPrivatePolicy);
        TextView tvwVer = (TextView) layout.findViewById(R.id.tvwVer);
        try {
            // Shows the installed versionName; if the package lookup fails, the text keeps its
            // layout default.
            tvwVer.setText(String.format("Version %s", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // Each button gets a listener built from an integer code and the dialog;
        // NavigationClickListener takes them in the opposite argument order.
        btnPrivatePolicy.setOnClickListener(new MiscClickListener(4, settingsDialog));
        btnMore.setOnClickListener(new NavigationClickListener(settingsDialog, 2));
        btnRate.setOnClickListener(new ActionClickListener(2, settingsDialog));
        btnShare.setOnClickListener(new MenuClickListener(6, settingsDialog));
        // The what's-new button is only made visible and wired when showWhatNew is set.
        if (showWhatNew) {
            FitButton btnWhatNew = (FitButton) layout.findViewById(R.id.btnWhatNew);
            btnWhatNew.setVisibility(View.VISIBLE);
            // Uses the ActionClickListener from app.camera.gallery, not the app.dialog one
            // imported for the rate button.
            btnWhatNew.setOnClickListener(new app.camera.gallery.ActionClickListener(4, settingsDialog));
        }
        // Added before any other section, so the about block sits at the top of the container.
        settingsDialog.container.addView(layout);
        String string = activity.getString(R.string.Setting);
        LayoutInflater layoutInflater = settingsDialog.activity.getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.layer_setting_title, settingsDialog.container, false);
        ((TextView) inflate.findViewById(R.id.tvw)).setText(string);
        settingsDialog.container.addView(inflate);
        if (showFrames) {
            // true is passed as the switch's default argument and null as its listener.
            settingsDialog.addSwitch("KEY_SHOWFRAMES_START", true, activity.getString(R.string.StartFramesDialog), null);
            settingsDialog.addDevice();
        }
        // A null callback leaves out the ad-removal row entirely; when ads are already removed the
        // row shows status text with no action, otherwise it gets a PurchaseDialogAction built
        // from all the current arguments.
        if (callback != null) {
            if (PurchaseFlags.adsRemoved) {
                settingsDialog.addButtonRow(activity.getString(R.string.AdsRemoved), activity.getString(R.string.AllContentUnlocked), null);
            } else {
                settingsDialog.addButtonRow(activity.getString(R.string.RemoveAd), activity.getString(R.string.RemoveAdAndUnlock), new PurchaseDialogAction(activity, settingsDialog, callback, showFrames, showMethod, showWhatNew));
            }
            settingsDialog.addDevice();
        }
        if (showMethod) {
            ArrayList<RecentTextItem> arrayList = new ArrayList<>();
            // The two choices carry the values 170 and 190 as strings; the saved
            // KEY_METHOD_SELECTPHOTO int, defaulting to 170, decides which is checked.
            arrayList.add(new RecentTextItem(String.valueOf(170), activity.getString(R.string.MethodpickphotoApp)));
            arrayList.add(new RecentTextItem(String.valueOf(190), activity.getString(R.string.MethodpickphotoCrop)));
            String string2 = activity.getString(R.string.Methodpickphoto);
            SettingsDialog.ButtonCallback photoCallback = new SettingsDialog.ButtonCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onDismiss() {
                }
            };
            LayoutInflater layoutInflater2 = settingsDialog.activity.getLayoutInflater();
            View inflate2 = layoutInflater2.inflate(R.layout.layer_setting_listselected, settingsDialog.container, false);
            TextView textView = (TextView) inflate2.findViewById(R.id.tvwTitle);
            TextView textView2 = (TextView) inflate2.findViewById(R.id.tvwContent);
            FitButton button = (FitButton) inflate2.findViewById(R.id.button);
            settingsDialog.container.addView(inflate2);
            textView.setText(string2);
            int i = settingsDialog.prefs.preferences.getInt("KEY_METHOD_SELECTPHOTO", 170);
            Iterator<RecentTextItem> it = arrayList.iterator();
            while (it.hasNext()) {
                RecentTextItem next = it.next();
                // Compares as strings, so a saved value that matches neither choice leaves both
                // unchecked.
                next.checked = next.value.equals(String.valueOf(i));
            }
            // The content text shows the name of the checked option.
            textView2.setText(ListSelectDialog.selectedName(arrayList));
            // The click listener gets the value read when the dialog was built, along with the
            // same list and content TextView shown here.
            button.setOnClickListener(new SelectPhotoClickListener(settingsDialog, i, string2, arrayList, textView2, photoCallback));
            settingsDialog.addDevice();
        }
        // These two switches are added whatever the flags are; their starting values come from
        // AppConfig fields, and each has its own listener class.
        settingsDialog.addSwitch("KEY_HIDE_DIALOGSTICKER_AFTERSELECTED", AppConfig.hideStickerDialog, activity.getString(R.string.HIDE_DIALOGSTICKER_AFTERSELECTED), new HideStickerSwitchListener());
        settingsDialog.addDevice();
        settingsDialog.addSwitch("KEY_AUTO_ADDTEXT_TO_TEXTLIST", AppConfig.autoAddText, activity.getString(R.string.AUTO_ADDTEXT_TO_TEXTLIST), new AutoAddTextSwitchListener());
        // One ReopenSettingsAction is shared by all language buttons, so picking any language
        // dismisses this dialog and builds a new one with the same arguments.
        ReopenSettingsAction langReopen = new ReopenSettingsAction(activity, settingsDialog, callback, showFrames, showMethod, showWhatNew);
        String string3 = settingsDialog.activity.getString(R.string.Language);
        LayoutInflater layoutInflater3 = settingsDialog.activity.getLayoutInflater();
        View inflate3 = layoutInflater3.inflate(R.layout.layer_setting_title, settingsDialog.container, false);
        ((TextView) inflate3.findViewById(R.id.tvw)).setText(string3);
        ((ImageView) inflate3.findViewById(R.id.icon)).setImageResource(R.drawable.min_language);
        settingsDialog.container.addView(inflate3);
        View inflate4 = settingsDialog.activity.getLayoutInflater().inflate(R.layout.layer_setting_language, settingsDialog.container, false);
        settingsDialog.container.addView(inflate4);
        settingsDialog.bindImageClick(inflate4, R.id.btnEN, "en", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnVI, "vi", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnFR, "fr", langReopen);
        // The btnIN button is bound to the code hi, not in.
        settingsDialog.bindImageClick(inflate4, R.id.btnIN, "hi", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnIT, "it", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnRU, "ru", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnJA, "ja", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnKO, "ko", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnPT, "pt", langReopen);
        settingsDialog.bindImageClick(inflate4, R.id.btnDE, "de", langReopen);
    }

    /**
     * Declares no methods; in this code, only whether a callback is null changes what the dialog
     * shows.
     */
    public interface SettingsCallback {
    }
}
