package com.fenlerix.android.assets.downloader;

import app.core.StoragePaths;
import app.permissions.AssetUriCheck;
import com.fenlerix.android.app.AppInitializer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import schedulers.BackgroundExecutor;
import log.LogDelegate;
import files.FileUtils2;
import fr.rennorex.utils.FileHelper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.utils.collections.ListenerList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloader is the main class of the downloader lib. It will download the file stored in the
 * queue by using the Android.DownloadManager api.
 */
public class Downloader extends BroadcastReceiver {
    public static final int NO_FLAGS = 0;
    /**
     * The poll task reposts itself through this main-looper handler, so after its first run it
     * executes on the main thread and only hands the query work to the background scheduler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final APostDownload extractor;
    private final DownloadRequestBuilder destinationSetter;
    /**
     * Set by enqueueDownload after it runs pollTask by hand and cleared by cancelPolling, so a
     * second self-reposting chain is not started next to a running one.
     */
    private boolean pollScheduled = false;
    final DownloadManager downloadManager;
    private final ListenerList<DownloadListener> listeners;
    private final String baseDir;
    private final String storagePath;
    /**
     * Maps a Long download id to its DownloadFile. Ids are DownloadManager ids or, for assets, the
     * enqueue time in milliseconds. The map stays null until start() assigns the loaded one, so
     * enqueueDownload, removeFile and onReceive need start() to have run.
     */
    ConcurrentHashMap downloads;
    /**
     * Guards start() and stop(), so a repeated call does nothing until the other one has run.
     */
    private boolean started;
    /**
     * Each run queues one updateProgress pass on the background scheduler and posts itself again
     * one second later, forming a chain that only cancelPolling breaks.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public final void run() {
            try {
                BackgroundExecutor.scheduler().scheduleDirect(() -> updateProgress(Downloader.this));
            }
            finally {
                // Reposting sits in finally, so the chain continues even if scheduling the
                // progress query throws.
                mainHandler.postDelayed(pollTask, 1000);
            }
        }
    };

    /**
     * Provide a way to listen to the current download progress.
     */
    public interface DownloadListener {
        void onStarted();

        void onProgress();

        /**
         * AssetCopier calls this when an MD5 check fails, passing the expected md5 and the hash
         * computed from the copied file, so listeners can compare the two.
         */
        void onFinished(long downloadId, String uri, String filePath, String md5,
                        String computedMd5, DownloadFile.Extra additionalValues);

        void onError(long downloadId, String uri, int error,
                     DownloadFile.Extra additionalValues);

        void onCopied(long downloadId, String uri);

        void onRemoved();
    }

    /**
     * Negative error values for listeners' onError. This class itself reports
     * INSTALL_FROM_ASSET_ERROR (-700) when an asset copy fails.
     */
    public enum DownloadErrorCodes {
        DOWNLOAD_ERROR_MD5(-100),
        DOWNLOAD_ERROR_TIMEOUT(-200),
        INSTALL_ERROR_UNABLE_CREATE_DESTINATION_PATH(-300),
        INSTALL_ERROR_UNABLE_MOVE_EXTRACTED_FILES(-400),
        INSTALL_ERROR_MD5_EXTRACTED_FILES(-500),
        INSTALL_ERROR_EXTRACT(-600),
        INSTALL_FROM_ASSET_ERROR(-700);

        private final int mValue;
        DownloadErrorCodes(int i) {
            mValue = i;
        }

        public int getIntValue() {
            return mValue;
        }
    }

    /**
     * Only the application context is kept. The system DownloadManager is looked up once and
     * reused for every later query, enqueue and removal.
     */
    public Downloader(Context context, String baseDir, String storagePath, APostDownload extractor, DownloadRequestBuilder requestConfigurer) {
        LogDelegate.INSTANCE.warn(String.format("Downloader created %s", baseDir));
        this.context = context.getApplicationContext();
        this.listeners = new ListenerList<>();
        this.extractor = extractor;
        this.destinationSetter = requestConfigurer;
        this.downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);

