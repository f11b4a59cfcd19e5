package com.google.firebase.appindexing.a;

import android.support.v4.a.f;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing's sticker and sticker pack builders: each setter keeps a
 * value and a() builds the Indexable that holds them.
 */
public final class b {
    private String name;
    private String url;
    private String image;
    private String description;
    private final Map<String, String[]> properties = new LinkedHashMap<>();
    private b pack;
    private b[] stickers = new b[0];

    public b a(String name) {
        this.name = name;
        return this;
    }

    public b b(String url) {
        this.url = url;
        return this;
    }

    public b c(String image) {
        this.image = image;
        return this;
    }

    public b d(String description) {
        this.description = description;
        return this;
    }

    public b a(String key, String... values) {
        properties.put(key, values);
        return this;
    }

    /** The pack that this sticker is part of. */
    public b a(b pack) {
        this.pack = pack;
        return this;
    }

    /** The stickers that this pack holds. */
    public b a(b[] stickers) {
        this.stickers = stickers;
        return this;
    }

    public f a() {
        List<f> held = new ArrayList<>();
        for (b sticker : stickers) {
            held.add(sticker.a());
        }
        return new f(name, url, image, description, new LinkedHashMap<>(properties),
                pack == null ? null : pack.a(), held);
    }
}
