/*
 * Turns map-engine, routing, search and navigation error enums into localized messages and shows
 * them as error dialogs. Each message getter picks a string resource with a switch, where several
 * constants can share one string and unlisted constants fall to a generic string, then appends the
 * enum ordinal in parentheses. Every dialog is built by createErrorDialog and shown through the
 * async activity operation service. The routing and route-load dialogs pass their two buttons to a
 * DialogListener, while the map-engine dialog finishes the activity and completes shutdown.
 */
package com.fenlerix.coyote.maps.services.utils;

import android.app.Activity;
import android.content.res.Resources;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.maps.R;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.route.RoutingError;
import com.fenlerix.coyote.services.search.SearchErrorCode;

public class DefaultMapErrorService implements MapErrorService {

    private final DialogService dialogService;
    private final AsyncActivityOperationService activityOperationService;
    /**
     * Read only by the static finishAndShutdown, through the instance passed to it.
     */
    private ShutdownService shutdownService;
    /**
     * Used for every message lookup except the map-engine one, which reads the given activity's
     * resources instead.
     */
    private Resources resources;

    public DefaultMapErrorService(DialogService dialogService, AsyncActivityOperationService activityOperationService,
                                  ShutdownService shutdownService, Resources resources) {
        this.dialogService = dialogService;
        this.activityOperationService = activityOperationService;
        this.shutdownService = shutdownService;
        this.resources = resources;
    }

    @Override
    public void showRoutingError(RoutingError error, DialogListener listener) {
        // Gets its text from getRoutingErrorMessage, so the dialog shows the same "text (ordinal)"
        // string that method returns.
        showErrorDialog(getRoutingErrorMessage(error), listener);
    }

    /**
     * Shared by the routing and route-load dialogs: both put a retry button in the cancel slot and
     * a close button in the positive slot.
     */
    private void showErrorDialog(String message, DialogListener listener) {
        final DialogBuilder builder = createErrorDialog(message);
        // With a null listener both buttons are still set, but with null handlers in place of the
        // listener callbacks.
        builder.setCancelButton("retry_button", listener != null ? event -> listener.onRetry() : null)
                .setPositiveButton("close_button", listener != null ? event -> listener.onClose() : null);
        // dialogService only creates the builder here; showing goes through
        // activityOperationService.
        activityOperationService.showDialog(builder.create());
    }

    @Override
    public void showRouteLoadError(DialogListener listener) {
        // A fixed message with no ordinal suffix, unlike the enum-based errors.
        showErrorDialog(resources.getString(R.string.cannot_load_route), listener);
    }

    @Override
    public String getSearchErrorMessage(SearchErrorCode error) {
        int errorStringId;
        StringBuilder message = new StringBuilder();
        // As with any Java switch on an enum, a null error throws NullPointerException here.
        switch (error) {
            // Fall-through cases map several codes to one message; for example FORBIDDEN and
            // UNAUTHORIZED both give the unauthorized text.
            case FORBIDDEN:
            case UNAUTHORIZED:
                errorStringId = R.string.here_search_unauthorized;
                break;
            case NOT_FOUND:
                errorStringId = R.string.here_search_not_found;
                break;
            case NETWORK_REQUIRED:
            case NETWORK_COMMUNICATION:
                errorStringId = R.string.here_search_network_error;
                break;
            case OUT_OF_MEMORY:
                errorStringId = R.string.here_search_out_of_memory;
                break;
            case RESOURCE_GONE:
            case NETWORK_SERVER:
            case SERVICE_UNAVAILABLE:
            case SERVER_INTERNAL:
            case SERVER_CONNECTION:
            case HTTP:
                errorStringId = R.string.here_search_server_error;
                break;
            case BAD_LOCATION:
                errorStringId = R.string.here_search_bad_location;
                break;
            case QUERY_ADDRESS_MISSING:
            case QUERY_LOCATION_CONTEXT_MISSING:
            case QUERY_LOCATION_CONTEXT_INVALID:
                errorStringId = R.string.here_search_invalid_location;
                break;
            // Any code not listed above gets the generic search error text.
            default:
                errorStringId = R.string.here_search_error;
                break;
        }
        // The ordinal tells apart codes that share a string: an error with ordinal 4 ends in "
        // (4)". The number changes if the enum's constants are reordered.
        return message.append(resources.getString(errorStringId)).append(" (").append(error.ordinal()).append(")").toString();
    }

