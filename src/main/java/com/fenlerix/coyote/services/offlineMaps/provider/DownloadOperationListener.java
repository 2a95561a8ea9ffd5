/*
 * Callback for a download operation, reporting completion, an error, downloaded and total sizes as
 * MemorySize, and percentage changes.
 */
package com.fenlerix.coyote.services.offlineMaps.provider;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface DownloadOperationListener {
    void onComplete();
    void onError(OfflineMapsServiceError error);
    void onProgress(MemorySize downloadedSize, MemorySize totalSize);
    void onPercentChanged(int percent);
}
