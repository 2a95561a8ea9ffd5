/*
 * Process-wide store of compositions keyed by string, reached through the single eagerly built
 * INSTANCE. Both get and put tolerate a null key: get returns null and put does nothing, so
 * callers can pass an absent key without checking it first.
 */
package app.animation;

public final class LottieCompositionCache {
    private static final LottieCompositionCache INSTANCE;
    private final androidx.collection.f_2<String, com.airbnb.lottie.d_2> cache;

    static {
        INSTANCE = new LottieCompositionCache();
    }

    /**
     * The constructor is package-private, so code outside app.animation has to go through
     * getInstance.
     */
    LottieCompositionCache() {
        androidx.collection.f_2<String, com.airbnb.lottie.d_2> compositions = new androidx.collection.f_2<>(10485760);
        this.cache = compositions;
    }

    public static LottieCompositionCache getInstance() {
        return INSTANCE;
    }

    public final com.airbnb.lottie.d_2 get(String str) {
        if (str == null) {
            return null;
        }
        return (com.airbnb.lottie.d_2) this.cache.get(str);
    }

    public final void put(String str, com.airbnb.lottie.d_2 composition) {
        if (str != null) {
            androidx.collection.f_2<String, com.airbnb.lottie.d_2> compositions = this.cache;
            compositions.put(str, composition);
        }
    }
}
