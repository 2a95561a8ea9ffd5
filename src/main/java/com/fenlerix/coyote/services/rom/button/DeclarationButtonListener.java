package com.fenlerix.coyote.services.rom.button;

/**
 * Reacts to the hardware declaration button (HardwareDrasaTroService, HardwareTutorialDisplayerService).
 */
public interface DeclarationButtonListener {
}
