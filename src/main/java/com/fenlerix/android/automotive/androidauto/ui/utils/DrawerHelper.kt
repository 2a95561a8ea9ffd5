package com.fenlerix.android.automotive.androidauto.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlerix.utils.commons.TextSize

/**
 * Helper to draw on top of a [Bitmap] with a [Canvas].
 */
interface DrawerHelper{

    /**
     * Loads a bitmap from drawable from its drawable identifier.
     * @param resourceId
     * @return a [Bitmap].
     */
    fun loadBitmap(@DrawableRes resourceId : Int) : Bitmap

    /**
     * Draws semi-transparent background.
     * @param bitmap
     * @param alpha
     */
    fun drawBackground(bitmap: Bitmap, alpha : Int)

    /**
     * Draws text from string resource Id.
     * @param stringResourceId
     * @param textColor the color of the text
     * @param textSizePx the size of the text
     * @param fontType the type of font to write the text with
     * @param canvas
     * @param alignment where to draw the text relative to the [yPosition] line
     * @param yPosition the line coordinates on the screen on which to draw the text
     */
    fun drawStringResource(@StringRes stringResourceId : Int, @ColorRes textColor : Int, textSizePx : TextSize, fontType : Typeface?, canvas : Canvas, alignment: Alignment, yPosition: Float)

    /**
     * Draws text from String.
     * @param text
     * @param textColor the color of the text
     * @param textSizePx the size of the text
     * @param fontType the type of font to write the text with
     * @param canvas
     * @param alignment where to draw the text relative to the [yPosition] line
     * @param yPosition the line coordinates on the screen on which to draw the text
     */
    fun drawText(text: String, @ColorRes textColor : Int, textSizePx : TextSize, fontType : Typeface?, canvas : Canvas, alignment: Alignment, yPosition: Float)


    /**
     * Draws two-line text on a bitmap.
     * @param bitmap the bitmap to write on
     * @param horizontalPadding the minimum horizontal padding between the bitmap border and the drawn text
     * @param firstText the first text to write
     * @param firstTextColor the color of the first text to write
     * @param firstTextSizePx the size of the first text to write
     * @param firstFontType the type of font to write the first with
     * @param secondText the second text to write
     * @param interLinePadding the vertical padding between the baseline of the first line and the baseline of the second one
     * @param secondTextSizePx the size of the second text to write
     * @param secondFontType the type of font to write the second text with
     * @param canvas
     * @param alignment where to draw the text relative to the [yPosition] line
     * @param yPosition the line coordinates on the screen on which to draw the text
     */
    fun drawTwoLineText(bitmap: Bitmap, horizontalPadding: Float, firstText: String, @ColorRes firstTextColor : Int, firstTextSizePx : TextSize, firstFontType : Typeface?, secondText: String, interLinePadding: Float, secondTextSizePx: TextSize, secondFontType : Typeface?, canvas: Canvas, alignment: Alignment, yPosition: Float)

    /**
     * Draws text on a bitmap.
     * @param bitmap the bitmap to write on
     * @param horizontalPadding the minimum horizontal padding between the bitmap border and the drawn text
     * @param text the text to write
     * @param textColor the color of the text to write
     * @param textSizePx the size of the text to write
     * @param fontType the type of font to write the text with
     * @param canvas
     * @param alignment where to draw the text relative to the [yPosition] line
     * @param yPosition the line coordinates on the screen on which to draw the text
     */
    fun drawTextOnBitmap(bitmap: Bitmap, horizontalPadding: Float, text: String, @ColorRes textColor : Int, textSizePx : TextSize, fontType : Typeface?, canvas: Canvas, alignment: Alignment, yPosition: Float)


}
