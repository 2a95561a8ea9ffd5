package com.fenlerix.androidCommons.utils;

/**
 * Class that define a text and it's style options.
 * Can possibly enrich the string with an index or suffix.
 */
class TextConfiguration {
    private final String text;
    private final float size;
    private final int style;
    private final String suffix;
    private final int index;

    /**
     * Only constructor. Suffix is always null and index always -1 here, so hasSuffix() and
     * hasIndex() are false for every instance the factories build.
     */
    private TextConfiguration(String text, float size, int style) {
        this.text = text;
        this.size = size;
        this.style = style;
        this.suffix = null;
        // note for enrichment index, by default set into invalid index.
        this.index = -1;
    }

    /**
     * Creates a new text configuration with given parameters.
     * @param text The text to display.
     * @param size The text size in scale pixel (sp).
     * @return A new {@link TextConfiguration} object.
     */
    static TextConfiguration create(String text, float size) {
        // Style is fixed to Typeface.NORMAL.
        return new TextConfiguration(text, size, android.graphics.Typeface.NORMAL);
    }

    /**
     * Create a new text configuration with given parameters.
     * @param text The text to display.
     * @param size The text size in scale pixel (sp).
     * @param index The style applied to the text.
     * @return A new created {@link TextConfiguration}.
     */
    static TextConfiguration createIndexed(String text, float size, int index) {
        return new TextConfiguration(text, size, index);
    }

    int getIndex() {
        return index;
    }

    String getSuffix() {
        return suffix;
    }

    String getText() {
        return text;
    }

    /* text style information */

    float getSize() {
        return size;
    }

    int getStyle() {
        return style;
    }

    boolean hasIndex() {
        // -1 is the no-index sentinel; any other value, negative ones included, counts as an
        // index.
        return index != -1;
    }

    boolean hasSuffix() {
        return suffix != null;
    }
}
