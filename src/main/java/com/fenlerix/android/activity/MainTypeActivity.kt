package com.fenlerix.android.activity

/**
 * Marker interface identifying main type activities.
 */
interface MainTypeActivity {
}
