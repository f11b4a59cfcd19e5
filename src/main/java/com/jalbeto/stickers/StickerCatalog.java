/*
 * Maps 0-based grid positions to provider content URIs for the 101 sticker assets.
 */
package com.jalbeto.stickers;

import android.net.Uri;

import com.commonsware.cwac.provider.StreamProvider;

public final class StickerCatalog {
    // Content URI base for the stream provider
    private static final Uri baseUri = Uri.parse("content://com.maraellison.stickers");

    public static int getStickerCount() {
        return 101;
    }

    public static Uri getStickerUri(int initialPos) {
    	// Files are numbered from 1, so position 0 maps to kds_android_1.png and position 100 to
    	// kds_android_101.png.
    	String resourcePath = String.format("assets/kds_android_%s.png", initialPos + 1);
        return baseUri.buildUpon().appendPath(StreamProvider.getUriPrefix("com.maraellison.stickers")).appendPath(resourcePath).build();
    }
}
