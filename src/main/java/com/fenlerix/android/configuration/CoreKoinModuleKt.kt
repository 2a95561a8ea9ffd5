/*
 * Exposes coreModule, the Koin module built from the CoreModule declaration.
 */
@file:JvmName("CoreKoinModuleKt")

package com.fenlerix.android.configuration

import org.koin.core.module.Module
import org.koin.dsl.module

val coreModule: Module = module(moduleDeclaration = CoreModule)
