/*
 * Copies bundled assets into the file system and checks whether files exist. copyAsset streams one
 * asset on the calling thread and returns false on any IOException. The other two functions wrap a
 * task in Single.create, run it on the io scheduler and block the caller until it emits its
 * Boolean.
 */
package com.fenlerix.utils

import android.content.Context
import asset.copy.AssetCopyTask
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import filetasks.EtaCoordinateConsumer

fun copyAsset(tag: String?, ctx: Context, assetPath: String, outPath: String): Boolean {
    val assets = ctx.assets
    try {
        val input = assets.open(assetPath)
        var out: FileOutputStream? = null
        try {
            // Missing parent folders are created before the stream opens, and any old file at the
            // path is removed.
            out = FileOutputStream(File(outPath).also {
                it.parentFile.mkdirs()
                it.delete()
            })
            val buf = ByteArray(1024)
            var c = 0
            do {
                c = input.read(buf)
                // -1 marks the end of the stream; any other count, even a short final one, is
                // written with exactly that length.
                if (c == -1) break
                out!!.write(buf, 0, c)
            } while (true)
            return true
        } catch (e: IOException) {
            return false
        } finally {
            try {
                input.close()
            } catch (ignored: IOException) {
            }
            try {
                out?.flush()
                out?.close()
            } catch (ignored: IOException) {
            }
        }
    } catch (e: IOException) {
        return false
    }

}

fun copyAssetsRecursively(
    TAG: String,
    context: Context,
    baseFileOrDir: String,
    destFileOrDir: String,
    checkModificationTime: Boolean
): Boolean {
    // blockingGet holds the calling thread until the task, running on io, emits its result.
    return AssetCopyTask(context, baseFileOrDir, checkModificationTime, destFileOrDir)
        .let { Single.create(it).subscribeOn(Schedulers.io()).blockingGet() }
}

fun fileExists(file: File): Boolean {
    return EtaCoordinateConsumer(file).let {
        Single.create(it).subscribeOn(Schedulers.io()).blockingGet()
    }
}
