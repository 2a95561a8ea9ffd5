package com.fenlerix.android.assets.downloader;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

/**
 * A file in the downloader's queue: where it comes from, where the download is written, where it
 * goes once done, its expected MD5 and the values its listeners read back. Saved with the queue,
 * so a download survives a restart of the app.
 */
public final class DownloadFile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Values handed in with a download and passed back to its listeners.
     */
    public static final class Extra implements Serializable {

        private static final long serialVersionUID = 1L;

        private final HashMap<String, Serializable> values = new HashMap<>();

        public void put(String key, Serializable value) {
            values.put(key, value);
        }

        /**
         * The value as text, or null when there is none.
         */
        public String get(String key) {
            Serializable value = values.get(key);
            return value == null ? null : value.toString();
        }

        public Serializable getSerializable(String key) {
            return values.get(key);
        }
    }

    private final long id;
    private final String uri;
    private final File savedFile;
    private final File pendingFile;
    private final String md5;
    private final Extra additionalValues;
    private boolean isExtracting;

    /**
     * @param id the id of the download
     * @param uri where the file comes from
     * @param pendingFile where the download is written
     * @param savedFile where the file goes once downloaded
     * @param md5 the expected MD5 of the file
     * @param additionalValues the values passed back to the listeners
     */
    public DownloadFile(long id, String uri, File pendingFile, File savedFile, String md5, Extra additionalValues) {
        this.id = id;
        this.uri = uri;
        this.savedFile = savedFile;
        this.pendingFile = pendingFile;
        this.md5 = md5;
        this.additionalValues = additionalValues;
    }

    public long getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public File getSavedFile() {
        return savedFile;
    }

    public File getPendingFile() {
        return pendingFile;
    }

    public String getMd5() {
        return md5;
    }

    public Extra getAdditionalValues() {
        return additionalValues;
    }

    public boolean getIsExtracting() {
        return isExtracting;
    }

    public void setIsExtracting(boolean isExtracting) {
        this.isExtracting = isExtracting;
    }
}
