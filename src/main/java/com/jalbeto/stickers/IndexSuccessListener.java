/*
 * Reports a successful index update task to the callback as true, ignoring the task result; a null
 * callback is skipped.
 */
package com.jalbeto.stickers;

import com.google.android.gms.tasks.OnSuccessListener;

final class IndexSuccessListener implements OnSuccessListener {
	private IndexUpdateCallback callback;

	IndexSuccessListener(AppIndexer appIndexer, IndexUpdateCallback callback) {
		this.callback = callback;
	}

	public final void onSuccess(Object result) {
		if (callback != null) {
			callback.onUpdateResult(true);
		}
	}
}
