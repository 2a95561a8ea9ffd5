package app.search2;

import com.fenlerix.coyote.positioning.Position;

import app.helpers.SharedUtils;

import java.util.Comparator;

public final class PositionComparator implements Comparator {
    public final Position position;

    @Override
    public final int compare(Object obj1, Object obj2) {
        PlaceSearch.PlaceSearchResult o1 = (PlaceSearch.PlaceSearchResult) obj1;
        PlaceSearch.PlaceSearchResult o2 = (PlaceSearch.PlaceSearchResult) obj2;
        // Sorts nearer results first. The distance difference is truncated to int, e.g. 900.5 -
        // 300.2 gives 600, so results whose distances differ by less than 1 compare equal.
        return (int) (SharedUtils.createMapDistance(o1.getPosition(), this.position).getValue()
                - SharedUtils.createMapDistance(o2.getPosition(), this.position).getValue());
    }

    public PositionComparator(Position position) {
        this.position = position;
    }
}
