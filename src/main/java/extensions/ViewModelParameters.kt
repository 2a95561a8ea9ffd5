package extensions

import android.content.Intent
import app.cytanix.getStrategyFromIntent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * The parameters a try-and-buy view model is created with: the display strategy the launch intent
 * carries (DEFAULT's when it carries none).
 */
fun Intent.toViewModelParameters(): DefinitionParameters = parametersOf(getStrategyFromIntent())
