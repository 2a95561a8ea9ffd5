/*
 * Keeps gesture listeners ordered by descending priority, with a new listener placed after those
 * of equal priority, and offers each tap, double tap and long press to them in that order until
 * one returns true; pan start, pan end and long-press release go to every listener. In this stub
 * the view sends only those gestures, so the pinch, rotate, tilt, two-finger and multi-finger
 * callbacks are never called, unlike the SDK.
 */
package com.here.android.mpa.mapping;

import android.graphics.PointF;

import com.here.android.mpa.common.ViewObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.MapGesture (not served by any
 * registry); written from the app's calls. The touch gestures of one MapView: the view hands them
 * here and they go on to the listeners, highest priority first, until one consumes the event.
 */
public class MapGesture {

    public interface OnGestureListener {
        void onPanStart();

        void onPanEnd();

        void onMultiFingerManipulationStart();

        void onMultiFingerManipulationEnd();

        boolean onMapObjectsSelected(List<ViewObject> objects);

        boolean onTapEvent(PointF point);

        boolean onDoubleTapEvent(PointF point);

        void onPinchLocked();

        boolean onPinchZoomEvent(float scaleFactor, PointF point);

        void onRotateLocked();

        boolean onRotateEvent(float rotateAngle);

        boolean onTiltEvent(float angle);

        boolean onLongPressEvent(PointF point);

        void onLongPressRelease();

        boolean onTwoFingerTapEvent(PointF point);

        class OnGestureListenerAdapter implements OnGestureListener {
            @Override
            public void onPanStart() {
            }

            @Override
            public void onPanEnd() {
            }

            @Override
            public void onMultiFingerManipulationStart() {
            }

            @Override
            public void onMultiFingerManipulationEnd() {
            }

            @Override
            public boolean onMapObjectsSelected(List<ViewObject> objects) {
                return false;
            }

            @Override
            public boolean onTapEvent(PointF point) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(PointF point) {
                return false;
            }

            @Override
            public void onPinchLocked() {
            }

            @Override
            public boolean onPinchZoomEvent(float scaleFactor, PointF point) {
                return false;
            }

            @Override
            public void onRotateLocked() {
            }

            @Override
            public boolean onRotateEvent(float rotateAngle) {
                return false;
            }

            @Override
            public boolean onTiltEvent(float angle) {
                return false;
            }

            @Override
            public boolean onLongPressEvent(PointF point) {
                return false;
            }

            @Override
            public void onLongPressRelease() {
            }

            @Override
            public boolean onTwoFingerTapEvent(PointF point) {
                return false;
            }
        }
    }

    private static final class Entry {
        final OnGestureListener listener;
        final int priority;

        Entry(OnGestureListener listener, int priority) {
            this.listener = listener;
            this.priority = priority;
        }
    }

    private final List<Entry> listeners = new CopyOnWriteArrayList<>();
    private boolean gesturesEnabled = true;
    private boolean tiltEnabled = true;

    MapGesture() {
    }

    /**
     * deliverConsumed is ignored here, so a consumed event always stops at that listener, whereas
     * the SDK still delivers it to listeners added with true.
     */
    public void addOnGestureListener(OnGestureListener listener, int priority, boolean deliverConsumed) {
        removeOnGestureListener(listener);
        int index = 0;
        while (index < listeners.size() && listeners.get(index).priority >= priority) {
            index++;
        }
        listeners.add(index, new Entry(listener, priority));
    }

    public void removeOnGestureListener(OnGestureListener listener) {
        for (Entry entry : listeners) {
            if (entry.listener == listener) {
                listeners.remove(entry);
            }
        }
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setTiltEnabled(boolean enabled) {
        tiltEnabled = enabled;
    }

    boolean isEnabled() {
        return gesturesEnabled;
    }

    // --- dispatch, from the view

    boolean dispatchTap(PointF point, List<ViewObject> selected) {
        for (Entry entry : listeners) {
            if (entry.listener.onTapEvent(point)) {
                return true;
            }
        }
        if (!selected.isEmpty()) {
            for (Entry entry : listeners) {
                if (entry.listener.onMapObjectsSelected(new ArrayList<>(selected))) {
                    return true;
                }
            }
        }
        return false;
    }

    boolean dispatchDoubleTap(PointF point) {
        for (Entry entry : listeners) {
            if (entry.listener.onDoubleTapEvent(point)) {
                return true;
            }
        }
        return false;
    }

    boolean dispatchLongPress(PointF point) {
        for (Entry entry : listeners) {
            if (entry.listener.onLongPressEvent(point)) {
                return true;
            }
        }
        return false;
    }

    void dispatchLongPressRelease() {
        for (Entry entry : listeners) {
            entry.listener.onLongPressRelease();
        }
    }

    void dispatchPanStart() {
        for (Entry entry : listeners) {
            entry.listener.onPanStart();
        }
    }

    void dispatchPanEnd() {
        for (Entry entry : listeners) {
            entry.listener.onPanEnd();
        }
    }
}
