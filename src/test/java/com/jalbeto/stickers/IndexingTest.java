/*
 * Robolectric tests of the index update that launching MainActivity queues. The queued service
 * intent is run by hand through AppIndexingService, and then the stubbed FirebaseAppIndex, a
 * process-wide map by URL, is read back. A successful run fills the index and clears the
 * update-required preference, so a second run adds nothing; a failed run leaves both as they were
 * for the next run.
 */
package com.jalbeto.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;

/** The queued index update puts the stickers and their pack into the phone's index, once. */
@RunWith(RobolectricTestRunner.class)
public class IndexingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The index is one shared instance that outlives each test, so launch clears it first.
     */
    private final Map<String, Indexable> index = FirebaseAppIndex.getInstance().indexed();
    private Intent queued;

    @Before
    public void launch() {
        index.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The service intent is only captured here; it runs when a test calls runQueuedWork.
        queued = shadowOf(app).getNextStartedService();
    }

    /** Starts the service with the queued work, as the host does, and waits for its worker. */
    private void runQueuedWork() {
        ServiceController<AppIndexingService> service =
                Robolectric.buildService(AppIndexingService.class, queued).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Only the worker looper, named from the stubbed service's thread name, is idled, so
            // its queued work finishes before the asserts.
            if (looper.getThread().isAlive() && looper.getThread().getName().equals("IntentService[JobIntentService]")) {
                shadowOf(looper).idle();
            }
        }
        service.destroy();
    }

    private boolean updateRequired() {
        // Defaults to true, so a missing preference reads as an update still owed.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_app_index_update_required", true);
    }

    @Test
    public void indexesStickersAndPackOnce() {
        runQueuedWork();

        // 102 is the 101 stickers plus one pack entry.
        assertEquals(102, index.size());
        Indexable first = index.get("mystickers://sticker/1");
        assertEquals("sticker1.png", first.name);
        assertEquals(StickerCatalog.getStickerUri(0).toString(), first.image);
        assertArrayEquals(new String[]{"red", "circle"}, first.properties.get("keywords"));
        assertEquals("Mara Ellison Stickers", first.partOf.name);
        // Sticker 101 is indexed with an empty keywords array rather than left out.
        assertArrayEquals(new String[0], index.get("mystickers://sticker/101").properties.get("keywords"));
        Indexable pack = index.get("mystickers://sticker/pack/0");
        assertEquals("Mara Ellison Stickers", pack.name);
        assertEquals(101, pack.stickers.size());
        assertFalse(updateRequired());

        index.clear();
        runQueuedWork();
        // Once the preference is cleared, a second run of the same work puts nothing in the index.
        assertTrue(index.isEmpty());
    }

    @Test
    public void failureLeavesTheUpdateForTheNextRun() throws Exception {
        // A plain file in place of the files folder: files/stickers cannot be made.
        File files = app.getFilesDir();
        for (File child : files.listFiles()) {
            child.delete();
        }
        assertTrue(files.delete() && files.createNewFile());

        runQueuedWork();

        assertTrue(index.isEmpty());
        assertTrue(updateRequired());

        // With the plain file gone, mkdirs can make files/stickers again, so the retried run
        // succeeds and clears the flag.
        assertTrue(files.delete());
        runQueuedWork();
        assertEquals(102, index.size());
        assertFalse(updateRequired());
    }
}
