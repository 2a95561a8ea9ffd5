/*
 * Display-ready bubble whose title is already styled and whose two colors are already resolved
 * ColorInt values.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.tab

import android.text.Spanned

import androidx.annotation.ColorInt

data class ParsedOnboardingBubble(val index: Int, val title: Spanned, @ColorInt val titleColor: Int, @ColorInt val backgroundColor: Int)
