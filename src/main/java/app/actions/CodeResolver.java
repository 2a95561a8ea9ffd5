/*
 * Maps a string to an int code and reports an int size.
 */
package app.actions;

public interface CodeResolver {
    int codeOf(String str);

    int size();
}
