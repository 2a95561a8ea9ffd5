/*
 * Shows a long car toast that sums up a declaration when the declaration screen returns its
 * result. It pairs a summary for the chosen direction with a thanks line, and shows nothing for
 * null or NOT_RELEVANT.
 */
package com.fenlerix.android.automotive.androidauto.ui.navigation

import androidx.car.app.OnScreenResultListener
import androidx.car.app.CarToast
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.ui.declaration.DeclarationResult
import java.util.Locale

class DeclarationResultListener(private val screen: NavigationScreen): OnScreenResultListener {
    override fun onScreenResult(declarationResult: Any?) {
        // The nullable cast lets null through, but any other non-null type throws
        // ClassCastException.
        val result = declarationResult as DeclarationResult?
        if (result != null  && result != DeclarationResult.NOT_RELEVANT) {
            // OPPOSITE picks the opposite-direction summary, and every other relevant value gets
            // the my-way text.
            val declarationSum = if (result == DeclarationResult.OPPOSITE) {
                screen.carContext.getText(R.string.android_auto_alert_declaration_sumup_opposite)
            } else {
                screen.carContext.getText(R.string.android_auto_alert_declaration_sumup_myway)
            }
            val thanks = screen.carContext.getText(R.string.declaration_confirmation_poi_thanks)
            val summaryText = String.format(Locale.FRENCH, "$declarationSum\n$thanks")
            val toast = CarToast.makeText(screen.carContext, summaryText, CarToast.LENGTH_LONG)
            toast.show()
        }
    }
}
