/*
 * Supplies map configurations: a default one, the current one, and one each for CCP, search and
 * route display.
 */
package com.fenlerix.coyote.maps.services.configuration

interface MapConfigurationProvider {

    fun getDefaultConfiguration() : MapConfiguration
    fun getCurrentConfiguration() : MapConfiguration
    fun getCcpConfiguration() : MapConfiguration
    fun getSearchConfiguration() : MapConfiguration
    fun getRouteConfiguration() : MapConfiguration

}
