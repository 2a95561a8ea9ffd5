package com.fenlerix.android.mobile.onboarding;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Model to display permission's explanation screen : just says if permission has been granted or not
 * and if it can be skipped or not.
 */
public class PermissionOverlayViewModel extends BaseObservable {
    /**
     * The listener must be non-null: every click is forwarded to it.
     */
    public interface PermissionOverlayViewModelListener {
        /**
         * Navigates to settings.
         */
        void onOpenSettings();

        /**
         * Call when we can continue, permission granted.
         */
        void onContinue();

        /**
         * Call when we can skip, permission not granted.
         */
        void onSkip();
    }

    public PermissionOverlayViewModel(boolean granted, PermissionOverlayViewModelListener listener, boolean skippable) {
        this.granted = granted;
        this.listener = listener;
        this.skippable = skippable;
    }

    private PermissionOverlayViewModelListener listener;

    /**
     * Can the permission be skipped ?
     */
    private boolean skippable;

    /**
     * Manages button's click
     */
    public void onSettingsClick() {
        listener.onOpenSettings();
    }

    /**
     * Has the permission been granted ?
     */
    private boolean granted;

    /**
     * Set only in the constructor and never notified, so the bound value is fixed for the life of
     * this model.
     */
    @Bindable
    public boolean getGranted() {
        return granted;
    }

    public boolean isSkippable() {
        return skippable;
    }

    /**
     * Navigates to next permission or step. Depends if the permission has been granted or not.
     */
    public void onNextClick() {
        // Only granted is checked here. skippable does not change which callback runs.
        if (granted) {
            listener.onContinue();
        } else {
            listener.onSkip();
        }
    }

}
