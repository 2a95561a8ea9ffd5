/*
 * Installs base database files from the app assets. install() first deletes Static.db when the
 * stored alert schema version differs from the library's. It then records the current version,
 * copies Static_default.db and, when a version code is known, DefaultProfiles.db, and reports the
 * combined result once through the callback. copyAssetIfNeeded compares the MD5 of the asset with
 * the target to decide whether a copy is needed. copyAssetWithRetries copies the bytes in up to
 * three attempts and removes the target file if every attempt fails.
 */
package com.fenlerix.android.service

import android.content.Context
import com.lordevia.application.ASystemVersion
import com.fenlerix.android.app.AppInitializer
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.library.ValriLinAPIImpl
import app.service.ServiceManager
import app.core.StoragePaths
import com.fenlerix.coyote.utils.Md5Helper
import files.FileUtils2
import hash.HashUtils
import log.LogDelegate
import org.apache.commons.compress.utils.IOUtils
import org.koin.java.KoinJavaComponent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * This class installs the base databases from the asset files.
 */
class DatabaseAssetInstaller constructor(private val context: Context, private var installerCallbacks: InstallerCallbacks?) {


    /**
     * Each entry's flags are fixed: overwriteExisting is false and fromAssets is true, so
     * copyAssetIfNeeded always takes the MD5 path. For example, ("Static_default.db", "db", dir)
     * gives assetName "db/Static_default.db" and targetFile dir/Static_default.db.
     */
    private class AssetEntry (name: String, directoryName: String, targetDirectory: File) {
        val overwriteExisting:Boolean = false
        val fromAssets:Boolean = true
        val maxAttempts:Int = 3

        val assetName :String = "$directoryName/$name"
        val targetDirectory :File = targetDirectory
        val targetFile:File = File(this.targetDirectory, name)
        val targetPath:String = this.targetFile.absolutePath
    }


    interface InstallerCallbacks {
        fun assetInstallationFinished(isSuccess: Boolean)
    }

    /**
     * Runs all file work synchronously on the calling thread. The callback must be set before this
     * is called.
     */
    fun install() {
        LogDelegate.warn("run")

        LogDelegate.warn("clearDataBaseIfWrongVersion")
        val advancedSettingsRepository = KoinJavaComponent.get<SettingsRepositories>(SettingsRepositories::class.java).advancedSettingsRepository
        val advancedSettings = advancedSettingsRepository.advancedSettings

        val currentVersion = ValriLinAPIImpl.getAlertDatabaseSchemaVersion()
        // A null stored version, as on a first run, skips the deletion. Only a stored version that
        // differs from the current one removes the old database.
        if (advancedSettings.alertDbSchemaVersion.get() != null && advancedSettings.alertDbSchemaVersion.get() != currentVersion) {
            LogDelegate.warn(java.lang.String.format("clearDataBaseIfWrongVersion - version is different: settings %d vs db %d ",
                advancedSettings.alertDbSchemaVersion.get(), currentVersion))

            //if we are installing a newer / older database we should delete the current one
            val coyoteApplication = context.applicationContext as CoyoteApplication
            // The file deleted is Static.db, not the Static_default.db copied below. A failed
            // delete is only logged, and installation continues.
            val fileDatabase =
                File((coyoteApplication.getStoragePaths() as AppInitializer).getDatabaseDirectory(), "Static.db")
            if (FileUtils2.exists(fileDatabase)) {
                LogDelegate.warn("clearDataBaseIfWrongVersion - delete old database")
                if (!fileDatabase.delete()) {
                    LogDelegate.debug("clearDataBaseIfWrongVersion - delete old database failed")
                }
            }
        }

        // The version is stored whether or not the delete worked, so the next run compares against
        // this value.
        advancedSettings.alertDbSchemaVersion.set(currentVersion)

        val assetEntries = arrayListOf<AssetEntry>()

        val coyoteApplication = context.applicationContext as CoyoteApplication
        assetEntries.add(AssetEntry(
            "Static_default.db",
            "db",
            (coyoteApplication.getStoragePaths() as AppInitializer).getDatabaseDirectory()
        ))


        var isSuccess = true

        // A failed entry does not stop the loop; it only clears isSuccess.
        for (assetEntry in assetEntries) {
            if (!copyAssetIfNeeded(assetEntry)) {
                // Keep going so that every asset gets a copy attempt.
                isSuccess = false
            }
        }

        val serviceManager = KoinJavaComponent.get<ServiceManager>(ServiceManager::class.java)
        val storagePaths = KoinJavaComponent.get<StoragePaths>(StoragePaths::class.java)

        // Copy the default profiles and store the current version code
        val value = serviceManager.getSystemVersion().getVersionString(ASystemVersion.VersionInfo.CODE)
        // With no version code, the profiles are not copied, assetsVersionCode is left unchanged,
        // and the result depends only on the database copy.
        if (value == null || value.isEmpty()) {
            LogDelegate.debug("Invalid current version code")
        } else {
            val assetsRepository = KoinJavaComponent.get<SettingsRepositories>(SettingsRepositories::class.java).advancedSettingsRepository.advancedSettings
            val profilesCopied = copyAssetIfNeeded(AssetEntry("DefaultProfiles.db", "profiles", storagePaths.getSoundsDir()))
            // The version code is saved even when the profile copy failed.
            assetsRepository.assetsVersionCode.set(value)
            if (profilesCopied) {
                LogDelegate.error(java.lang.String.format("Assets from %s have been copied or are up-to-date", value))
            } else {
                LogDelegate.error(java.lang.String.format("Something went wrong during copy of assets %s", value))
            }
            // Both results are already computed here. For example, database true and profiles
            // false gives false.
            isSuccess = isSuccess and profilesCopied
        }
        // Throws if installerCallbacks is null. Otherwise the callback is made exactly once per
        // install call.
        installerCallbacks!!.assetInstallationFinished(isSuccess)
    }

