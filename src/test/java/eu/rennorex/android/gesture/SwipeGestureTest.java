/*
 * Feeds SwipeGesture's onFling pairs of events and velocities and records which of the four
 * listener callbacks each fling reaches. Each case expects a direction only when both the movement
 * and the velocity are large. The last test drives the gesture through real touch dispatch on a
 * laid-out view instead.
 */
package eu.rennorex.android.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeGestureTest {

    private final List<String> swipes = new ArrayList<>();
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final SwipeGesture gesture = new SwipeGesture(view, new SwipeGesture.SwipeGestureListener() {
        @Override public void onSwipeLeft(View v) { swipes.add("left"); }
        @Override public void onSwipeRight(View v) { swipes.add("right"); }
        @Override public void onSwipeUp(View v) { swipes.add("up"); }
        @Override public void onSwipeDown(View v) { swipes.add("down"); }
    }, null);

    /**
     * Each event sets only its position (action MOVE, time 0). Start and end events differ by
     * coordinates alone.
     */
    private static MotionEvent at(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    @Test
    public void aFastFlingGoesTheWayItMoved() {
        // This fling moves 200 px left and 10 px down at velocity -2000 in x, so the test expects
        // "left". The next one moves 300 px down at 2000 in y, so it expects "down".
        assertTrue(gesture.onFling(at(300, 100), at(100, 110), -2000, 50));
        assertTrue(gesture.onFling(at(100, 100), at(110, 400), 10, 2000));
        assertEquals(List.of("left", "down"), swipes);
    }

    @Test
    public void aSlowOrShortFlingIsNoSwipe() {
        // This fling covers 200 px but at velocity -10, too slow. The next one is fast (5000) but
        // moves 1 px, too short. Both must return false and call no listener.
        assertFalse(gesture.onFling(at(300, 100), at(100, 100), -10, 0));
        assertFalse(gesture.onFling(at(100, 100), at(101, 100), 5000, 0));
        assertTrue(swipes.isEmpty());
    }

    @Test
    public void aSwipeThatBeganOnTheViewCountsThoughItEndsPastItsEdge() {
        // The 300 by 300 bounds put the DOWN at (150, 150) inside the view and the UP at x = 400
        // past its right edge; the swipe must still count as "right".
        view.layout(0, 0, 300, 300);
        gesture.setTouchEnabled(true);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 250, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 400, 150, 0));
        assertEquals(List.of("right"), swipes);
    }
}
