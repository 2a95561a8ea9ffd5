package dismissal;

import dismiss.Dismissible;

/**
 * The dismissible a module factory hands out when the app has nothing of its own to dismiss:
 * dismissing it has no effect.
 */
public final class DefaultDismissible implements Dismissible {

    @Override
    public void dismiss() {
        // nothing is shown, so there is nothing to take away
    }
}
