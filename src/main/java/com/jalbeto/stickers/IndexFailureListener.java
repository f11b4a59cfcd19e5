package com.jalbeto.stickers;

/**
 * Reports false on task failure; a null callback is ignored.
 */
final class IndexFailureListener implements com.google.android.gms.e.d {
	private IndexUpdateCallback callback;

	IndexFailureListener(AppIndexer appIndexer, IndexUpdateCallback callback) {
		this.callback = callback;
	}

	public final void a(Exception exception) {
		if (callback != null) {
			callback.onUpdateResult(false);
		}
	}
}
