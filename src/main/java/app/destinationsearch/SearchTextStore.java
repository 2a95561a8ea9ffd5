package app.destinationsearch;

/**
 * Store a text from search and make it persist
 * before start navigation.
 */
public interface SearchTextStore {

    String getText();

    void setText(String text);

    /**
     * clear data
     */
    void reset();
}
