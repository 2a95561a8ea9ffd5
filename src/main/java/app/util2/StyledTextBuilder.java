/*
 * Builds styled text segment by segment: create starts with a regular segment, bold and regular
 * append more, and build returns the underlying builder itself, so later appends still change it.
 */
package app.util2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

public final class StyledTextBuilder {

    private final SpannableStringBuilder builder;

    public StyledTextBuilder() {
        builder = new SpannableStringBuilder();
    }

    private void appendSegment(TextSegment segment) {
        // Spans cover only this segment's range, from the length before appending to the length
        // after, so earlier segments keep their own style and size.
        int start = builder.length();
        builder.append(segment.getText());
        int end = builder.length();
        builder.setSpan(new StyleSpan(segment.getStyle()), start, end, 0);
        // The size is rounded to whole dip, since the true flag marks it as density-independent;
        // 14.6 becomes 15.
        builder.setSpan(new AbsoluteSizeSpan(Math.round(segment.getSize()), true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static StyledTextBuilder create(String text, float size) {
        TextSegment segment = TextSegment.regular(text, size);
        StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
        styledTextBuilder.appendSegment(segment);
        return styledTextBuilder;
    }

    public StyledTextBuilder bold(String text, float size) {
        appendSegment(TextSegment.bold(text, size));
        return this;
    }

    public StyledTextBuilder regular(String text, float size) {
        appendSegment(TextSegment.regular(text, size));
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
