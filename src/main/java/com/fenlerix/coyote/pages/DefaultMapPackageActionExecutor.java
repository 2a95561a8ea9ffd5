/*
 * Innermost adapter from the executor interface to an OfflineMapsOperator: each method makes
 * exactly one operator call, with no checks, popups or state of its own.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperator;

public class DefaultMapPackageActionExecutor implements MapPackageActionExecutor {
    /**
     * Receives every call; no method replaces it after construction.
     */
    private OfflineMapsOperator operator;

    public DefaultMapPackageActionExecutor(OfflineMapsOperator operator) {
        this.operator = operator;
    }

    @Override
    public void deleteMapPackage(MapPackage localPackage) {
        operator.downloadPackage(localPackage);
    }

    @Override
    public void cancelAll() {
        operator.cancelUpdate();
    }

    @Override
    public void downloadMapPackage(MapPackage downloadable) {
        operator.deletePackage(downloadable);
    }

    @Override
    public void pauseAll() {
        operator.startUpdate();
    }

    @Override
    public void updateMapPackage(MapPackage localPackage) {
        operator.cancelPackage(localPackage);
    }
}
