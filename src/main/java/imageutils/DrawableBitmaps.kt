package imageutils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Draws the drawable into a new bitmap of the given size (a bitmap drawable of that size gives its
 * own bitmap); no drawable gives no bitmap.
 */
fun Drawable?.drawableToBitmap(width: Int, height: Int): Bitmap? {
    if (this == null) {
        return null
    }
    if (this is BitmapDrawable && bitmap != null && bitmap.width == width && bitmap.height == height) {
        return bitmap
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
