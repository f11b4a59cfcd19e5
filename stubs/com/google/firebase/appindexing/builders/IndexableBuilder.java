package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing's IndexableBuilder: each setter keeps a value and build()
 * makes the Indexable that holds them.
 */
public abstract class IndexableBuilder<T extends IndexableBuilder<T>> {
    private String name;
    private String url;
    private String image;
    private String description;
    private final Map<String, String[]> properties = new LinkedHashMap<>();
    /** The pack that a sticker is part of. */
    StickerPackBuilder pack;
    /** The stickers that a pack holds. */
    StickerBuilder[] stickers = new StickerBuilder[0];

    @SuppressWarnings("unchecked")
    final T self() {
        return (T) this;
    }

    public T setName(String name) {
        this.name = name;
        return self();
    }

    public T setUrl(String url) {
        this.url = url;
        return self();
    }

    public T setImage(String image) {
        this.image = image;
        return self();
    }

    public T setDescription(String description) {
        this.description = description;
        return self();
    }

    public T put(String key, String... values) {
        properties.put(key, values);
        return self();
    }

    public Indexable build() {
        List<Indexable> held = new ArrayList<>();
        for (StickerBuilder sticker : stickers) {
            held.add(sticker.build());
        }
        return new Indexable(name, url, image, description, new LinkedHashMap<>(properties),
                pack == null ? null : pack.build(), held);
    }
}
