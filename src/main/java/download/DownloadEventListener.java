package download;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.assets.downloader.DownloadFile;
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import com.fenlerix.android.assets.downloader.Downloader;
import com.fenlerix.android.assets.downloader.Md5VerifiedFileExtractor;
import com.fenlerix.android.assets.downloader.SimpleArchiveExtractorPostDownload;
import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.StoragePaths;

/**
 * The download manager of the engine's alert databases: each archive is downloaded with its MD5,
 * extracted into the alerts directory (each file checked against its .md5 sibling), and its
 * outcome reported to the listeners. The model travels with the request as the "model" extra, so
 * the asynchronous callbacks know which database they concern.
 */
public final class DownloadEventListener implements DownloadManager, Downloader.DownloadListener, Md5VerifiedFileExtractor.Md5ExtractCallback {

    private final List<DownloadManager.DownloadEventListener> listeners = new CopyOnWriteArrayList<>();
    private final File targetDir;
    private final Downloader downloader;

    public DownloadEventListener(Context context, DownloadRequestBuilder requestBuilder) {
        StoragePaths storagePaths = ((CoyoteApplication) context.getApplicationContext()).getStoragePaths();
        targetDir = storagePaths.getAlertsDir();
        String pathBuffer = new File(storagePaths.getDownloadsDir(), "alertDB.download").getAbsolutePath();
        Md5VerifiedFileExtractor extractor = new Md5VerifiedFileExtractor(targetDir.getAbsolutePath(), SimpleArchiveExtractorPostDownload.ArchiveType.TAR_GZ, this);
        downloader = new Downloader(context, targetDir.getAbsolutePath(), pathBuffer, extractor, requestBuilder);
        downloader.addListener(this);
    }

    @Override
    public void addListener(DownloadManager.DownloadEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void resume() {
        downloader.start();
    }

    @Override
    public void clear() {
        downloader.stop();
    }

    @Override
    public void enqueue(AlertDatabaseDownloadModel model) {
        DownloadFile.Extra extra = new DownloadFile.Extra();
        extra.put("model", model);
        downloader.enqueueDownload(model.getUrl(), new File(targetDir, model.getDownloadFilename()).getAbsolutePath(), model.getMd5(), extra);
    }

    private static AlertDatabaseDownloadModel modelOf(DownloadFile.Extra extra) {
        return extra == null ? null : (AlertDatabaseDownloadModel) extra.getSerializable("model");
    }

    @Override
    public void onError(long downloadId, String uri, int error, DownloadFile.Extra additionalValues) {
        for (DownloadManager.DownloadEventListener listener : listeners) {
            listener.reportHttpError(modelOf(additionalValues), error);
        }
    }

    /**
     * An extracted file whose MD5 differs from its .md5 sibling.
     */
    public void onMd5Mismatch(Long downloadedFileId, String expectedMd5, String downloadedMd5, DownloadFile.Extra additionalValues) {
        for (DownloadManager.DownloadEventListener listener : listeners) {
            listener.reportMd5Error(modelOf(additionalValues));
        }
    }

    /**
     * One extracted file is what a database archive holds; anything else is a runtime error. A
     * failed extraction was reported by onExtractError.
     */
    @Override
    public void onExtractFinished(Long downloadedFileId, boolean success, List<String> extractedFiles, DownloadFile.Extra extra) {
        if (!success) {
            return;
        }
        AlertDatabaseDownloadModel model = modelOf(extra);
        for (DownloadManager.DownloadEventListener listener : listeners) {
            if (extractedFiles.size() == 1 && extractedFiles.get(0) != null) {
                listener.reportError(model, extractedFiles.get(0));
            } else {
                listener.reportRuntimeError(model);
            }
        }
    }

    @Override
    public void onExtractError(Exception e, DownloadFile.Extra extra) {
        for (DownloadManager.DownloadEventListener listener : listeners) {
            listener.reportRuntimeError(modelOf(extra));
        }
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress() {
    }

    /**
     * The downloader calls this only for a download whose MD5 differs from the expected one (a
     * verified one goes on to extraction): an MD5 error.
     */
    @Override
    public void onFinished(long downloadId, String uri, String filePath, String md5, String computedMd5, DownloadFile.Extra additionalValues) {
        for (DownloadManager.DownloadEventListener listener : listeners) {
            listener.reportMd5Error(modelOf(additionalValues));
        }
    }

    @Override
    public void onCopied(long downloadId, String uri) {
    }

    @Override
    public void onRemoved() {
    }
}
