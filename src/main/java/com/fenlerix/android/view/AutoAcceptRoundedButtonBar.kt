/*
 * Hosts a data-bound two-button panel whose state lives in an AutoAcceptViewModel. Most public
 * setters forward either to that view model (text, enabled flags, callbacks, auto-accept timing)
 * or straight to binding variables (backgrounds, tints, progress color). initView inflates the
 * binding once and attaches the view model to it, so later view-model changes reach the layout
 * through data binding. On each changed layout, onLayout reshapes both containers into pill
 * outlines and recomputes their margins, using buttonMaxWidth if it is set. Detaching from the
 * window disposes the view model, which cancels its animator.
 */
package com.fenlerix.android.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding2.SplitPanelBinding
import asset.copy.Command
import app.resources4.LayoutIds
import app.measure.Duration2
import kotlin.math.min

class AutoAcceptRoundedButtonBar : FrameLayout {

    /**
     * Stays null in edit mode, where initView returns before inflating, so every binding?. call in
     * this class is then a no-op.
     */
    private var binding: SplitPanelBinding? = null
    /**
     * Created once per view and never replaced; its timer restarts whenever the duration, either
     * enabled flag or either auto-accept flag is set.
     */
    private val viewModel = AutoAcceptViewModel()
    /**
     * Upper bound in pixels for a button's width; null keeps the fixed dp margins. It is read only
     * in applyButtonMargins, so a new value takes effect at the next changed layout.
     */
    private var buttonMaxWidth: Float? = null

    constructor(context: Context) : super(context) { initView(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(context) }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { initView(context) }

    private fun applyRoundedOutline(view: View) {
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Half the measured height turns the short ends into full semicircles, so this must
            // run after measurement, which is why onLayout calls it.
            cornerRadius = (view.measuredHeight / 2).toFloat()
        }
        // Clipping to the background's outline keeps the container's content inside the rounded
        // shape.
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
    }

