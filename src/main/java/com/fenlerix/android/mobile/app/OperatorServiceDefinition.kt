package com.fenlerix.android.mobile.app

import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.operator.OperatorServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.route.RouteController

internal object OperatorServiceDefinition : Function2<Scope, ParametersHolder, OperatorService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): OperatorService {
        // The application is required to be an ICoyoteNewApplication, although it is not passed on.
        val application = com.google.firebase.a_2.g(scope) as ICoyoteNewApplication
        // Only the RouteController comes from the scope. The cast above still runs first, so a
        // wrong application type fails here even though the value is unused.
        return OperatorServiceImpl(
            androidx.car.app.utils.a_2(),
            scope.get<RouteController>(null, null)
        )
    }

}
