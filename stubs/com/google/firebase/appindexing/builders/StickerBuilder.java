package com.google.firebase.appindexing.builders;

/**
 * Stand-in for Firebase App Indexing's sticker builder.
 */
public final class StickerBuilder extends IndexableBuilder<StickerBuilder> {
    public StickerBuilder setIsPartOf(StickerPackBuilder pack) {
        this.pack = pack;
        return this;
    }
}
