package app.carscreen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.scope.a_2

/**
 * Abstract car app screen that also takes on a_2. Subclasses supply the template.
 */
abstract class KoinCarScreen(carContext: CarContext) : Screen(carContext), a_2
