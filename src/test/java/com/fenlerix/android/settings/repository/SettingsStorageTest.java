/*
 * Exercises GeneralSettings over a SharedPrefStorageDataAccessor. A setting reads null until
 * something is given, and coerce falls back to its argument only while that is so. persist makes a
 * value readable without writing a key to the file, while set writes the key itself. Changes are
 * seen through observeChanges whether they come from the setting or from a direct write to the
 * preferences. A stored value of the wrong type makes get throw.
 */
package com.fenlerix.android.settings.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor;
import com.fenlerix.android.settings.model.GeneralSettings;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screens and every reader of a setting go through these repositories: values the user
 * stores live in the preferences file, defaults only stand in while nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest {

    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("settings-storage-test", Context.MODE_PRIVATE);
    private final GeneralSettings settings =
            new GeneralSettingsRepository(new SharedPrefStorageDataAccessor(preferences)).getGeneralSettings();

    @Test
    public void aDefaultStandsInUntilTheUserStoresAValue() {
        // Nothing is persisted or stored yet, so get gives null and coerce returns its argument.
        assertNull(settings.getLanguage().get());
        assertEquals("en", settings.getLanguage().coerce("en"));

        // After persist, both get and coerce return "fr", yet the next assertion shows no
        // "language" key was written.
        settings.getLanguage().persist("fr");
        assertEquals("fr", settings.getLanguage().get());
        assertEquals("fr", settings.getLanguage().coerce("en"));
        // A default is not written to the preferences file.
        assertEquals(false, preferences.contains("language"));

        // set writes the key "language" and wins over the persisted value for get.
        settings.getLanguage().set("de");
        assertEquals("de", preferences.getString("language", null));
        assertEquals("de", settings.getLanguage().get());
    }

    @Test
    public void storedChangesAreObserved() {
        // The observer subscribes before either change, so it must receive both, in order.
        TestObserver<Boolean> changes = settings.getMotorcycleMode().observeChanges().test();
        settings.getMotorcycleMode().set(true);
        // This write skips the setting object, so the false value can only reach the observer
        // through a change listener on the preferences file.
        preferences.edit().putBoolean("motorcycle_mode", false).commit();
        // Idling the main looper runs anything posted there, so a change delivered on the main
        // thread arrives before the values are checked.
        shadowOf(Looper.getMainLooper()).idle();
        changes.assertValues(true, false);
    }

    @Test
    public void aStoredValueOfAnotherTypeIsRejected() {
        // A string under the boolean key gives ClassCastException on get, and "two" under
        // last_page gives NumberFormatException, so last_page is parsed as a number from a string.
        preferences.edit().putString("motorcycle_mode", "1").putString("last_page", "two").commit();
        assertThrows(ClassCastException.class, () -> settings.getMotorcycleMode().get());
        assertThrows(NumberFormatException.class, () -> settings.getLastPage().get());
    }
}
