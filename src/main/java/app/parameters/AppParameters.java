package app.parameters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenlerix.app.Parameters;

import app.preferences2.SharedPreferencesStore;

import io.reactivex.Single;

import java.util.Collection;
import java.util.HashMap;

import schedulers.BackgroundExecutor;

/**
 * Application params.
 */
public abstract class AppParameters extends Parameters {

    /**
     * Preference Default value.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Shared Preferences wrapper class.
     */
    private SharedPreferencesStore mStore;

    /**
     * Constructor.
     *
     * @param context context to create Shared Preferences.
     */
    @SuppressLint("InlinedApi")
    public AppParameters(final Context context) {
        SharedPreferences sharedPref = Single.<SharedPreferences>create(emitter -> emitter.onSuccess(context.getSharedPreferences("CoyotePrefs", Context.MODE_MULTI_PROCESS))).subscribeOn(BackgroundExecutor.scheduler()).blockingGet();
        this.mStore = new SharedPreferencesStore(sharedPref);
    }

    /**
     * Check if all parameters are included in SharedParameters. Missing ones are set to their
     * default value.
     *
     * @return True if all parameters are included in SharedParameters.
     */
    final boolean isComplete() {
        // -11 is the missing-key sentinel. A key reading -11, even one really stored as -11, is
        // overwritten with its default.
        boolean isCompleted = true;
        for (ConfigEntry configEntry : (Collection<ConfigEntry>) ((HashMap) defaults).values()) {
            int value = getInt(configEntry.getName(), -11);
            if (value == -11) {
                setInt(configEntry.getName(), configEntry.getValue());
                // Scanning continues after a miss, so one call fills every missing key. isComplete
                // therefore writes to the store as a side effect.
                isCompleted = false;
            }
        }
        return isCompleted;
    }

    /**
     * Rebind store to newly created file.
     *
     * @param context Service Context to create new Shared Preference
     */
    @SuppressLint("InlinedApi")
    public final void rebindStore(Context context) {
        // mStore stays null until the next assignment finishes. Calls on this object must not
        // overlap a rebind.
        this.mStore = null;
        SharedPreferences sharedPref = Single.<SharedPreferences>create(emitter -> emitter.onSuccess(context.getSharedPreferences("CoyotePrefs", Context.MODE_MULTI_PROCESS)))
                .subscribeOn(BackgroundExecutor.scheduler()).blockingGet();
        this.mStore = new SharedPreferencesStore(sharedPref);
    }


    protected void saveAll() {
        // Every configured key is overwritten with its definition value, whatever was stored
        // before.
        for (ConfigEntry configEntry : (Collection<ConfigEntry>) ((HashMap) defaults).values()) {
            mStore.put(configEntry.getName(), configEntry.getValue());
        }
    }

    @Override
    public final int getInt(String key, int defValue) {
        return mStore.getInt(key, defValue);
    }

    @Override
    public final String getString(String key) {
        return mStore.getString(key);
    }

    @Override
    public final void setInt(String key, int value) {
        mStore.put(key, value);
    }

    @Override
    public final void remove(String key) {
        // The key is kept and holds an empty string rather than being deleted.
        mStore.put(key, "");
    }

    /**
     * Check if traces should be enabled or not.
     *
     * @return True to activate trace, False otherwise.
     */
    public final boolean isLogActivationEnabled() {
        // Only the value 1 enables traces. A missing key reads as 0 and disables them.
        return mStore.getInt("CONFIG_LOG_ACTIVATION", DEFAULT_INT) == 1;
    }

    /**
     * Register preferences listener.
     *
     * @param listener the listener.
     */
    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mStore.registerListener(listener);
    }

    /**
     * Unregister given listener.
     *
     * @param listener the listener, not null.
     */
    public final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mStore.unregisterListener(listener);
    }
}
