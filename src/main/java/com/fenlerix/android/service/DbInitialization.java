package com.fenlerix.android.service;

import android.content.Context;
import android.content.res.AssetManager;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.library.DefaultValriLin;
import com.fenlerix.android.assets.downloader.MD5Utils;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.utils.FileUtilsKt;
import com.fenlerix.coyote.utils.Md5Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.utils.IOUtils;

/**
 * This class is aimed to initialize the library's databases (Default profiles, Static) on every application startup.
 * Default files from assets are copied to the application storage, then the handler is notified.
 */
public class DbInitialization {

    /**
     * DB files initialization definition. Files are copied from assets then checked if exists.
     */
    private static class DbFileSpec {
        final String assetPath;
        final File file;
        final File directory;
        final String targetPath;
        final boolean directCopy;
        final boolean verifyChecksum;
        final int maxAttempts;

        /**
         * Constructor to define DbFileSpec object, which contains following:
         * - assetFileName: filename of asset to copy
         * - assetFolder: where the file has to be read from
         * - targetDirectory: target folder where file must be copied
         * - directCopy: if file must be copied without any existence or checksum check
         * - verifyChecksum: forces check same checksum exists between asset and copied file(s)
         * - maxAttempts: number of copy attempts
         */
        DbFileSpec(String assetFileName, String assetFolder, File targetDirectory, boolean directCopy, boolean verifyChecksum, int maxAttempts) {
            // A maxAttempts of zero or less means copyAssetWithRetries never tries to copy and
            // reports failure.
            this.directCopy = directCopy;
            this.verifyChecksum = verifyChecksum;
            this.maxAttempts = maxAttempts;
            // Asset paths are always joined with '/', whatever File.separator is.
            this.assetPath = assetFolder + "/" + assetFileName;
            directory = targetDirectory;
            file = new File(targetDirectory, assetFileName);
            targetPath = file.getAbsolutePath();
        }
    }

    private final Context context;
    private InitializationFinishedHandler handler;

    public DbInitialization(Context context, InitializationFinishedHandler initializationFinishedHandler) {
        this.context = context;
        this.handler = initializationFinishedHandler;
    }


    /**
     * Interface to be implemented to know when database initialization is done.
     */
    public interface InitializationFinishedHandler {
        void onFinished(boolean isOk);
    }

    /**
     * Initialization is done at each start
     */
    public static void initialize(DbInitialization handler) {
        // On alert database schema version change, remove Static.db
        AdvancedSettings advancedSettings = ((MutableServiceRepository) CoyoteApplication.getInstance().getServiceRepository()).get(SettingsConfiguration.class).getAdvancedSettings().getValue();
        int dbSchemaVersion = DefaultValriLin.DEFAULT_STATE;
        // When no version is stored yet, Static.db is kept. The current version is then stored in
        // every case, so a given mismatch removes Static.db only on the first start that sees it.
        int currentAlertDatabaseSchemaVersion = ValriLinAPIImpl.getAlertDatabaseSchemaVersion();

        // Not yet initialized
        if (advancedSettings.getAlertDatabaseSchemaVersion().get() != null) {
            // version are different !
            if (advancedSettings.getAlertDatabaseSchemaVersion().get() != currentAlertDatabaseSchemaVersion) {
                String.format("clearDataBaseIfWrongVersion - version is different: settings %d vs db %d ", advancedSettings.getAlertDatabaseSchemaVersion().get(), currentAlertDatabaseSchemaVersion);
                CoyoteApplication app = (CoyoteApplication)handler.context.getApplicationContext();
                // here we remove Static.db only
                File dbFiles = new File(app.getPathProvider().getFilesDirectory(), "Static.db");
                if (FileUtilsKt.fileExists(dbFiles)) {
                    dbFiles.delete();
                }
            }
        }
        // update on our side
        advancedSettings.getAlertDatabaseSchemaVersion().set(currentAlertDatabaseSchemaVersion);
        // first copy DB
        List<DbFileSpec> files = new ArrayList<>();
        // Every spec in the list is prepared even after one fails. overallResult only records that
        // a failure happened.
        CoyoteApplication app = (CoyoteApplication)handler.context.getApplicationContext();
        // "db/Static_default.db" from assets -> "Static_default.db" in the files directory
        files.add(new DbFileSpec("Static_default.db", "db", app.getPathProvider().getFilesDirectory(), false, true, 3));

        boolean overallResult = true;
        // copy file default db if needed
        for (DbFileSpec dbDefaultFileSpec : files) {
            if (!handler.prepareFile(dbDefaultFileSpec)) {
                overallResult = false;
            }
        }
        // we can set resume library only if all the previous files have been prepare
        final boolean canResumePrecondition = overallResult;

        // second copy Default profiles db
        CoyoteApplication appContext = (CoyoteApplication)handler.context.getApplicationContext();
        // Default profiles database
        String newCoyoteVersion = appContext.getSystemVersion().getVersionInfo(ASystemVersion.VersionInfo.CODE);

        // The profiles database is prepared only when a version code is known. Otherwise
        // onFinished reports the default database result alone.
        if (newCoyoteVersion != null && !newCoyoteVersion.isEmpty()) {

            AdvancedSettings settings = ((MutableServiceRepository) appContext.getServiceRepository()).get(SettingsConfiguration.class).getAdvancedSettings().getValue();

            // copy the profile files
            // "profiles/DefaultProfiles.db" from assets -> "DefaultProfiles.db" in the profiles directory
            DbFileSpec profileDbFiles = new DbFileSpec("DefaultProfiles.db", "profiles", appContext.getPathProvider().getProfilesDirectory(), false, true, 3);

            // lastCoyoteVersion is stored even when this copy fails.
            boolean result = handler.prepareFile(profileDbFiles);
            // update last used version
            settings.getLastCoyoteVersion().set(newCoyoteVersion);
            if (result) {
                String.format("Assets from %s have been copied or are up-to-date", newCoyoteVersion);
            } else {
                String.format("Something went wrong during copy of assets %s", newCoyoteVersion);
            }

            // we got the resume only if all preconditions are OK (default DB and profiles DB)
            overallResult &= canResumePrecondition && result;
        }

        // fire event to notify that Database initialization is finished.
        handler.handler.onFinished(overallResult);
    }

