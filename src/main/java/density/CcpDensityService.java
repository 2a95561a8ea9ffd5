package density;

/**
 * The scale at which the map draws the current-position marker (CCP).
 */
public interface CcpDensityService {

    float getDensity();
}
