/*
 * Describes how one user declaration option is shown: full and short labels keyed by locale, icon,
 * weight, direction, the country codes it applies to, and how it is validated.
 */
package com.fenlerix.libraries.alertingprofile.model

import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType

interface ProfileDeclarationDisplayModel {
    val _labels : Map<String,String>
    val _labels_short : Map<String,String>
    val _icon_url : String
    val _weight : Float
    val _direction: DeclarationDisplayType.Direction
    val _country_codes : List<String>
    val _validation_type : DeclarationDisplayType.Validation
    val _validation_labels : Map<String,String>

}
