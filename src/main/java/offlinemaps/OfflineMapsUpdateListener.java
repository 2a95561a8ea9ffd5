/*
 * Receives an update outcome as a boolean with title and subtitle, or an error.
 */
package offlinemaps;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface OfflineMapsUpdateListener {
    void onResult(boolean result, String title, String subTitle);
    void onError(OfflineMapsServiceError error);
}
