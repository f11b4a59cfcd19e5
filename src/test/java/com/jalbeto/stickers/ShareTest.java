/*
 * Robolectric tests of sharing a sticker by tapping the grid. A tap is expected to disable the
 * grid and start a chooser with request code 101 around a SEND of image/png; the grid is enabled
 * again when the result arrives. The first test reads the shared URI back through the content
 * resolver and compares its bytes with the asset. The second test holds the copy task back and
 * runs it while the activity is recreated, expecting the chooser on the new activity.
 */
package com.jalbeto.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** A tap shares the sticker through the chooser, and the receiving app reads it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static byte[] read(InputStream in) throws Exception {
        // The stream is closed after reading, whether or not the read throws.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void tapSharesStickerPng() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.sticker_grid);
        // Position 2 is the third sticker, whose asset is compared below.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        assertFalse(grid.isEnabled());

        ShadowActivity.IntentForResult started = null;
        // The copy runs off the main thread, so the loop idles the main looper and polls for the
        // chooser for up to five seconds.
        for (long end = System.currentTimeMillis() + 5000;
             started == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull("chooser started", started);
        assertEquals(101, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());

        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        ContentResolver resolver = activity.getContentResolver();
        // Equal bytes show that the URI serves the asset unchanged.
        assertArrayEquals(read(activity.getAssets().open("stickers/kds_android_3.png")),
                read(resolver.openInputStream(uri)));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("image/png", cursor.getString(cursor.getColumnIndexOrThrow("mime_type")));
        }

        // Delivering the chooser's result is what enables the grid again.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(grid.isEnabled());
    }

    @Test
    public void shareRunsWhileActivityIsRecreated() {
        List<Runnable> queued = new ArrayList<>();
        // AsyncTask work goes into this list instead of running, so the test decides when the copy
        // happens.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.sticker_grid);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        // The copy runs once the old activity is gone and before the new one is attached.
        controller.get().getApplication().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    // Runs the held copy when the old activity is destroyed; remove(0) throws if
                    // nothing was queued, which fails the test.
                    public void onActivityDestroyed(Activity activity) { queued.remove(0).run(); }
                    public void onActivityCreated(Activity activity, Bundle state) { }
                    public void onActivityStarted(Activity activity) { }
                    public void onActivityResumed(Activity activity) { }
                    public void onActivityPaused(Activity activity) { }
                    public void onActivityStopped(Activity activity) { }
                    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                });
        controller.recreate();
        // Idling after recreate lets the finished copy deliver its result to the new activity.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult started =
                shadowOf(controller.get()).getNextStartedActivityForResult();
        assertNotNull("chooser started on the new activity", started);
        assertEquals(101, started.requestCode);
    }
}
