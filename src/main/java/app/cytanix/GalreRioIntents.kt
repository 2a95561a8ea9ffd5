/*
 * Stores and reads a display strategy and a back-press action as Intent extras, maps each strategy
 * to a short label, and picks the activity class from a feature flag. putStrategyAndBackAction and
 * putStrategy write the same strategy key, so getStrategyFromIntent reads the last value written,
 * or DEFAULT's code when the extra is absent.
 */
package app.cytanix

import android.app.Activity
import android.content.Intent
import com.fenlerix.android.mobile.activity.galrerio.BackPressedAction
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory.Strategy
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import featureconfig.ProductionFeatureChecker

fun Intent.putStrategyAndBackAction(strategy: Strategy, backPressAction: BackPressedAction) {
    putExtra("try_and_buy_display_strategy_code", strategy.value())
    // The back action is stored as its ordinal, so a reader has to decode it against the same enum
    // order.
    putExtra("try_and_buy_back_pressed_action_key", backPressAction.ordinal)
}

fun Intent.getStrategyFromIntent(): Strategy =
    Strategy.getStrategyFromCode(getIntExtra("try_and_buy_display_strategy_code", Strategy.DEFAULT.value()))

/**
 * The when has no else branch, so adding a Strategy constant stops this compiling until it gets a
 * label.
 */
fun Strategy.getStrategyName(): String =
    when (this) {
        Strategy.LOGIN -> "onboarding"
        Strategy.MY_OFFER -> "menu"
        Strategy.DEFAULT -> "profil"
        Strategy.DEEP_LINK -> "deeplink"
    }

fun Intent.putStrategy(strategy: Strategy) {
    putExtra("try_and_buy_display_strategy_code", strategy.value())
}

/**
 * The new activity is chosen only when the production feature is available; otherwise the old one
 * is returned.
 */
fun FeatureCheckerService.getGalreRioActivityClass(): Class<out Activity> =
    if (isFeatureAvailable(ProductionFeatureChecker.instance)) {
        GalreRioActivity::class.java
    } else {
        OldGalreRioActivity::class.java
    }
