/*
 * Sizes a ViewPager to its tallest child plus a fixed 33dp margin whenever the parent leaves the
 * height open (AT_MOST or UNSPECIFIED). It does this by measuring each child with an unbounded
 * height and then measuring itself again with an exact height.
 */
package com.fenlerix.android.mobile.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * Custom view pager that wraps content height.
 */
class HeightWrappingViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Only wrap the tallest child when the height is not fixed.
        var finalHeightMeasureSpec = heightMeasureSpec
        if (mode == View.MeasureSpec.UNSPECIFIED || mode == View.MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var maxChildHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // A zero-size UNSPECIFIED height spec lets each child report its natural height,
                // while the width reuses the pager's own spec.
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                // Child height plus 33dp of extra space.
                val childHeight = (child.measuredHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33f, resources.displayMetrics)).toInt()
                if (childHeight > maxChildHeight) {
                    maxChildHeight = childHeight
                }
            }
            // For example, children 200px and 300px tall at density 2 give 300 + 66 = 366px as an
            // EXACTLY height; with no children the height becomes 0.
            finalHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxChildHeight, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }

}
