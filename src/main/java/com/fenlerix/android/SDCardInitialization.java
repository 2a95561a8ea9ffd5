package com.fenlerix.android;

import android.content.Context;

import com.fenlerix.utils.FileUtilsKt;

import java.io.File;
import java.util.List;

/**
 * This class handle the data copy from Apk assets to the internal Storage
 */
public class SDCardInitialization {

    /**
     * Class for copying asset file to the internal storage
     */

    public static class AssetFileToCopy {
        final String relativePath;
        final String absolutePath;
        final File file;
        final File directory;

        /**
         * Constructor
         * @param fileName file name
         * @param directoryInPackage resource location in the apk (relative path to the assets folder in the apk)
         * @param directoryOnTarget the destination directory name
         */
        public AssetFileToCopy(String fileName, String directoryInPackage, File directoryOnTarget){
            // Asset path is the package directory and file name joined by "/", for example "data"
            // and "a.bin" give "data/a.bin".
            this.relativePath = directoryInPackage + "/" + fileName;
            this.directory = directoryOnTarget;
            this.file = new File(directoryOnTarget, fileName);
            this.absolutePath = this.file.getAbsolutePath();
        }
    }

    /**
     * Copy asset files to internal Storage
     * @param context the context
     * @param assetFilesToCopy file list to copy
     * @return true if success
     */
    public static boolean copyAssetFiles(Context context, List<AssetFileToCopy> assetFilesToCopy){
        // Result starts true and turns false on the first failed copy; an empty list also returns
        // false.
        boolean isSuccess = true;
        if( !assetFilesToCopy.isEmpty()) {
            for (AssetFileToCopy assetFileToCopy : assetFilesToCopy) {

                boolean forcedCopy = false;
                // mkdirs runs only when the target directory does not exist.
                if (!FileUtilsKt.fileExists(assetFileToCopy.directory)) {
                    assetFileToCopy.directory.mkdirs();
                }
                // Force copy when the file already exists (even if the file is a directory)

                if (FileUtilsKt.fileExists(assetFileToCopy.file)) {
                    forcedCopy = true;
                }

                String method = "copy";
                if (forcedCopy) {
                    method = "overwrite";
                }

                // A failed copy does not stop the loop; the remaining files are still copied.
                if (FileUtilsKt.copyAssetsRecursively("SDCardInitialization", context, assetFileToCopy.relativePath, assetFileToCopy.absolutePath, true)) {
                    isSuccess = isSuccess && true;
                    String.format("Succeed to %s %s to %s",method, assetFileToCopy.relativePath, assetFileToCopy.absolutePath);
                } else {
                    isSuccess = isSuccess && false;
                    String.format("Failed to  %s %s to %s",method, assetFileToCopy.relativePath, assetFileToCopy.absolutePath);
                }
            }
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }
}
