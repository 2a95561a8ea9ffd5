/*
 * AndroidViewModel that only holds a nullable reference to another view model, null until a caller
 * assigns it.
 */
package alerting2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2

class SpeedLimitDeclarationViewModel(application: Application) : AndroidViewModel(application) {

    var speedLimitViewModel: SpeedLimitDeclarationViewModel2? = null
}
