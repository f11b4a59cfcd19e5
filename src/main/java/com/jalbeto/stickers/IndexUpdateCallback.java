/*
 * Receives the outcome of indexStickers: true when the update task succeeded, false otherwise.
 */
package com.jalbeto.stickers;

public interface IndexUpdateCallback {
    void onUpdateResult(boolean result);
}
