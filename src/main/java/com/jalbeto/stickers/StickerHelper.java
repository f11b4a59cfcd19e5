package com.jalbeto.stickers;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own helpers: the sticker keywords, and the copy of a sticker asset that is shared.
 */
public final class StickerHelper {
    /** Sticker number (1-based) to its keywords; item i of sticker_keywords holds sticker i + 1's. */
    public static Map<Integer, List<String>> getStickerKeywords(Context context) {
        Map<Integer, List<String>> keywords = new HashMap<>();
        String[] items = context.getResources().getStringArray(R.array.sticker_keywords);
        for (int i = 0; i < items.length; i++) {
            List<String> words = new ArrayList<>();
            // An empty item gives a list holding one empty word, not an empty list. Trailing empty
            // pieces drop out ("a,b," gives two words), but "a,,b" keeps an empty middle word.
            for (String word : items[i].split(",")) {
                words.add(word.trim());
            }
            keywords.put(i + 1, words);
        }
        return keywords;
    }

    /** Copies the asset into files/stickers/name, making the folder when needed. */
    public static File copyStickerFile(Context context, AssetFileDescriptor descriptor, String name)
            throws IOException {
        File folder = new File(context.getFilesDir(), "stickers");
        // An existing folder is kept. A plain file at that path makes mkdirs fail, and the copy
        // then throws.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot make " + folder);
        }
        File file = new File(folder, name);
        // The output stream truncates an existing file of the same name, so a repeat copy
        // overwrites it. Both streams close even when the copy throws.
        try (InputStream in = descriptor.createInputStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read gives -1 at the end of the stream, and with a non-empty buffer it never gives
            // 0.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }
}
