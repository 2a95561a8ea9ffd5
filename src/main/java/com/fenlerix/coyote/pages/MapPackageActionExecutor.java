package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;

/**
 * Map package actions; decorators wrap a delegate and add checks before passing calls on.
 */
public interface MapPackageActionExecutor {
    /**
     * deletes a map package
     */
    void deleteMapPackage(MapPackage localPackage);

    void cancelAll();

    /**
     * downloads a map package
     */
    void downloadMapPackage(MapPackage downloadable);

    void pauseAll();

    /**
     * updates a map package
     */
    void updateMapPackage(MapPackage localPackage);
}
