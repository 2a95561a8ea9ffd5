package com.fenlerix.coyote.maps.views.mappopup;

/**
 * Converts the popup elements' dp sizes to pixels with the painter's display density.
 */
final class PainterDpToPixelConverter implements DrawElement.DpToPixelConverter {

    private final MapPoiPopupPainterHelper painter;

    PainterDpToPixelConverter(MapPoiPopupPainterHelper painter) {
        this.painter = painter;
    }

    @Override
    public float convertDpToPixel(float dp) {
        return painter.dpToPx(dp);
    }
}
