/*
 * Callback interface whose one method reports that map updates were cancelled.
 */
package com.fenlerix.coyote.services.offlineMaps.provider;

public interface CancelUpdateMapsListener {
    void onUpdateCancelled();
}
