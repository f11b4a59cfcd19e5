package com.jalbeto.stickers;

/**
 * Reports true on task success; a null callback is ignored.
 */
final class IndexSuccessListener implements com.google.android.gms.e.e {
	private IndexUpdateCallback callback;

	IndexSuccessListener(AppIndexer appIndexer, IndexUpdateCallback callback) {
		this.callback = callback;
	}

	public final void a(Object result) {
		if (callback != null) {
			callback.onUpdateResult(true);
		}
	}
}
