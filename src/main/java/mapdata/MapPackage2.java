package mapdata;

/**
 * An object representing a map package.
 */
public interface MapPackage2 {
    /**
     * Read-only view of one package: name, path, size, version and URL.
     */
    String getName();

    String getPath();

    int getSize();

    MapVersion getVersion();

    String getUrl();
}
