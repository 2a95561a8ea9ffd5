/*
 * Wraps the local module declaration objects into Koin modules and joins them with modules from
 * other packages into the public list for the mobile app.
 */
@file:JvmMultifileClass
@file:JvmName("MobileKoinModuleKt")

package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.gdpr.gdprKoinModule
import com.fenlerix.coyote.maps.here.services.repository.mapModules
import com.fenlerix.navigation.services.repository.navigationModule
import org.koin.core.module.Module
import org.koin.dsl.module

const val DEFAULT_INDEX = 0

private val mainMobileModule = module(moduleDeclaration = MainMobileModule)

private val lifecycleModule = module(moduleDeclaration = LifecycleModule)

private val featureCheckerModule = module(moduleDeclaration = FeatureCheckerModule)

private val trackingModule = module(moduleDeclaration = TrackingModule)

/**
 * The map modules arrive as a list of their own and are appended after the others.
 */
val modules: List<Module> = listOf(
    mainMobileModule, lifecycleModule, securityMessageModule, speechRecognitionModule, onboardingModule, gdprKoinModule, trackingModule, featureCheckerModule, mobileCoreModule, mobileApplicationServiceModule, navigationModule
) + mapModules
