/*
 * Text counterpart of ConditionalDrawableBuilder: the last text passed with a value equal to true
 * is kept, and getText returns it, or an empty string when nothing matched.
 */
package app.util2;

public final class ConditionalTextBuilder {
    private Object expectedValue = true;
    private String text;

    private ConditionalTextBuilder() {

    }

    public ConditionalTextBuilder ifMatches(Object value, String text) {
        if (java.util.Objects.equals(expectedValue, value)) {
            this.text = text;
        }
        return this;
    }

    public static ConditionalTextBuilder create() {
        return new ConditionalTextBuilder();
    }

    public String getText() {
        return text == null ? "" : text;
    }

}
