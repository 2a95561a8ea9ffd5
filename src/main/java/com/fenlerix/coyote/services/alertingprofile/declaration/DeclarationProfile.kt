/*
 * Describes an alert type a user may declare. It carries short and full labels, an icon, a
 * direction and a validation type with its own label, plus a flag saying whether the alert can be
 * declared at all.
 */
package com.fenlerix.coyote.services.alertingprofile.declaration

import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType

interface DeclarationProfile {
    /**
     * User restitution id
     */
    val id: Int

    /**
     * Profile weight used to automatically order alert icons
     */
    val weight: Float
    val shortLabel: String
    val label: String
    val direction: AlertDirectionType
    val validationType: AlertValidationType
    val iconUrl: String
    val isDeclarable: Boolean
    val validationLabel: String
}
