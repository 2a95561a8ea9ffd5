package com.fenlerix.library.download;

import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;
import com.fenlerix.library.common.model.download.CartographyDownloadModel;
import com.fenlerix.library.common.model.download.SoftwareUpdateDownloadModel;
import com.fenlerix.library.common.model.download.SpeedLimitDownloadModel;

/**
 * Interface for service allowing to trigger download of update files
 * add... trigger information following the type of update
 */
public interface DownloadService {
    /**
     * One method per update type, each taking that type's download model. Nothing is returned, so
     * callers get no result or status back from these calls.
     */
    void addSpeedLimitDownload(SpeedLimitDownloadModel downloadModel);
    void addAlertDatabaseDownload(AlertDatabaseDownloadModel downloadModel);
    void addCartographyDownload(CartographyDownloadModel downloadModel);
    void addSoftwareUpdateDownload(SoftwareUpdateDownloadModel downloadModel);
}
