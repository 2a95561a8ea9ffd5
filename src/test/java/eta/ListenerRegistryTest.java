/*
 * Checks that ListenerRegistry subscribes to the source's night stream when its first change
 * listener is added and drops the subscription when its last one is removed. It also checks that
 * each night value reaches every listener registered at that moment. A PublishSubject plays the
 * stream, so hasObservers() shows whether the registry is subscribed. The source's isNight() is
 * fixed at false and is not part of what is checked.
 */
package eta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.daynight.DayNightSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

/**
 * The day/night registry the map views listen on: it follows the night stream only while someone
 * listens, and tells every listener of each change.
 */
public class ListenerRegistryTest {

    private final PublishSubject<Boolean> night = PublishSubject.create();

    private final DayNightSource source = new DayNightSource() {
        @Override
        public boolean isNight() {
            return false;
        }

        @Override
        public Observable<Boolean> observeNight() {
            return night;
        }
    };

    @Test
    public void followsTheNightStreamOnlyWhileListened() {
        ListenerRegistry registry = new ListenerRegistry(source);
        int[] calls = new int[2];
        app.lifecycle2.ListenerRegistry.ChangeListener first = () -> calls[0]++;
        app.lifecycle2.ListenerRegistry.ChangeListener second = () -> calls[1]++;

        // Building the registry alone must not subscribe; only the first addChangeListener does.
        assertFalse(night.hasObservers());
        registry.addChangeListener(first);
        registry.addChangeListener(second);
        night.onNext(true);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);

        // With one of two listeners gone, the next value reaches only the second (calls go to 1
        // and 2), and the subscription stays.
        registry.removeChangeListener(first);
        night.onNext(false);
        assertEquals(1, calls[0]);
        assertEquals(2, calls[1]);
        assertTrue(night.hasObservers());

        // Removing the last listener must dispose of the subscription. Re-adding one subscribes
        // anew, so the later value takes calls[0] from 1 to 2.
        registry.removeChangeListener(second);
        assertFalse(night.hasObservers());
        registry.addChangeListener(first);
        night.onNext(true);
        assertEquals(2, calls[0]);
    }
}
