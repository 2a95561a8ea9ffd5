/*
 * Offer group holding one plain title string and an optional secondary title instead of
 * per-country maps.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup

data class ParsedOnboardingOfferGroup(
  val id: Int,
  val title: String,
  val secondaryTitle: String?
)
