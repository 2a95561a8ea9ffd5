/*
 * Turns offline-maps service errors into localized messages by mapping each error to a string
 * resource id and resolving that id through the application context.
 */
package app.offline;

import android.content.Context;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import java.util.HashMap;

import app.offlinemaps.ErrorMessageMapper;

import app.resources4.StringResources;

public final class OfflineMapsErrorMessageProvider implements ErrorMessageMapper {
    /**
     * Built on the first toMessage call and reused afterwards.
     */
    private HashMap<OfflineMapsServiceError, Integer> messages;
    private Context context;

    public OfflineMapsErrorMessageProvider(Context context) {
        // The application context is kept, so the provider does not hold on to whichever activity
        // or service context was passed.
        this.context = context.getApplicationContext();
    }

    @Override
    public final String toMessage(OfflineMapsServiceError offlineMapsServiceError) {
        if (this.messages == null) {
            this.messages = new HashMap<>();
            this.messages.put(OfflineMapsServiceError.INVALID_PARAMETERS, Integer.valueOf(StringResources.map_downloader_installation_error));
            this.messages.put(OfflineMapsServiceError.NO_CONNECTIVITY, Integer.valueOf(StringResources.map_downloader_internet_connectivity_missing));
            this.messages.put(OfflineMapsServiceError.NOT_ENOUGH_DISK_SPACE, Integer.valueOf(StringResources.map_downloader_disk_space_needed));
            this.messages.put(OfflineMapsServiceError.SERVER_NOT_RESPONDING, Integer.valueOf(StringResources.map_downloader_server_not_responding));
            this.messages.put(OfflineMapsServiceError.UNEXPECTED_ERROR, Integer.valueOf(StringResources.map_downloader_unexpected_error));
        }
        Integer valueOf = this.messages.get(offlineMapsServiceError);
        // Errors with no entry, null included, fall back to the unexpected-error message, so every
        // input gets a message.
        if (valueOf == null) {
            valueOf = Integer.valueOf(StringResources.map_downloader_unexpected_error);
        }
        return this.context.getString(valueOf.intValue());
    }
}
