/*
 * FileProvider whose query results are wrapped in LegacyCompatCursorWrapper, given the request URI
 * and a fixed image/png MIME type whatever file is queried.
 */
package com.jalbeto.stickers;

import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.commonsware.cwac.provider.LegacyCompatCursorWrapper;

public class LegacyCompatFileProvider extends FileProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor wrapped = super.query(uri, projection, selection,
                selectionArgs, sortOrder);

        String mimeType = "image/png";
        return new LegacyCompatCursorWrapper(wrapped, mimeType, uri);
    }
}
