/*
 * Callback reporting that a package uninstall finished or failed with an error.
 */
package com.fenlerix.coyote.services.offlineMaps.provider;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface UninstallMapPackageListener {
    void onUninstalled();
    void onError(OfflineMapsServiceError error);
}
