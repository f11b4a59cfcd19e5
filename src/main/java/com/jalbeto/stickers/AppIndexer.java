/*
 * Builds search-index entries for each sticker in StickerCatalog, plus one sticker pack that
 * groups them, and submits them all to Firebase App Indexing in a single update. Callers set the
 * keyword map first, then call indexStickers. The result reaches the IndexUpdateCallback as false
 * if building throws, or from the listeners when the asynchronous update task completes.
 */
package com.jalbeto.stickers;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.google.firebase.appindexing.builders.StickerBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppIndexer {
    private Context context;
    /**
     * Maps a 1-based sticker number (a boxed Integer) to a List of keyword strings; null means
     * stickers are indexed with no keywords.
     */
    private Map stickerKeywords;

    public AppIndexer(Context context) {
        this.context = context;
    }

    public final void setStickerKeywords(Map stickerKeywords) {
        this.stickerKeywords = stickerKeywords;
    }

    /**
     * Sticker builders stay unbuilt in indexableList because the pack needs them as
     * StickerBuilder[]; built copies go into the collection that is sent. With 101 stickers that
     * is 101 entries plus the pack, 102 in all.
     */
    public final void indexStickers(FirebaseAppIndex firebaseAppIndex, IndexUpdateCallback callback) {
        try {
            List indexableList = new ArrayList();

            // i runs from 1 to the count, so names, deep links and keyword keys are 1-based, while
            // getStickerUri takes the 0-based i - 1; for i = 1 the image is the URI at position 0.
            for (int i = 1; i <= StickerCatalog.getStickerCount(); i++) {
	            // Get the content URI for the sticker
	            String content = StickerCatalog.getStickerUri(i - 1).toString();

	            // Get the app URI for the sticker
                String app = String.format("mystickers://sticker/%s", i);

	            // Index the sticker file and app URIs
	            StickerBuilder indexable = Indexables.stickerBuilder()
                        .setName(String.format("sticker%s.png", i))
                        .setUrl(app) // Defines a deep link.
                        .setImage(content)
                        .setDescription("mara ellison")
                        .setIsPartOf(Indexables.stickerPackBuilder()
                                .setName("Mara Ellison Stickers"));

                // Get the keywords associated with the sticker
                String[] keywords = new String[0];
                
                // Without a map or an entry, keywords stays the empty array, so each sticker still
                // gets a keywords property.
                if (stickerKeywords != null) {
        	        List stickerList = (List) stickerKeywords.get(i);
            		
        	        if (stickerList != null) {
            			keywords = (String[]) stickerList.toArray(new String[stickerList.size()]);
        	        }
                }

                indexableList.add(indexable.put("keywords", keywords));
            }

            List indexableCollection = toIndexables(indexableList);

            File filesDir = new File(context.getFilesDir(), "stickers");

            // The update is sent only if the stickers directory exists or can be created;
            // otherwise the IOException lands in the catch and reports false.
            if (filesDir.exists() || filesDir.mkdirs()) {
            	// Get the content URI of the first sticker
	            String startUri = StickerCatalog.getStickerUri(0).toString();

	            // Get the stickers app URI
            	String startApp = String.format("mystickers://sticker/pack/%s", 0);

                // Define the sticker pack
                Indexable pack = Indexables.stickerPackBuilder()
                        .setName("Mara Ellison Stickers")
                        .setUrl(startApp)
                        .setImage(startUri)
                        .setHasSticker((StickerBuilder[]) indexableList.toArray(new StickerBuilder[indexableList.size()]))
                        .setDescription("content description")
                        .build();

                indexableCollection.add(pack);

                // Update the index
                Task task = firebaseAppIndex.update((Indexable[]) indexableCollection.toArray(new Indexable[indexableCollection.size()]));
                // indexStickers returns before the update finishes; these listeners deliver the
                // task outcome to callback later.
                task.addOnSuccessListener(new IndexSuccessListener(this, callback));
                task.addOnFailureListener(new IndexFailureListener(this, callback));
            } else {
                throw new IOException("Stickers directory does not exist");
            }
        } catch (Exception e) {
            callback.onUpdateResult(false);
        }
    }

    /**
     * Calls build() on each element, which must be a StickerBuilder, and keeps the input order.
     */
    private static List toIndexables(List list) {
        List result = new ArrayList();

	    for (Object obj : list) {
	    	result.add(((StickerBuilder) obj).build());
	    }

	    return result;
    }
}
