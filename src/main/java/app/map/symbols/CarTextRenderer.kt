/*
 * Draws text, optionally preceded by an icon and followed by a unit string, onto a caller-supplied
 * Canvas using the CarContext's resources. Each draw method builds a Paint with createTextPaint,
 * measures the text with getTextBounds, and picks an insertion point from the Alignment: centred
 * on the canvas width for CENTER, ending at alignment.margin for RIGHT, or starting at it for
 * LEFT. getIconBitmap rasterizes a vector drawable, and that bitmap is drawn to the left of the
 * text, with the text vertically centred on it. The vertical position comes from the canvas
 * height, scaled by coef in the methods that take one.
 */
package app.map.symbols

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
import androidx.car.app.CarContext
import androidx.core.content.ContextCompat
import app.measure.TextSize
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.ui.utils.AlignmentPlace
import com.fenlerix.utils.commons.SizeType
import geometry.toIntCoordinate

/**
 * Uses the CarContext only to resolve colors, strings, display metrics and drawables, and keeps no
 * other state between calls.
 */
class CarTextRenderer(private val carContext: CarContext) : TextLabelRenderer {

    /**
     * colorId is a color resource id resolved through Resources.getColor, not an ARGB value.
     * textSize must be non-null or the !! throws. Its SizeType picks the TypedValue unit, so 14 SP
     * is scaled by the user's font scale while 14 PX is used unchanged.
     */
    private fun createTextPaint(resources: Resources, colorId: Int, textSize: TextSize?, typeface: Typeface?): Paint {
        return Paint().apply {
            color = resources.getColor(colorId, null)
            this.textSize = TypedValue.applyDimension(
                    when(textSize!!.type) {
                        SizeType.DP -> TypedValue.COMPLEX_UNIT_DIP
                        SizeType.PX -> TypedValue.COMPLEX_UNIT_PX
                        SizeType.SP -> TypedValue.COMPLEX_UNIT_SP
                    },
                    textSize.size,
                    resources.displayMetrics
            )
            this.flags = Paint.ANTI_ALIAS_FLAG
            this.typeface = typeface
        }
    }

    /**
     * Draws one row: the icon's top-left corner sits at the insertion point and the text starts
     * margin pixels after the icon. alignment and canvas must be non-null or the !! throws.
     */
    override fun drawLabel(icon: Bitmap, margin: Float, text: String, textSize: TextSize?, typeface: Typeface?, canvas: Canvas?, alignment: Alignment?) {
        val resources = carContext.resources
        val textPaint = createTextPaint(resources, R.color.carColorWhite, textSize, typeface)
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // For CENTER the whole row is centred: a canvas 400 wide with icon 40, margin 8 and text
        // 120 gives x = (400-40-8-120)/2 = 116. Each branch keeps canvas!!, which smart-casts
        // canvas to non-null for the draw calls below.
        val insertionPoint: Point = when (alignment!!.alignmentPlace) {
            // y is half the canvas height plus half the icon height (integer division), so a
            // canvas 200 high and an icon 40 high give 120, which becomes the icon's top edge.
            AlignmentPlace.CENTER -> Point(
                    ((canvas!!.width - icon.width - margin - textBounds.width()) / 2).toInt(),
                    canvas.height.toFloat().times(1.0f).div(2).plus(icon.height / 2).toIntCoordinate()
            )
            AlignmentPlace.RIGHT -> Point(
                    (alignment.margin.toInt() - textBounds.width() - icon.width - margin).toInt(),
                    canvas!!.height.toFloat().times(1.0f).div(2).plus(icon.height / 2).toIntCoordinate()
            )
            AlignmentPlace.LEFT -> Point(
                    alignment.margin.toInt(),
                    canvas!!.height.toFloat().times(1.0f).div(2).plus(icon.height / 2).toIntCoordinate()
            )
        }
        // The baseline is top + (iconHeight - textHeight)/2 - textBounds.top. Because top is
        // negative for glyphs above the baseline, this centres the glyph box on the icon: y 120,
        // icon 40, bounds height 30 and top -24 give 120 + 5 + 24 = 149.
        canvas.drawText(
                text,
                (insertionPoint.x + icon.width + margin),
                (insertionPoint.y + (icon.height - textBounds.height()) / 2 - textBounds.top).toFloat(),
                textPaint
        )
        // The icon is drawn after the text, so it covers the text wherever the two overlap.
        canvas.drawBitmap(icon, insertionPoint.x.toFloat(), insertionPoint.y.toFloat(), null)
    }

