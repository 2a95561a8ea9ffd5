package com.fenlerix.android.service.download.speedlimit;

import com.fenlerix.library.common.model.download.SpeedLimitDownloadModel;

/**
 * Entry point for speed limit patch downloads. The listener type declares no callbacks, so
 * registering one has no visible effect here.
 */
public interface SpeedLimitPatchDownloaderService {

    /**
     * Listener de callback lors de la télécharger d'un patch.
     */
    interface SpeedLimitPatchDownloaderServiceListener {
    }

    /**
     * Demande de téléchargement d'un patch.
     * @param downloadRequest les infos du patch à télécharger
     */
    void enqueueDownload(SpeedLimitDownloadModel downloadRequest);

    void addListener(SpeedLimitPatchDownloaderServiceListener listener);

    void removeListener(SpeedLimitPatchDownloaderServiceListener listener);

    void start();

    void stop();
}
