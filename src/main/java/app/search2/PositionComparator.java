/*
 * Orders PlaceSearchResult items by their distance to one fixed reference position, which is how
 * place search results are sorted.
 */
package app.search2;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.position.PositionHelper;

import java.util.Comparator;

public final class PositionComparator implements Comparator<Object> {
    public final Position position;

    /**
     * Both arguments must be PlaceSearchResult, or the cast throws. Example: results 1200 m and
     * 300 m away compare as positive, so the 300 m result sorts first; equal metre counts compare
     * as 0.
     */
    @Override
    public final int compare(Object firstResult, Object secondResult) {
        PlaceSearch.PlaceSearchResult o1 = (PlaceSearch.PlaceSearchResult) firstResult;
        PlaceSearch.PlaceSearchResult o2 = (PlaceSearch.PlaceSearchResult) secondResult;
        // Sorts nearer results first, by comparing the whole-metre distances.
        return Long.compare(PositionHelper.distanceBetween(o1.getPosition(), this.position).getMeters(),
                PositionHelper.distanceBetween(o2.getPosition(), this.position).getMeters());
    }

    public PositionComparator(Position position) {
        this.position = position;
    }
}
