package files;

import android.content.Context;

import asset.copy.AssetCopyTask;

import com.fenlerix.utils.FileUtilsKt;

import io.reactivex.Single;

import java.io.File;

/**
 * The app's file helpers: existence checks and copies out of the app's assets.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * Whether the file is there; a null file is not.
     */
    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /**
     * Copies one asset file to the target path, replacing what is there.
     */
    public static boolean copyAssetFile(Context context, String assetPath, String targetPath) {
        return FileUtilsKt.copyAsset(null, context, assetPath, targetPath);
    }

    /**
     * Copies an asset file, or an asset directory with all it holds, to the target path; a file
     * already there is replaced only when overwrite is set.
     */
    public static boolean copyAssetFileOrDir(Context context, String assetPath, String targetPath, boolean overwrite) {
        return Single.create(new AssetCopyTask(context, assetPath, overwrite, targetPath)).blockingGet();
    }
}
