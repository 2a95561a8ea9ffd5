/*
 * Holds a density fixed at construction and returns it unchanged.
 */
package com.fenlerix.coyote.maps.services.ccp

class DefaultCCPDensityService(override val density: Float) : CCPDensityService
