/*
 * Records a successful index update by setting the update-required preference to false, which
 * makes AppIndexingService skip indexing afterwards; a false result changes nothing, so the next
 * enqueue retries.
 */
package com.jalbeto.stickers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class IndexUpdateListener implements IndexUpdateCallback {
    private AppIndexingService service;

	IndexUpdateListener(AppIndexingService service) {
        this.service = service;
    }

    public final void onUpdateResult(boolean result) {
        if (result) {
        	// Index update was successful so no more update is required
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(service).edit();
            editor.putBoolean("pref_app_index_update_required", false);
            editor.apply();
        }
    }
}
