/*
 * Stores integer and string parameters in the "CoyotePrefs" shared preferences through a provider
 * that reloadProvider can replace. Booleans are kept as integers. The inherited defaults map feeds
 * both ensureDefaults, which fills only missing keys, and resetToDefaults, which overwrites every
 * key.
 */
package com.fenlerix.android.parameter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenlerix.coyoteInfrastructure.services.sharedpref.CoyoteSharedPreferencesProvider;
import com.fenlerix.coyoteInfrastructure.services.sharedpref.SharedPreferencesProvider;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public abstract class Parameters extends com.fenlerix.app.Parameters {

    public static final int DEFAULT_VALUE;

    private SharedPreferencesProvider preferencesProvider;

    static {
        DEFAULT_VALUE = 0;
    }

    @SuppressLint("InlinedApi")
    public Parameters(Context defaultContext) {
        // The preferences are opened on the io scheduler, but blockingGet makes the constructor
        // wait for them, so the calling thread blocks until the provider exists.
        preferencesProvider = new CoyoteSharedPreferencesProvider(RxJavaPlugins.onAssembly(new SingleCreate<SharedPreferences>(emitter -> emitter.onSuccess(defaultContext.getSharedPreferences("CoyotePrefs", Context.MODE_MULTI_PROCESS)))).subscribeOn(Schedulers.io()).blockingGet());
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferencesProvider.getInt(key, defaultValue);
    }

    @Override
    public String getString(String key) {
        return preferencesProvider.getString(key, null);
    }

    @Override
    public void setInt(String key, int value) {
        preferencesProvider.put(key, value);
    }

    public void putString(String key, String value) {
        preferencesProvider.put(key, value);
    }

    @Override
    public void remove(String key) {
        preferencesProvider.remove(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Only a stored 1 reads as true; 0, 2 or -1 read as false. A missing key falls back to 1
        // or 0 taken from defaultValue.
        return 1 == preferencesProvider.getInt(key, defaultValue ? 1 : 0);
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferencesProvider.registerListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferencesProvider.unregisterListener(listener);
    }

    @SuppressLint("InlinedApi")
    public void reloadProvider(Context defaultContext) {
        preferencesProvider = null;
        // Uses the same opening steps as the constructor, so this call also blocks until the
        // preferences are available.
        preferencesProvider = new CoyoteSharedPreferencesProvider(RxJavaPlugins.onAssembly(new SingleCreate<SharedPreferences>(emitter -> emitter.onSuccess(defaultContext.getSharedPreferences("CoyotePrefs", Context.MODE_MULTI_PROCESS)))).subscribeOn(Schedulers.io()).blockingGet());
    }

    // Writes the default value of every missing parameter; returns true when none was missing
    boolean ensureDefaults() {
        boolean isInitialized = true;

        for (ConfigEntry configData : defaults.values()) {
            // -11 marks a missing key: an absent entry whose default is 5 gets 5 written. A stored
            // -11 counts as missing as well and is overwritten.
            if (getInt(configData.getName(), -11) == -11) {
                isInitialized = false;
                setInt(configData.getName(), configData.getValue());
            }
        }

        return isInitialized;
    }

    protected void resetToDefaults() {
        // Writes every default and replaces values already stored, unlike ensureDefaults.
        for (ConfigEntry configData : defaults.values()) {
            preferencesProvider.put(configData.getName(), configData.getValue());
        }
    }
}
