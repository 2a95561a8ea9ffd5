/*
 * Adapts a DeclarableAlert profile to the AlertDeclaration2 interface without storing copies.
 * Every property is a getter that reads the wrapped profile again on each access, so changes to
 * the profile show through.
 */
package alert.declaration

import alert2.AlertType
import app.drasatro.DeclarableAlert
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType
import declaration.AlertDeclaration2

class DrasaTroAdapter(
        private val declarationProfile: DeclarableAlert
): AlertDeclaration2 {

    /**
     * A new AlertType is built on every read, from a lambda that returns the profile's id.
     */
    override val alertType: AlertType
        get() = AlertType {
            declarationProfile.id
        }
    override val direction: AlertDirectionType
        get() = declarationProfile.direction
    override val iconUrl: String
        get() = declarationProfile.iconUrl
    override val label: String
        get() = declarationProfile.label
    override val shortLabel: String
        get() = declarationProfile.shortLabel
    override val validationLabel: String
        get() = declarationProfile.validationLabel
    override val validationType: AlertValidationType
        get() = declarationProfile.validationType
    override val weight: Float
        get() = declarationProfile.weight
    override val isDeclarable: Boolean
        get() = declarationProfile.isDeclarable
}
