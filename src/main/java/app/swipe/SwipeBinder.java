/*
 * Gives three ways to wire Commands to gestures on a view. Each builds a SwipeDetector with no
 * external touch listener and attaches it at once. A view holds a single touch listener, so
 * calling two of these on one view keeps only the last.
 */
package app.swipe;

import android.view.View;

import asset.copy.Command;

public final class SwipeBinder {

    public static void attachDefaultActions(
        View targetView,
        Command onSwipeLeft,
        Command onSwipeRight,
        Command onTap) {
        SwipeDetector detector = new SwipeDetector(
            targetView,
            new SwipeCallbackAdapter(onSwipeLeft, onSwipeRight, onTap),
            null
        );
        // Only gestures that start in the top 55% of the view's height count.
        // attachTapAndHorizontal has the same callbacks but covers the whole view.
        detector.setBottom(0.55f);
        detector.attach();
    }

    public static void attachTapAndHorizontal(View targetView,
                                              Command onSwipeLeft,
                                              Command onSwipeRight,
                                              Command onTap) {
        SwipeDetector detector = new SwipeDetector(
            targetView,
            new SwipeDetector.SwipeCallbacks() {
                @Override
                public void onTap() {
                    // Commands are captured as given, so a null one throws NullPointerException
                    // only when its gesture fires.
                    onTap.execute();
                }

                @Override
                public void onSwipeDown() {
                }

                @Override
                public void onSwipeLeft() {
                    onSwipeLeft.execute();
                }

                @Override
                public void onSwipeUp() {
                }

                @Override
                public void onSwipeRight() {
                    onSwipeRight.execute();
                }
            },
            null
        );
        detector.attach();
    }

    /**
     * Taps and horizontal swipes do nothing here, but a tap still reaches performClick through
     * SwipeDetector.
     */
    public static void attachVerticalSwipes(View targetView, Command onSwipeUp, Command onSwipeDown) {
        SwipeDetector detector = new SwipeDetector(targetView, new SwipeDetector.SwipeCallbacks() {
            @Override
            public void onTap() {
            }

            @Override
            public void onSwipeDown() {
                onSwipeDown.execute();
            }

            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeUp() {
                onSwipeUp.execute();
            }

            @Override
            public void onSwipeRight() {
            }
        }, null);
        detector.attach();
    }
}
