/*
 * Immutable text piece with a size and a Typeface style; the two factories give NORMAL or BOLD,
 * and StyledTextBuilder turns the style and size into spans.
 */
package app.util2;

import android.graphics.Typeface;

final class TextSegment {
    private final String text;
    private final float size;
    private final int style;


    private TextSegment(String text, float size, int style) {
        this.text = text;
        this.size = size;
        this.style = style;
    }

    static TextSegment regular(String text, float size) {
        return new TextSegment(text, size, Typeface.NORMAL);
    }

    static TextSegment bold(String text, float size) {
        return new TextSegment(text, size, Typeface.BOLD);
    }

    String getText() {
        return text;
    }

    float getSize() {
        return size;
    }

    int getStyle() {
        return style;
    }
}
