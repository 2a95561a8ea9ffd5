/*
 * Loads typefaces from the "fonts/" asset folder and caches them at two levels: one base typeface
 * per family file, and one styled typeface per family and style pair. getTypeface checks the
 * styled cache first, loads the family file on a miss, and then derives a bold or italic variant
 * if needed. When the constructor gets a callback that is not a View, the AssetManager stays null.
 */
package app.assets;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

public final class TypefaceLoader {
    private final AssetManager assets;
    /**
     * A single key object is reset on every call, then used both for the lookup and for the put.
     */
    private final MutablePair<String> cacheKey;
    private final HashMap styledCache;
    private final HashMap familyCache;
    private String fileExtension;

    public final Typeface getTypeface(String family, String style) {
        this.cacheKey.set(family, style);
        Typeface styledTypeface = (Typeface) this.styledCache.get(this.cacheKey);
        if (styledTypeface != null) {
            return styledTypeface;
        }
        Typeface familyTypeface = (Typeface) this.familyCache.get(family);
        if (familyTypeface == null) {
            // For example, family "Roboto" with the default extension opens "fonts/Roboto.ttf".
            String path = "fonts/" + family + this.fileExtension;
            familyTypeface = Typeface.createFromAsset(this.assets, path);
            this.familyCache.put(family, familyTypeface);
        }

        // 0 = normal, 1 = bold, 2 = italic, 3 = bold italic
        boolean italic = style.contains("Italic");
        // Matching is a case-sensitive substring test: "Bold Italic" gives 3, "Italic" gives 2,
        // and "Regular" gives 0.
        boolean bold = style.contains("Bold");
        int styleFlags;
        if (italic && bold) {
            styleFlags = 3;
        } else if (italic) {
            styleFlags = 2;
        } else if (bold) {
            styleFlags = 1;
        } else {
            styleFlags = 0;
        }

        // A derived typeface is created only when the base file's style differs from the one
        // requested.
        if (familyTypeface.getStyle() != styleFlags) {
            familyTypeface = Typeface.create(familyTypeface, styleFlags);
        }
        this.styledCache.put(this.cacheKey, familyTypeface);
        return familyTypeface;
    }

    public TypefaceLoader(Drawable.Callback callback) {
        this.cacheKey = new MutablePair<>();
        this.styledCache = new HashMap<>();
        this.familyCache = new HashMap<>();
        this.fileExtension = ".ttf";
        if (!(callback instanceof View)) {
            this.assets = null;
            return;
        }
        this.assets = ((View) callback).getContext().getAssets();
    }
}
