/*
 * A Robolectric test that starts whatever activity the package's launch intent names. It checks
 * that the toolbar has no title, that the grid holds 101 sticker URIs, and that both its first and
 * last cells get images. It also checks that an AppIndexingService start is queued. The drawn
 * window is saved as a PNG, and a recreate must keep the same BackgroundFragment pointed at the
 * new activity.
 */
package com.jalbeto.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/** The launch, as a phone's launcher starts the app; it writes the screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    @Test
    public void launchShowsToolbarAndStickerGrid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry, so the cast to MainActivity fails if
        // that entry names another activity.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        MainActivity activity = (MainActivity) controller.get();

        ActionBar actionBar = activity.getActionBar();
        // Masking with DISPLAY_SHOW_TITLE gives 0 only when the action bar hides its title.
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        assertEquals(null, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());

        GridView grid = activity.findViewById(R.id.sticker_grid);
        assertEquals(101, grid.getCount());
        assertEquals(StickerCatalog.getStickerUri(0), grid.getItemAtPosition(0));
        assertEquals(StickerCatalog.getStickerUri(100), grid.getItemAtPosition(100));
        // The last child is the last cell laid out on screen, not necessarily position 100. The
        // loop polls for its image for at most five seconds, advancing the main looper's clock 250
        // ms each pass.
        ImageView last = (ImageView) grid.getChildAt(grid.getChildCount() - 1);
        for (long end = System.currentTimeMillis() + 5000;
             last.getDrawable() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // One more 250 ms step runs whatever the last pass posted before the drawables are checked
        // and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
        assertNotNull(last.getDrawable());

        View screen = activity.getWindow().getDecorView();
        // Native graphics mode gives real pixels, so the PNG shows the screen as it was laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent queued = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(AppIndexingService.class.getName(), queued.getComponent().getClassName());

        BackgroundFragment fragment =
                (BackgroundFragment) activity.getFragmentManager().findFragmentByTag("background_fragment");
        // After recreate the fragment is the same instance, and its activity reference must have
        // moved to the new activity.
        assertSame(activity, fragment.activity);
        controller.recreate();
        MainActivity recreated = (MainActivity) controller.get();
        assertSame(fragment, recreated.getFragmentManager().findFragmentByTag("background_fragment"));
        assertSame(recreated, fragment.activity);
    }
}
