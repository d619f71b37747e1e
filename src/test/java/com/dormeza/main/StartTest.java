/*
 * Checks the wiring the launcher relies on. The running Application must be MApplication and the
 * manifest's launch intent must name MainActivity. Once MainActivity is set up, its six buttons
 * must be visible and have click listeners, and the image view must start on the data1 drawable.
 */
package com.dormeza.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dormeza.policesuitcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestStartsApplicationAndLauncherWithButtonsAndFirstFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // A missing id gives null and fails with a NullPointerException rather than an assertion
        // message.
        for (int id : new int[]{R.id.btnBack, R.id.btnNext, R.id.btnSMS, R.id.btnStyle, R.id.btnGallery, R.id.btnMenu}) {
            View button = activity.findViewById(id);
            assertTrue(button.isShown() && button.hasOnClickListeners());
        }
        ImageView frame = activity.findViewById(R.id.imageView);
        // The shadow records which resource id the drawable was created from, so this compares
        // ids, not pixels.
        assertEquals(R.drawable.data1, org.robolectric.Shadows.shadowOf(frame.getDrawable()).getCreatedFromResId());
    }
}
