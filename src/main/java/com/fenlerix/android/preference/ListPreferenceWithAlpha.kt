/*
 * Records the view this list preference was last bound to; each onBindView call lets the
 * superclass bind first, then replaces the stored reference.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * This preference holds the view it was last bound to
 */
abstract class ListPreferenceWithAlpha : ListPreference {

    private var itemView: View? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)


    /**
     * Final, so subclasses cannot change how binding records the view.
     */
    final override fun onBindView(view: View) {
        super.onBindView(view)
        itemView = view
    }

}
