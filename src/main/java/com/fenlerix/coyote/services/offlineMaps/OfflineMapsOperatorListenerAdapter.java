/*
 * No-op implementation of every OfflineMapsOperatorListener callback, so a subclass overrides only
 * the events it cares about. The size retriever, for example, overrides just onSizeAvailable and
 * onError and lets all other events fall through here unhandled.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

public class OfflineMapsOperatorListenerAdapter implements OfflineMapsOperatorListener {
    @Override
    public void onUpdateStarted() {
    }

    @Override
    public void onPackageUpdated(MapPackage updated) {

    }

    @Override
    public void onUpdateFinished() {

    }

    @Override
    public void onUpdateCompleted() {

    }

    @Override
    public void onUpdateCancelled() {

    }

    @Override
    public void onError(OfflineMapsServiceError errorCode, MapPackage packageError) {

    }

    @Override
    public void onSizeAvailable(MemorySize free, MemorySize needed) {

    }

    @Override
    public void onOperationResult(boolean isInstall, String packageName, String errorMessage) {

    }

    @Override
    public void onPackageProgress(MapPackage currentPackage, int progressPercent) {

    }
}
