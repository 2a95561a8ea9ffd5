/*
 * Turns a service error into the message text that OfflineMapsErrorHandler sends on.
 */
package app.offlinemaps;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface ErrorMessageMapper {
    String toMessage(OfflineMapsServiceError error);
}