    /**
     * Logic is defined to prepare a file from the application asset folder to the specified target.
     */
    private boolean prepareFile(DbFileSpec s) {
        // Ensure the folder will be ready to receive file
        if (!FileUtilsKt.fileExists(s.directory)) {
            // mkdirs runs when fileExists returns false for the target directory. Its result
            // is not checked, and a failure shows up later as a failed copy.
            s.directory.mkdirs();
        }
        if (s.directCopy) {
            // directCopy skips the checksum and existence checks and always rewrites the file.
            return copyAssetWithRetries(s);
        }
        File f = s.file;
        // if we have to verify checksum check that there are same file X from assets that the copied file X in the specified folder
        if (s.verifyChecksum) {
            String checksumFromAsset = "";
            AssetManager assetManager = context.getAssets();
            // read asset info
            try {
                // The whole asset is read into memory to hash it, so memory use grows with the
                // asset size.
                InputStream istr = assetManager.open(s.assetPath);
                try {
                    // Used to calculate MD5
                    checksumFromAsset = Md5Helper.computeMd5(IOUtils.toByteArray(istr));
                } finally {
                    istr.close();
                }
            } catch (IOException e) {
                // exception reading checksum from asset
            }
            // log checksum info
            String.format("Md5 from asset file (%s), result = [%s]", s.assetPath, checksumFromAsset);

            // check checksum from file
            if (!MD5Utils.verifyMd5(s.file, checksumFromAsset, new StringBuilder())) {
                // When verifyMd5 returns false, the asset is recopied. When it matches, execution
                // falls through to the check below.
                return copyAssetWithRetries(s);
            }
        }

        // This is reached when the checksum matched or was not requested. A copy happens only when
        // fileExists returns false for the file.
        if (!FileUtilsKt.fileExists(f)) {
            // file is missing, try to recopy it from the asset
            return copyAssetWithRetries(s);
        }
        // A result of true means the existing file was left untouched.
        return true;
    }

    /**
     * Copy the given asset file to a given directory.
     * @param dbFileSpec the file to copy
     */
    private boolean copyAssetWithRetries(DbFileSpec dbFileSpec) {
        File targetFile = dbFileSpec.file;
        // This only chooses between "copy" and "overwrite" in the messages below.
        boolean dbFileAlreadyExist = FileUtilsKt.fileExists(targetFile);

        boolean copyDone = false;
        // Attempts run back to back with no delay and stop at the first success. For example, a
        // maxAttempts of 3 means at most three copyAssetFile calls.
        for (int iRetry = 0; iRetry < dbFileSpec.maxAttempts; iRetry++) {
            copyDone = copyAssetFile(context,dbFileSpec.assetPath, dbFileSpec.targetPath);
            if (copyDone) {

                String.format(
                        "Succeed to %s %s to %s",
                        (!dbFileAlreadyExist) ? "copy" : "overwrite",
                        dbFileSpec.assetPath,
                        dbFileSpec.targetPath);
                break;
            } else {
                String.format(
                        "Failed to  %s %s to %s",
                        (!dbFileAlreadyExist) ? "copy" : "overwrite",
                        dbFileSpec.assetPath,
                        dbFileSpec.targetPath);
            }
        }

        // After every attempt has failed, the target is deleted when fileExists returns true
        // for it, so a partial copy is not left in place.
        if (!copyDone) {
            if (FileUtilsKt.fileExists(targetFile)) {
                if (targetFile.delete()) {
                    String.format("Failed to delete %s", dbFileSpec.targetPath);
                } else {
                    String.format("Succeed to delete %s", dbFileSpec.targetPath);
                }
            }
        }

        return copyDone;
    }

    /**
     * Copy the given asset file to a given path.
     *
     * @param context   the app context
     * @param assetFile the file to copy
     * @param newPath   the location to copy the file
     */
    private static boolean copyAssetFile(final Context context, final String assetFile, final String newPath) {
        AssetManager assetManager = context.getAssets();

        boolean isOk = true;
        InputStream input = null;
        OutputStream output = null;
        try {
            input = assetManager.open(assetFile);
            // Create the parent path first
            File newFile = new File(newPath);
            // The parent is non-null here because targetPath is always an absolute path inside the
            // target directory.
            newFile.getParentFile().mkdirs();
            // Delete the new file if it exists (because of overwriting)
            newFile.delete();
            output = new FileOutputStream(newFile);
            // The copy uses 1024-byte chunks. For example, a 5000-byte asset takes five reads:
            // four full chunks and 904 bytes.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Close & flush
        } catch (final IOException e) {
            // Any open, read or write failure returns false. Bytes already written stay until the
            // caller removes the file.
            isOk = false;
        } finally {
            if (null != input) {
                try {
                    input.close();
                } catch (final IOException e) {
                    // No op
                }
            }
            // Errors while flushing or closing are swallowed and do not change the returned
            // result.
            if (null != output) {
                try {
                    // Flush output before closing it
                    output.flush();
                    output.close();
                } catch (final IOException e) {
                    // No op
                }
            }
        }
        return isOk;
    }
}
