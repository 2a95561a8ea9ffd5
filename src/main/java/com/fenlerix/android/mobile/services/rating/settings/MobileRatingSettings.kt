/*
 * Groups the three stored rating settings: a rated flag and two string sets.
 */
package com.fenlerix.android.mobile.services.rating.settings

import com.fenlerix.android.settings.model.Setting

data class MobileRatingSettings(
    val isRated: Setting<Boolean>,
    val ratingSessionList: Setting<Set<String>>,
    val ratingDialogList: Setting<Set<String>>
)
