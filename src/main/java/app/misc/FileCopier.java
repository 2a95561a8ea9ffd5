/*
 * Copies a list of asset paths into destination directories on disk, creating each destination
 * directory when it is absent, logging every outcome and returning true only when the list is
 * non-empty and every copy reported success.
 */
package app.misc;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

import files.FileUtils2;
import log.LogDelegate;

public final class FileCopier {

    public static boolean copyFiles(@NonNull Context context,
            @NonNull List<CopyTask> tasks) {

        boolean allSucceeded = true;
        // Every task is attempted, because a failure does not stop the loop and only clears
        // allSucceeded.
        for (CopyTask copyTask : tasks) {

            // sourceDir holds the destination directory given to CopyTask, so this creates the
            // folder the copied file lands in.
            if (!FileUtils2.exists(copyTask.sourceDir)) {
                copyTask.sourceDir.mkdirs();
            }
            // This is checked before the copy so that the log can say overwrite or copy.
            final boolean alreadyExisting = FileUtils2.exists(copyTask.targetFile);

            final boolean success = FileUtils2.copyAssetFileOrDir(context, copyTask.relativePath, copyTask.targetPath, true);

            if (success) {
                LogDelegate.INSTANCE.warn(
                        String.format("Succeed to %s %s to %s", alreadyExisting ? "overwrite" : "copy", copyTask.relativePath,
                                copyTask.targetPath));
            } else {
                LogDelegate.INSTANCE.debug(
                        String.format("Failed to  %s %s to %s", alreadyExisting ? "overwrite" : "copy", copyTask.relativePath,
                                copyTask.targetPath));
            }

            allSucceeded &= success;
        }

        // An empty list copies nothing and still returns false.
        if (tasks.isEmpty()) {
            return false;
        }

        return allSucceeded;
    }

    public static final class CopyTask {
        final File sourceDir;
        final File targetFile;
        final String relativePath;
        final String targetPath;

        public CopyTask(@NonNull String assetPath, @NonNull String relativePath,
                @NonNull File targetFile) {
            // For example, assetPath "a.csv", relativePath "cfg" and directory /data/x give the
            // asset path "cfg/a.csv" and the target /data/x/a.csv.
            this.relativePath = relativePath + "/" + assetPath;
            this.sourceDir = targetFile;
            this.targetFile = new File(targetFile, assetPath);
            this.targetPath = this.targetFile.getAbsolutePath();
        }
    }

}
