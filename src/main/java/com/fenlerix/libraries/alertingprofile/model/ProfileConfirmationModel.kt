/*
 * Describes how an alert confirmation looks and behaves when interrupted, with label and question
 * texts keyed by locale string.
 */
package com.fenlerix.libraries.alertingprofile.model

import com.fenlerix.libraries.alertingprofile.InterruptConfirmationBehavior

interface ProfileConfirmationModel {
    val _interrupt_behavior : InterruptConfirmationBehavior
    val _alert_color: String
    val _icon_url : String
    val _labels : Map<String,String>
    val _question_labels : Map<String,String>
}
