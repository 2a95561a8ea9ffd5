/*
 * Looks up a Tracker for a given FilterType value.
 */
package callbacks;

import com.fenlerix.coyote.services.valrilin.FilterType;

public interface FilterProvider {
    Tracker getTracker(FilterType filterType);
}
