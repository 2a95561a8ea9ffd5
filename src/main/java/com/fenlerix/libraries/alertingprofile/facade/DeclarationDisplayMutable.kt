/*
 * Adds writable backing properties to the read-only DeclarationDisplay, letting a holder of this
 * type replace the direction, labels, icon, weight, validation data and country list it reports.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.DeclarationDisplay
import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType

interface DeclarationDisplayMutable : DeclarationDisplay {
    var _direction: DeclarationDisplayType.Direction
    var _labels: Map<String, String>
    var _shortLabel: Map<String, String>
    var _iconUrl: String
    var _weight: Float
    var _validationType: DeclarationDisplayType.Validation
    var _validationLabel: Map<String, String>
    var _isDeclarableForThisCountry: List<String>
}
