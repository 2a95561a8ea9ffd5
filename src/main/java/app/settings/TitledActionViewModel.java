/*
 * Exposes a title and forwards the primary and secondary actions to an ActionListener; with a null
 * listener both triggers do nothing.
 */
package app.settings;

import androidx.databinding.BaseObservable;

public class TitledActionViewModel extends BaseObservable {
    private ActionListener listener;
    private String title;

    public interface ActionListener {
        void onPrimary();

        void onSecondary();
    }

    /**
     * Either argument may be null; getTitle then returns null.
     */
    public TitledActionViewModel(ActionListener listener, String title) {
        this.listener = listener;
        this.title = title;
    }

    public void triggerPrimary() {
        if (this.listener != null) {
            this.listener.onPrimary();
        }
    }

    public void triggerSecondary() {
        if (this.listener != null) {
            this.listener.onSecondary();
        }
    }

    public String getTitle() {
        return this.title;
    }
}
