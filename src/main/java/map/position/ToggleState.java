/*
 * Exposes a single boolean enabled flag that can be read and set.
 */
package map.position;

public interface ToggleState {
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
