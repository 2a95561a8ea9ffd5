/*
 * Keeps the last search text in memory; it starts as null, and reset sets it back to null.
 */
package app.destinationsearch;

public final class SearchTextHolder implements SearchTextStore {

    private String text;

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void reset() {
        text = null;
    }
}