    /**
     * Follows drawLabel's layout and appends a unit string after the value, separated by
     * unitMargin and styled with its own size and typeface.
     */
    override fun drawDualLabel(icon: Bitmap, iconMargin: Float, text: String, textSize: TextSize?, typeface: Typeface?, unit: String, unitMargin: Float, unitSize: TextSize?, unitFace: Typeface?, canvas: Canvas?, alignment: Alignment?, coef : Float) {
        val resources = carContext.resources
        val textPaint = createTextPaint(resources, R.color.carColorWhite, textSize, typeface)
        val unitPaint = createTextPaint(resources, R.color.carColorWhite, unitSize, unitFace)
        var textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        var unitBounds = Rect()
        unitPaint.getTextBounds(unit, 0, unit.length, unitBounds)
        // This full row width is used by CENTER and RIGHT: 40 + 8 + 120 + 6 + 30 = 204 centres at
        // x = (400-204)/2 = 98 on a canvas 400 wide.
        val totalWidth = icon.width + iconMargin + textBounds.width() + unitMargin + unitBounds.width()
        // coef scales the height before halving: height 200, coef 1.5 and icon 40 give y = 150 +
        // 20 = 170, and coef 1 reproduces drawLabel's position.
        val insertionPoint: Point = when (alignment!!.alignmentPlace) {
            AlignmentPlace.CENTER -> Point(
                ((canvas!!.width - totalWidth) / 2).toInt(),
                canvas.height.toFloat().times(coef).div(2).plus(icon.height / 2).toIntCoordinate()
            )
            AlignmentPlace.RIGHT -> Point(
                (alignment.margin.toInt() - totalWidth).toInt(),
                canvas!!.height.toFloat().times(coef).div(2).plus(icon.height / 2).toIntCoordinate()
            )
            AlignmentPlace.LEFT -> Point(
                alignment.margin.toInt(),
                canvas!!.height.toFloat().times(coef).div(2).plus(icon.height / 2).toIntCoordinate()
            )
        }
        val textPositionX = (insertionPoint.x + icon.width + iconMargin)
        val textPositionY = (insertionPoint.y + (icon.height - textBounds.height()) / 2 - textBounds.top).toFloat()
        canvas.drawText(
                text,
                textPositionX,
                textPositionY,
                textPaint
        )
        // The unit reuses the value's baseline, so the two text sizes sit on the same line.
        canvas.drawText(
                unit,
                textPositionX + textBounds.width() + unitMargin,
                textPositionY,
                unitPaint
        )
        canvas.drawBitmap(icon, insertionPoint.x.toFloat(), insertionPoint.y.toFloat(), null)
    }

