/*
 * Holds the guidance step list given at construction.
 */
package app.routes;

import java.util.List;

import instructions.GuidanceStep;

public final class SegmentListHolder {
    private List<GuidanceStep> segments;

    public SegmentListHolder(final List<GuidanceStep> segments) {
        this.segments = segments;
    }

    public final List<GuidanceStep> getSegments() {
        // Returns the stored reference itself, which may be null.
        return segments;
    }
}
