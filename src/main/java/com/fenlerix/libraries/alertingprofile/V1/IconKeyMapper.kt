/*
 * Maps every V1 POI to the same generic alert icon key.
 */
package com.fenlerix.libraries.alertingprofile.V1

internal object IconKeyMapper : (PoiV1) -> String {
    override fun invoke(it: PoiV1): String {
        return IconKeyV1.alertGenericKey
    }
}
