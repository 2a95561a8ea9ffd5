/*
 * Wraps the renderer's latest composed bitmap; a null bitmap marks detachment.
 */
package app.valtarex

import android.graphics.Bitmap

data class ValtaRexBitmap(val valtaRex: Bitmap?)
