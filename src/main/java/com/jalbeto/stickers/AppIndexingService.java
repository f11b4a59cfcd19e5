/*
 * Runs the sticker index update as background work, but only while the update-required preference
 * is unset or true. IndexUpdateListener clears it once an update succeeds, so later launches skip
 * the work.
 */
package com.jalbeto.stickers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.JobIntentService;

import com.google.firebase.appindexing.FirebaseAppIndex;

public class AppIndexingService extends JobIntentService {

	public static void enqueueIndexUpdate(Context context) {
	    Intent intent = new Intent();
	    // 101 is the job id under which this work is enqueued for the service.
	    enqueueWork(context, AppIndexingService.class, 101, intent);
	}

	@Override
	protected final void onHandleWork(Intent intent) {
		// Exceptions are swallowed; the flag then stays true, so the next enqueue from
		// MainActivity tries again.
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
	
			// Is an index update required?
			boolean updateRequired = pref.getBoolean("pref_app_index_update_required", true);
	
			if (updateRequired) {
				// Yes, get the list of stickers and sticker keywords and update the index
				AppIndexer appIndexer = new AppIndexer(getApplicationContext());
				appIndexer.setStickerKeywords(StickerHelper.getStickerKeywords(this));
				appIndexer.indexStickers(FirebaseAppIndex.getInstance(), new IndexUpdateListener(this));
			}
		} catch (Exception e) {
			// Ignore
		}
	}
}
