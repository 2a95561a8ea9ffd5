/*
 * Keeps the app's shared-preferences XML file and a copy in a backup folder in step. On
 * construction it creates the folder and queues checkBackupSync on the background executor. If
 * both the backup and the live file exist, onStartBackup either refreshes the backup, when
 * isComplete had to fill in missing defaults, or copies the backup over the live file and rebinds
 * the AppParameters store; otherwise defaults are written through saveAll and then copied out.
 * Between beginUpdating and endUpdating it listens for preference changes, and endUpdating queues
 * a new backup if any change was recorded. register must run before resetParameters or
 * onFirstStart, since both use the repository it sets.
 */
package app.parameters;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;


import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;

import log.LogDelegate;

import schedulers.BackgroundExecutor;

import files.FileUtils2;

/**
 * Manager to backup the parameters preference file to a folder and restore it.
 */
public final class ParametersBackupManager implements SharedPreferences.OnSharedPreferenceChangeListener,
        UserInfoBroadcastReceiver.Listener {

    /**
     * Set to true by the only constructor; it gates every backup write and decides whether
     * getBackupFile returns a File.
     */
    private final boolean backupEnabled;
    /**
     * The parameters whose preferences file is backed up: a restore rebinds its store, and the
     * checks call its saveAll, isComplete and listener registration.
     */
    private final AppParameters listener;
    private final Context context;
    /**
     * Settings repositories.
     */
    private SettingsRepositories settingsRepository;
    /**
     * Directory where the parameters backup file is stored.
     */
    private File backupFolder;

    /**
     * Keeps register and unregister from adding or removing the broadcast receiver more than once
     * in a row.
     */
    private boolean receiverRegistered;

    /**
     * This maps changed keys to int values between beginUpdating and endUpdating. It is cleared
     * when the post-update save is scheduled.
     */
    private final HashMap updatedParams = new HashMap<>();
    /**
     * Built with this manager as its listener; it is registered with the local broadcast manager
     * only between register and unregister.
     */
    private final UserInfoBroadcastReceiver receiver = new UserInfoBroadcastReceiver(this);

    public AppParameters getListener() {
        return listener;
    }

    public ParametersBackupManager(Context context, AppParameters listener, File parameterFolder) {
        this.context = context;
        this.listener = listener;
        this.backupEnabled = true;
        this.backupFolder = parameterFolder;
        this.receiverRegistered = false;
        // mkdirs runs asynchronously, so whether the folder exists before the sync check queued
        // next starts depends on the executor.
        if (parameterFolder != null) {
            BackgroundExecutor.getInstance().execute(() -> parameterFolder.mkdirs());
        } else {
            LogDelegate.INSTANCE.debug("Could not create parameter folder ");
        }
        // The initial sync check is queued, so the constructor returns before it has run.
        BackgroundExecutor.getInstance().execute(() -> checkBackupSync(this));
    }

    /**
     * A failed copy is only logged. saveParametersToFile returns false when the live preferences
     * file is missing or both copy attempts fail.
     */
    public static void setDefaultParametersState(ParametersBackupManager parametersBackupManager, File file) {
        if (!parametersBackupManager.saveParametersToFile(file)) {
            LogDelegate.INSTANCE.debug("setDefaultParametersState false");
        }
    }

    /**
     * Delete the backup and preference files, check them again and reset the settings.
     */
    public static void resetParameters(ParametersBackupManager parametersBackupManager) {
        // Both files are deleted on the calling thread before the check is queued, so that check
        // finds no backup and takes the branch that rewrites defaults through saveAll.
        File backup = parametersBackupManager.getBackupFile();
        File preferences = parametersBackupManager.getPreferenceFile();
        if (backup != null && FileUtils2.exists(backup)) {
            backup.delete();
        }
        if (preferences != null && FileUtils2.exists(preferences)) {
            preferences.delete();
        }
        BackgroundExecutor.getInstance().execute(() -> checkBackupSync(parametersBackupManager));
        // settingsRepository must already be set by register. This clear runs on the calling
        // thread and is not ordered relative to the queued check.
        parametersBackupManager.settingsRepository.clear();
    }

    /**
     * Restore the parameters from the given backup.
     *
     * @param backup Backup file to restore.
     */
    public static void restoreParameters(ParametersBackupManager parametersBackupManager, File backup) {
        // getPreferenceFile returns null when the live file is missing, and then nothing is
        // restored. A missing backup shows up as a logged FileNotFoundException inside copyFile.
        File currentParams = parametersBackupManager.getPreferenceFile();
        if (backup != null && currentParams != null) {
            // Overwrites the live XML file in place with the backup's bytes, before the store is
            // reopened below.
            parametersBackupManager.copyFile(backup, currentParams);
            // Restore store
            parametersBackupManager.listener.rebindStore(parametersBackupManager.context);
        }
    }

    /**
     * Try to backup parameters again.
     */
    public static void onAuthorizationBackup(ParametersBackupManager parametersBackupManager) {
        // Copies the live file to the backup path and logs only on success.
        if (parametersBackupManager.backupEnabled && parametersBackupManager.saveParametersToFile(parametersBackupManager.getBackupFile())) {
            LogDelegate.INSTANCE.warn("onAuthorizationReceived Parameters backed up");
        }
    }

    /**
     * Local checks for parameters and settings file existence to match current status.
     * In case of inconsistency, status is restored.
     */
    public static void checkBackupSync(ParametersBackupManager parametersBackupManager) {
        // ext is the backup location; self is the live preferences file, or null when it does not
        // exist.
        File ext = parametersBackupManager.getBackupFile();
        File self = parametersBackupManager.getPreferenceFile();
        if (parametersBackupManager.backupEnabled) {
            // Only when both files are present is the choice between restoring and refreshing the
            // backup deferred to onStartBackup; a missing backup or a missing live file takes the
            // reset branch.
            if (FileUtils2.exists(ext) && self != null) {
                // External parameters file has been found.
                BackgroundExecutor.getInstance().execute(() -> onStartBackup(parametersBackupManager, ext));
            } else {
                // Backup is enabled but no file can be found.
                // Reset default parameters and backup internal saved parameters.
                parametersBackupManager.listener.saveAll();
                parametersBackupManager.listener.resetDebugOverrides();
                // backup parameters file
                BackgroundExecutor.getInstance().execute(() -> setDefaultParametersState(parametersBackupManager, ext));
            }
        } else if (self == null) {
            // Reached only with backup disabled and no live file: defaults are written, but
            // nothing is copied anywhere.
            parametersBackupManager.listener.saveAll();
            parametersBackupManager.listener.resetDebugOverrides();
        }

    }

    /**
     * isComplete writes any key that reads back the -11 sentinel with its default and then returns
     * false; the backup is then refreshed from the now fuller live file. If every key is present,
     * the backup is copied over the live file instead. A null listener also takes that restore
     * branch.
     */
    public static void onStartBackup(ParametersBackupManager manager, File file) {
        if (manager.listener != null && !manager.listener.isComplete()) {
            // update parameters saved on SharedPreference
            manager.saveParametersToFile(file);
        } else {
            BackgroundExecutor.getInstance().execute(() -> restoreParameters(manager, file));
        }
    }

    /**
     * Queued by unregister; the outcome is only logged either way.
     */
    public static void saveOnStop(ParametersBackupManager manager) {
        if (manager.backupEnabled && manager.saveParametersToFile(manager.getBackupFile())) {
            LogDelegate.INSTANCE.warn("pref saved");
        } else {
            LogDelegate.INSTANCE.debug("stop :: pref not saved");
        }
    }

    /**
     * Queued by endUpdating after at least one change was recorded; it copies the whole live file,
     * not individual keys.
     */
    public static void saveAfterUpdate(ParametersBackupManager manager) {
        // updatedParams is cleared by endUpdating whether or not the save succeeds.
        if (manager.backupEnabled && !manager.saveParametersToFile(manager.getBackupFile())) {
            LogDelegate.INSTANCE.debug("endUpdating :: saveParametersToFile failed");
        }
    }

    /**
     * Creates the destination if it is missing, then streams in 1024-byte chunks until read
     * returns a non-positive count. The method returns true only when that loop completes; read or
     * write failures and open failures are logged and give false.
     */
    private boolean copyFile(File from, File to) {
        try {
            if (!FileUtils2.exists(to)) {
                to.createNewFile();
            }
            InputStream in = new FileInputStream(from);
            boolean copied = false;
            try {
                try {
                    OutputStream out = new FileOutputStream(to);
                    byte[] buf = new byte[1024];
                    int len;
                    try {
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                        copied = true;
                    } catch (Exception e) {
                        LogDelegate.INSTANCE.logWarning("Exception while copy", e);
                    } finally {
                        // The output is flushed and closed even after a failed write, and the
                        // input is closed by the outer finally.
                        out.flush();
                        out.close();
                    }
                    return copied;
                } catch (Exception e) {
                    // Failures opening the output stream land here; copied stays false, so the
                    // method returns false at the next return.
                    LogDelegate.INSTANCE.logWarning("Exception initializing streams", e);
                }
            } finally {
                in.close();
            }
            return copied;
        } catch (FileNotFoundException ex) {
            LogDelegate.INSTANCE.logWarning("FileNotFoundException", ex);
            ex.printStackTrace();
        } catch (IOException e) {
            LogDelegate.INSTANCE.logWarning("IOException", e);
            e.printStackTrace();
        }
        return false;

    }


    /**
     * Builds the path by hand, e.g. with a data directory of /data and package p it is
     * /data/data/p/shared_prefs/ followed by the preferences file name. It returns null rather
     * than a File when that file does not exist.
     */
    private File getPreferenceFile() {
        String preferenceFileName = "CoyotePrefs.xml";
        String dataDir = Environment.getDataDirectory().toString();
        String packageName = context.getApplicationContext().getPackageName();
        String path = dataDir + "/data/" + packageName + "/shared_prefs/" + preferenceFileName;
        File file = new File(path);
        if (FileUtils2.exists(file)) {
            return file;
        }
        LogDelegate.INSTANCE.debug("getPreferenceAndroidFile returns null");
        return null;
    }

    /**
     * Uses the same file name as the live file, inside backupFolder. Unlike getPreferenceFile, it
     * does not check that the file exists.
     */
    private File getBackupFile() {
        return backupEnabled ? new File(backupFolder, "CoyotePrefs.xml") : null;
    }

    /**
     * Makes no attempt when either side is null, and retries the copy once on failure.
     */
    private boolean saveParametersToFile(File backup) {
        File backupSrc = getPreferenceFile();
        boolean result = false;
        if (backup != null && backupSrc != null) {
            result = copyFile(backupSrc, backup);
            if (!result) {
                // try again
                result = copyFile(backupSrc, backup);
            }
        }
        return result;
    }

    /**
     * Acts only when the stored flag is true, or unset and coerced to true, and the incoming value
     * is false; it then stores false and queues a backup. It needs settingsRepository from
     * register.
     */
    @Override
    public void onFirstStart(boolean firstStart) {
        // first start get the value, must be false now
        if (settingsRepository.getGeneralSettingsRepository().getGeneralSettings().getFirstStart().coerce(Boolean.TRUE) && !firstStart)  {
            LogDelegate.INSTANCE.warn("onFirstStart First start set to false");
            // set the new value
            settingsRepository.getGeneralSettingsRepository().getGeneralSettings().getFirstStart().set(Boolean.FALSE);
            // and save it
            BackgroundExecutor.getInstance().execute(() -> onAuthorizationBackup(this));
        }
    }


    /**
     * This and the following receiver callbacks do nothing in this class.
     */
    @Override
    public void onUserInfoUpdated() {
    }

    @Override
    public void onRtServerHostChanged(String newRtServerHost) {
    }

    @Override
    public void onRtServerPathChanged(String newRtServerPath) {
    }

    @Override
    public void onDateReceived(Date date) {
    }

    @Override
    public void onValueReceived(int value) {
    }

    /**
     * Until endUpdating, every preference change reaches onSharedPreferenceChanged.
     */
    public void beginUpdating() {
        LogDelegate.INSTANCE.warn("beginUpdating");
        listener.registerListener(this);
    }

    public void endUpdating() {
        LogDelegate.INSTANCE.warn("endUpdating");
        listener.unregisterListener(this);
        // Only whether the map is empty matters. It is emptied before the save is queued, and the
        // save copies the whole file.
        if (updatedParams.size() > 0) {
            updatedParams.clear();
            BackgroundExecutor.getInstance().execute(() -> saveAfterUpdate(this));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // -1 doubles as "no usable integer", so a key set to the int -1 or the string "-1" is not
        // recorded. E.g. the string "5" records 5, "abc" stays -1 and is logged as not updated,
        // and a Boolean is neither String nor Integer and stays -1.
        int intValObj = -1;

        Object value = sharedPreferences.getAll().get(key);
        // a removed preference has no value
        boolean isString = value != null && value.getClass().equals(String.class);
        boolean isInt = value != null && value.getClass().equals(Integer.class);

        if (isString) {
            try {
                intValObj = Integer.valueOf((String) value);
            } catch (NumberFormatException e) {
                intValObj = -1;
            }
        } else if (isInt) {
            intValObj = (Integer) value;
        }
        if (intValObj != -1) {
            updatedParams.put(key, intValObj);
            LogDelegate.INSTANCE.warn(String.format("onSharedPreferenceChanged update %s with value %d", key, intValObj));
        } else {
            LogDelegate.INSTANCE.warn(String.format("onSharedPreferenceChanged %s not updated", key));
        }
    }

    /**
     * Removing the receiver also queues a final backup through saveOnStop.
     */
    public void unregister() {
        if (receiverRegistered) {
            receiverRegistered = false;
            CustomLocalBroadcastManager.getInstance().unregisterReceiver(receiver);
            BackgroundExecutor.getInstance().execute(() -> saveOnStop(this));
        }
    }

    /**
     * settingsRepository is replaced on every call, even when already registered, and the four
     * web-service settings are copied from the parameters' server values each time.
     */
    public void register(SettingsRepositories settingsLoader) {
        if (!receiverRegistered) {
            receiverRegistered = true;
            CustomLocalBroadcastManager.getInstance().registerReceiver(receiver,
                    UserInfoBroadcastReceiver.getIntentFilter());
        }
        this.settingsRepository = settingsLoader;
        settingsRepository.getGeneralSettingsRepository().getGeneralSettings().getWebServiceHost().set(listener.getRtServerHost());
        settingsRepository.getGeneralSettingsRepository().getGeneralSettings().getWebServicePort().set(listener.getRtServerPort());
        settingsRepository.getGeneralSettingsRepository().getGeneralSettings().getWebServicePath().set(listener.getRtServerPath());
        settingsRepository.getGeneralSettingsRepository().getGeneralSettings().getWebServiceMethod().set(listener.getRtServerMethod());
    }
}
