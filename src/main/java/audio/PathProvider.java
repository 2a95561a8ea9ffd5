package audio;

/**
 * Where the app's sound files are, relative to its assets.
 */
public interface PathProvider {
    String getPath();
}
