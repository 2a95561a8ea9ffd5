/*
 * Gives fixed placeholder values for every UserEventAlertModel property: alert type 199, not
 * declarable, MY_WAY direction, NONE validation, zero weight and empty strings.
 */
package com.fenlerix.android.icoyote.services.declaration

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType
import com.fenlerix.coyote.services.declaration.UserEventAlertModel

class DummyUserEventAlertModel : UserEventAlertModel {
    override fun getAlertType(): AlertType {
        // Each call returns a new AlertType that yields 199.
        return AlertType { 199 }
    }

    override fun getIconUrl(): String {
        return ""
    }

    override fun isDeclarable(): Boolean {
        return false
    }

    override fun getDirection(): AlertDirectionType {
        return AlertDirectionType.MY_WAY
    }

    override fun getLabel(): String {
        return ""
    }

    override fun getShortLabel(): String {
        return ""
    }

    override fun getValidationLabel(): String {
        return ""
    }

    override fun getValidationType(): AlertValidationType {
        return AlertValidationType.NONE
    }

    override fun getWeight(): Float {
        return 0f
    }

    override fun toString(): String {
        // This builds a multi-line description from the getters through Kotlin property syntax, so
        // changes to those getters show up here. The poiType line, however, is literal text and is
        // not read from getAlertType.
        return """DummyUserEventAlertModel
(
	poiType:199
	ValriLinDeclarationDisplay
	(
		direction:${direction.name}
		url:$iconUrl
		label:$label
		shortLabel:$shortLabel
		validationLabel:$validationLabel
		validationType:${validationType.name}
		weight:$weight
	)
)"""
    }
}
