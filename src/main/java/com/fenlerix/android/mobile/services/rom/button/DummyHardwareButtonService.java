/*
 * Implements the hardware button service interface without adding any members of its own.
 */
package com.fenlerix.android.mobile.services.rom.button;

import com.fenlerix.coyote.services.rom.button.HardwareButtonService;

public class DummyHardwareButtonService implements HardwareButtonService {
}
