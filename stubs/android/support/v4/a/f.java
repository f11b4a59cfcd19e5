package android.support.v4.a;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase App Indexing's Indexable: the values that an indexed item was built with.
 */
public final class f {
    public final String name;
    public final String url;
    public final String image;
    public final String description;
    public final Map<String, String[]> properties;
    /** The pack that a sticker is part of, or null. */
    public final f partOf;
    /** The stickers that a pack holds. */
    public final List<f> stickers;

    public f(String name, String url, String image, String description,
             Map<String, String[]> properties, f partOf, List<f> stickers) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.description = description;
        this.properties = properties;
        this.partOf = partOf;
        this.stickers = stickers;
    }
}
