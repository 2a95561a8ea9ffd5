package app.alerting

import app.drasatro.DeclarableAlert
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType
import com.fenlerix.libraries.alertingprofile.DeclarationDisplay
import com.fenlerix.libraries.alertingprofile.DeclarationVocal

/**
 * A kind of user event the user can declare, read from the alerting profile's declaration display
 * (labels, icon, weight, direction, validation); the vocal declaration holds what the voice
 * assistant understands for it. Absent texts read as empty, an absent direction as MY_WAY.
 */
class DeclarationAlert(
    private val declarationDisplay: DeclarationDisplay,
    val vocalDeclaration: DeclarationVocal?,
    private val userEventTypeId: Int
) : DeclarableAlert {

    override fun getId(): Int = userEventTypeId

    override fun isDeclarable(): Boolean = declarationDisplay.isDeclarable

    override fun getDirection(): AlertDirectionType =
        declarationDisplay.direction?.let { AlertDirectionType.valueOf(it.name) } ?: AlertDirectionType.MY_WAY

    override fun getIconUrl(): String = declarationDisplay.iconUrl.orEmpty()

    override fun getLabel(): String = declarationDisplay.label.orEmpty()

    override fun getShortLabel(): String = declarationDisplay.shortLabel.orEmpty()

    override fun getWeight(): Float = declarationDisplay.weight

    override fun getValidationLabel(): String = declarationDisplay.validationLabel

    override fun getValidationType(): AlertValidationType =
        AlertValidationType.valueOf(declarationDisplay.validationType.name)
}
