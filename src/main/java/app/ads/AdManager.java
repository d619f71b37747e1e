package app.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.dialog.AdDetailDialog;

/**
 * Cross-promotion: the config lists the promoted apps. It is a stand-in with no server behind it: it
 * stays null until a run or a test sets it.
 */
public final class AdManager {

    public static Config config;

    public static final class Config {
        public List<AdApp> apps = new ArrayList<>();
    }

    /** Told when a load of the config has finished. */
    public interface LoadListener {
        void a();
    }

    /** Loads the config; without a config server it keeps the config as set. */
    public static void initialize(Activity activity) {
    }

    public static void loadAd(Activity activity, LoadListener listener) {
        initialize(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }

    /** Shows one promoted app, picked at random, in a dialog. */
    public static void showAd(Activity activity) {
        if (config == null || config.apps.isEmpty()) return;
        new AdDetailDialog(activity, config.apps.get(new Random().nextInt(config.apps.size()))).show();
    }

    /** Opens a promotion link. */
    public static void open(Activity activity, String link) {
        new AdAppOpener(activity).open(null, link);
    }
}
