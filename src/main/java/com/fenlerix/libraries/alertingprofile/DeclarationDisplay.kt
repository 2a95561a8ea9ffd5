/*
 * Describes how a declarable alert is presented: labels, weight, declarability, validation type
 * and label, direction and icon.
 */
package com.fenlerix.libraries.alertingprofile

interface DeclarationDisplay {
    val label: String?
    val shortLabel: String?
    val weight: Float
    val isDeclarable: Boolean
    /**
     * One of NONE, SIMPLE or CRITICAL, paired with validationLabel.
     */
    val validationType: DeclarationDisplayType.Validation
    val validationLabel: String
    val direction: DeclarationDisplayType.Direction?
    val iconUrl: String?
}
