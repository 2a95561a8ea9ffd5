/*
 * Keeps the live shared preferences file of the parameters in step with a copy kept in a backup
 * directory, and mirrors some parameters into a settings configuration. At construction it
 * synchronizes: when enabled, an existing stored copy is copied over the live file; otherwise
 * defaults are written and then backed up. Background steps are handed to Schedulers.b().c. While
 * registered as a preference listener it caches changed integer values, and a non-empty cache
 * causes a backup on unregistration. bind sets settingsConfiguration and so must run before the
 * user info callbacks or a reset; unbind undoes its registration and backs up again.
 */
package com.fenlerix.android.parameter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.car.app.k_2;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver;
import com.fenlerix.utils.FileUtilsKt;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ParameterHandler implements SharedPreferences.OnSharedPreferenceChangeListener,
        UserInfoBroadcastReceiver.IUserInfoListener {

    private final Parameters parameters;
    private final Settings settings;
    /**
     * When false there is no stored copy: getStoredPrefsFile returns null and every backup is
     * skipped.
     */
    private final boolean enabled;

    private SettingsConfiguration settingsConfiguration;

    private File storageDirectory;
    private boolean listening;

    private final Context context;
    /**
     * Filled only by onSharedPreferenceChanged; its size decides in unregisterPreferenceListener
     * whether a backup is needed.
     */
    private final Map<String, Integer> cachedValues = new HashMap<>();

    private final UserInfoBroadcastReceiver userInfoReceiver = new UserInfoBroadcastReceiver(this);

    public ParameterHandler(Context context, Settings settings, boolean enabled, Parameters parameters, File backupDir) {

        this.context = context;
        this.parameters = parameters;
        this.settings = settings;
        this.enabled = enabled;
        storageDirectory = backupDir;
        this.listening = false;

        // The k_2 step runs only for an enabled handler with a backup directory, while
        // synchronization below is scheduled in every case.
        if (enabled && backupDir != null) {
            Schedulers.b().c(new k_2(backupDir));
        }

        Schedulers.b().c(this::syncPreferences);
    }

    //region Backup and clean async operations

    // Deletes both preference files, synchronizes again and clears the settings
    private void resetPreferences() {

        File storedPrefs = getStoredPrefsFile();
        File defaultPrefs = getDefaultPrefsFile();

        if (storedPrefs != null && FileUtilsKt.fileExists(storedPrefs)) {
            storedPrefs.delete();
        }

        if (defaultPrefs != null && FileUtilsKt.fileExists(defaultPrefs)) {
            defaultPrefs.delete();
        }

        // With both files gone, an enabled handler finds no stored copy and so writes defaults and
        // backs them up again; the settings are cleared right away without waiting for that.
        Schedulers.b().c(this::syncPreferences);
        settingsConfiguration.clearSettings();
    }

    private void restorePrefs(File storedFile) {

        // Built without an existence check, unlike getDefaultPrefsFile, which gives null for a
        // missing file, so a restore also works before the live file exists; copyFile then creates
        // it.
        File defaultPrefs = new File(Environment.getDataDirectory() + "/data/" + context.getApplicationContext().getPackageName() + "/shared_prefs/CoyotePrefs.xml");

        if (storedFile != null && defaultPrefs != null) {
            copyFile(storedFile, defaultPrefs);
            // A new provider is fetched after the copy so the parameters read the replaced file.
            parameters.reloadProvider(context);
        }
    }

    private void backupStoredPrefs() {
        if (enabled) {
            backupPrefs(getStoredPrefsFile());
        }
    }

    private void ensureDefaultsThenBackup(File storedFile) {

        // ensureDefaults writes any missing default as a side effect; when it reports something
        // missing the backup runs at once, otherwise (or with no parameters) it is handed to
        // Schedulers.b().c.
        if (parameters != null && !parameters.ensureDefaults()) {
            backupPrefs(storedFile);
        }
        else {
            Schedulers.b().c(() -> backupPrefs(storedFile));
        }
    }

    // Restores the stored copy when there is one, otherwise resets the parameters to their defaults
    private void syncPreferences() {

        File storedFile = getStoredPrefsFile();
        File defaultFile = getDefaultPrefsFile();

        if (enabled) {
            if (FileUtilsKt.fileExists(storedFile)) {
                Schedulers.b().c(() -> restorePrefs(storedFile));
            }
            else {
                parameters.resetToDefaults();
                parameters.refresh();
                Schedulers.b().c(() -> ensureDefaultsThenBackup(storedFile));
            }
        }
        else if (defaultFile == null) {
            parameters.resetToDefaults();
            parameters.refresh();
        }
    }

    private void backupPrefsAndClearCache() {

        if (enabled) {
            backupPrefs(getStoredPrefsFile());
        }

        cachedValues.clear();
    }

    //endregion

    //region Backup prefs

    private boolean backupPrefs(File backupDir) {
        File configFile = getDefaultPrefsFile();
        boolean result = false;

        // backupDir is the destination file, for example storageDirectory/CoyotePrefs.xml; nothing
        // is copied when it is null (disabled handler) or when the live file is missing.
        if (backupDir != null && configFile != null) {
             boolean saved = copyFile(configFile, backupDir);

             // One retry: the result is true when either the first or the second copy succeeds.
             if (!saved) {
                 result = copyFile(configFile, backupDir) ? true : saved;
             } else {
                result = saved;
            }
        }

        return result;
    }
    //endregion

    //region Prefs files

    private File getDefaultPrefsFile() {

        // For example /data/data/<package>/shared_prefs/CoyotePrefs.xml; the file is returned only
        // when FileUtilsKt.fileExists gives true, otherwise null.
        File file = new File(Environment.getDataDirectory() + "/data/" + context.getApplicationContext().getPackageName() + "/shared_prefs/CoyotePrefs.xml");

        if (FileUtilsKt.fileExists(file)) {
            return file;
        } else {
            return null;
        }
    }

    private File getStoredPrefsFile() {

        if (enabled) {
            return new File(storageDirectory, "CoyotePrefs.xml");
        } else {
            return null;
        }
    }

    private boolean copyFile(File sourceFile, File destFile) {
        try {
            // The destination is created first when missing; the output stream then overwrites it
            // from the start.
            if (!FileUtilsKt.fileExists(destFile)) {
                destFile.createNewFile();
            }

            InputStream in = new FileInputStream(sourceFile);
            boolean copied;

            try {
                OutputStream fos = new FileOutputStream(destFile);

                try {
                    byte[] buffer = new byte[1024];
                    int len1;

                    while ((len1 = in.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                    }
                } catch (Throwable e) {
                    fos.flush();
                    fos.close();
                    throw e;
                }

                copied = true;

                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    // the copy is complete, closing errors are ignored
                }
            } catch (Exception e) {
                copied = false;
            } finally {
                in.close();
            }

            return copied;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    //endregion

    public void registerPreferenceListener() {
        parameters.registerListener(this);
    }

    public void unregisterPreferenceListener() {
        parameters.unregisterListener(this);

        // Only a cached change triggers the backup, which also empties the cache for the next
        // registration.
        if (cachedValues.size() > 0) {
            Schedulers.b().c(this::backupPrefsAndClearCache);
        }
    }

    public Parameters getParameters() {
        return parameters;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

        // Only String and Integer values are cached; a String that is not an integer is not
        // cached. A value of -1 counts as not set and is never
        // cached.
        Map<String, ?> current = preferences.getAll();
        Object valueObj = current.get(key);
        // Example: "42" caches 42, while "abc" or a Boolean leaves -1 and nothing is cached; a
        // removed key gives null and is skipped too.
        Integer value = -1;

        if (valueObj != null) {
            if (valueObj.getClass().equals(String.class)) {
                try {
                    value = Integer.valueOf((String) valueObj);
                } catch (NumberFormatException e) {
                    value = -1;
                }
            }
            else if (valueObj.getClass().equals(Integer.class)) {
                value = (Integer) valueObj;
            }
        }

        if (value != -1) {
            cachedValues.put(key, value);
            String.format("onSharedPreferenceChanged update %s with value %d", key, value);
        } else {
            String.format("onSharedPreferenceChanged %s not updated", key);
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public void bind(SettingsConfiguration configuration) {

        // The listening flag keeps repeated bind calls from registering the receiver twice, while
        // the settings copy below runs on every call.
        if (!listening) {
            listening = true;
            CustomLocalBroadcastManager.getInstance().registerReceiver(userInfoReceiver, UserInfoBroadcastReceiver.getIntentFilter());
        }

        settingsConfiguration = configuration;

        // copy the stored parameters into the settings
        settingsConfiguration.getGeneralSettings().getUserSettings().canFollow().set(parameters.getCanFollow());
        settingsConfiguration.getGeneralSettings().getUserSettings().userCar().set(parameters.getUserCar());
        settingsConfiguration.getGeneralSettings().getUserSettings().userEmail().set(parameters.getUserEmail());
        settingsConfiguration.getGeneralSettings().getUserSettings().userInfo().set(parameters.getUserInfo());
    }

    public void unbind() {
        // Does nothing unless bind registered the receiver; the scheduled backup copies only when
        // the handler is enabled.
        if (listening) {
            listening = false;
            CustomLocalBroadcastManager.getInstance().unregisterReceiver(userInfoReceiver);

            Schedulers.b().c(this::backupStoredPrefs);
        }
    }

    @Override
    public void onCanFollowStatusChanged(boolean newCanFollowStatus) {
    }

    @Override
    public void onUserConnectedChanged(boolean connected) {

        // userConnected is read with Boolean.TRUE as its default; only a change from connected to
        // disconnected clears the flag and schedules the reset, so repeated disconnects reset
        // once.
        if (((Boolean) settingsConfiguration.getGeneralSettings().getUserSettings().userConnected().get(Boolean.TRUE)) && !connected) {
            settingsConfiguration.getGeneralSettings().getUserSettings().userConnected().set(Boolean.FALSE);
            Schedulers.b().c(this::resetPreferences);
        }
    }

    @Override
    public void onUserCarChanged(int userCar) {
    }

    @Override
    public void onUserEmailChanged(String userEmail) {
    }

    @Override
    public void onValueReceived(String value, boolean flag) {

    }

    @Override
    public void onDateReceived(Date date) {

    }
}
