/*
 * Picks one promoted app that is not installed on the device and binds it into an ExitDialog. It
 * filters the configured apps by type and country, looks up each package with the PackageManager,
 * shuffles the apps found missing and binds the first one. With no config, an exception, or no
 * missing app, nothing is bound.
 */
package app.dialog;

import android.app.Dialog;
import android.content.pm.PackageManager;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ads.AdApp;
import app.ads.AdManager;

public final class UninstalledAppPicker implements AdManager.LoadListener {

    public final Dialog dialog;

    public UninstalledAppPicker(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a() {

        ExitDialog exitDialog = (ExitDialog) dialog;

        if (AdManager.config == null){
            return;
        }
        // The copy keeps removals from touching AdManager.config.apps, but the AdApp objects are
        // shared, so the type changes below also appear in the config.
        List<AdApp> list = new ArrayList<>(AdManager.config.apps);
        List<AdApp> listUninstalled;

        try {
            Iterator<AdApp> iterator = list.iterator();
            while (iterator.hasNext()){
                AdApp app = iterator.next();
                // Types 3 and 4 stay only when AppUtils.countryCode returns "vn", and are then turned into 1 and
                // 2. Otherwise they are dropped.
                if (app.type == 3) {
                    if (Objects.equals(AppUtils.countryCode(exitDialog.activity), "vn")) {
                        app.type = 1;
                    } else {
                        iterator.remove();
                    }
                }
                // A type 3 app that became 1, or one already removed but still of type 3, does not
                // match here, so each app goes through at most one branch.
                if (app.type == 4) {
                    if (Objects.equals(AppUtils.countryCode(exitDialog.activity), "vn")) {
                        app.type = 2;
                    } else {
                        iterator.remove();
                    }
                }
            }

            PackageManager packageManager = exitDialog.activity.getPackageManager();
            listUninstalled = new ArrayList<>();

            for (AdApp app : list){
                boolean found = true;
                // Every "focus" is removed before the lookup, so "com.example.focuscam" is checked
                // as "com.example.cam".
                String pcageName = app.packageName.replace("focus","");
                try {
                    packageManager.getPackageInfo(pcageName, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    // NameNotFoundException is treated as not installed; any other exception falls
                    // to the outer catch.
                    found = false;
                }

                if (!found){
                    listUninstalled.add(app);
                }
            }
        } catch (Exception ignore){
            // Any exception during filtering or lookup discards the whole result, so nothing is
            // bound.
            listUninstalled = null;
        }

        if (listUninstalled != null && listUninstalled.size() > 0){
            Collections.shuffle(listUninstalled);
            try {
                // The first candidate after the shuffle is bound, a single one too.
                if (listUninstalled.size() > 0){
                    exitDialog.bindAd(listUninstalled.get(0));
                }
            } catch (IndexOutOfBoundsException e){
                // ignore
            }
        }
    }
}
