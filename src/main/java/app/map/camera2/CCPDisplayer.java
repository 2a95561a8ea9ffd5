package app.map.camera2;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * Contract for a manager which is able to display a ccp on the map.
 */

public interface CCPDisplayer {

    /**
     * Method to set ccp position and bearing.
     * @param ccpPosition position and location of ccp.
     * @param ccpBearing bearing ccp display should be done.
     */
    void setCCP(DynamicMapPosition ccpPosition,float ccpBearing);



    /**
     * Method to move recenter ccp to ideal ccp position on screen.
     */
    void centerCCPPosition();

    /**
     * Method to update position and location of ccp displayed on screen.
     * @param newPosition new position for ccp
     */
    void updateCCPPosition(DynamicMapPosition newPosition);

    /**
     * Method to free any resource used by this class.
     */
    void destroy();
}
