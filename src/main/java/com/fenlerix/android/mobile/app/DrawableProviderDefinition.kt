/*
 * Uses the application's theme view model as the DrawableProvider; the cast fails unless the
 * Android application is a CoyoteApplication.
 */
package com.fenlerix.android.mobile.app

import app.drawable.DrawableProvider
import com.fenlerix.android.app.CoyoteApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val DrawableProviderDefinition: Definition<DrawableProvider> = {
    (androidApplication() as CoyoteApplication).getThemeViewModel()
}
