/*
 * Named SwipeDetector callback that runs one Command each for tap, swipe left and swipe right, and
 * ignores vertical swipes. SwipeBinder.attachDefaultActions uses it.
 */
package app.swipe;

import asset.copy.Command;

final class SwipeCallbackAdapter implements SwipeDetector.SwipeCallbacks {
    final Command leftAction;
    final Command rightAction;
    final Command tapAction;

    SwipeCallbackAdapter(Command onSwipeLeft, Command onSwipeRight, Command onTap) {
        this.leftAction = onSwipeLeft;
        this.rightAction = onSwipeRight;
        this.tapAction = onTap;
    }

    @Override
    public void onTap() {
        // There is no null check, so a null command throws when its gesture fires.
        tapAction.execute();
    }

    @Override
    public void onSwipeDown() {
    }

    @Override
    public void onSwipeLeft() {
        leftAction.execute();
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void onSwipeRight() {
        rightAction.execute();
    }
}
