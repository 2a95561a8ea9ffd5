package com.fenlerix.androidCommons.utils;

import android.graphics.Typeface;

/**
 * One piece of text that TextBuilder appends: the text, its size in dp and its typeface style
 * (Typeface.NORMAL unless created styled).
 */
final class TextSpan {
    private final String text;
    private final float textSize;
    private final int style;

    private TextSpan(String text, float textSize, int style) {
        this.text = text;
        this.textSize = textSize;
        this.style = style;
    }

    static TextSpan create(String text, float textSize) {
        return new TextSpan(text, textSize, Typeface.NORMAL);
    }

    static TextSpan createStyled(String text, float textSize, int style) {
        return new TextSpan(text, textSize, style);
    }

    String getText() {
        return text;
    }

    float getTextSize() {
        return textSize;
    }

    int getStyle() {
        return style;
    }
}
