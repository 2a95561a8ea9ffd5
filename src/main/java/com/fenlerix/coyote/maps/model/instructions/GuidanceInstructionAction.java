package com.fenlerix.coyote.maps.model.instructions;

import android.graphics.Bitmap;

/**
 * Text and image forms of one guidance instruction; getBitmap takes the wanted width and height.
 */
public interface GuidanceInstructionAction {
    /**
     * Instruction text value
     *
     * @return String value of instruction
     */
    String getText();

    /**
     * Instruction bitmap value if requested
     *
     * @return Bitmap value of instruction
     */
    Bitmap getBitmap(int width, int height);

    /**
     * Name of the next street where the instruction is targeted
     *
     * @return String value of the next street name
     */
    String getNextStreetName();

    String getExitLabel();

    String getDestinationName();

    boolean isHighlighted();
}
