/*
 * Formats each offline maps error and routes it to a registered displayer, falling back to the
 * error handler, together with the page class and id given at construction, when no displayer is
 * registered.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public class DefaultOfflineMapsErrorDispatcher implements OfflineMapsErrorDispatcher {
    private OfflineMapsDownloaderErrorHandler errorHandler;
    private ErrorMessageFormatter messageFormatter;
    /**
     * At most one displayer at a time; null until registerDisplayer, and registering again
     * replaces the previous one.
     */
    private OfflineMapsErrorDisplayer displayer;
    private Class pageClass;
    private PageId pageId;

    public DefaultOfflineMapsErrorDispatcher(OfflineMapsDownloaderErrorHandler errorHandler, ErrorMessageFormatter messageFormatter, Class pageClass, PageId pageId) {
        this.errorHandler = errorHandler;
        this.messageFormatter = messageFormatter;
        this.pageClass = pageClass;
        this.pageId = pageId;
    }

    @Override
    public void unregisterDisplayer(OfflineMapsErrorDisplayer displayer) {
        // Comparison is by identity, so only the currently registered instance can unregister;
        // passing any other object throws.
        if ( displayer != this.displayer ){
            throw new IllegalArgumentException("The argument trying to unregister is not the one that registered");
        }
        this.displayer = null;
    }

    @Override
    public void dispatchError(OfflineMapsServiceError error, MapPackage mapPackage) {
        String formatedMessage = this.messageFormatter.formatError(error);
        String packageName = mapPackage == null ? null : mapPackage.getName();
        if (displayer != null) {
            displayer.showError(packageName, formatedMessage, error);
        } else if (error != OfflineMapsServiceError.OPERATION_CANCELLED) {
            errorHandler.showError(packageName, formatedMessage, pageClass, pageId);
        }
    }

    @Override
    public void registerDisplayer(OfflineMapsErrorDisplayer displayer) {
        this.displayer = displayer;
    }
}
