package app.speedlimit.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpeedLimitSignBinding
import panel.DeclarationBarViewProvider
import app.ui.panel.ViewFactory
import speedlimit.view.SpeedLimitViews
import kotlin.math.max
import kotlin.math.min

class SpeedLimitItemDecoration(
    private val orientation: Int,
    private val viewFactory: ViewFactory,
    private val panelViews: DeclarationBarViewProvider?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views without a SpeedLimitSignBinding get no offsets and are not resized.
        val binding        = DataBindingUtil.getBinding<SpeedLimitSignBinding>(view) ?: return
        val speedLimitView = SpeedLimitViews(binding)

        val displayMetrics    = parent.context.resources.displayMetrics
        val density           = displayMetrics.density
        val speedMinDp        = 165 * density
        val marginRatio       = 0.19f
        val fixedSideMarginPx = 10 * density
        val topBarHeight = panelViews?.topBar?.measuredHeight ?: 0
        val buttonHeight = panelViews?.speedLimitDeclarationButtonBar?.measuredHeight ?: 0
        // Get the height of status bar
        var heightStatusBar = 0
        // The platform status bar dimen is looked up by name, and an id of 0 (not found) leaves
        // the height at 0.
        val resourceId = parent.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            heightStatusBar = parent.context.resources.getDimensionPixelSize(resourceId)
        }
        // This is the space across the list: for horizontal lists, the screen height minus the
        // bars, the status bar and the parent's top margin.
        val containerWidthPx = when (orientation) {
            RecyclerView.HORIZONTAL -> {
                val height = displayMetrics.heightPixels - topBarHeight - buttonHeight - heightStatusBar
                // Adjust with parent margin
                height - ((parent.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            }
            else -> displayMetrics.widthPixels
        }

        // define the speed child size by consider the min size constraint (SpeedChild minHeight = SpeedChild minWidth)
        var finalSpeedSizePx = min(speedMinDp, containerWidthPx.toFloat())
        // Define the available space along the list for the signs and the side margins
        val baseFinalSideMarginPx = when(orientation){
            RecyclerView.HORIZONTAL -> displayMetrics.widthPixels.toFloat()
            else -> (displayMetrics.heightPixels - topBarHeight - buttonHeight - heightStatusBar).toFloat()
        }
        // Three signs, two shadows of 0.19 × size and four gaps share the main axis. At density 2,
        // size 330 and width 1600: (1600 - 990 - 125.4) / 4 = 121.15, above the 20px floor.
        var finalSideMarginPx = max((baseFinalSideMarginPx - finalSpeedSizePx * 3 - finalSpeedSizePx * marginRatio * 2) / 4, fixedSideMarginPx)

        // Adapt the size in case of finalSideMarginPx has max to fixedSideMarginPx as only the usedSpace variableMargin must fit in the space,
        // and the usedSpace is more than the available space, we reduce the finalSpeedSizePx
        while (finalSpeedSizePx * marginRatio * 2f + (finalSideMarginPx * 4f + finalSpeedSizePx * 3) > baseFinalSideMarginPx) {
            finalSpeedSizePx -= 1f

            // prevent downsize speed child to zero or negative
            if(finalSpeedSizePx <= 0f)
                break
        }

        // Px values needed for margins
        val speedWidthPx          = finalSpeedSizePx.toInt()
        val sideMarginPx          = finalSideMarginPx.toInt()
        val shadowSpeedChildSize  = (speedWidthPx * marginRatio).toInt()
        // Use the speed child min size to calculate the speed sign scale factor
        val factor = finalSpeedSizePx / speedMinDp
        val baseTextSp   = 72
        val baseImageDp  = 48

        // ───── SET SPEED SIGNS WIDTHS AND MARGINS ─────
        val allSpeedTexts = listOf(speedLimitView.speedLimit1,
                                   speedLimitView.speedLimit2,
                                   speedLimitView.speedLimit3)
        // Only visible signs are resized, and hidden ones keep their layout params.
        val visibles = allSpeedTexts.filter { it.isVisible }
        val allImages= listOf(speedLimitView.speedLimitCheck1,
                              speedLimitView.speedLimitCheck2,
                              speedLimitView.speedLimitCheck3)
        val count = visibles.size

        visibles.forEach { textView ->
            val lp = textView.layoutParams
            // only update margins (no padding override)
            if (textView != speedLimitView.speedLimit1) {
                (lp as? ViewGroup.MarginLayoutParams)?.let { m ->
                    if (orientation == RecyclerView.HORIZONTAL) m.leftMargin  = sideMarginPx else m.topMargin = sideMarginPx
                }
            }
            lp.width = speedWidthPx
            lp.height = speedWidthPx
            textView.layoutParams = lp
            // The textSize setter takes sp, so the 72sp base is scaled directly.
            textView.textSize = baseTextSp * factor
        }

        // The icon size is converted from dp to px with density before scaling.
        val checkSizePx = (baseImageDp * density * factor).toInt()
        allImages.forEach { checkImage ->
            val lp= checkImage.layoutParams
            lp.width = checkSizePx
            lp.height = checkSizePx
            checkImage.layoutParams = lp
        }

        // ───── SET BAR SHADOWS WIDTHS AND HEIGHTS ─────
        panelViews?.apply {

            val startEdge = shadowStart
            val lpStart = startEdge.layoutParams
            val endEdge   = shadowEnd
            val lpEnd = endEdge.layoutParams
            if (orientation == RecyclerView.HORIZONTAL) {
                lpStart.width = shadowSpeedChildSize + sideMarginPx; lpEnd.width = shadowSpeedChildSize + sideMarginPx
                // MATCH_PARENT makes the shadows span the full cross axis.
                lpStart.height = ViewGroup.LayoutParams.MATCH_PARENT;         lpEnd.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                lpStart.height = shadowSpeedChildSize + sideMarginPx; lpEnd.height = shadowSpeedChildSize + sideMarginPx
                lpStart.width = ViewGroup.LayoutParams.MATCH_PARENT;         lpEnd.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            startEdge.layoutParams = lpStart; endEdge.layoutParams   = lpEnd
        }

        // ───── APPLY RECYCLERVIEW ITEM OFFSETS ─────
        val emptyStrippedSpace = (speedWidthPx + sideMarginPx) * (3 - count)
        // first ites  need of marginStart for shadow visibility , last item need extra space to center the items
        val isFirst = parent.getChildAdapterPosition(view) == 0
        // With no adapter the count defaults to 1, so position 0 is treated as last.
        val isLast  = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 1) - 1
        // Interior items get half a gap per side, so two neighbours add up to one full gap.
        val leftOffset  = if (isFirst) shadowSpeedChildSize + sideMarginPx else sideMarginPx / 2
        val rightOffset = if (isLast)  shadowSpeedChildSize + sideMarginPx + emptyStrippedSpace else sideMarginPx / 2

        // In vertical lists the leading and trailing offsets go to top and bottom.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left  = leftOffset
            outRect.right = rightOffset
        } else {
            outRect.top    = leftOffset
            outRect.bottom = rightOffset
        }
    }
}
