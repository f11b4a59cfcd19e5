package com.google.firebase.appindexing.builders;

/**
 * Stand-in for Firebase App Indexing's sticker pack builder.
 */
public final class StickerPackBuilder extends IndexableBuilder<StickerPackBuilder> {
    public StickerPackBuilder setHasSticker(StickerBuilder... stickers) {
        this.stickers = stickers;
        return this;
    }
}
