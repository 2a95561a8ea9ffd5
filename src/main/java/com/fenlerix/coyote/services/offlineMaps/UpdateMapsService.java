/*
 * Contract for a maps update service. Callers can poll the installed and latest versions, the
 * required space, the progress, and whether an update or a cancel is running. They can also
 * register UpdateMapsListener instances to hear about start, insufficient space, progress, finish
 * and cancel outcomes. Update availability can also be observed as an RxJava Observable of
 * booleans.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

import io.reactivex.Observable;

public interface UpdateMapsService {

    interface UpdateMapsListener {
        void onUpdateStarted();
        void onNotEnoughSpace(MemorySize requiredSpace);
        void onProgressChanged();
        void onUpdateFinished(boolean updated, String newVersionName);
        void onCancelFinished(boolean cancelled);
    }

    boolean isUpdateAvailable();

    String getVersion();

    String getLatestVersion();

    MemorySize getRequiredSpace();

    int getProgress();

    boolean isUpdating();

    boolean isCancelling();

    void addListener(UpdateMapsListener listener);

    void removeListener(UpdateMapsListener listener);

    enum MapsUpdateAvailability {
        PENDING,
        UPDATE_AVAILABLE,
        UP_TO_DATE,
    }

    Observable<Boolean> observeUpdateAvailability();
}
