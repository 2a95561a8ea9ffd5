/*
 * Handles the second stage for archives whose files come with digest companions, after the base
 * class has extracted an archive into a temporary folder. processExtractedFiles pairs each
 * top-level file ending in md5 or MD5 with the file whose name lacks its last four characters. It
 * reads the expected digest from the companion and verifies the partner against it. Verified files
 * are renamed into targetDir and added to extractedFiles, while mismatches go to the listener's
 * onMd5Mismatch. The temporary folder and anything left in it are deleted afterwards.
 */
package com.fenlerix.android.assets.downloader;

import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel;
import com.rennorex.util.StringUtils;

import download.DownloadEventListener;

import fr.rennorex.utils.FileHelper;
import log.LogDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import files.FileUtils2;

/**
 * This extractor is to be used when each file extracted from an archive has
 * a sibling file with the same name plus an md5 extension.
 * This sibling file is read as the raw 16-byte MD5 digest of the file.
 * Each file whose MD5 checksum matches is moved into the target directory;
 * for the others the listener is told about the mismatch.
 */
public final class Md5VerifiedFileExtractor extends SimpleArchiveExtractorPostDownload {

    public interface Md5ExtractCallback extends ExtractCallback {
    }

    /**
     * Kept alongside the base class's callback so mismatches can be reported to it; when null,
     * mismatches go unreported.
     */
    private final Md5ExtractCallback listener;

    public Md5VerifiedFileExtractor(String targetDir, ArchiveType archiveType, Md5ExtractCallback listener) {
        super(targetDir, archiveType, listener);
        this.listener = listener;
    }

    @Override
    protected final boolean processExtractedFiles(Long downloadedFileId, File decompressedLocation, List<String> extractedFiles,
                                    List<String> defektFiles, DownloadFile.Extra additionalValues) {
        boolean result = false;
        // Only the top level of the extraction folder is listed, so files inside subfolders are
        // never paired.
        File[] desiredFiles = decompressedLocation.listFiles();
        if (desiredFiles != null) {
            for (File md5File : desiredFiles) {
                File originalFile = null;
                if (md5File.getName().endsWith("md5") || md5File.getName().endsWith("MD5")) {
                    String md5FileName = md5File.getName();
                    for (File target : desiredFiles) {
                        // Dropping four characters removes the dot and extension, for example
                        // data.bin.md5 yields data.bin; the loop stops at the first file with that
                        // name.
                        if (target.getName().equals(md5FileName.substring(0, md5FileName.length() -4))) {
                            originalFile = target;
                            break;
                        }
                    }
                }
                // Files that are not companions, and companions without a partner, are skipped.
                if (md5File != null && originalFile != null) {
                    String expectedMd5 = Md5VerifiedFileExtractor.this.getMD5fromMD5File(md5File);
                    StringBuilder computedMD5 = new StringBuilder();
                    if (MD5Utils.verifyMd5(originalFile, expectedMd5, computedMD5)) {
                        File targetDir = new File(this.targetDir);
                        if (!FileUtils2.exists(targetDir)) {
                            targetDir.mkdirs();
                        }
                        File targetFile = new File(this.targetDir, originalFile.getName());
                        // result is overwritten for each verified pair, so the return value
                        // reflects the last rename attempted; a mismatch leaves it unchanged.
                        result = (originalFile.renameTo(targetFile));
                        if (result) {
                            extractedFiles.add(targetFile.getAbsolutePath());
                            if (this.listener != null) {
                                String name = targetFile.getAbsolutePath();
                                // The model entry in the extras is optional; when absent the log
                                // shows null and -1 in its place.
                                AlertDatabaseDownloadModel model = (AlertDatabaseDownloadModel) additionalValues.getSerializable("model");
                                LogDelegate.INSTANCE.warn(String.format("onFileExtracted downloadId:%d (%s,v%d,%d)", downloadedFileId, model != null ? model.getCountry() : "null", model != null ? model.getNewVersion() : -1, model != null ? model.getDbCategory() : -1));
                            }
                        }
                    } else if (this.listener != null) {
                        String downloadedMD5 = computedMD5.toString();
                        ((DownloadEventListener) this.listener).onMd5Mismatch(downloadedFileId, expectedMd5, downloadedMD5, additionalValues);
                    }
                }
            }
        }
        // Deleting the folder removes the companions, unverified files and anything whose rename
        // failed.
        FileHelper.delete(decompressedLocation);
        return result;
    }

    /**
     * Reads the companion as raw digest bytes and returns them as uppercase hex; a missing file or
     * a read error leaves the initial value.
     */
    private String getMD5fromMD5File(File md5File) {
        String expectedMd5 = "";
        if (FileUtils2.exists(md5File)) {
            try {
                byte[] md5Hash = new byte[16];
                FileInputStream md5In = new FileInputStream(md5File);
                try {
                    md5In.read(md5Hash);
                } finally {
                    md5In.close();;
                }

                // Locale.ENGLISH keeps the uppercase conversion independent of the device's
                // language settings.
                expectedMd5 = StringUtils.toHexString(md5Hash).toUpperCase(Locale.ENGLISH);
            } catch (FileNotFoundException fnfe) {
                LogDelegate.INSTANCE.logWarning("getMD5fromMD5File " + md5File.getPath(), fnfe);
            } catch (IOException ioe) {
                LogDelegate.INSTANCE.logWarning("getMD5fromMD5File " + md5File.getPath(), ioe);
            }
        }
        return expectedMd5;
    }

}
