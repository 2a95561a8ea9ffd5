/*
 * Contract for turning a guidance instruction into a Bitmap.
 */
package app.instructions;

import android.graphics.Bitmap;

import instructions.GuidanceInstruction;

public interface BitmapRenderer {
    Bitmap render(GuidanceInstruction guidanceInstruction);
}
