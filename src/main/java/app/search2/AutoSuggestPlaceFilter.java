/*
 * Shared stateless predicate that passes only AutoSuggestPlace instances, so the auto-suggest
 * stream can drop other suggestion kinds. A null argument fails the instanceof test.
 */
package app.search2;

import com.here.android.mpa.search.AutoSuggestPlace;

import java8.util.function.Predicate;

public final class AutoSuggestPlaceFilter implements Predicate<Object> {
    public static final AutoSuggestPlaceFilter INSTANCE;

    private AutoSuggestPlaceFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return obj instanceof AutoSuggestPlace;
    }

    static {
        INSTANCE = new AutoSuggestPlaceFilter();
    }
}
