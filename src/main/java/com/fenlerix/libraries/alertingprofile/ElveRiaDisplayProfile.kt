/*
 * Describes how an ElveRia is drawn: geometry display and color, icon URL, icon display type and
 * left or right icon position.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.common.Color

interface ElveRiaDisplayProfile {

    fun shouldDisplayGeometry(): Boolean

    val geometryColor: Color

    val iconUrl: String

    val iconDisplayType: IconDisplayType

    val iconPosition: IconPosition

}
