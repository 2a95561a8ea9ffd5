package com.fenlerix.coyote.services.rom.button;

/**
 * The declaration button some devices carry (ROM builds). The mobile flavour has none
 * (DummyHardwareButtonService).
 */
public interface HardwareButtonService {
}
