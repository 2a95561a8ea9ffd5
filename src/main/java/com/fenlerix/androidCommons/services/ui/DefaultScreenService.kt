/*
 * Converts dp to pixels with the context's display metrics; at density 2.0, 16dp gives 32px.
 */
package com.fenlerix.androidCommons.services.ui

import android.content.Context
import android.util.TypedValue

class DefaultScreenService(private val context: Context): ScreenService {

    override fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }
}