    private fun applyButtonMargins(view: View, leftSide: Boolean, centered: Boolean) {
        val sideMarginDefault = 4
        val otherMarginDefault = 15
        val density = resources.displayMetrics.density
        // The side margin is 4 dp in portrait and 16 dp in landscape, converted to pixels; for
        // example, density 2 in portrait gives 8 px.
        var sideMargin = ((if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 16 else sideMarginDefault) * density).toInt()
        // margin on the opposite side of the button; when centered, half of it is used on both sides
        var otherMargin = (otherMarginDefault * density).toInt()
        if (null != buttonMaxWidth) {
            // The width is capped both by buttonMaxWidth and by the space left after the side
            // margin and 15 dp. For example, with density 2, width 400 and max 300: min(300,
            // 400-8-30=362) = 300, so otherMargin becomes 400-300-8 = 92.
            val buttonWidth = min(buttonMaxWidth!!, (view.measuredWidth - sideMargin - (otherMarginDefault * density)))
            otherMargin = (view.measuredWidth - buttonWidth - sideMargin).toInt()
        }
        // When only one button is visible, the opposite margin is split evenly and replaces the
        // side margin; in the example above, 92/2 gives 46 on each side.
        if (centered) {
            sideMargin = otherMargin / 2
            otherMargin = sideMargin
        }

        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        // Margins are written only for MarginLayoutParams; any other params type is left
        // unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            if (leftSide) {
                layoutParams.leftMargin = sideMargin
                layoutParams.rightMargin = otherMargin
            } else {
                layoutParams.rightMargin = sideMargin
                layoutParams.leftMargin = otherMargin
            }
        }

        // Reassigning the params requests a new layout so that the changed margins are applied.
        view.layoutParams = layoutParams
    }

    fun initView(context: Context) {
        if (this.isInEditMode) return

        // attachToRoot is true, so the inflated panel becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.autoaccept_rounded_button_bar, this, true)

        binding?.setViewModel(viewModel)

        // Both texts default to white for the enabled state; setLeftTextColor and
        // setRightTextColor can override this.
        val states: Array<IntArray> = arrayOf(intArrayOf(android.R.attr.state_enabled))
        val colors: IntArray = intArrayOf(Color.WHITE)
        val whiteList = ColorStateList(states, colors)

        setLeftTextColor(whiteList)
        setRightTextColor(whiteList)
    }

    fun setAutoAcceptDelayMs(delayMs: Int) {
        viewModel.setAutoAcceptDuration(Duration2.ofMillis(delayMs.toLong()))
    }

    fun setButtonMaxWidth(maxWidth: Float?) {
        buttonMaxWidth = maxWidth
    }

    fun setLeftAutoAcceptEnabled(enabled: Boolean) {
        viewModel.setLeftAutoAcceptEnabled(enabled)
    }

    fun setLeftAutoCallback(command: Command?) {
        viewModel.setLeftAutoCallback(command)
    }

    fun setLeftButtonBackground(background: Drawable?) {
        binding?.setLeftBackground(background)
    }

    /**
     * The flag goes to the binding's hidden variable, not to the view model's enabled state, so it
     * has no effect on the auto-accept timer.
     */
    fun setLeftButtonDisabled(disabled: Boolean) {
        binding?.setHidden(disabled)
    }

    fun setLeftCallback(command: Command?) {
        viewModel.setLeftCallback(command)
    }

    fun setLeftEnabled(enabled: Boolean) {
        viewModel.setLeftEnabled(enabled)
    }

    fun setLeftText(text: String?) {
        viewModel.setLeftText(text)
    }

    fun setLeftTextColor(colors: ColorStateList?) {
        binding?.setLeftTint(colors)
    }

    fun setProgressBarColor(color: Int) {
        binding?.setProgressColor(color)
    }

    // the value is ignored; every call restarts the timer
    fun setResetTimer(reset: Boolean) {
        viewModel.restartTimer()
    }

    fun setRightAutoAcceptEnabled(enabled: Boolean) {
        viewModel.setRightAutoAcceptEnabled(enabled)
    }

    fun setRightAutoCallback(command: Command?) {
        viewModel.setRightAutoCallback(command)
    }

    fun setRightButtonBackground(background: Drawable?) {
        binding?.setRightBackground(background)
    }

    fun setRightCallback(command: Command?) {
        viewModel.setRightCallback(command)
    }

    fun setRightEnabled(enabled: Boolean) {
        viewModel.setRightEnabled(enabled)
    }

    fun setRightText(text: String?) {
        viewModel.setRightText(text)
    }

    fun setRightTextColor(colors: ColorStateList?) {
        binding?.setRightTint(colors)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // viewModel must be disposed as it contains animation
        viewModel.dispose()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Only VISIBLE counts here; if either container is INVISIBLE or GONE, both containers
            // are laid out centered.
            val leftVisible = binding?.primaryContainer?.visibility == View.VISIBLE
            val rightVisible = binding?.secondaryContainer?.visibility == View.VISIBLE
            val centered = !(leftVisible && rightVisible)
            // primaryContainer takes its side margin on the right, and secondaryContainer takes
            // its side margin on the left.
            binding?.primaryContainer?.let { view ->
                applyRoundedOutline(view)
                applyButtonMargins(view, false, centered)
            }
            binding?.secondaryContainer?.let { view ->
                applyRoundedOutline(view)
                applyButtonMargins(view, true, centered)
            }
        }
    }

    /**
     * Wraps a single color in a ColorStateList keyed on the enabled state, the same shape as the
     * default built in initView.
     */
    fun setLeftTextColor(color: Int) {
        val states: Array<IntArray> = arrayOf(intArrayOf(android.R.attr.state_enabled))
        val colors: IntArray = intArrayOf(color)
        setLeftTextColor(ColorStateList(states, colors))
    }
}
