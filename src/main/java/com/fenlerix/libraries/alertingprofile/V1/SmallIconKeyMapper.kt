/*
 * Maps every V1 POI to the same small generic alert icon key.
 */
package com.fenlerix.libraries.alertingprofile.V1

internal object SmallIconKeyMapper : (PoiV1) -> String {
    override fun invoke(it: PoiV1): String {
        return IconKeyV1.smallAlertGenericKey
    }
}
