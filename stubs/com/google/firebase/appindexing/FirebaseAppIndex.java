package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing's app index, which belongs to the phone: it keeps what it was
 * given by URL, a newer indexable replacing an older one, and can be read back.
 */
public final class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();
    private final Map<String, Indexable> indexed = new LinkedHashMap<>();

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public Task update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            indexed.put(indexable.url, indexable);
        }
        // Always succeeds, unlike the library's, which can fail.
        return new Task(null, null);
    }

    /** What the index holds, by URL. */
    public Map<String, Indexable> indexed() {
        return indexed;
    }
}
