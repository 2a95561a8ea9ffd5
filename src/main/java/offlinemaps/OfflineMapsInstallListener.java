/*
 * Receives install events for a package: announced and remaining card memory, percentage progress,
 * completion or an error.
 */
package offlinemaps;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface OfflineMapsInstallListener {
    void onSpaceChecked(MemorySize annoncedCardMemorySize, MemorySize remainingCardMemorySize);

    void onCompleted();

    void onProgress(int progressPercent);

    void onError(OfflineMapsServiceError error);
}
