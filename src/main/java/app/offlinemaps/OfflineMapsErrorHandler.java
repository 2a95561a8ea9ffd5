/*
 * Turns offline-map service errors into messages and sends each one to a single registered
 * listener. With no listener registered, it opens an error page instead, unless the error is
 * OPERATION_CANCELLED.
 */
package app.offlinemaps;

import com.fenlerix.android.jump.activity.RedirectActivity;
import com.fenlerix.coyote.pages.PageId;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import app.map.offline2.MapPackage2;

public final class OfflineMapsErrorHandler {
    private ErrorMessageListener listener;
    private ErrorPageNavigator navigator;
    private ErrorMessageMapper messageMapper;
    private PageId pageId;

    public OfflineMapsErrorHandler(ErrorPageNavigator navigator, ErrorMessageMapper messageMapper, PageId pageId) {
        this.navigator = navigator;
        this.messageMapper = messageMapper;
        this.pageId = pageId;
    }

    public final void onError(OfflineMapsServiceError error, MapPackage2 mapPackage) {
        String message = messageMapper.toMessage(error);
        // A null package yields a null name for the error page.
        String name = mapPackage == null ? null : mapPackage.getName();
        ErrorMessageListener currentListener = this.listener;
        if (currentListener != null) {
            // A registered listener receives every error, including cancelled ones.
            currentListener.onErrorMessage(message);
        } else if (error != OfflineMapsServiceError.OPERATION_CANCELLED) {
            navigator.showErrorPage(name, message, RedirectActivity.class, pageId);
        }
    }

    public final void unregisterListener(ErrorMessageListener listenerToRemove) {
        // The listeners are compared by identity. Passing null while none is registered succeeds,
        // and any other mismatch throws.
        if (listenerToRemove != listener) {
            throw new IllegalArgumentException("The argument trying to unregister is not the one that registered");
        }
        listener = null;
    }

    public final void registerListener(ErrorMessageListener listener) {
        // Replaces any earlier listener without a check, so only the last one registered gets
        // messages.
        this.listener = listener;
    }
}
