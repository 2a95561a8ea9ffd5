/*
 * Declares creation of a ProfileExtendedDisplayModel from an alert type and subtype.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.model.ProfileExtendedDisplayModel

interface ProfileExtendedDisplayModelFactoryV1 {
    fun create(type: Int, stype: Int): ProfileExtendedDisplayModel
}
