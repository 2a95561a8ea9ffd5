package viewmodel;

/**
 * The application's map settings that the map layers read.
 */
public interface MapViewModel {
    /**
     * Whether the 3D landmarks (extruded buildings) are shown on the compass map.
     */
    boolean hasEnabledLandmarks();
}
