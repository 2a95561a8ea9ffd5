/*
 * Holds one glyph's shapes, character, size, font family and style in final fields; the shapes
 * list is kept as passed, not copied.
 */
package app.animation;

import java.util.List;

import shapes.HereNavigationService;

public final class FontCharacter {
    private final List<HereNavigationService> shapes;
    private final char character;
    private final double size;
    private final String fontFamily;
    private final String style;

    public FontCharacter(List<HereNavigationService> shapes, char character, double size, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the font family, style and character, so glyphs that differ only in
        // size or shapes get the same hash.
        return this.fontFamily.hashCode() + android.support.v4.media.e_2.e(this.style, (this.character + 0) * 31, 31);
    }

    public final List<HereNavigationService> getShapes() {
        return this.shapes;
    }

    public final double getSize() {
        return this.size;
    }
}
