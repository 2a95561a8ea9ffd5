package asset.copy

import android.content.Context
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.io.IOException
import log.LogDelegate
import files.FileUtils2

class AssetCopyTask(
    val context: Context,
    val baseFileOrDir: String,
    val overwrite: Boolean,
    val destFileOrDir: String
) : SingleOnSubscribe<Boolean> {
    override fun subscribe(callback: SingleEmitter<Boolean>) {
        var result = true
        try {
            // only list here to know if it's a file or a dir
            val list = context.assets.list(baseFileOrDir)!!
            // it's a dir, so create it if needed then copy each file
            if (list.isNotEmpty()) {
                var copyDir = File(destFileOrDir)
                if (!copyDir.exists()) {
                    copyDir.mkdir()
                }

                for (fileName in list) {
                    val from = String.format("%s/%s", baseFileOrDir, fileName)
                    val to = String.format("%s/%s", destFileOrDir, fileName)
                    result = FileUtils2.copyAssetFileOrDir(context, from, to, overwrite) && result
                }
            } else {
                // it's a file, so we copy it
                // only copy the asset file if we overwrite or if it doesn't exist yet
                if (overwrite || !File(destFileOrDir).exists()) {
                    result = FileUtils2.copyAssetFile(context, baseFileOrDir, destFileOrDir)
                }
            }
        } catch (e: IOException) {
            LogDelegate.logWarning("Error during copy", e)
            result = false
        }
        // emit result
        callback.onSuccess(result)
    }
}
