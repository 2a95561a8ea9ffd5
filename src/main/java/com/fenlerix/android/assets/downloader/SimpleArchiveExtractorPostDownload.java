/*
 * Provides the base post-download step, which unpacks a saved TAR, TAR.GZ or ZIP archive and hands
 * the result to processExtractedFiles for a subclass to handle. postProcess builds a fresh folder
 * next to the archive and extracts into it with untar or unzip, depending on archiveType. It then
 * lets the subclass move what it wants, deletes the archive and reports the outcome through an
 * ExtractCallback. Both extractors resolve each entry against the canonical output directory and
 * skip any entry whose resolved path falls outside it. An extracting flag turns away a call that
 * arrives while one is already in progress.
 */
package com.fenlerix.android.assets.downloader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import fr.rennorex.utils.FileHelper;
import log.LogDelegate;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import files.FileUtils2;

/**
 * Post-download step for archive files (TAR, TAR.GZ or ZIP).
 * The downloaded archive is extracted into a sibling "_extract" folder and the extracted
 * files are handed to {@link #processExtractedFiles}. The archive itself is deleted.
 */
public class SimpleArchiveExtractorPostDownload extends APostDownload {
    /**
     * The constructor replaces this initial value and substitutes NoOpCallback for null, so the
     * callback is never null afterwards.
     */
    private ExtractCallback callback = new NoOpCallback();

    /**
     * Package-private so subclasses such as Md5VerifiedFileExtractor can build target paths from
     * it.
     */
    String targetDir;
    private final ArchiveType archiveType;
    /**
     * Only the constructor sets this, always to true, so onExtractFinished is always sent once
     * extraction ends.
     */
    private final boolean notifyCallback;
    /**
     * Set for the duration of postProcess; a call that finds it set returns false without touching
     * the file or the callback.
     */
    private boolean extracting;

    SimpleArchiveExtractorPostDownload(String targetDir, ArchiveType archiveType,
                                       ExtractCallback callback) {
        this.targetDir = targetDir;
        this.callback = (callback == null) ? new NoOpCallback() : callback;
        this.archiveType = archiveType;
        notifyCallback = true;
    }

    @Override
    public final boolean postProcess(DownloadFile file) {
        if (extracting) {
            return false;
        }
        extracting = true;
        boolean result = false;
        List<String> extractedPath = new ArrayList<>();
        List<String> defektPath = new ArrayList<>();

        try {
            File gzipFile = file.getSavedFile();
            // For example, a saved file /data/app/pack.tar yields /data/app/pack.tar_extract/ as
            // the working folder.
            String extractedFileName = gzipFile.getParent() + "/" + gzipFile.getName() + "_extract/";
            File folder = new File(extractedFileName);
            // An existing folder is removed first so leftovers from an earlier run are not taken
            // as this archive's contents.
            if (FileUtils2.exists(folder)) {
                FileHelper.delete(folder);
            }
            folder.mkdirs();

            switch (archiveType) {
                case TAR_GZ:
                case TAR:
                    untar(gzipFile, folder);
                    break;
                case ZIP:
                    unzip(gzipFile, folder);
                    break;
                default:
                    // won't happen;
            }
            // The subclass fills extractedPath, which is later handed to onExtractFinished;
            // defektPath is passed in but not read here.
            result = processExtractedFiles(file.getId(), folder, extractedPath, defektPath, file.getAdditionalValues());
        }
        catch(IOException ioe) {
            extracting = false;
            callback.onExtractError(ioe, file.getAdditionalValues());
        }
        // The archive is deleted whether or not extraction and processing succeeded.
        file.getSavedFile().delete();

        extracting = false;
        if(notifyCallback){
            callback.onExtractFinished(file.getId(), result, extractedPath, file.getAdditionalValues());
        }

        return result;
    }


