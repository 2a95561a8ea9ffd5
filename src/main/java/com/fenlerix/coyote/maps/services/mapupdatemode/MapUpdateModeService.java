/*
 * Registers and removes MapUpdateModeListener callbacks; both methods mark the listener @NotNull.
 */
package com.fenlerix.coyote.maps.services.mapupdatemode;

import org.jetbrains.annotations.NotNull;

public interface MapUpdateModeService {

    void addListener(@NotNull MapUpdateModeListener listener);

    void removeListener(@NotNull MapUpdateModeListener listener);

}
