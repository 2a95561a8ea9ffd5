/*
 * Carries a loaded alert icon drawable as one immutable LiveData value.
 */
package alert.icon

import android.graphics.drawable.Drawable

data class AlertIconState(
    val drawable: Drawable
)
