/*
 * Declares no methods; updateInstalledMaps reports through DownloadOperationListener instead.
 */
package com.fenlerix.coyote.services.offlineMaps.provider;

public interface UpdateInstalledMapslistener {
}
