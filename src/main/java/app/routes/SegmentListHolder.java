package app.routes;

import java.util.List;

import routing.RouteSegment;

public final class SegmentListHolder {
    private List<RouteSegment> segments;

    /**
     * Keeps the given reference; no copy is made, and null is stored as-is.
     */
    public SegmentListHolder(final List<RouteSegment> segments) {
        this.segments = segments;
    }

    public final List<RouteSegment> getSegments() {
        return segments;
    }
}
