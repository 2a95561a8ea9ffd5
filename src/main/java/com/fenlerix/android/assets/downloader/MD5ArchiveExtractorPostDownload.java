package com.fenlerix.android.assets.downloader;

import com.fenlerix.utils.FileUtilsKt;
import com.rennorex.util.StringUtils;

import fr.rennorex.utils.FileHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Post-download procedure that will extract files (like
 * SimpleArchiveExtractorPostDownload) and in addition verify the checksum of
 * the archive.
 *
 */
public class MD5ArchiveExtractorPostDownload extends SimpleArchiveExtractorPostDownload {

    private final ArchiveExtractorListener listener;
    /**
     * Listener that can listen to the post-download alerts.
     *
     */
    public interface ArchiveExtractorListener extends SimpleArchiveExtractorListener {
        /**
         * Invoked when the checksum does not match.
         *
         * @param expectedMd5 The MD5 digest read from the digest file
         * @param computedMd5 The computed MD5 digest
         */
        void onChecksumMismatch(Long downloadId, File archive, String expectedMd5, String computedMd5, DownloadFile.Extra extra);
    }

    /**
     * @param extractTo  Path to the directory the archive will be decompressed to.
     * @param type	   Type of the archive
     * @param listener   An optional listener to listen to the extract operations.
     */
    public MD5ArchiveExtractorPostDownload(String extractTo, ArchiveType type,
                                           ArchiveExtractorListener listener) {

        super(extractTo, type, listener, true);
        this.listener = listener;
    }

    @Override
    protected boolean extract(Long downloadId, File fileToExtract, List<String> extractedFiles, List<String> fileTypes, DownloadFile.Extra extra) {

        File[] filesToVerify = fileToExtract.listFiles();
        boolean success = false;

        if(filesToVerify != null) {

            for (File fileToVerify : filesToVerify) {
                File zipFileToVerify = null;
                File fileCheckDigest = null;

                if (fileToVerify.getName().endsWith("md5") ||
                    fileToVerify.getName().endsWith("MD5")) {
                    // Found the md5 file
                    // The zip file has basically the same name...

                    fileCheckDigest = fileToVerify;
                    final String mangledName = fileToVerify.getName();

                    for (File candidateFile : filesToVerify) {
                        final String originalName =
                                mangledName.substring(0, mangledName.length() - 4);

                        if (candidateFile.getName().equals(originalName)) {
                            zipFileToVerify = candidateFile;
                            break;
                        }
                    }
                }

                if (fileCheckDigest != null && zipFileToVerify != null) {
                    String md5String = "";

                    if(FileUtilsKt.fileExists(fileCheckDigest)) {
                        try {
                            final byte[] md5 = new byte[16];
                            final FileInputStream fis = new FileInputStream(fileCheckDigest);

                            try {
                                fis.read(md5);
                            } finally {
                                fis.close();
                            }

                            md5String = StringUtils.toHexString(md5).toUpperCase(Locale.ENGLISH);
                        } catch (FileNotFoundException e) {
                            // digest unavailable, compare against an empty string
                        } catch (IOException e) {
                            // digest unreadable, compare against an empty string
                        }
                    }

                    final StringBuilder computedMd5 = new StringBuilder();

                    if (MD5Utils.verifyMd5(zipFileToVerify, md5String, computedMd5)) {

                        // MD5 match, move the file into the extract directory.
                        File extractDirFileObject = new File(extractDirectory);
                        if (!FileUtilsKt.fileExists(extractDirFileObject)) {
                            extractDirFileObject.mkdirs();
                        }

                        final File extractedFile = new File(extractDirectory, zipFileToVerify.getName());
                        success = zipFileToVerify.renameTo(extractedFile);

                        if (success) {
                            extractedFiles.add(extractedFile.getAbsolutePath());
                            if (listener != null) {
                                listener.onFileExtracted(downloadId, extractedFile.getAbsolutePath(), extra);
                            }
                        }
                    } else {
                        if(listener != null) {
                            listener.onChecksumMismatch(downloadId, zipFileToVerify, md5String, computedMd5.toString(), extra);
                        }
                    }
                }
            }
        }

        FileHelper.delete(fileToExtract);
        return success;
    }

}
