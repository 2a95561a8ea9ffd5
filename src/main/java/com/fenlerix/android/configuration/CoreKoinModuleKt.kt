@file:JvmName("CoreKoinModuleKt")

package com.fenlerix.android.configuration

import extensions.KoinAndroidExtensions
import app.koin.DefinitionRegistry

/**
 * Built once, when the JVM class for this file is first loaded, from the definitions in
 * CoreModule.
 */
val coreModule: DefinitionRegistry = KoinAndroidExtensions.buildRegistry(
    CoreModule)
