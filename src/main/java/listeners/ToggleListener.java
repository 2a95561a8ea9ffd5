/*
 * Single-method callback that receives a boolean state through onStateChanged.
 */
package listeners;

public interface ToggleListener {
    void onStateChanged(boolean state);
}
