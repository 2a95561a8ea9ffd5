/*
 * Holds an enabled flag and manages listeners that receive a boolean through onVisibilityChanged.
 */
package alertmodel;

public interface VigilanceVisibilityController {
    void addListener(VisibilityListener listener);

    void setEnabled(boolean value);

    void removeListener(VisibilityListener listener);

    boolean isEnabled();

    interface VisibilityListener {
        void onVisibilityChanged(boolean value);
    }
}