    /**
     * Extracts a TAR or TAR.GZ archive into the output directory.
     * Entries that would end up outside the output directory are skipped.
     *
     * @param inputFile     the input archive
     * @param outputDir     the output directory file.
     * @throws IOException
     */
    private void untar(File inputFile, File outputDir) throws IOException {


        try (FileInputStream fis = new FileInputStream(inputFile)){
            // TAR reads the file directly; TAR_GZ first goes through a GZIPInputStream to
            // decompress it.
            try(final TarArchiveInputStream tarIs = archiveType == ArchiveType.TAR ?
                    new TarArchiveInputStream(fis) :
                    new TarArchiveInputStream(new GZIPInputStream(fis))){
                TarArchiveEntry entry = tarIs.getNextTarEntry();
                while (entry != null) {

                    // Entry names are resolved against the canonical directory; a name such as
                    // ../x resolves outside it, fails the prefix test and is only logged, never
                    // written.
                    String canonicalPath = outputDir.getCanonicalPath();
                    File outputFile = new File(canonicalPath, entry.getName());
                    String outputFileCanonicalPath = outputFile.getCanonicalPath();
                    if (!outputFileCanonicalPath.startsWith(canonicalPath)) {
                        LogDelegate.INSTANCE.debug("unTar(): Security issue -> canonicalPath does not start with expected prefix\n   canonicalPath=" + outputFileCanonicalPath + "\n             dir=" + canonicalPath);
                    }
                    else {
                        if (entry.isDirectory()) {
                            outputFile.mkdirs();
                        } else {
                            // Parent folders are created because a file entry may arrive without a
                            // preceding directory entry.
                            outputFile.getParentFile().mkdirs();
                            outputFile.createNewFile();
                            final byte[] btoRead = new byte[8192];
                            try (final BufferedOutputStream bout = new
                                    BufferedOutputStream(new FileOutputStream(outputFile))) {
                                int len = 0;
                                // The tar stream returns -1 at the end of the current entry, so
                                // this loop copies exactly one entry's bytes.
                                while ((len = tarIs.read(btoRead)) != -1) {
                                    bout.write(btoRead, 0, len);
                                }
                            }
                        }
                    }
                    entry = tarIs.getNextTarEntry();
                }
            }
        }
    }

    /**
     * Follows the same flow as untar for ZIP archives, reusing one 8 KB buffer for every entry.
     */
    private void unzip(File inputFile, File outputDir) throws IOException {
        byte[] buffer = new byte[8192];
        try(FileInputStream fis = new FileInputStream(inputFile)) {
            try(BufferedInputStream bis = new BufferedInputStream(fis)) {

                try (ZipInputStream zis = new ZipInputStream(bis)) {
                    ZipEntry ze;

                    while ((ze = zis.getNextEntry()) != null) {
                        String fileName = ze.getName();
                        String canonicalPath = outputDir.getCanonicalPath();
                        File outputFile = new File(canonicalPath, fileName);
                        String outputFileCanonicalPath = outputFile.getCanonicalPath();
                        if (!outputFileCanonicalPath.startsWith(canonicalPath)) {
                            LogDelegate.INSTANCE.debug("unZip(): Security issue -> canonicalPath does not start with expected prefix\n   canonicalPath=" + outputFileCanonicalPath + "\n             dir=" + canonicalPath);
                        }
                        else {
                            if (ze.isDirectory()) {
                                outputFile.mkdirs();
                            } else {
                                outputFile.getParentFile().mkdirs();

                                try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                                    int len;
                                    // ZipInputStream likewise returns -1 at the end of the current
                                    // entry rather than the end of the archive.
                                    while ((len = zis.read(buffer)) != -1) {
                                        fos.write(buffer, 0, len);
                                    }
                                }
                            }
                        }
                        // Every entry, including a skipped one, is closed before the next is read.
                        zis.closeEntry();
                    }
                }
            }
        }
    }

    /**
     * Callback interface notifying the result of the extraction
     */
    public interface ExtractCallback {
        /**
         * Called once the extracted files have been processed
         * @param downloadedFileId Unique Id from {@link Downloader} of the downloaded file
         * @param success whether the extracted files have been put into place
         * @param extractedFiles  paths of the files that have been moved into the target directory
         * @param extra   Additional downloadable values
         */
        void onExtractFinished(Long downloadedFileId, boolean success, List<String> extractedFiles,
                                      DownloadFile.Extra extra);
        /**
         * Sent when extraction throws an IOException, before onExtractFinished is sent with a
         * false result.
         */
        void onExtractError(Exception e, DownloadFile.Extra extra);
    }

    /**
     * Handles the files extracted into the given folder; implemented by subclasses.
     */
    protected boolean processExtractedFiles(Long downloadedFileId,
                                           File decompressedLocation,
                                           List<String> extractedFiles,
                                           List<String> defektFiles,
                                           DownloadFile.Extra extra) {

        // Throwing null raises a NullPointerException, so subclasses such as
        // Md5VerifiedFileExtractor must override this.
        throw null;
    }

    /**
     * No-op callback in case none was provided
     */
    private final class NoOpCallback implements ExtractCallback {
        /**
         * Ignores the outcome when no callback was supplied.
         */
        @Override
        public void onExtractFinished(Long downloadedFileId, boolean success, List<String> extractedFiles, DownloadFile.Extra extra) {
            //Nothing
        }
        @Override
        public void onExtractError(Exception e, DownloadFile.Extra extra) {
            //Nothing
        }
    }

    /**
     * TAR and TAR_GZ are both handled by untar, differing only in the gzip layer; ZIP uses unzip.
     */
    public enum ArchiveType {
        TAR, TAR_GZ, ZIP
    }

}
