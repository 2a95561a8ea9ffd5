/*
 * Keeps the last listener given to setListener. When dispose runs, it passes that listener's b
 * field, as an OverlayController, to startOverlayFromCallback, and it does nothing if no listener
 * was set.
 */
package listener2;

import androidx.car.app.d_2;

import app.overlay3.OverlayController;

public final class ListenableSettingsStore implements Disposable, Listenable {

    private Listener listener;

    @Override
    public final void dispose() {
        if (listener != null) {
            // Throws ClassCastException if the listener is not a d_2.
            d_2 listenerAccessor = (d_2) listener;

            OverlayController.startOverlayFromCallback((OverlayController) listenerAccessor.b);
        }
    }

    @Override
    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
