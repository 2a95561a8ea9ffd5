/*
 * Turns HERE SDK failures (routing, map engine start-up, guidance and search) into localized
 * messages and shows them as error dialogs. Each message is a string resource chosen by a switch
 * over the error enum, followed by the constant's ordinal in parentheses, so "<text> (n)" still
 * identifies the exact cause when several constants share one text. Several mappings pick a
 * shorter text when the application asks for short messages. The public static entry points build
 * a throw-away instance from an Activity, which fetches the dialog and async-operation services,
 * build the dialog through DialogService and hand it to AsyncActivityOperationService to display.
 */
package com.fenlerix.android.jump.activity;

import com.fenlerix.android.frontend.R;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.search.SearchErrorCode;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.routing.RoutingError;

public class ErrorHelper {
    private final DialogService dialogService;
    private final AsyncActivityOperationService asyncOperationService;
    private Resources resources;

    /**
     * Casts the application context to CoyoteApplication, so the activity must belong to that
     * application class; both services come from its service repository.
     */
    private ErrorHelper(Activity activity) {
        CoyoteApplication app = (CoyoteApplication) activity.getApplicationContext();
        this.dialogService = app.getServiceRepository().get(DialogService.class);
        this.asyncOperationService = app.getServiceRepository().get(AsyncActivityOperationService.class);
        this.resources = activity.getResources();
    }

    /**
     * Gives the same text that showRoutingError puts in its dialog, for callers that display it
     * elsewhere; for example NO_CONNECTIVITY yields the no-connection string followed by " (",
     * that constant's ordinal and ")".
     */
    public static String getRoutingErrorMessage(Resources resources, RoutingError routingError) {
        return resources.getString(getRoutingErrorStringId(routingError)) + " (" + routingError.ordinal() + ")";
    }

    /**
     * All dialogs here use this builder: ERROR type, default title and the given message; the
     * routing and route-loading dialogs pass true for cancelable, the map-init and navigation
     * dialogs pass false.
     */
    private DialogBuilder createErrorDialog(String message, boolean cancelable) {
        return this.dialogService.createDialogBuilder().setType(DialogType.ERROR).setCancelable(cancelable).withDefaultTitle().setMessage(message);
    }

    // The listener may be null, in which case the buttons only close the dialog.
    private void showErrorDialog(String message, ErrorHelper$DialogListener dialogListener) {
        DialogBuilder dialog = createErrorDialog(message, true);
        // Each of the three callbacks is wired to one button or to dismissal, so a caller can tell
        // retry, close and dismiss apart.
        dialog.setPositiveButton("retry_button", () -> {
            if (dialogListener != null) {
                dialogListener.onRetry();
            }
        }).setNegativeButton("close_button", () -> {
            if (dialogListener != null) {
                dialogListener.onClose();
            }
        }).setOnDismissListener(() -> {
            if (dialogListener != null) {
                dialogListener.onDismiss();
            }
        });
        this.asyncOperationService.showDialog(dialog.build());
    }

    public static void showRoutingError(Activity activity, RoutingError routingError) {
        ErrorHelper delayedCommandRouteError = new ErrorHelper(activity);
        // No listener is passed, so pressing retry starts nothing; the text matches
        // getRoutingErrorMessage.
        delayedCommandRouteError.showErrorDialog(delayedCommandRouteError.resources.getString(getRoutingErrorStringId(routingError)) + " (" + routingError.ordinal() + ")", null);
    }

    public static void showMapInitError(Activity activity, OnEngineInitListener.Error mapInitError) {
        // The shutdown service is fetched before the dialog is shown so the button's lambda can
        // capture it; this cast requires the application to implement ICoyoteNewApplication.
        ShutdownService shutdownService = ((ICoyoteNewApplication) activity.getApplicationContext()).getServiceRepository().get(ShutdownService.class);
        ErrorHelper helper = new ErrorHelper(activity);
        // Passes false for cancelable and gets a single button, whose action ends the activity and
        // then the application.
        DialogBuilder dialog = helper.createErrorDialog(new StringBuilder().append(helper.resources.getString(getMapInitErrorStringId(mapInitError))).append(" (").append(mapInitError.ordinal()).append(")").toString(), false);
        dialog.setPositiveButton("close_button", () -> {
            // finish() runs before shutdown(), so the activity is already closing when the
            // shutdown service starts.
            activity.finish();
            shutdownService.shutdown();
        });
        helper.asyncOperationService.showDialog(dialog.build());
    }

    /**
     * MODEL_NOT_SUPPORTED and DEVICE_NOT_SUPPORTED share one text, and any constant not listed
     * falls to the generic map-init message; all three texts have a short variant.
     */
    private static int getMapInitErrorStringId(OnEngineInitListener.Error error) {
        boolean isShortNotification = ICoyoteNewApplication.getInstance().useShortMessages();
        int msgId;
        switch (error) {
            case MODEL_NOT_SUPPORTED:
            case DEVICE_NOT_SUPPORTED:
                if (isShortNotification) {
                    msgId = R.string.here_unsupported_device_short;
                    break;
                }
                msgId = R.string.here_unsupported_device;
                break;
            case FILE_RW_ERROR:
                if (isShortNotification) {
                    msgId = R.string.here_file_rw_error_short;
                    break;
                }
                msgId = R.string.here_file_rw_error;
                break;
            default:
                msgId = isShortNotification ? R.string.here_map_init_error_short : R.string.here_map_init_error;
                break;
        }
        return msgId;
    }

