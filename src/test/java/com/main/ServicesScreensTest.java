/*
 * Covers the result screen with its photo dialog and ad banner, and the More apps list with its
 * download service. Everything runs under Robolectric with native graphics, so bitmaps hold real
 * pixels. Ads come from the static AdManager.config and the AdsBanner.fill switch, which each test
 * sets and reset clears. The download test serves a short byte body from an HttpServer on a
 * loopback port and waits for DownloadService to stop itself before reading the file it wrote.
 */
package com.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.AdsBanner;
import com.dormeza.main.MainActivity;
import com.dormeza.policesuitcamera.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdApp;
import app.ads.AdManager;
import app.dialog.AdDetailDialog;
import app.dialog.PhotoViewDialog;
import app.download.DownloadService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesScreensTest {

    /**
     * Both fields are static, so leaving them set would change what the next test's screens load.
     */
    @After
    public void reset() {
        AdManager.config = null;
        AdsBanner.fill = true;
    }

    private static AdApp app(String title, String packageName, String url) {
        AdApp app = new AdApp();
        app.title = title;
        app.packageName = packageName;
        app.url = url;
        return app;
    }

    /**
     * Idles and then sleeps 50 ms, for at most 100 rounds or about 5 seconds, so work from
     * background threads can post back. It returns quietly on timeout, and the caller's assertion
     * reports the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the save job starts it: action SEND, extra "frame" = {path}. */
    private static ResuitData_Activty result(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResuitData_Activty.class)
                .setAction(Intent.ACTION_SEND).putExtra("frame", new String[]{file.getPath()});
        // Idling after setup lets the image and the banner load before the test inspects them.
        ResuitData_Activty activity = Robolectric.buildActivity(ResuitData_Activty.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A single-pointer event at x 10, which recycle returns to the pool once the view has handled
     * it.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void resultScreenShowsFileOpensPhotoViewThatClosesOnPullAndShowsAd() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The config is set before the screen starts, because the banner reads it while loading.
        AdManager.config = new AdManager.Config();
        AdManager.config.apps.add(app("Promo", "com.example.promo", "https://example.com/promo"));
        ResuitData_Activty activity = result(file);
        BitmapDrawable shown = (BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.imgResult)).getDrawable();
        // The image view must display the 8 x 6 PNG written above.
        assertEquals(8, shown.getBitmap().getWidth());
        // banner loaded: panel shown, label hidden
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerPanel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvwAdLabel).getVisibility());

        activity.findViewById(R.id.imgResult).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo instanceof PhotoViewDialog && photo.isShowing());
        assertNotNull(((android.widget.ImageView) photo.findViewById(R.id.img)).getDrawable());
        assertEquals(View.GONE, photo.findViewById(R.id.progressBar).getVisibility());
        View root = photo.findViewById(R.id.root);
        // A press at y 10, a drag down by the root's full height and a lift must dismiss the photo
        // dialog; the move to 60 starts the drag.
        touch(root, MotionEvent.ACTION_DOWN, 10);
        touch(root, MotionEvent.ACTION_MOVE, 60);
        touch(root, MotionEvent.ACTION_MOVE, 10 + root.getHeight());
        touch(root, MotionEvent.ACTION_UP, 10 + root.getHeight());
        assertFalse(photo.isShowing());

        // The ad button must open the detail dialog for the configured app.
        activity.findViewById(R.id.btnAd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDetailDialog);
    }

    @Test
    public void resultScreenDeletedFileShowsMessageAndFailedBannerIsHiddenASecondLater() throws Exception {
        // With fill off the banner fails to load, and the file passed below was never written, so
        // the screen must show its deleted marker.
        AdsBanner.fill = false;
        ResuitData_Activty activity = result(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_deleted).getVisibility());
        activity.findViewById(R.id.imgResult).performClick();
        assertEquals(activity.getString(R.string.FileDeleted), ShadowToast.getTextOfLatestToast());
        // Tapping a missing file only shows a toast; no photo dialog is created.
        assertEquals(null, ShadowDialog.getLatestDialog());

        TextView label = activity.findViewById(R.id.tvwAdLabel);
        AdsBanner banner = activity.findViewById(R.id.bannerView);
        assertEquals("Fail to load Ads", label.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvwRecomandforyou).getVisibility());
        assertEquals(View.VISIBLE, label.getVisibility());
        // The failure label must hide on its own, and idleUntil allows up to 5 seconds; after that
        // the banner itself must be gone and its listener cleared.
        idleUntil(() -> label.getVisibility() == View.GONE);
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(null, banner.listener);
    }

    @Test
    public void moreAppsListsConfigDownloadsApkFromLocalServerAndOpensOthers() throws Exception {
        byte[] apk = "PK fake apk bytes".getBytes();
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // download URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/game.apk", exchange -> {
            // The length header equals the body size, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/game.apk";
            AdManager.config = new AdManager.Config();
            AdManager.config.apps.add(app("Game", "com.example.game", url));
            AdManager.config.apps.add(app("Store app", "com.example.store", "https://example.com/store"));
            // The download is expected to need mounted external storage.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

            // main screen -> menu -> More
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btnMenu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnMore).performClick();
            Intent more = shadowOf(main).getNextStartedActivity();
            AppActivity apps = Robolectric.buildActivity(AppActivity.class, more).setup().get();
            ListView list = apps.findViewById(R.id.lvApps);
            // Both configured apps must be listed, in config order.
            assertEquals(2, list.getAdapter().getCount());
            assertEquals("Store app", list.getAdapter().getItem(1));

            list.performItemClick(null, 0, 0);
            Intent start = shadowOf(apps).getNextStartedService();
            assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
            // startCommand(0, 1) delivers the start intent with no flags and start id 1.
            ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
            // The saved name is the last path segment of the URL, inside the folder the start
            // intent names under folderpath.
            File target = new File(start.getStringExtra("folderpath"), "game.apk");
            // The service is finished when it stops itself; reading the file earlier could see a
            // partial write.
            idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
            assertArrayEquals(apk, Files.readAllBytes(target.toPath()));

            // A second tap finds game.apk already present, so it must show a toast instead of
            // starting another download.
            list.performItemClick(null, 0, 0);
            assertEquals("File aready", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(apps).getNextStartedService());

            // An app whose URL is not an APK must open the market details page for its package.
            list.performItemClick(null, 1, 1);
            Intent open = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("market://details?id=com.example.store", open.getDataString());
        } finally {
            // Stopping with delay 0 closes the server at once, even when an assertion has failed.
            server.stop(0);
        }
    }
}
