/*
 * Reports a failed index update task to the callback as false; with a null callback a failure does
 * nothing.
 */
package com.jalbeto.stickers;

import com.google.android.gms.tasks.OnFailureListener;

final class IndexFailureListener implements OnFailureListener {
	private IndexUpdateCallback callback;

	IndexFailureListener(AppIndexer appIndexer, IndexUpdateCallback callback) {
		this.callback = callback;
	}

	public final void onFailure(Exception exception) {
		if (callback != null) {
			callback.onUpdateResult(false);
		}
	}
}
