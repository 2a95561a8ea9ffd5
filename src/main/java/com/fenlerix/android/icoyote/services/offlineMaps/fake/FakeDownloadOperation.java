/*
 * Fake download driven by the DurationOperation timer: the first progress tick reports the
 * download start with the given sizes, each tick then reports progress, and the end of the
 * duration reports the download finished. Cancelling always reports OPERATION_CANCELLED and stops
 * the ticks.
 */
package com.fenlerix.android.icoyote.services.offlineMaps.fake;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.DownloadOperationListener;

/**
 * This class acts as the download operation
 */
class FakeDownloadOperation extends DurationOperation implements FakeOperation {

    private DownloadOperationListener listener;
    private MemorySize downloadSize;
    private MemorySize availableSize;
    private boolean firstProgress = true;

    public FakeDownloadOperation(String dumpData, long duration, DownloadOperationListener listener, MemorySize toDownload, MemorySize availableSize) {
        super(duration);
        this.listener = listener;
        this.downloadSize = toDownload;
        this.availableSize = availableSize;
    }

    @Override
    protected boolean shouldCancel() {
        // Reports the cancellation error and returns true, so every cancel call stops further
        // ticks.
        listener.onError(OfflineMapsServiceError.OPERATION_CANCELLED);
        return true;
    }

    @Override
    protected void onFinished() {
        listener.onDownloadFinished();
    }

    @Override
    protected void onProgress(int progress) {
        // onDownloadStarted is sent just once, right before the first progress value.
        if (firstProgress) {
            firstProgress = false;
            listener.onDownloadStarted(downloadSize, availableSize);
        }
        listener.onDownloadProgress(progress);
    }

}
