/*
 * Holds a navigation request and a choice listener until both have arrived, in either order. It
 * then passes the request to the listener, which must be an ExternalNavigationHandler, and clears
 * the request so it is handled once.
 */
package app.prilenix;

import app.factories.ExternalNavigationHandler;
import app.listener.ChoiceListener;
import app.listener.NavigationRequest;
import log.LogDelegate;

public final class ExternalNavigationDispatcher implements ChoiceListener {

    private ChoiceListener.Choice listener;
    private NavigationRequest request;

    private void dispatchIfReady() {
        if (listener != null && request != null) {
            LogDelegate.INSTANCE.error("mExternalNavigationRequest != null");

            ExternalNavigationHandler externalNavigationHandler = (ExternalNavigationHandler) listener;
            externalNavigationHandler.handleRequest(request);
            // Only the request is cleared and the listener stays, so any later confirmed request
            // is dispatched at once.
            request = null;
        }
    }

    @Override
    public void onChoiceConfirmed(NavigationRequest request) {
        this.request = request;
        dispatchIfReady();
    }

    @Override
    public void onSelectionChanged(ChoiceListener.Choice listener) {
        this.listener = listener;
        dispatchIfReady();
    }
}
