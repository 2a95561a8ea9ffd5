/*
 * Lists the three outcomes a back press can lead to.
 */
package com.fenlerix.android.mobile.activity.galrerio

enum class BackPressedAction {
    NONE,
    FINISH,
    GO_TO_FREEMIUM
}