    /**
     * Rasterizes the drawable at its intrinsic size into a new ARGB_8888 bitmap on every call. The
     * cast throws if the resource is not a VectorDrawable or cannot be loaded.
     */
    override fun getIconBitmap(icon: Int): Bitmap {
        val drawableIcon = ContextCompat.getDrawable(carContext, icon) as VectorDrawable
        val renderBitmap = Bitmap.createBitmap(drawableIcon.intrinsicWidth, drawableIcon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(renderBitmap)
        drawableIcon.setBounds(0, 0, canvas.width, canvas.height)
        drawableIcon.draw(canvas)
        return renderBitmap
    }

    /**
     * fontColor goes to Resources.getColor, so it must be a color resource id.
     */
    override fun drawText(text: String, fontColor: Int, textSize: TextSize?, typeface: Typeface?, canvas: Canvas?, alignment: Alignment?, coef : Float ) {
        val resources = carContext.resources
        val textPaint = createTextPaint(resources, fontColor, textSize, typeface)
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val insertionPoint : Point = when (alignment!!.alignmentPlace) {
            // Subtracting textBounds.left centres the glyph box rather than the pen origin. y is a
            // baseline half the text height below height*coef/2: height 200, coef 1 and text
            // height 30 give 115.
            AlignmentPlace.CENTER -> Point(
                    canvas!!.width / 2 - (textBounds.width() / 2 + textBounds.left),
                    canvas.height.toFloat().times(coef).div(2).plus(textBounds.height() / 2).toIntCoordinate()
            )
            // The pen starts at alignment.margin minus the measured width, so the text ends near
            // that x.
            AlignmentPlace.RIGHT -> Point(
                (alignment.margin.toInt() - textBounds.width()).toInt(),
                canvas!!.height.toFloat().times(coef).div(2).plus(textBounds.height() / 2).toIntCoordinate()

            )
            AlignmentPlace.LEFT -> Point(
                    alignment.margin.toInt(),
                    canvas!!.height.toFloat().times(coef).div(2).plus(textBounds.height() / 2).toIntCoordinate()
            )
        }
        canvas.drawText(text, insertionPoint.x.toFloat(), insertionPoint.y.toFloat(), textPaint)
    }

    /**
     * Draws the value and unit on one baseline without an icon, always with the white color
     * resource, and uses the fixed factor 1.51 where the other methods use coef.
     */
    override fun drawTextLine(primaryText: String, primarySize: TextSize?, primaryFont: Typeface?, unit: String, unitMargin: Float, unitSize: TextSize?, unitFace: Typeface?, canvas: Canvas?, alignment: Alignment?) {
        val resources = carContext.resources
        val primaryPaint = createTextPaint(resources, R.color.carColorWhite, primarySize, primaryFont)
        val unitPaint = createTextPaint(resources, R.color.carColorWhite, unitSize, unitFace)
        var textBounds = Rect()
        primaryPaint.getTextBounds(primaryText, 0, primaryText.length, textBounds)
        var unitBounds = Rect()
        unitPaint.getTextBounds(unit, 0, unit.length, unitBounds)
        val insertionPoint: Point = when (alignment!!.alignmentPlace) {
            // Centres the combined width: primary 120, unitMargin 6 and unit 30 on a canvas 400
            // wide give x = (400-156)/2 = 122.
            AlignmentPlace.CENTER -> Point(
                    ((canvas!!.width - (textBounds.width() + unitMargin + unitBounds.width())) / 2).toInt(),
                    canvas.height.toFloat().times(1.51f).div(2).plus(textBounds.height() / 2).toIntCoordinate()
            )
            AlignmentPlace.RIGHT -> Point(
                    (alignment.margin.toInt() - (textBounds.width() + unitMargin + unitBounds.width())).toInt(),
                    canvas!!.height.toFloat().times(1.51f).div(2).plus(textBounds.height() / 2).toIntCoordinate()
            )
            AlignmentPlace.LEFT -> Point(
                    alignment.margin.toInt(),
                    canvas!!.height.toFloat().times(1.51f).div(2).plus(textBounds.height() / 2).toIntCoordinate()
            )
        }
        canvas.drawText(
                primaryText,
                insertionPoint.x.toFloat(),
                insertionPoint.y.toFloat(),
                primaryPaint
        )
        canvas.drawText(
                unit,
                insertionPoint.x.toFloat() + textBounds.width() + unitMargin,
                insertionPoint.y.toFloat(),
                unitPaint
        )
    }

    /**
     * Draws onto the passed bitmap itself, changing it in place. With DST_IN the existing colors
     * are kept and multiplied by the given color's alpha.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        // Keeps the bitmap's pixels at a fixed partial alpha.
        Canvas(bitmap).drawColor(1258291200, PorterDuff.Mode.DST_IN)
    }

    /**
     * Resolves textId as a string resource and delegates to drawText with the white color
     * resource, so drawText's alignment rules apply.
     */
    override fun drawIcon(textId: Int, textSize: TextSize?, typeface: Typeface?, canvas: Canvas?, alignment: Alignment?, coef : Float) {
        val text = carContext.getString(textId)
        drawText(text, R.color.carColorWhite, textSize, typeface, canvas, alignment, coef)
    }
}
