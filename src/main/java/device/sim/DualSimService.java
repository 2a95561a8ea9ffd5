package device.sim;

/**
 * Tells whether the device can hold two SIM cards and whether two of them are active.
 */
public interface DualSimService {

    /**
     * @return true if the device has more than one SIM slot
     */
    boolean isDualSimSupported();

    /**
     * @return true if more than one SIM is active
     */
    boolean hasSeveralActiveSims();
}