    /**
     * Copies a file from `/assets/my_directory/filename.db` to `<targetDirectory>/filename.db`
     * when the target is missing or its MD5 differs from the asset's.
     *
     * @param assetEntry the asset details.
     *
     * @return true or false on success failure.
     */
    private fun copyAssetIfNeeded(assetEntry: AssetEntry): Boolean {
        val targetDirectory = assetEntry.targetDirectory
        // The result of mkdirs is ignored. If the directory cannot be created, the later copy
        // fails with an IOException and is retried.
        if (!FileUtils2.exists(targetDirectory)) {
            targetDirectory.mkdirs()
        }

        if (assetEntry.overwriteExisting) {
            return copyAssetWithRetries(assetEntry)
        } else {
            val targetFile = assetEntry.targetFile

            if (assetEntry.fromAssets) {
                val resMan = context.assets
                val assetInputStream: InputStream?
                var sourceMd5: String? = ""
                // If the asset cannot be opened or read, the IOException is only logged and
                // sourceMd5 keeps its initial value, which is still passed to checkMd5.
                try {
                    assetInputStream = resMan.open(assetEntry.assetName)
                    try {
                        // Reads the whole asset into memory just to hash it.
                        sourceMd5 = HashUtils.md5(IOUtils.toByteArray(assetInputStream))
                    } finally {
                        assetInputStream.close()
                    }
                } catch (e: IOException) {
                    LogDelegate.logWarning("Unable to open asset file " + assetEntry.assetName, e)
                }
                LogDelegate.error(java.lang.String.format("Md5 from asset file (%s), result = [%s]", assetEntry.assetName, sourceMd5))
                // Whenever checkMd5 reports a mismatch, the target is recopied from the asset.
                if (!Md5Helper.checkMd5(targetFile, sourceMd5, StringBuilder())) {
                    return copyAssetWithRetries(assetEntry)
                }
            }
            // Reached when the checksums match. An existing target then counts as success with no
            // copy; a missing one is copied.
            return FileUtils2.exists(targetFile) || copyAssetWithRetries(assetEntry)
        }
    }

    /**
     * Copies a file from `/assets/my_directory/filename.db` to `<targetPath>/filename.db`,
     * trying up to the entry's maximum number of attempts.
     *
     * @param assetEntry the asset entry.
     *
     * @return true or false on success failure.
     */
    private fun copyAssetWithRetries(assetEntry: AssetEntry): Boolean {
        var success = false
        val assetPathAndName = assetEntry.assetName
        val path = assetEntry.targetPath
        // Whether the target already exists only chooses the verb used in log messages.
        val overwrite = FileUtils2.exists(assetEntry.targetFile)
        val operateName = if (!overwrite) "copy" else "overwrite"

        // Runs at most maxAttempts times, which is 3, and leaves the loop at the first successful
        // copy.
        for (i in 0 until assetEntry.maxAttempts) {
            var fileOutputStream: FileOutputStream? = null
            var inputStream: InputStream? = null

            try {
                inputStream = context.assets.open(assetPathAndName)

                val file = File(path)
                file.parentFile.mkdirs()
                // Deleting first means each attempt writes into a fresh file rather than onto part
                // of an earlier attempt.
                file.delete()
                fileOutputStream = FileOutputStream(file)

                val buffer = ByteArray(1024)

                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }

                // Once all bytes are written, an error while closing is ignored and the attempt
                // still counts as a success.
                try {
                    inputStream.close()
                } catch (ignored: IOException) {
                }

                try {
                    fileOutputStream.flush()
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }

                success = true
            } catch (exception: IOException) {
                // After an IOException, both streams are closed quietly and the loop moves on to
                // the next attempt.
                try {
                    inputStream?.close()
                } catch (ignored: IOException) {
                }

                try {
                    fileOutputStream?.flush()
                    fileOutputStream?.close()
                } catch (ignored: IOException) {
                }

                if (!success) {
                    LogDelegate.debug(String.format("Failed to  %s %s to %s", operateName, assetPathAndName, path))
                }
            } catch (throwable: Throwable) {
                // Any other throwable closes the streams and is rethrown, which ends the retries
                // and aborts install().
                try {
                    inputStream?.close()
                } catch (ignored: IOException) {
                }

                try {
                    fileOutputStream?.flush()
                    fileOutputStream?.close()
                } catch (ignored: IOException) {
                }

                throw throwable
            }

            if (success) {
                LogDelegate.warn(String.format("Succeed to %s %s to %s", operateName, assetPathAndName, path))
                break
            }
        }

        // After every attempt fails, the partly written target is deleted so no truncated file is
        // left behind.
        if (!success && FileUtils2.exists(assetEntry.targetFile)) {
            if (!assetEntry.targetFile.delete()) {
                LogDelegate.debug(String.format("Failed to delete %s", path))
            } else {
                LogDelegate.debug(String.format("Succeed to delete %s", path))
            }
        }
        return success
    }

}
