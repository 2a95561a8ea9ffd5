/*
 * Supplies the density value that CoyoteMapController passes when it sets the CCP.
 */
package com.fenlerix.coyote.maps.services.ccp

interface CCPDensityService {
    val density: Float
}
