/*
 * Pairs a distance value with an integer unit code for display.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

data class DistanceDisplay(val displayDistance: Double,
                           val displayUnit: Int)
