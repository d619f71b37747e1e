/*
 * Serves as a callback for three unrelated interfaces, with the single owner field cast to a
 * different type by each method. apply folds cursor rows into a Map of sets. a(int) runs actions
 * on the image shown in a GalleryActivity2 pager. b processes purchase results for a
 * BillingDialog. Each instance suits one interface only, since calling a method whose cast does
 * not match the owner throws ClassCastException. The billing path writes PurchaseFlags, rebuilds
 * the settings dialog, then passes each purchase token on to the dialog's billing client.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import app.billing.PurchaseFlags;
import app.config.AppConfig;
import app.ui.SettingsDialogListener;
import app.ui.SettingsDialogs;
import app.util.AppUtils;
import app.util.ErrorLogger;
import com.android.billingclient.api.Purchase;
import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import com.main.GalleryActivity2;
import menu.MenuCallback;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

@SuppressWarnings("StringRepeatCanBeUsed")
public final class ActionHandler implements u8.g_2.b_2, SQLiteEventStore.Function, t2.PurchasesUpdatedListener {

    /**
     * Context for whichever callback this instance serves; its runtime type decides which of the
     * three methods can be called without a ClassCastException.
     */
    public final Object owner;

    public ActionHandler(Object owner) {
        this.owner = owner;
    }

    /**
     * Reads every remaining row from the cursor's current position and groups the column 1 and 2
     * strings as Metadata under the long id in column 0. For example, rows (5,a,b), (5,c,d) and
     * (7,e,f) leave 5 mapped to two entries and 7 to one. It returns null, so the result lies only
     * in the mutated map.
     */
    @Override
    public Object apply(Object o) {
        Map map = (Map) owner;
        Cursor cursor = (Cursor) o;

        while (cursor.moveToNext()) {
            // The id is boxed to Long for both get and put, so rows with equal ids land in the
            // same set.
            long groupId = cursor.getLong(0);
            @SuppressWarnings("unchecked")
            Set set = (Set) map.get(groupId);

            // The set is created on the first row of an id and stored before adding, so later rows
            // with that id find it.
            if (set == null) {
                set = new HashSet();
                map.put(groupId, set);
            }
            set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }

    /**
     * Dispatches a menu choice by position: only 1, 2 and 4 act, and any other position does
     * nothing. Each branch finds the current image by appending the imagePaths entry at the
     * pager's current index to folderPath with no separator, so folderPath must already end with
     * one.
     */
    @Override
    public void a(int position) {
        GalleryActivity2 activity = (GalleryActivity2) owner;

        switch (position) {
            case 1: {
                try {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Read permission on the content URI is granted to the chosen app, because the
                    // file is exposed through a FileProvider rather than a raw path.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    File file = new File(activity.folderPath + (String) activity.imagePaths.get(activity.viewPager.getCurrentItem()));

                    Context context = activity.getBaseContext();
                    String suffix = ".provider";
                    // The authority is the package name plus ".provider" and must match the app's
                    // declared provider, or getUriForFile throws and the catch below reports it.
                    String authority = activity.getPackageName() + suffix;
                    Uri photoUri = FileProvider.getUriForFile(context, authority, file);

                    String mimeType = "image/jpeg";
                    // The type is fixed to JPEG whatever the file's actual format.
                    intent.setDataAndType(photoUri, mimeType);
                    intent.putExtra("mimeType", mimeType);
                    activity.startActivity(Intent.createChooser(intent, "Set as:"));
                } catch (Exception error) {
                    // Any exception, such as a missing file or an unmatched authority, is shown
                    // through ErrorLogger instead of escaping the menu callback.
                    ErrorLogger.show(0, 3, activity.getBaseContext(), error.getMessage());
                }

                break;
            }

            case 2: {
                DetailDialog propertiesDialog = new DetailDialog(activity, new File(activity.folderPath + (String) activity.imagePaths.get(activity.viewPager.getCurrentItem())));
                propertiesDialog.show();
                break;
            }


            case 4: {
                File storageDir = new File(activity.folderPath + (String) activity.imagePaths.get(activity.viewPager.getCurrentItem()));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the folder from AppConfig, not the image's own parent directory; the
                // parent path is only displayed through ErrorLogger.
                Uri folderUri = Uri.parse(AppConfig.getFolderPath(activity.getBaseContext()));
                ErrorLogger.show(0, 4, activity.getBaseContext(), storageDir.getParent());
                intent.setDataAndType(folderUri, "resource/folder");
                activity.startActivity(Intent.createChooser(intent, "Open folder"));
                break;
            }
        }

    }

    /**
     * Handles the result of a purchase flow. On response code 0 with a non-null list, each
     * purchase whose state maps to 1 is granted by product id: "removead" or "full" sets the
     * matching flags, refreshes the banner and settings dialog, marks a dialog button and sends
     * its token on. Code 7, reported as already purchased, only restores the ads-removed flag. A
     * null list or any other code does nothing.
     */
    @Override
    public void b(t2.BillingResult billingResult, List maybePurchases) {
        BillingDialog billingDialog = (BillingDialog) owner;
        int response = billingResult.responseCode;
        Activity activity = billingDialog.activity;

        if (response == 0 && maybePurchases != null) {
            Iterator iterator = maybePurchases.iterator();

            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // A missing purchaseState defaults to 1. A raw value of 4 becomes 2 and is
                // skipped; any other value, for example 0 or 1, becomes 1 and is processed.
                int level = purchase.c.optInt("purchaseState", 1);
                int paymentState;
                if (level == 4) {
                    paymentState = 2;
                } else {
                    paymentState = 1;
                }
                if (paymentState == 1) {
                    // The result of purchase.a() is tested with contains for each keyword, so a
                    // purchase matching both "removead" and "full" runs both blocks below.
                    boolean removeAds = purchase.a().contains("removead");
                    JSONObject purchaseSource = purchase.c;
                    BillingDialog.BillingListener listener = billingDialog.listener;
                    if (removeAds) {
                        // When AppConfig.unlockAllOnRemoveAds is set, buying ad removal also saves
                        // the full unlock; both branches then refresh the UI the same way.
                        boolean unlockAll = AppConfig.unlockAllOnRemoveAds;
                        PurchaseFlags.saveAdsRemoved(activity);
                        if (unlockAll) {
                            PurchaseFlags.saveFullUnlocked(activity);
                            // The listener must be a SettingsDialogListener whose callback is a
                            // MenuCallback holding a MainActivity; any other type throws
                            // ClassCastException here.
                            SettingsDialogListener settingsDialogListener = (SettingsDialogListener) listener;
                            SettingsDialogs.SettingsCallback callback = settingsDialogListener.callback;
                            MainActivity mainActivity = (MainActivity) ((MenuCallback) callback).activity;
                            // Hides the banner (8 is View.GONE) only if the static adsRemoved flag
                            // is true at this point.
                            if (PurchaseFlags.adsRemoved) {
                                AppUtils.changeVisibility(mainActivity, R.id.bannerView, 8);
                            }
                            // The settings dialog is dismissed and shown again with the same
                            // activity, options and callback.
                            settingsDialogListener.dialog.dismiss();
                            SettingsDialogs.showSettingsDialog(settingsDialogListener.activity, settingsDialogListener.showFrames,
                                    settingsDialogListener.showMethod, settingsDialogListener.showWhatNew, callback);
                        } else {
                            SettingsDialogListener settingsDialogListener = (SettingsDialogListener) listener;
                            SettingsDialogs.SettingsCallback callback = settingsDialogListener.callback;
                            MainActivity mainActivity = (MainActivity) ((MenuCallback) callback).activity;
                            if (PurchaseFlags.adsRemoved) {
                                AppUtils.changeVisibility(mainActivity, R.id.bannerView, 8);
                            }
                            settingsDialogListener.dialog.dismiss();
                            SettingsDialogs.showSettingsDialog(settingsDialogListener.activity, settingsDialogListener.showFrames,
                                    settingsDialogListener.showMethod, settingsDialogListener.showWhatNew, callback);
                        }

                        billingDialog.markBtn1Purchased();
                        ErrorLogger.show(1, 1, activity, "Thank You! Ads Removed.");

                        new t2.e_2.a_2();
                        // Takes the token from "token", falling back to "purchaseToken" when that
                        // key is absent.
                        String token = purchaseSource.optString("token", purchaseSource.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        t2.e_2 request = new t2.e_2();
                        request.a = token;
                        // Hands a request carrying the token to billingClient.q with a
                        // CursorLongFunction; the full-unlock path below passes a
                        // CursorHasRowsFunction instead.
                        billingDialog.billingClient.q(request, new CursorLongFunction());
                    }

                    // The "full" product always saves both flags, whatever unlockAllOnRemoveAds is
                    // set to.
                    if (purchase.a().contains("full")) {
                        PurchaseFlags.saveAdsRemoved(activity);
                        PurchaseFlags.saveFullUnlocked(activity);
                        ErrorLogger.show(1, 1, activity, "Thank You! All Content Unlocked and Ads Removed.");
                        SettingsDialogListener settingsDialogListener = (SettingsDialogListener) listener;
                        SettingsDialogs.SettingsCallback callback = settingsDialogListener.callback;
                        MainActivity mainActivity = (MainActivity) ((MenuCallback) callback).activity;
                        if (PurchaseFlags.adsRemoved) {
                            AppUtils.changeVisibility(mainActivity, R.id.bannerView, 8);
                        }
                        settingsDialogListener.dialog.dismiss();
                        SettingsDialogs.showSettingsDialog(settingsDialogListener.activity, settingsDialogListener.showFrames,
                                settingsDialogListener.showMethod, settingsDialogListener.showWhatNew, callback);
                        billingDialog.markBtn2Purchased();
                        new t2.e_2.a_2();
                        String token = purchaseSource.optString("token", purchaseSource.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        t2.e_2 request = new t2.e_2();
                        request.a = token;
                        billingDialog.billingClient.q(request, new CursorHasRowsFunction());
                    }
                }
            }
        } else if (response == 7) {
            // An already-owned item only restores ad removal: the full-unlock flag is not saved,
            // the UI is not refreshed and no token is passed on.
            ErrorLogger.show(1, 1, activity, "Product Already Purchased");
            PurchaseFlags.saveAdsRemoved(activity);
        }
    }


}
