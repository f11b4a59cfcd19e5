package com.google.firebase.appindexing;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing's Indexable: the values that an indexed item was built with.
 */
public final class Indexable {
    /**
     * Public fields, unlike the library's opaque Indexable.
     */
    public final String name;
    public final String url;
    public final String image;
    public final String description;
    public final Map<String, String[]> properties;
    /** The pack that a sticker is part of, or null. */
    public final Indexable partOf;
    /** The stickers that a pack holds. */
    public final List<Indexable> stickers;

    public Indexable(String name, String url, String image, String description,
                     Map<String, String[]> properties, Indexable partOf, List<Indexable> stickers) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.description = description;
        this.properties = properties;
        this.partOf = partOf;
        this.stickers = stickers;
    }
}
