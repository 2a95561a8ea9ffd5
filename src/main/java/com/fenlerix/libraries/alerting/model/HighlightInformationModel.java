/*
 * Immutable pair of road positions that bound a highlighted stretch, each paired with its distance
 * in metres. The constructor stores the four values as given, without checks, and the getters
 * return them unchanged, so a null end or a negative distance passes straight through.
 */
package com.fenlerix.libraries.alerting.model;

/**
 * The stretch of road to highlight for an alert: where it starts and ends, and how far those
 * points are (metres).
 */
public class HighlightInformationModel {

    private final HeadingGeoCoordinateModel m_highlight_location_start;
    /**
     * Whole metres, stored as given; there is no sign or range check, so a caller must decide what
     * a negative value means.
     */
    private final int m_distance_from_start;
    private final HeadingGeoCoordinateModel m_highlight_location_end;
    private final int m_distance_from_end;

    public HighlightInformationModel(HeadingGeoCoordinateModel highlightLocationStart, int distanceFromStart,
                                     HeadingGeoCoordinateModel highlightLocationEnd, int distanceFromEnd) {
        m_highlight_location_start = highlightLocationStart;
        m_distance_from_start = distanceFromStart;
        m_highlight_location_end = highlightLocationEnd;
        m_distance_from_end = distanceFromEnd;
    }

    public HeadingGeoCoordinateModel getHighlightLocationStart() {
        return m_highlight_location_start;
    }

    public int getDistanceFromStart() {
        return m_distance_from_start;
    }

    public HeadingGeoCoordinateModel getHighlightLocationEnd() {
        return m_highlight_location_end;
    }

    public int getDistanceFromEnd() {
        return m_distance_from_end;
    }
}
