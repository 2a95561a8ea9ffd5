/*
 * Outcome that a declaration page hands back to the screen that pushed it.
 */
package com.fenlerix.android.automotive.androidauto.ui.declaration

enum class DeclarationResult {
    OPPOSITE,

    MY_WAY,

    NOT_RELEVANT
}
