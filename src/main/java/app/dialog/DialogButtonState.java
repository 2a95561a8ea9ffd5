/*
 * Holds the bindable state of one dialog button: its label, whether it was configured, the click
 * action, and flags for three reserved keys. configure() sets everything in one call and tells
 * data binding to refresh.
 */
package app.dialog;

import androidx.databinding.BaseObservable;

import asset.copy.Command;

public final class DialogButtonState extends BaseObservable {
    private String label;
    private boolean configured;
    private Command action;
    private boolean validateButton;
    private boolean closeButton;
    private boolean retryButton;

    public final void runAction() {
        // An unconfigured button has no action, so a click on it does nothing.
        if (this.action != null) {
            this.action.execute();
        }
    }

    public final void configure(String key, Command action) {
        this.action = action;
        this.configured = true;
        // Example: key "retry_button" sets retryButton and an empty label; key "Cancel" keeps
        // "Cancel" as the label with all flags false. "play_button" empties the label but sets no
        // flag.
        this.validateButton = "validate_button".equals(key);
        this.closeButton = "close_button".equals(key);
        this.retryButton = "retry_button".equals(key);
        boolean isPlayButton = "play_button".equals(key);
        if (this.validateButton || this.closeButton || this.retryButton || isPlayButton) {
            this.label = "";
        } else {
            this.label = key;
        }
        // Notifies the binding property with id 109 so views bound to this button refresh after
        // the change.
        notifyPropertyChanged(109);
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isConfigured() {
        return this.configured;
    }

    public final boolean isCloseButton() {
        return this.closeButton;
    }

    public final boolean isRetryButton() {
        return this.retryButton;
    }

    public final boolean isValidateButton() {
        return this.validateButton;
    }
}
