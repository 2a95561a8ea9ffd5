/*
 * Callbacks that DialogViewModel sends to observers when its dialog opens and when it closes.
 */
package app.dialog;

public interface DialogLifecycleListener {
    void onOpened();

    void onClosed();
}
