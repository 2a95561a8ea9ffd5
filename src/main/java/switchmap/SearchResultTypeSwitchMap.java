/*
 * Fills a lookup table once, at class load, that a switch over SearchResultType indexes by ordinal
 * to get a case number from 1 to 6. The array is sized to the enum, and any slot whose constant is
 * not listed stays 0.
 */
package switchmap;

import com.fenlerix.coyote.services.search.SearchResultType;

// Maps each SearchResultType ordinal to the case index of a switch over it.
public final class SearchResultTypeSwitchMap {
    public static final int[] $SwitchMap$com$fenlerix$coyote$services$search$SearchResultType;

    static {
        int[] ordinals = new int[SearchResultType.values().length];
        try {
            ordinals[SearchResultType.FAVORITE_RECENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchResultType.FAVORITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchResultType.HISTORY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchResultType.SUGGESTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchResultType.GPS_LOCATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchResultType.ADDRESS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenlerix$coyote$services$search$SearchResultType = ordinals;
    }
}
