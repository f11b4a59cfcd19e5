package com.commonsware.cwac.provider;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.UUID;

/**
 * Stand-in for cwac-provider's StreamProvider: serves the app's assets read-only, under a path
 * prefix of its authority's. Each meta-data entry of the provider in the manifest maps a URI name
 * (android:name) to an assets folder (android:value).
 */
public class StreamProvider extends ContentProvider {
    private Bundle folders;

    /** The path prefix under which the provider of this authority serves; the same on every run. */
    public static String getUriPrefix(String authority) {
        return UUID.nameUUIDFromBytes(authority.getBytes()).toString();
    }

    @Override
    public boolean onCreate() {
        try {
            // Meta-data entries map names to asset folders directly, whereas the library reads a
            // paths XML.
            folders = getContext().getPackageManager().getProviderInfo(
                    new ComponentName(getContext(), getClass()), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (folders == null) {
            folders = new Bundle();
        }
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Read-only: " + uri);
        }
        try {
            return getContext().getAssets().openFd(assetPath(uri));
        } catch (IOException e) {
            throw new FileNotFoundException(uri + ": " + e.getMessage());
        }
    }

    /** prefix/name/rest serves rest in the assets folder that name maps to. */
    private String assetPath(Uri uri) throws FileNotFoundException {
        String prefix = "/" + getUriPrefix(uri.getAuthority()) + "/";
        String path = uri.getPath();
        if (path != null && path.startsWith(prefix)) {
            String rest = path.substring(prefix.length());
            int slash = rest.indexOf('/');
            String folder = slash > 0 ? folders.getString(rest.substring(0, slash)) : null;
            if (folder != null) {
                return folder + rest.substring(slash);
            }
        }
        throw new FileNotFoundException("Not served: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return URLConnection.guessContentTypeFromName(uri.getPath());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The library answers with a cursor of display name and size; this stub returns null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only");
    }
}