    /**
     * Builds the text from the given activity's resources instead of the injected ones, and the
     * dialog gets a single close button.
     */
    @Override
    public void showMapEngineError(Activity activity, MapEngineError error) {
        int errorStringId;
        StringBuilder message = new StringBuilder();
        switch (error) {
            case MODEL_NOT_SUPPORTED:
            case DEVICE_NOT_SUPPORTED:
                errorStringId = R.string.here_unsupported_device;
                break;
            case FILE_RW_ERROR:
                errorStringId = R.string.here_file_rw_error;
                break;
            default:
                errorStringId = R.string.here_map_init_error;
                break;
        }
        final DialogBuilder builder = createErrorDialog(message.append(activity.getResources().getString(errorStringId)).append(" (").append(error.ordinal()).append(")").toString());
        // The handler passes this service so the static finishAndShutdown can reach its
        // shutdownService; the event argument is not used there.
        builder.setCancelButton("close_button", (event) -> finishAndShutdown(this, activity, event));
        activityOperationService.showDialog(builder.create());
    }

    /**
     * Every dialog in this class starts here, so each one has the ERROR type and a cleared
     * timeout.
     */
    private DialogBuilder createErrorDialog(String message) {
        // clearTimeout() runs before the message is set.
        return dialogService.createBuilder().setType(DialogType.ERROR).clearTimeout().setMessage(message);
    }

    /**
     * Public and static but needs a service instance. It finishes the activity first and then
     * calls finishShutdown on that instance's shutdownService.
     */
    public static void finishAndShutdown(DefaultMapErrorService defaultMapErrorService, Activity activity, DialogModel event) {
        activity.finish();
        defaultMapErrorService.shutdownService.finishShutdown();
    }

    @Override
    public String getRoutingErrorMessage(RoutingError error) {
        int errorStringId;
        StringBuilder message = new StringBuilder();
        // NO_START_POINT, NO_END_POINT and GRAPH_DISCONNECTED all map to the no-route string, and
        // the three option-related cases map to the violating-option string. Each is written as
        // its own case.
        switch (error) {
            case NO_CONNECTIVITY:
                errorStringId = R.string.here_routing_no_connection;
                break;
            case OUT_OF_MEMORY:
                errorStringId = R.string.here_routing_out_of_memory;
                break;
            case NO_START_POINT:
                errorStringId = R.string.here_routing_no_route_found;
                break;
            case NO_END_POINT:
                errorStringId = R.string.here_routing_no_route_found;
                break;
            case GRAPH_DISCONNECTED:
                errorStringId = R.string.here_routing_no_route_found;
                break;
            case GRAPH_DISCONNECTED_CHECK_OPTIONS:
                errorStringId = R.string.here_routing_violating_option;
                break;
            case NO_END_POINT_CHECK_OPTIONS:
                errorStringId = R.string.here_routing_violating_option;
                break;
            case UNSUPPORTED_MAP_VERSION:
                errorStringId = R.string.here_routing_unsupported_map_version;
                break;
            case VIOLATES_OPTIONS:
                errorStringId = R.string.here_routing_violating_option;
                break;
            // Shares the no-connection text with NO_CONNECTIVITY.
            case NETWORK_COMMUNICATION:
                errorStringId = R.string.here_routing_no_connection;
                break;
            default:
                errorStringId = R.string.here_routing_error;
                break;
        }
        // Same "text (ordinal)" format as the search messages. It uses the injected Resources, so
        // no activity is needed.
        return message.append(resources.getString(errorStringId)).append(" (").append(error.ordinal()).append(")").toString();
    }

    /**
     * Unlike the other dialogs, this one takes no listener and no activity.
     */
    @Override
    public void showNavigationError(NavigationService.NavigationError error) {
        int errorStringId;
        StringBuilder message = new StringBuilder();
        switch (error) {
            case NOT_READY:
            case GUIDANCE_NOT_READY:
                errorStringId = R.string.here_guidance_not_ready;
                break;
            case OUT_OF_MEMORY:
                errorStringId = R.string.here_guidance_out_of_memory;
                break;
            case NOT_FOUND:
                errorStringId = R.string.here_guidance_not_found;
                break;
            case POSITIONING_FAILED:
                errorStringId = R.string.here_guidance_positioning_failed;
                break;
            default:
                errorStringId = R.string.here_guidance_error;
                break;
        }
        DialogBuilder builder = createErrorDialog(message.append(resources.getString(errorStringId)).append(" (").append(error.ordinal()).append(")").toString());
        // No button handlers are attached here. The dialog carries only the message and this
        // positive button label.
        builder.setPositiveButtonText("close_button");
        activityOperationService.showDialog(builder.create());
    }

}
