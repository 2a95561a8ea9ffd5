package com.fenlerix.coyote.model.guidance;

/**
 * Three text forms of one instruction action, one of them spoken.
 */
public interface GuidanceInstructionAction {
    String getText2();

    String getShortText();

    String getSpokenText();
}
