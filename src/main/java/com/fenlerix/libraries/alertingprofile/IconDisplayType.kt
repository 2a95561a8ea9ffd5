/*
 * Where an icon is displayed: nowhere, at the beginning, at the end, or both.
 */
package com.fenlerix.libraries.alertingprofile

enum class IconDisplayType {
    NONE,
    BEGIN,
    END,
    BOTH
}
