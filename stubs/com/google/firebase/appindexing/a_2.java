package com.google.firebase.appindexing;

import android.support.v4.a.f;

import com.google.android.gms.e.g;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing's app index, which belongs to the phone: it keeps what it was
 * given by URL, a newer indexable replacing an older one, and can be read back.
 */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Map<String, f> indexed = new LinkedHashMap<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public g a(f... indexables) {
        for (f indexable : indexables) {
            indexed.put(indexable.url, indexable);
        }
        return new g(null, null);
    }

    /** What the index holds, by URL. */
    public Map<String, f> indexed() {
        return indexed;
    }
}
