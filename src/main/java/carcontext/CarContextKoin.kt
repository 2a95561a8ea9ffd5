package carcontext

import androidx.car.app.CarContext
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

/**
 * The car context of the running Android Auto session, as the session declares it in Koin when it
 * is created. Outside a session there is none: the lookup fails as Koin's androidContext() does.
 */
fun Scope.carContext(): CarContext = try {
    get()
} catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve CarContext instance. Is an Android Auto session running? $e")
}
