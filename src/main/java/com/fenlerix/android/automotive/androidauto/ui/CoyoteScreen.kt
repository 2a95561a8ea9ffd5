/*
 * Abstract base for car app screens that are also Koin components, so subclasses can inject their
 * dependencies; it adds no behavior of its own.
 */
package com.fenlerix.android.automotive.androidauto.ui

import androidx.car.app.CarContext
import androidx.car.app.Screen
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent

@KoinApiExtension
abstract class CoyoteScreen
/**
 * Instantiates a [Screen].
 *
 * @param carContext car context
 */
constructor(carContext: CarContext) : Screen(carContext), KoinComponent
