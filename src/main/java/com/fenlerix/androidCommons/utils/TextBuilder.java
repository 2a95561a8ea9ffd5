/*
 * Assembles a SpannableStringBuilder piece by piece, and each piece gets its own text style and
 * absolute size. create seeds the first piece, appendText and appendStyledText add more, and build
 * returns the same live builder, so later appends still change it.
 */
package com.fenlerix.androidCommons.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

public class TextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private void appendSpan(TextSpan span) {
        // The range is measured around the append so the spans cover only this piece: after "12 ",
        // appending "km" spans 3 to 5.
        int spanStart = this.builder.length();
        this.builder.append(span.getText());
        int spanEnd = this.builder.length();
        this.builder.setSpan(new StyleSpan(span.getStyle()), spanStart, spanEnd, 0);
        // The size is rounded, and the true flag makes it dip: 14.6 becomes 15.
        this.builder.setSpan(new AbsoluteSizeSpan(Math.round(span.getTextSize()), true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static TextBuilder create(String text, float textSize) {
        TextSpan textSpan = TextSpan.create(text, textSize);
        TextBuilder textBuilder = new TextBuilder();
        textBuilder.appendSpan(textSpan);
        return textBuilder;
    }

    public TextBuilder appendText(String text, float textSize) {
        TextSpan textSpan = TextSpan.create(text, textSize);
        appendSpan(textSpan);
        return this;
    }

    public TextBuilder appendStyledText(String text, float textSize, int style) {
        TextSpan textSpan = TextSpan.createStyled(text, textSize, style);
        appendSpan(textSpan);
        return this;
    }

    public SpannableStringBuilder build() {
        return this.builder;
    }
}
