package com.google.firebase.appindexing.builders;

/**
 * Stand-in for Firebase App Indexing's Indexables: the builders of a sticker and a sticker pack.
 */
public final class Indexables {
    public static StickerBuilder stickerBuilder() {
        return new StickerBuilder();
    }

    public static StickerPackBuilder stickerPackBuilder() {
        return new StickerPackBuilder();
    }
}
