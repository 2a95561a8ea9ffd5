/*
 * No-op implementation of the speed limit patch downloader. Download requests are discarded,
 * listeners are neither stored nor called, and start and stop do nothing.
 */
package com.fenlerix.android.service.download.speedlimit;

import com.fenlerix.library.common.model.download.SpeedLimitDownloadModel;

public class DummySpeedLimitPatchDownloaderService implements SpeedLimitPatchDownloaderService {
    @Override
    public void enqueueDownload(SpeedLimitDownloadModel downloadRequest) {
    }

    @Override
    public void addListener(SpeedLimitPatchDownloaderServiceListener listener) {
    }

    @Override
    public void removeListener(SpeedLimitPatchDownloaderServiceListener listener) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
