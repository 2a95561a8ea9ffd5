/*
 * Lists the operations a map package can be going through, including none.
 */
package com.fenlerix.coyote.services.offlineMaps;

public enum MapPackageOperation {
    NONE,
    DOWNLOAD_PENDING,
    DOWNLOADING,
    UNINSTALL_PENDING,
    CANCELLING
}