        // Adds a trailing separator, e.g. "/x/dl" becomes "/x/dl/", so paths built from baseDir,
        // like the relative path in enqueueDownload, end in a slash.
        if (!baseDir.endsWith("/")) {
            baseDir = baseDir + "/";
        }
        this.baseDir = baseDir;

        this.storagePath = storagePath;

        File file = new File(this.baseDir);
        if (!FileUtils2.exists(file)) {
            file.mkdirs();
        }

        // Only the parent directory of the store file is created here, and saveDownloads writes
        // the file itself. storagePath needs a parent component, or getParent() returns null and
        // the File constructor throws.
        File storageFile = new File(this.storagePath);
        File dir = new File(storageFile.getParent());
        if (!FileUtils2.exists(dir)) {
            dir.mkdirs();
        }
    }

    /**
     * Extract the file if an extractor is set, then remove it from the download manager,
     * the device and the store.
     */
    public static void removeDownload(Downloader downloader, DownloadFile file) {
        // The extracting flag is saved before and after postProcess. If the process dies
        // mid-extraction, start() finds the flag set and runs removeDownload again for that entry.
        if (downloader.extractor != null) {
            file.setIsExtracting(true);
            downloader.saveDownloads();
            downloader.extractor.postProcess(file);
            file.setIsExtracting(false);
            downloader.saveDownloads();
        }
        // Unlike removeFile, only the pending download file is deleted here, and the saved
        // destination file stays in place. The entry leaves both DownloadManager and the map, then
        // the store is rewritten.
        long id = file.getId();
        downloader.downloadManager.remove(id);
        downloader.downloads.remove(id);

        File cf = file.getPendingFile();

        if (FileUtils2.exists(cf) && !cf.delete()) {
            LogDelegate.INSTANCE.debug("clearCompleteDownload : error when trying to delete file");
        }

        downloader.saveDownloads();
    }

    /**
     * Log the progress of every download that is neither successful nor failed and notify
     * the listeners.
     */
    public static void updateProgress(Downloader downloader) {
        DownloadManager.Query query = new DownloadManager.Query();
        // The filter is the bitwise complement of the successful and failed flags, so pending,
        // running and paused downloads match. The query is not limited to ids in the downloads
        // map.
        query.setFilterByStatus(~(DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED));
        Cursor cursor = downloader.downloadManager.query(query);
        // An empty result closes the cursor and returns without notifying listeners.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }

        do {
            float progress;
            int columnIndexBytesSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int columnIndexTotal = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            if (columnIndexBytesSoFar < 0 || columnIndexTotal < 0) {
                downloader.logError("Column index outside of Range");
            } else {
                float bytesDownloadedSoFar = cursor.getLong(columnIndexBytesSoFar);
                float bytesTotal = cursor.getLong(columnIndexTotal);
                // Progress is a percentage: 2,500,000 of 10,000,000 bytes gives 25.0. A total of
                // -1 makes the value negative, which the clamp turns into 0. Listeners get an
                // argument-less onProgress once per matching row.
                progress = bytesDownloadedSoFar / bytesTotal * 100.f;
                if (progress < 0)
                    progress = 0;
                downloader.logError("total: " + bytesTotal + "Progress(" + progress + "%)");
                for (DownloadListener listener : downloader.listeners) {
                    listener.onProgress();
                }
            }
        } while (cursor.moveToNext());

        cursor.close();

    }

    /**
     * Load all download files previously stored.
     */
    public static void loadDownloads(Downloader downloader, SingleEmitter emitter) {
        // A missing file, an unreadable stream, or a stored object that is not a HashMap all leave
        // dls empty, and read errors are only logged.
        LogDelegate.INSTANCE.warn(String.format("Load(%s)", downloader.storagePath));
        HashMap dls = new HashMap();

        File f = new File(downloader.storagePath);
        if (FileUtils2.exists(f)) {
            try {
                FileInputStream fs = new FileInputStream(f);
                try {
                    ObjectInputStream objin = new ObjectInputStream(fs);
                    try {
                        Object o = objin.readObject();
                        if (o instanceof HashMap) {
                            dls = (HashMap) o;
                        }
                    }
                    finally {
                        objin.close();
                    }
                }
                finally {
                    fs.close();
                }
            }
            catch (Exception e) {
                LogDelegate.INSTANCE.logWarning("Exception loading " + downloader.storagePath, e);
            }
        }

        // onSuccess is reached after a failed load as well, so the blocking call in start()
        // receives a map either way, copied into a ConcurrentHashMap.
        emitter.onSuccess(new ConcurrentHashMap(dls));
    }

    /**
     * This helper and the two below call the matching method on every registered listener in turn,
     * on the caller's thread.
     */
    static void notifyFinished(Downloader downloader, long id, String uri, String filePath, String md5, String computedMd5, DownloadFile.Extra additionalValues) {
        for (DownloadListener listener : downloader.listeners) {
            listener.onFinished(id, uri, filePath, md5, computedMd5, additionalValues);
        }
    }

    static void notifyError(Downloader downloader, long id, String uri, int error,
                            DownloadFile.Extra additionalValues) {
        for (DownloadListener listener : downloader.listeners) {
            listener.onError(id, uri, error, additionalValues);
        }
    }

    static void notifyCopied(Downloader downloader, long id, String uri,
                             DownloadFile.Extra additionalValues) {
        for (DownloadListener listener : downloader.listeners) {
            listener.onCopied(id, uri);
        }
    }

    /**
     * Removes the pending poll callback and clears the flag, so the next enqueueDownload starts a
     * fresh chain.
     */
    static void cancelPolling(Downloader downloader) {
        downloader.mainHandler.removeCallbacks(downloader.pollTask);
        downloader.pollScheduled = false;
    }

    /**
     * Remove a file from the queue and delete it from the file device.
     *
     * @param id the id of the file provided on download start.
     */
    final void removeFile(long id, DownloadFile f) {
        // Locks the map so a removal cannot interleave with enqueueDownload's lookup and insert.
        // Both the pending file and the saved destination file are deleted, and a failed delete is
        // only logged while the entry is still removed and saved.
        synchronized (downloads) {

            //Remove from download manager queue
            downloadManager.remove(id);

            //Remove file on device
            File cf = f.getPendingFile();

            if (FileUtils2.exists(cf) && !cf.delete()) {
                LogDelegate.INSTANCE.debug("clearCompleteDownload : error when trying to delete file");
            }

            cf = f.getSavedFile();

            if (FileUtils2.exists(cf) && !cf.delete()) {
                LogDelegate.INSTANCE.debug("clearCompleteDownload : error when trying to delete file");
            }

            //Clear callback from store
            downloads.remove(id);

            //Update store
            saveDownloads();
        }
    }

    /**
     * Store the current download files in a file to recover them if it failure before ends.
     */
    private synchronized void saveDownloads() {
        // Overwrites the whole store with a HashMap snapshot of the map. The method locks this
        // object rather than the map, so writers are serialized with each other. Failures to open
        // or write are only logged, and callers continue with the in-memory map.
        try {
            FileOutputStream f = new FileOutputStream(storagePath);
            try {
                ObjectOutputStream objout = new ObjectOutputStream(f);
                try {
                    // Serializing the copy requires every DownloadFile and its contents to be
                    // Serializable, and loadDownloads expects exactly a HashMap back.
                    objout.writeObject(new HashMap(downloads));
                }
                finally {
                    objout.close();
                }
            }
            finally {
                f.close();
            }
        }
        catch (FileNotFoundException e) {
            LogDelegate.INSTANCE.logWarning("Can not open file for writing " + storagePath, e);
        }
        catch (IOException e) {
            LogDelegate.INSTANCE.logWarning("Exception while writing " + storagePath, e);
        }
    }

    /**
     * Method called when a download is completed, it will start a new thread checking the
     * state of the download if it is one of the tracked downloads.
     *
     * @param context Application context.
     * @param intent  Intent info.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A missing extra yields -1 and is ignored, as are completions for ids this instance does
        // not track. Each tracked completion gets its own DownloadStatusChecker thread, so the
        // check runs off the receiver's thread.
        final long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id != -1 && downloads.containsKey(id)) {
            final Thread t = new Thread(new DownloadStatusChecker(this, id, "onReceive"), "CoyThCheckDownload");
            t.start();
        }
    }

    /**
     * Put a new file in the queue to download.
     *
     * @param uri  The internet address of the file to download.
     * @param dest Destination to store the file once downloaded.
     * @param md5  Md5 key to check the file is as expected.
     * @return the id of the download, or -1 on failure
     */
    public final long enqueueDownload(String uri, String dest, String md5,
                                      DownloadFile.Extra additionalValues) {
        // Reads the enabled state of the system download provider package. Any state other than
        // default or enabled returns -1 before the queue is touched.
        int componentState = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        if (componentState != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && componentState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return -1;
        }

        synchronized (downloads) {                                //Check if the file is not already downloading and cancel others if necessary

            DownloadFile f = null;
            // Only the first entry with the same URI, compared ignoring case, is examined. A
            // matching MD5 (both null, or equal ignoring case, e.g. "AB12" and "ab12") reuses that
            // entry. A stored "ab12" against a null md5 does not match and marks the entry for
            // replacement.
            for (DownloadFile df : (Collection<DownloadFile>) downloads.values()) {
                if (!df.getUri().equalsIgnoreCase(uri)) {
                    continue;
                }
                //If file md5 is the same skip download
                if (df.getMd5() == null ? md5 == null : df.getMd5().equalsIgnoreCase(md5)) {
                    logInfo("File to download already in download queue");

                    //If no poll to check download state was registered, make one
                    if (!pollScheduled) {
                        // Running pollTask directly does the first progress pass right away and
                        // posts the next run to the main handler.
                        pollTask.run();
                        pollScheduled = true;
                    }

                    //Exit function and return DownloadFile id
                    return df.getId();
                } else {
                    f = df;
                }
                break;
            }

            //If download already planned with an other md5 remove it
            if (f != null) {
                /* Remove File and Cancel Download */
                long id = f.getId();
                // The stale entry is cancelled in DownloadManager and its files deleted through
                // removeFile before the new download is queued, and listeners then get onRemoved.
                DownloadFile df = (DownloadFile) downloads.get(id);

                if (df != null) {
                    removeFile(id, df);
                }

                //notifyRemoved
                for (DownloadListener downloadListener : listeners) {
                    downloadListener.onRemoved();
                }
            }

            logInfo("Start download (" + uri + ")");

            //Build query
            String filename = System.currentTimeMillis() + ".download";

            // The temporary file is named with the current time in milliseconds plus ".download",
            // e.g. 12345.download, inside baseDir. The cast requires the application object to be
            // a CoyoteApplication.
            CoyoteApplication coyoteApplication = (CoyoteApplication) context.getApplicationContext();
            StoragePaths coyoteStoragesPaths = coyoteApplication.getStoragePaths();

            String directoryPath = baseDir;
            String filePath = filename;
            String url = uri;

            //Build destination path
            File destinationFile = new File(directoryPath, filePath);

            // Asset URIs bypass DownloadManager. The id is the current time in milliseconds, the
            // entry is stored and saved before the copy thread starts, and the id is returned
            // without onStarted or polling.
            if (AssetUriCheck.isAssetUri(url)) {
                long currentTimeMillis = System.currentTimeMillis();
                DownloadFile downloadFile = new DownloadFile(currentTimeMillis, url, destinationFile, new File(dest) ,md5, additionalValues);
                downloads.put(currentTimeMillis, downloadFile);
                saveDownloads();
                AssetCopier assetCopier = new AssetCopier(url, downloadFile, currentTimeMillis);
                new Thread(assetCopier, "CoyThAssetsExtractor").start();
                return currentTimeMillis;
            } else {
                //Download file
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                /* Set Visibility to hidden */
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                // The download is hidden from the Downloads UI and from notifications, so its
                // progress reaches the app only through listeners.
                request.setVisibleInDownloadsUi(false);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

                try {
                    String changeableDirectoryPath = ((AppInitializer) coyoteStoragesPaths).getDirectory("root").getAbsolutePath();
                    // This removes the root directory prefix to get a path relative to root. For
                    // example, root "/a/root" with baseDir "/a/root/dl/" gives "/dl/". A failed
                    // cast of the storage paths is caught below and turns into -1.
                    String destinationDirectoryPath = directoryPath.replace(changeableDirectoryPath, "");

                    // How the destination is applied to the request is up to the
                    // DownloadRequestBuilder passed to the constructor. Any exception from it
                    // returns -1 and nothing is enqueued.
                    destinationSetter.configureRequest(request, destinationDirectoryPath, filePath);

                } catch (Exception e) {
                    LogDelegate.INSTANCE.debug("ERROR setDestinationInExternalPublicDir : " + e.getMessage());
                    return -1;
                }

                //Enqueue download
                long did;
                try {
                    // The DownloadManager id becomes the map key, which lets completion broadcasts
                    // and status checks find this entry later.
                    did = downloadManager.enqueue(request);
                } catch (Exception e) {
                    LogDelegate.INSTANCE.debug("ERROR enqueue request : " + e.getMessage());
                    return -1;
                }

                logInfo(String.format("Download downloadid:%d uri:%s to:%s", did, url, destinationFile));

                // The entry records the temporary file in baseDir and the final dest path.
                // onStarted fires only on this DownloadManager branch.
                downloads.put(did, new DownloadFile(did, url, destinationFile, new File(dest), md5, additionalValues));

                LogDelegate.INSTANCE.debug("Download starting  ");
                //notifyStarted
                for (DownloadListener downloadListener : listeners) {
                    downloadListener.onStarted();
                }

                //If no poll to check download state was registered, make one
                if (!pollScheduled) {
                    pollTask.run();
                    pollScheduled = true;
                }

                //Update store
                saveDownloads();

                return did;
            }
        }
    }

    /**
     * Add a listener to inform the main application of the download state.
     *
     * @param listener DownloadListener for downloadManager callback
     */
    public final void addListener(DownloadListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Start the downloader which will add a broadcast receiver on complete download
     * and pull all remaining files previously stored.
     */
    public final void start() {
        if (started) {
            return;
        }
        started = true;
        LogDelegate.INSTANCE.warn("Start");
        // Blocks the calling thread until loadDownloads finishes on the background scheduler, so
        // the map exists before the receiver is registered and a broadcast can reach onReceive.
        downloads = (ConcurrentHashMap) Single.create(emitter -> loadDownloads(this, emitter)).subscribeOn(BackgroundExecutor.scheduler()).blockingGet();
        /* create a new BR */
        context.registerReceiver(this, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Recovers stored entries. One with interrupted extraction runs removeDownload again, and
        // a network entry gets a DownloadStatusChecker to reconcile with DownloadManager. An asset
        // entry that was not extracting is discarded with removeFile, so an interrupted copy is
        // not resumed. Each recovery runs on its own thread.
        for (Long id : (Set<Long>) downloads.keySet()) {
            final DownloadFile f = (DownloadFile) downloads.get(id);
            if (f != null && f.getIsExtracting()) {
                final Thread extractDownload = new Thread(() -> removeDownload(this, f), "CoyThExtractDownload");
                extractDownload.start();
            } else if (f == null || !AssetUriCheck.isAssetUri(f.getUri())) {
                final Thread checkDownload = new Thread(new DownloadStatusChecker(this, id, "start"), "CoyThCheckDownload");
                checkDownload.start();
            } else {
                removeFile(id, f);
            }
        }
    }

    /**
     * Stop the downloader and remove the broadcast receiver.
     */
    public final void stop() {
        // Only the broadcast receiver is unregistered. The poll chain and the map stay as they
        // are, and the map is not reloaded by a later start() because it is already assigned.
        if (!started) {
            return;
        }
        started = false;
        context.unregisterReceiver(this);
        LogDelegate.INSTANCE.warn("Stop");
    }

    final void logInfo(String msg) {
        LogDelegate.INSTANCE.warn(msg);
    }

    final void logError(String msg) {
        LogDelegate.INSTANCE.debug(msg);
    }

    private final class AssetCopier implements Runnable {
        private final String assetPath;
        private final DownloadFile file;
        private final long downloadId;

        AssetCopier(String uri, DownloadFile file, long downloadId) {
            this.assetPath = uri;
            this.file = file;
            this.downloadId = downloadId;
        }

        @Override
        public final void run() {
            AssetManager assetManager = Downloader.this.context.getAssets();
            InputStream assetInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                String assetFilePath = assetPath.substring("asset://".length());
                try {
                    // asset filename is URL-encoded
                    assetFilePath = URLDecoder.decode(assetFilePath, "UTF8");
                } catch (UnsupportedEncodingException e) {
                    // leave it as it is
                }

                assetInputStream = assetManager.open(assetFilePath);

                fileOutputStream = null;

                // Open the destination file as the output stream
                File localAssetToCoyoteCopier = file.getSavedFile();
                // The whole parent directory of the target is deleted and recreated, so any other
                // files already in it are gone before the copy starts.
                FileHelper.delete(localAssetToCoyoteCopier.getParentFile());
                localAssetToCoyoteCopier.getParentFile().mkdirs();

                fileOutputStream = new FileOutputStream(localAssetToCoyoteCopier);

                // Transfer bytes from the input file to the output file
                byte[] buffer = new byte[16384];
                int length;
                // Copies in 16 KB chunks until read returns -1 at the end of the asset.
                while ((length = assetInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, length);
                }

                StringBuilder computedMd5 = new StringBuilder();
                String copyFilePath = localAssetToCoyoteCopier.getAbsolutePath();
                // A null expected MD5 skips the check. On success, listeners get onCopied and a
                // new thread runs removeDownload, which post-processes the copy and forgets the
                // entry while keeping the saved file. On mismatch, the entry and its files are
                // removed and onFinished reports both hashes.
                if (file.getMd5() == null || MD5Utils.verifyMd5(localAssetToCoyoteCopier, file.getMd5(), computedMd5)) {
                    logInfo("Check MD5 Copied file (" + copyFilePath + ") OK");
                    notifyCopied(Downloader.this, downloadId, file.getUri(), file.getAdditionalValues());
                    new Thread(() -> removeDownload(Downloader.this, file), "CoyThExtractDownload").start();
                }
                else {
                    logError("Check MD5 Copied file (" + copyFilePath + ") KO");
                    removeFile(downloadId, file);
                    notifyFinished(Downloader.this, downloadId, file.getUri(), copyFilePath, file.getMd5(), computedMd5.toString(), file.getAdditionalValues());
                }

            } catch (IOException e) {
                // Any I/O failure, including an asset that cannot be opened, removes the entry and
                // its files and reports INSTALL_FROM_ASSET_ERROR through onError.
                LogDelegate.INSTANCE.logWarning("Failed to copy asset file: " + file.getUri(), e);
                removeFile(downloadId, file);
                notifyError(Downloader.this, downloadId, file.getUri(), DownloadErrorCodes.INSTALL_FROM_ASSET_ERROR.getIntValue(), file.getAdditionalValues());
            } finally {
                // Close the streams
                if (assetInputStream != null) {
                    try {
                        assetInputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
