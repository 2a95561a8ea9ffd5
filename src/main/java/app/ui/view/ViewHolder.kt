package app.ui.view

import android.view.View

/**
 * Holds a [View] as a [LayoutContainer].
 */

class ViewHolder(private val view: View) : LayoutContainer
