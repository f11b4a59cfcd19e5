package com.commonsware.cwac.provider;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;

/**
 * Stand-in for cwac-provider's legacy cursor wrapper: the given cursor's rows, each with a
 * mime_type column that holds the given type and a _data column that holds the URI, which older
 * apps look for.
 */
public class LegacyCompatCursorWrapper extends MatrixCursor {
    public LegacyCompatCursorWrapper(Cursor cursor, String mimeType, Uri uri) {
        super(columns(cursor));
        int count = cursor.getColumnCount();
        while (cursor.moveToNext()) {
            Object[] row = new Object[count + 2];
            for (int i = 0; i < count; i++) {
                int type = cursor.getType(i);
                row[i] = type == FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                        : type == FIELD_TYPE_BLOB ? cursor.getBlob(i) : cursor.getString(i);
            }
            row[count] = mimeType;
            row[count + 1] = uri.toString();
            addRow(row);
        }
        // Closes the given cursor, while the library's wrapper reads through it.
        cursor.close();
    }

    private static String[] columns(Cursor cursor) {
        String[] columns = Arrays.copyOf(cursor.getColumnNames(), cursor.getColumnCount() + 2);
        columns[columns.length - 2] = "mime_type";
        columns[columns.length - 1] = "_data";
        return columns;
    }
}
