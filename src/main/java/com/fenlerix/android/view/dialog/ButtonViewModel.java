package com.fenlerix.android.view.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.utils.VoidAction;

/**
 *
 * Viewmodel using databinding allowing to configure button in a dialog.
 *
 *
 */
public class ButtonViewModel extends BaseObservable {

    @Bindable
    public String getText() {
        return text;
    }

    @Bindable
    public boolean isConfigured() {
        return configured;
    }

    @Bindable
    public boolean isCloseButton() {
        return closeButton;
    }

    @Bindable
    public boolean isRetryButton() {
        return retryButton;
    }

    @Bindable
    public boolean isValidateButton() {
        return validateButton;
    }

    /**
     * Sets the button text and the action performed on click.
     *
     * @param text button text, or one of the predefined button tags.
     * @param action action to perform when the button is clicked.
     */
    public void configure(String text, VoidAction action) {
        this.action = action;
        // configured is never set back to false, so once configured the button stays counted as
        // active.
        this.configured = true;

        // predefined button tags display no text
        this.validateButton = "validate_button".equals(text);
        this.closeButton = "close_button".equals(text);
        this.retryButton = "retry_button".equals(text);
        boolean playButton = "play_button".equals(text);
        // Any of the four predefined tags leaves the text empty, so the flags decide the look.
        // play_button has no flag, so it shows as a configured button with no text.
        if (this.validateButton || this.closeButton || this.retryButton || playButton) {
            this.text = "";
        } else {
            this.text = text;
        }

        notifyPropertyChanged(113);
    }

    /**
     * Does nothing until configure has supplied a non-null action.
     */
    public void performAction() {
        if ( this.action != null ) {
            action.execute();
        }
    }

    private VoidAction action;
    private String text;
    private boolean configured;
    private boolean closeButton;
    private boolean retryButton;
    private boolean validateButton;

}
