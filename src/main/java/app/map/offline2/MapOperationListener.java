/*
 * Callbacks for offline map operations: update start, result, cancel and finish; download start
 * and progress as a percentage; errors tied to a package; available space as a MemorySize; and
 * completion.
 */
package app.map.offline2;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface MapOperationListener {
    void onUpdateResult(boolean success, String errorCode, String operationId);
    void onDownloadProgress(MapPackage2 mapPackage, int progressInPercentage);
    void onDownloadStarted(MapPackage2 mapPackage);
    void onError(OfflineMapsServiceError errorCode, MapPackage2 mapPackage);
    void onSpaceAvailable(MemorySize spaceInByte);

    void onComplete();
    void onUpdateStarted();
    void onUpdateCancelled();
    void onUpdateFinished();
}
