/*
 * Turns a guidance instruction icon descriptor into a bitmap for display.
 */
package com.fenlerix.navigation.services.icons

import android.graphics.Bitmap
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel

interface IconDisplayHelper {
    fun createIconBitmap(guidanceIconModel: GuidanceInstructionIconDescriptorModel): Bitmap
}
