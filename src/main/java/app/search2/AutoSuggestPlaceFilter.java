package app.search2;

import com.here.android.mpa.search.AutoSuggestPlace;

import callback.ErrorCallback;

/**
 * Stateless predicate that accepts only AutoSuggestPlace objects. One shared instance serves every
 * search.
 */
public final class AutoSuggestPlaceFilter implements ErrorCallback {
    public static final AutoSuggestPlaceFilter INSTANCE;

    private AutoSuggestPlaceFilter() {
    }

    @Override
    public final boolean accept(Object obj) {
        return obj instanceof AutoSuggestPlace;
    }

    static {
        INSTANCE = new AutoSuggestPlaceFilter();
    }
}
