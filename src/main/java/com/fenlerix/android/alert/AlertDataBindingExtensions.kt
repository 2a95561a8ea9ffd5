/*
 * Data-binding adapter for app:constrainCopyTopMargin. It clones the parent's constraints,
 * reconnects the bound view's top and applies the set back, so the view's other constraints are
 * kept.
 */
package com.fenlerix.android.alert

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

object AlertDataBindingExtensions {
    const val DEFAULT_TOP_MARGIN = 0

    @JvmStatic
    @BindingAdapter("app:constrainCopyTopMargin")
    fun setTopConstraintMargin(view: View, margin: Int) {
        // The parent must be a ConstraintLayout; any other parent makes this cast throw
        // ClassCastException.
        val parentLayout = view.parent as ConstraintLayout
        val set = ConstraintSet()
        set.clone(parentLayout)
        set.connect(view.id, ConstraintSet.TOP, margin, ConstraintSet.TOP, DEFAULT_TOP_MARGIN)
        set.applyTo(parentLayout)
    }
}
