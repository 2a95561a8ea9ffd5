package app.carscreen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.scope.KoinComponent

/**
 * Abstract car app screen that is a Koin component (get/inject). Subclasses supply the template.
 */
abstract class KoinCarScreen(carContext: CarContext) : Screen(carContext), KoinComponent
