/*
 * Resolves a bitmap for an image asset id by trying, in order, the bitmap already held by the map
 * entry, an optional delegate, an inline base64 data URL, and finally a file under the images
 * folder in the app's assets. Each newly loaded bitmap is written back into its entry through
 * updateBitmap, under a lock shared with recycleBitmaps. If the constructor gets a callback that
 * is not a View, the loader has an empty map and no context, so every lookup returns null.
 */
package app.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.airbnb.lottie.g_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ImageAssetLoader {
    /**
     * Static, so updateBitmap and recycleBitmaps are serialized across every loader instance, not
     * just within one.
     */
    private static final Object lock = new Object();
    /**
     * When non-empty, the constructor makes this end with '/', so "images" plus "a.png" opens
     * "images/a.png".
     */
    private String imagesFolder;
    private final Map<String, g_2> images;
    private final Context context;
    private com.airbnb.lottie.b_2 delegate;

    public final Bitmap loadBitmap(String id) {
        g_2 imageAsset = this.images.get(id);
        // Ids missing from the map yield null and nothing is stored.
        if (imageAsset == null) {
            return null;
        }
        // A non-null result from the entry's a() is returned as is, with no decoding.
        Bitmap cachedBitmap = imageAsset.a();
        if (cachedBitmap != null) {
            return cachedBitmap;
        }
        // A set delegate replaces all data-URL and file loading: its result is returned even when
        // null, and only a non-null result is stored.
        com.airbnb.lottie.b_2 assetDelegate = this.delegate;
        if (assetDelegate != null) {
            Bitmap delegateBitmap = assetDelegate.a();
            if (delegateBitmap != null) {
                this.updateBitmap(id, delegateBitmap);
            }
            return delegateBitmap;
        }
        String path = imageAsset.b();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // These options are shared by the inline and file decodes below.
        opts.inScaled = true;
        opts.inDensity = 160;
        // Inline image given as a base64 data URL
        if (path.startsWith("data:") && path.indexOf("base64,") > 0) {
            byte[] data;
            try {
                String base64Data = path.substring(path.indexOf(',') + 1);
                // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which
                // returns null without storing anything.
                data = Base64.decode(base64Data, 0);
            } catch (IllegalArgumentException e) {
                return null;
            }
            // decodeByteArray returns null for undecodable bytes, and that null is still stored.
            Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            this.updateBitmap(id, decoded);
            return decoded;
        }

        InputStream stream;
        try {
            // This exception is not an IOException, so it escapes to the caller rather than
            // producing null.
            if (TextUtils.isEmpty(this.imagesFolder)) {
                throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
            }
            // A missing asset file raises IOException and returns null.
            stream = this.context.getAssets().open(this.imagesFolder + path);
        } catch (IOException e) {
            return null;
        }

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(stream, null, opts);
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
        this.updateBitmap(id, bitmap);
        return bitmap;
    }

    /**
     * Callers must pass an id already in the map; loadBitmap checks this before every call.
     */
    private Bitmap updateBitmap(String id, Bitmap bitmap) {
        synchronized (lock) {
            this.images.get(id).d(bitmap);
            return bitmap;
        }
    }

    /**
     * Recycles every stored bitmap and clears its entry, so a later loadBitmap loads it again
     * instead of returning a recycled bitmap.
     */
    public final void recycleBitmaps() {
        synchronized (lock) {
            for (Map.Entry<String, g_2> asset : this.images.entrySet()) {
                g_2 lottieImageAsset = asset.getValue();
                Bitmap bitmap = lottieImageAsset.a();
                if (bitmap == null) {
                    continue;
                }

                bitmap.recycle();
                lottieImageAsset.d(null);
            }
        }
    }

    public final boolean hasSameContext(Context context) {
        // True when both contexts are null, or when the held context equals the given one.
        return context == null && this.context == null || this.context != null && this.context.equals(context);
    }

    public final void setDelegate(com.airbnb.lottie.b_2 assetDelegate) {
        this.delegate = assetDelegate;
    }

    public ImageAssetLoader(Drawable.Callback callback, String imagesFolder, com.airbnb.lottie.b_2 delegate, Map<String, g_2> images) {
        this.imagesFolder = imagesFolder;
        if (!TextUtils.isEmpty(this.imagesFolder)) {
            String folder = this.imagesFolder;
            if (folder.charAt(folder.length() - 1) != '/') {
                this.imagesFolder = this.imagesFolder + '/';
            }
        }

        // Without a View callback, the given images map and delegate are both ignored.
        if (!(callback instanceof View)) {
            this.images = new HashMap<>();
            this.context = null;
        } else {
            this.context = ((View) callback).getContext();
            this.images = images;
            this.delegate = delegate;
        }

    }
}
