/*
 * Reports the end of a package download, either completion or an error.
 */
package offlinemaps;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

/**
 * Callback for MapPackage download
 */
public interface OfflineMapsCallback {
    void onCompleted();
    void onError(OfflineMapsServiceError error);
}
