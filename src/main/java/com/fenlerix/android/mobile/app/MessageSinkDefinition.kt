/*
 * Provides the MessageSink as a new ServiceBinding that is hooked into the application's service
 * binding listeners before anyone receives it.
 */
package com.fenlerix.android.mobile.app

import app.service3.ServiceBinding
import callbacks.MessageSink
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object MessageSinkDefinition : Function2<Scope, DefinitionParameters, MessageSink> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessageSink {
        // Each call to invoke creates a new binding and registers one more listener on the
        // application.
        return ServiceBinding().apply {
            (scope.androidApplication() as CoyoteApplication).addServiceBindingListener(this)
        }
    }
}
