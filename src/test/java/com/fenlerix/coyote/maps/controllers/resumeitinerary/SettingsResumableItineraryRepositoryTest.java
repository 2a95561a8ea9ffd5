/*
 * Checks that loading a saved destination does not consume it. The repository writes through
 * UserSettingsRepository into a map-backed store, using a serializer that turns any destination
 * into one fixed string and turns only that string back into the test's destination. After a save
 * and one load, a second load must still return the same instance.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import static org.junit.Assert.assertSame;

import com.fenlerix.android.settings.repository.UserSettingsRepository;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.Destination;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.prefs.SettingsStore;
import io.reactivex.Observable;
import kotlin.Unit;

import org.junit.Test;

/**
 * SettingsResumableItineraryRepository: a saved destination stays readable until it is cleared.
 */
public class SettingsResumableItineraryRepositoryTest {

    @Test
    public void loadingKeepsTheSavedDestination() {
        Map<String, Object> values = new HashMap<>();
        // A map-backed store in which only set and get do work; string sets and change
        // notifications are inert.
        SettingsStore store = new SettingsStore() {
            @Override public void set(String key, Object valueObject) { values.put(key, valueObject); }
            @Override public Object get(String key) { return values.get(key); }
            @Override public Set<String> getStringSet(String key) { return null; }
            @Override public void setStringSet(String key, Set<String> stringSet) { }
            @Override public Observable<Unit> getObservable(String key) { return Observable.never(); }
        };
        Destination destination = new Destination() {
            @Override public Address getAddress() { return null; }
            @Override public Position getPosition() { return null; }
        };
        // Deserializing returns the very same object, so assertSame shows the stored string was
        // read back rather than a new destination being built.
        SettingsResumableItineraryRepository repository = new SettingsResumableItineraryRepository(new UserSettingsRepository(store), new DestinationSerializer() {
            @Override public String serialize(Destination d) { return "saved"; }
            @Override public Destination deserialize(String s) { return "saved".equals(s) ? destination : null; }
        });

        repository.saveDestination(destination);
        // This first load's result is ignored; it only has to leave the saved value in place for
        // the second load.
        repository.loadDestination();

        assertSame(destination, repository.loadDestination());
    }
}
