/*
 * Callback receiving only the service error, without the package that
 * OfflineMapsErrorHandler.onError also takes.
 */
package app.offlinemaps;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface OfflineMapsErrorListener {
    void onError(OfflineMapsServiceError error);
}
