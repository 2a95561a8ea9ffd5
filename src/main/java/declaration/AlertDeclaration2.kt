package declaration

import alert2.AlertType
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType

/**
 * One alert kind the user can declare, as the declaration screens show it: its type, labels,
 * icon, weight in the list, direction and how a declaration of it is validated.
 */
interface AlertDeclaration2 {
    val alertType: AlertType
    val direction: AlertDirectionType
    val iconUrl: String
    val label: String
    val shortLabel: String
    val validationLabel: String
    val validationType: AlertValidationType
    val weight: Float
    val isDeclarable: Boolean
}
