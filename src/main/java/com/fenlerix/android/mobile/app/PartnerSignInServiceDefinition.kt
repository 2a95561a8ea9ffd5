/*
 * Builds the PartnerSignInService from nested objects: an OperatorDialogPresenter over the
 * DialogHost and RequestDispatcher feeds a CoyoteSignInRequestFactory, and that factory is the
 * only argument of PartnerSignInServiceImpl.
 */
package com.fenlerix.android.mobile.app

import app.activityrequest.RequestDispatcher
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.services.partner.signin.CoyoteSignInRequestFactory
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInService
import com.fenlerix.android.mobile.services.partner.signin.PartnerSignInServiceImpl
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import dialog.DialogHost
import operator.OperatorDialogPresenter
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object PartnerSignInServiceDefinition :
    Function2<Scope, DefinitionParameters, PartnerSignInService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartnerSignInService {
        // The presenter is created here for each call, so it is never the same instance as the one
        // built for the partner bonus service. The request factory also takes the application,
        // cast to CoyoteApplication, and the ThreadDispatcherService.
        return PartnerSignInServiceImpl(
            CoyoteSignInRequestFactory(
                OperatorDialogPresenter(
                    scope.get<DialogHost>(),
                    scope.get<RequestDispatcher>()
                ), scope.androidApplication() as CoyoteApplication, scope.get<ThreadDispatcherService>()
            )
        )
    }
}
