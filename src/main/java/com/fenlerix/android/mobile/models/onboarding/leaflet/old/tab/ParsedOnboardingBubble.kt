/*
 * Display-ready bubble: the title as a styled Android Spanned, both colors as Int values, and an
 * index.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab

import android.text.Spanned

data class ParsedOnboardingBubble(val index: Int,
                                  val title: Spanned,
                                  val titleColor: Int,
                                  val backgroundColor: Int)
