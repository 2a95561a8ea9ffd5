/*
 * Renders text, icons and vector resources into Android bitmaps for the car screen, using the
 * CarContext for resources, colours and display metrics. Every text method builds its Paint
 * through createPaint and measures the string with getTextBounds. It then turns an Alignment plus
 * heightFactor into a drawing origin, where heightFactor scales the canvas height before it is
 * halved to give the vertical centre line. drawStringResource resolves a string and defers to
 * drawText. loadBitmap rasterises vector drawables into new mutable bitmaps that the other
 * methods' callers can draw on.
 */
package com.fenlerix.android.automotive.androidauto.ui.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.VectorDrawable
import android.util.TypedValue

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.car.app.CarContext
import androidx.core.content.ContextCompat

import com.fenlerix.utils.commons.SizeType
import com.fenlerix.utils.commons.TextSize

import kotlin.math.roundToInt

class AndroidAutoDrawerHelper(private val carContext: CarContext) : DrawerHelper {

    /**
     * DST_IN multiplies every pixel by the source alpha, so the bitmap's opacity is scaled by
     * alpha/255. Only the low 8 bits count: 128 halves the opacity and 300 acts as 44.
     */
    override fun drawBackground(bitmap: Bitmap, alpha: Int) {
        val drawColor = alpha and 255 shl 24
        Canvas(bitmap).drawColor(drawColor, PorterDuff.Mode.DST_IN)
    }

    /**
     * Converts the size to pixels through TypedValue for its unit, so 22 dp on a density-2 screen
     * gives 44 px. The colour is resolved without a theme.
     */
    private fun createPaint(resources: Resources, @ColorRes colorInt: Int, size: TextSize, font: Typeface?): Paint {
        val paint = Paint()
        paint.color = resources.getColor(colorInt, null)

        val unit = when (size.type) {
            SizeType.DP -> TypedValue.COMPLEX_UNIT_DIP
            SizeType.PX -> TypedValue.COMPLEX_UNIT_PX
            SizeType.SP -> TypedValue.COMPLEX_UNIT_SP
        }

        val textSize = TypedValue.applyDimension(unit, size.size, resources.displayMetrics)

        paint.textSize = textSize
        // Assigning flags replaces every existing flag, leaving only anti-aliasing.
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.typeface = font
        return paint
    }
    /**
     * Puts the baseline at canvas.height * heightFactor / 2 plus half the text's inked height,
     * which with factor 1 centres the glyphs vertically.
     */
    override fun drawText(text: String,
                          @ColorRes colorInt: Int,
                          textSize: TextSize, font: Typeface?,
                          canvas: Canvas,
                          alignment: Alignment,
                          heightFactor: Float) {
        val resources = carContext.resources
        val paint = createPaint(resources, colorInt, textSize, font)

        // Bounds are relative to the baseline origin, so top is negative and left may be non-zero.
        val bounds = Rect().also { rectKt -> paint.getTextBounds(text, 0, text.length, rectKt) }
        val alignments = when(alignment.alignmentPlace) {
            // CENTER subtracts bounds.left so the inked glyphs, not the advance, are centred.
            // RIGHT ends the text at the margin: a 120 px margin and a 30 px width start it at 90.
            // LEFT starts it at the margin.
            AlignmentPlace.CENTER -> Point(canvas.width / 2 - (bounds.width() / 2 + bounds.left), ((canvas.height * heightFactor) / 2 + bounds.height() /2 ).roundToInt())
            AlignmentPlace.RIGHT -> Point((alignment.margin.toInt() - bounds.width()), ((canvas.height * heightFactor) / 2 + bounds.height() /2 ).roundToInt())
            AlignmentPlace.LEFT -> Point(alignment.margin.toInt(), ((canvas.height * heightFactor) / 2 + bounds.height() /2 ).roundToInt())
        }
        canvas.drawText(text, alignments.x.toFloat(), alignments.y.toFloat(), paint)
    }

