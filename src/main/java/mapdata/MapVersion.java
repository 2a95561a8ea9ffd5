package mapdata;

/**
 * Version of an available map (used in the {@link MapPackage2 map package object}).
 */
public interface MapVersion {
    /**
     * @return The major version of the map
     */
    public int getMajor();

    /**
     * @return The minor version of the map
     */
    public int getMinor();

    /**
     * @return The build version of the map
     */
    public int getBuild();

    /**
     * Single combined version number, separate from the major, minor and build parts.
     */
    public int getVersion();
}
