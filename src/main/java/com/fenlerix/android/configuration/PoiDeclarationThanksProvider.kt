/*
 * Returns the declaration thanks string from the application's resources, looked up anew on every
 * invocation through the scope.
 */
package com.fenlerix.android.configuration

import com.fenlerix.android.R
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal class PoiDeclarationThanksProvider(private val scope: Scope): Function0<String> {
    override fun invoke(): String {
        return scope.androidApplication().getString(R.string.declaration_poi_thanks)
    }
}