    public static void showNavigationError(Activity activity, NavigationService.NavigationError navigationError) {
        ErrorHelper navigationError2 = new ErrorHelper(activity);
        // Not cancelable, and given only a close button labelled by the "close_button" key; no
        // listener is involved.
        DialogBuilder dialog = navigationError2.createErrorDialog(navigationError2.resources.getString(getNavigationErrorStringId(navigationError)) + " (" + navigationError.ordinal() + ")", false);
        dialog.addCloseButton("close_button");
        navigationError2.asyncOperationService.showDialog(dialog.build());
    }

    /**
     * Only POSITIONING_FAILED has a short variant; NOT_READY and GUIDANCE_NOT_READY share the
     * not-ready text, and unlisted constants get the generic guidance error.
     */
    private static int getNavigationErrorStringId(NavigationService.NavigationError navigationError) {
        boolean isShortNotification = ICoyoteNewApplication.getInstance().useShortMessages();
        int msgId;
        switch (navigationError) {
            case NOT_READY:
            case GUIDANCE_NOT_READY:
                msgId = R.string.here_guidance_not_ready;
                break;
            case OUT_OF_MEMORY:
                msgId = R.string.here_guidance_out_of_memory;
                break;
            case NOT_FOUND:
                msgId = R.string.here_guidance_not_found;
                break;
            case POSITIONING_FAILED:
                if (isShortNotification) {
                    msgId = R.string.here_guidance_positioning_failed_short;
                    break;
                }
                msgId = R.string.here_guidance_positioning_failed;
                break;
            default:
                msgId = R.string.here_guidance_error;
                break;
        }
        return msgId;
    }

    /**
     * Six server-side codes collapse into one server-error text and three query codes into one
     * invalid-location text, so the appended ordinal is what tells them apart; for example
     * SERVICE_UNAVAILABLE and HTTP both read as the server error, with different numbers in
     * parentheses. The network, server and invalid-location texts have short variants; bad
     * location, not found, unauthorized and out-of-memory do not.
     */
    public static String getSearchErrorMessage(Context context, SearchErrorCode searchErrorCode) {
        StringBuilder message = new StringBuilder();
        Resources resources = context.getResources();
        boolean isShortNotification = ICoyoteNewApplication.getInstance().useShortMessages();
        int msgId;
        switch (searchErrorCode) {
            case NETWORK_COMMUNICATION:
            case NETWORK_REQUIRED:
                if (isShortNotification) {
                    msgId = R.string.here_search_network_error_short;
                    break;
                }
                msgId = R.string.here_search_network_error;
                break;
            case NETWORK_SERVER:
            case HTTP:
            case RESOURCE_GONE:
            case SERVICE_UNAVAILABLE:
            case SERVER_INTERNAL:
            case SERVER_CONNECTION:
                if (isShortNotification) {
                    msgId = R.string.here_search_server_error_short;
                    break;
                }
                msgId = R.string.here_search_server_error;
                break;
            case BAD_LOCATION:
                msgId = R.string.here_search_bad_location;
                break;
            case NOT_FOUND:
                msgId = R.string.here_search_not_found;
                break;
            case FORBIDDEN:
            case UNAUTHORIZED:
                msgId = R.string.here_search_unauthorized;
                break;
            case OUT_OF_MEMORY:
                msgId = R.string.here_search_out_of_memory;
                break;
            case QUERY_ADDRESS_MISSING:
            case QUERY_LOCATION_CONTEXT_INVALID:
            case QUERY_LOCATION_CONTEXT_MISSING:
                if (isShortNotification) {
                    msgId = R.string.here_search_invalid_location_short;
                    break;
                }
                msgId = R.string.here_search_invalid_location;
                break;
            default:
                msgId = R.string.here_search_error;
                break;
        }
        return message.append(resources.getString(msgId)).append(" (").append(searchErrorCode.ordinal()).append(")").toString();
    }

    /**
     * Never reads the short-message flag, because routing texts have no short variants. Errors
     * that changed route options could avoid map to the violating-option text, connectivity and
     * timeout errors map to no-connection, and anything unlisted maps to the generic routing
     * error.
     */
    private static int getRoutingErrorStringId(RoutingError routingError) {
        int messageStringId;
        switch (routingError) {
            case OUT_OF_MEMORY:
                messageStringId = R.string.here_routing_out_of_memory;
                break;
            case NO_START_POINT:
            case NO_END_POINT:
            case GRAPH_DISCONNECTED:
                messageStringId = R.string.here_routing_no_route_found;
                break;
            case GRAPH_DISCONNECTED_CHECK_OPTIONS:
            case NO_END_POINT_CHECK_OPTIONS:
            case VIOLATES_OPTIONS:
                messageStringId = R.string.here_routing_violating_option;
                break;
            case NO_CONNECTIVITY:
            case REQUEST_TIMEOUT:
            case NETWORK_COMMUNICATION:
                messageStringId = R.string.here_routing_no_connection;
                break;
            case UNSUPPORTED_MAP_VERSION:
                messageStringId = R.string.here_routing_unsupported_map_version;
                break;
            default:
                messageStringId = R.string.here_routing_error;
                break;
        }
        return messageStringId;
    }

    /**
     * Takes its text straight from the activity's resources and, unlike the routing case, passes
     * the caller's listener, so retry, close and dismiss reach the caller.
     */
    public static void showCannotLoadRouteError(Activity activity, ErrorHelper$DialogListener dialogListener) {
        new ErrorHelper(activity).showErrorDialog(activity.getResources().getString(R.string.cannot_load_route), dialogListener);
    }
}
