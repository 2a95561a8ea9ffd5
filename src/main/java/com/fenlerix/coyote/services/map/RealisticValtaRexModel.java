/*
 * Exposes a current and a next image, both typed by a nested interface with no members.
 */
package com.fenlerix.coyote.services.map;

public interface RealisticValtaRexModel {
    ValtaRexImage getCurrentImage();
    ValtaRexImage getNextImage();
    interface ValtaRexImage {}
}