    /**
     * Lays out icon, padding, text, unitPadding and unit on one row and aligns them as a single
     * block of width simulatedLinearAxis. The icon is centred on the heightFactor line, and both
     * texts share one baseline.
     */
    override fun drawTwoLineText(
            icon: Bitmap,
            padding: Float,
            text: String,
            @ColorRes colorInt: Int,
            textSize: TextSize,
            font: Typeface?,
            unit: String,
            unitPadding: Float,
            unitTextSize: TextSize,
            unitFont: Typeface?,
            canvas: Canvas,
            alignment: Alignment,
            heightFactor: Float
    ) {
        val resources = carContext.resources
        val paint = createPaint(resources, colorInt, textSize, font)
        val paint2 = createPaint(resources, colorInt, unitTextSize, unitFont)


        val bounds = Rect().also { rectKt -> paint.getTextBounds(text, 0, text.length, rectKt) }
        val bounds2 = Rect().also { rectKt -> paint2.getTextBounds(unit, 0, unit.length, rectKt) }

        // For example, a 40 px icon, padding 8, text 50, unitPadding 4 and unit 20 give 122 px, so
        // RIGHT with margin 200 starts the icon at x 78.
        val simulatedLinearAxis = icon.width + padding + bounds.width() + unitPadding + bounds2.width()
        val alignments = when(alignment.alignmentPlace) {
            AlignmentPlace.CENTER -> Point(((canvas.width - simulatedLinearAxis) / 2 ).toInt(), ((canvas.height * heightFactor) / 2 - (icon.height / 2)).roundToInt())
            AlignmentPlace.RIGHT -> Point((alignment.margin.toInt() - simulatedLinearAxis).toInt(), ((canvas.height * heightFactor) / 2 - icon.height /2 ).roundToInt())
            AlignmentPlace.LEFT -> Point(alignment.margin.toInt(), ((canvas.height * heightFactor) / 2 - icon.height /2 ).roundToInt())
        }
        val baseX = (alignments.x + icon.width + padding)
        // Centres the text's inked height on the icon. With a 40 px icon and bounds of height 20
        // and top -16, the baseline is y + 10 + 16, so the glyphs span y+10 to y+30.
        val baseY = (alignments.y + ((icon.height - bounds.height()) / 2) - bounds.top).toFloat()
        canvas.drawText(
                text,
                baseX,
                baseY,
                paint
        )
        // The unit starts after the main text's measured width plus unitPadding and reuses the
        // main baseline, so its own height does not shift it.
        canvas.drawText(
                unit,
                baseX + bounds.width() + unitPadding,
                baseY,
                paint2
        )
        // The icon is drawn after the text, so it covers any glyphs it overlaps.
        canvas.drawBitmap(icon, alignments.x.toFloat(), alignments.y.toFloat(), null)
    }

    /**
     * Uses the drawTwoLineText layout without the unit. The block width is icon plus padding plus
     * text width, the icon sits at the origin, and the text is vertically centred on it.
     */
    override fun drawTextOnBitmap(
            icon: Bitmap,
            padding: Float,
            text: String,
            @ColorRes colorInt: Int,
            textSize: TextSize,
            font: Typeface?,
            canvas: Canvas,
            alignment: Alignment,
            heightFactor: Float
    ) {
        val resources = carContext.resources
        val paint = createPaint(resources, colorInt, textSize, font)

        val bounds = Rect().also { rectKt -> paint.getTextBounds(text, 0, text.length, rectKt) }
        val alignments = when(alignment.alignmentPlace) {
            AlignmentPlace.CENTER -> Point(((canvas.width - (bounds.width() + padding + icon.width)) / 2).toInt(), ((canvas.height * heightFactor) / 2 - (icon.height / 2)).roundToInt())
            AlignmentPlace.RIGHT -> Point((alignment.margin.toInt() - bounds.width() - padding - icon.width).toInt(), ((canvas.height * heightFactor) / 2 - icon.height /2 ).roundToInt())
            AlignmentPlace.LEFT -> Point(alignment.margin.toInt(), ((canvas.height * heightFactor) / 2 - icon.height /2 ).roundToInt())
        }
        canvas.drawText(
                text,
                (alignments.x + icon.width + padding),
                (alignments.y + ((icon.height - bounds.height()) / 2) - bounds.top).toFloat(),
                paint
        )
        canvas.drawBitmap(icon, alignments.x.toFloat(), alignments.y.toFloat(), null)
    }

    /**
     * Resolves the string from the car context and delegates, so the layout follows drawText
     * exactly.
     */
    override fun drawStringResource(textId: Int,
                                    colorInt: Int,
                                    textSize: TextSize, font: Typeface?,
                                    canvas: Canvas,
                                    alignment: Alignment,
                                    heightFactor: Float) {
        val text = carContext.getString(textId)
        drawText(text, colorInt, textSize, font, canvas, alignment, heightFactor)
    }

    /**
     * Accepts only vector drawables; any other result from getDrawable makes the cast throw. Each
     * call rasterises into a new ARGB_8888 bitmap at the drawable's intrinsic size, which callers
     * may draw on.
     */
    override fun loadBitmap(@DrawableRes drawableId: Int): Bitmap {
        val vectorDrawable = ContextCompat.getDrawable(carContext, drawableId) as VectorDrawable
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap;
    }

}
