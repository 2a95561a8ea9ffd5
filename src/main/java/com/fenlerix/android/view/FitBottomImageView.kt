package com.fenlerix.android.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

/**
 * An ImageView that, when the image is clipped by the view, draws the bottom portion of
 * the image.
 */
class FitBottomImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // MATRIX is required so the imageMatrix set in setFrame is used for drawing.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Scales the drawable and aligns it to the bottom center of the new frame.
     */
    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        // Without a drawable there is nothing to scale, so the default frame handling applies.
        val d = drawable ?: return super.setFrame(left, top, right, bottom)
        // access to intrinsic widht and heights

        val vWidth = (right - left).toFloat()
        val vHeight = (bottom - top).toFloat()

        val iWidth = d.intrinsicWidth.toFloat()
        val iHeight = d.intrinsicHeight.toFloat()

        var scale = 1f
        val scaleW = vWidth / iWidth
        val scaleH = vHeight / iHeight

        // Example: a 300x200 view with a 600x300 image gives scaleW 0.5 and scaleH 0.667. The
        // larger value is kept, so the image scales to 400x200 and still covers the view.
        if (vWidth < iWidth) {
            if (vHeight < iHeight) {
                // zoom out while still covering the view
                scale = max(scaleW, scaleH)
            } else {
                // zoom out to fit the width
                scale = scaleW
            }
        } else if (vHeight < iHeight) {
            // centerInside with zoom out
            scale = scaleH
        } else if (vWidth > iWidth && vHeight > iHeight) {
            // centerInside with zoom in
            scale = min(scaleW, scaleH)
        }

        // If neither branch matches, for example an image that equals the view in one dimension,
        // the scale stays 1.
        val sWidth = iWidth * scale
        val sHeight = iHeight * scale

        // align with image in bottom center mode
        val matrix = imageMatrix
        matrix.setScale(scale, scale)
        // The translation is applied after scaling. x centres the image (a 400-wide image in a 300
        // view gets -50), and y puts the bottom edges together, so any overflow is cut from the
        // top.
        matrix.postTranslate(
            (vWidth - sWidth) / 2,
            vHeight - sHeight
        )

        imageMatrix = matrix

        return super.setFrame(left, top, right, bottom)
    }
}
