/*
 * Checks MenuViewModel against a Sound object that is both the alerting core and its own view
 * state. Sound logs each volume call by name and moves a level between 0 and 100. One test drives
 * the menu's lifecycle-named methods and checks the order of the volume calls and the level they
 * lead to. The other toggles mute twice and reads the events tracked for each toggle.
 */
package app.navigation.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.attributes.Event;
import app.attributes.EventProperty;
import app.audio2.AlertingCore;
import io.reactivex.Observable;
import tracking.TrackingService;
import viewstate.ReadableViewState;

/**
 * The navigation menu's sound buttons act on the app's volume/mute state (the guidance button,
 * volume down and up, mute), and muting is tracked with the state it leads to.
 */
public class NavigationMenuVolumeTest {

    /**
     * Every volume call is appended by name to calls, in order. The level starts at 50 and moves
     * by 10 per step; mute sets it to 0 and setMaxVolume to 100.
     */
    private static final class Sound implements AlertingCore, ReadableViewState {
        final List<String> calls = new ArrayList<>();
        boolean alertsMuted;
        int level = 50;

        @Override public void volumeUp() { calls.add("up"); level += 10; }
        @Override public void volumeDown() { calls.add("down"); level -= 10; }
        @Override public void mute() { calls.add("mute"); level = 0; }
        @Override public void setMaxVolume() { calls.add("max"); level = 100; }
        @Override public void toggleMute() { calls.add("toggleMute"); alertsMuted = !alertsMuted; }
        @Override public void toggleGuidance() { calls.add("toggleGuidance"); }
        @Override public void ignore() { }
        /**
         * Returns the object itself, so every state read reflects the current fields.
         */
        @Override public ReadableViewState getState() { return this; }
        /**
         * Emits this one state once; later changes are not pushed.
         */
        @Override public Observable<ReadableViewState> observeState() { return Observable.just(this); }

        @Override public int getLevel() { return level; }
        /**
         * isEnabled and isActive both report the mute flag that toggleMute flips.
         */
        @Override public boolean isEnabled() { return alertsMuted; }
        @Override public boolean isActive() { return alertsMuted; }
        @Override public boolean isEmpty() { return level == 0; }
        @Override public boolean isFull() { return level == 100; }
        @Override public float getScale() { return level / 100f; }
        @Override public int getCount() { return level; }
        @Override public void reset() { }
    }

    /**
     * Keeps only the events passed to track; the other two methods drop what they get.
     */
    private static final class Tracked implements TrackingService {
        final List<Event> events = new ArrayList<>();

        @Override public void track(Event event) { events.add(event); }
        @Override public void trackEventInternal(Event event, boolean withOrigin) { }
        @Override public void trackProperty(EventProperty p) { }
    }

    @Test
    public void menuButtonsDriveTheVolumeState() {
        Sound sound = new Sound();
        MenuViewModel menu = new MenuViewModel(sound, new Tracked());

        // restart toggles guidance, resume steps the volume down, and each pause steps it up.
        menu.restart();
        menu.resume();
        menu.pause();
        menu.pause();

        assertEquals(Arrays.asList("toggleGuidance", "down", "up", "up"), sound.calls);
        // 50 - 10 + 10 + 10 = 60.
        assertEquals(60, sound.getLevel());
    }

    @Test
    public void muteIsTrackedWithTheStateItLeadsTo() {
        Sound sound = new Sound();
        Tracked tracked = new Tracked();
        MenuViewModel menu = new MenuViewModel(sound, tracked);

        // Two toggles: the mute flag goes false, true, false, and one event is tracked per toggle.
        menu.toggleMute();
        menu.toggleMute();

        // Each event carries the state the toggle leads to, mute first, then unmute, with
        // navigation_menu as the origin.
        assertEquals("mute", tracked.events.get(0).getAttributes().get("status"));
        assertEquals("unmute", tracked.events.get(1).getAttributes().get("status"));
        assertEquals("navigation_menu", tracked.events.get(0).getAttributes().get("mute_origin"));
        assertTrue(!menu.isMuted());
    }
}
