/*
 * Handles the no-touch callback by only logging it at info level.
 */
package notouch;

import interaction.OnNoTouchListener;
import log.LogDelegate;

public final class NoTouchListener implements OnNoTouchListener {

    @Override
    public void onNoTouch() {
        LogDelegate.INSTANCE.info("noTouch");
    }
}
