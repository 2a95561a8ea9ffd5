/*
 * Turns an offline-maps service error into a localized message by looking up a string resource for
 * each error in a lazily built table.
 */
package com.fenlerix.android.jump.activity.offlineMaps;

import android.content.Context;

import com.fenlerix.android.frontend.R;
import com.fenlerix.coyote.pages.ErrorMessageFormatter;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import java.util.HashMap;

public class ErrorMessageFormatterImpl implements ErrorMessageFormatter {

    private HashMap<OfflineMapsServiceError, Integer> messageIds;
    private Context context;

    public ErrorMessageFormatterImpl(Context applicationContext) {
        // Keeping the application context instead of the one passed in stops the formatter from
        // retaining a shorter-lived context such as an activity.
        context = applicationContext.getApplicationContext();
    }

    @Override
    public String formatError(OfflineMapsServiceError error) {
        // The table is filled on the first call and reused on every later call.
        if (messageIds == null) {
            messageIds = new HashMap<>();
            messageIds.put(OfflineMapsServiceError.INVALID_PARAMETERS, R.string.map_downloader_installation_error);
            messageIds.put(OfflineMapsServiceError.NO_CONNECTIVITY, R.string.map_downloader_internet_connectivity_missing);
            messageIds.put(OfflineMapsServiceError.NOT_ENOUGH_DISK_SPACE, R.string.map_downloader_disk_space_needed);
            messageIds.put(OfflineMapsServiceError.SERVER_NOT_RESPONDING, R.string.map_downloader_server_not_responding);
            messageIds.put(OfflineMapsServiceError.UNEXPECTED_ERROR, R.string.map_downloader_unexpected_error);
        }

        Integer messageId = messageIds.get(error);
        // Errors missing from the table, and a null error, fall back to the unexpected-error text.
        if (messageId == null) {
            messageId = R.string.map_downloader_unexpected_error;
        }
        return context.getString(messageId);
    }
}
