package app.alerting

import app.drasatro.DeclarableAlert
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType

/**
 * Stands for a user event type that the alerting profile does not describe: empty texts, no
 * weight, no validation, MY_WAY, and never declarable.
 */
class CounterProfile(private val userEventTypeId: Int) : DeclarableAlert {

    override fun getId(): Int = userEventTypeId

    override fun isDeclarable(): Boolean = false

    override fun getDirection(): AlertDirectionType = AlertDirectionType.MY_WAY

    override fun getIconUrl(): String = ""

    override fun getLabel(): String = ""

    override fun getShortLabel(): String = ""

    override fun getWeight(): Float = 0f

    override fun getValidationLabel(): String = ""

    override fun getValidationType(): AlertValidationType = AlertValidationType.NONE
}
