/*
 * Finds the launcher activity the way the home screen does, through the package manager's launch
 * intent, and loads its class by name. It then builds that activity with Robolectric, drains the
 * main looper, draws the window's decor view into an ARGB bitmap and writes the bitmap as PNG. The
 * @Config qualifiers fix the screen size, and native graphics mode makes the drawing produce real
 * pixels.
 */
package com.dormeza.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the manifest's application and its launcher activity under Robolectric and
 * saves a picture of the screen to target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The component comes from the manifest's MAIN/LAUNCHER entry, so changing the launcher
        // there changes what gets captured.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Flushes posted work so layout and deferred drawing finish before the capture.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Sizes exist only after layout: 360x640 dp at xhdpi (2 px per dp) gives about 720x1280
        // pixels, and a zero size would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, and the target folder must
        // already exist because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(context.getClass().getName() + " started " + launcher.getName() + ", screen saved to target/screen.png");
    }
}
