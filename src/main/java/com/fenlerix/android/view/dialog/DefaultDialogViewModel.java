/*
 * Adapts one DefaultDialogModel for data binding and connects it to view-level listeners such as
 * the overlay dialog. The constructor builds three button view models whose clicks report
 * NEGATIVE, NEUTRAL or POSITIVE to the model, registers itself as a model listener, and mirrors
 * the model's visibility stream into the loading flag. When the model is shown, it starts a
 * timeout progress task if a timeout is set and forwards onShown; when the model reports any
 * result, it cancels that task, forwards onClosed and forgets its listeners. Most bindable getters
 * read straight from the model.
 */
package com.fenlerix.android.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.services.dialog.DialogModelListener;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.coyoteInfrastructure.services.tasks.ProgressTask;
import com.fenlerix.utils.StringUtils;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.fenlerix.utils.commons.Duration;

import java.util.List;

/**
 * A view model implementing {@link DialogModelListener} and {@link BaseObservable}.
 *
 * Bind on the given dialogModel and reflects this state on the viewmodel states (using databindinge.g. {@link BaseObservable}).
 * Supports three standard buttons, see {@link ButtonViewModel}.
 *
 *
 */
public class DefaultDialogViewModel extends BaseObservable implements DialogModelListener  {

    private final ButtonViewModel negativeButton;
    private final ButtonViewModel neutralButton;
    private final ButtonViewModel positiveButton;
    boolean loading;

    /**
     * False in full-screen mode even when buttons are configured; otherwise true if at least one
     * of the three buttons has a label.
     */
    @Bindable
    public boolean isAnyButtonActive() {
        return !isFullScreen() && (negativeButton.isConfigured()
                || neutralButton.isConfigured() || positiveButton.isConfigured());
    }

    /**
     * An empty message counts as no message, the same as null.
     */
    @Bindable
    public boolean hasMessage() {
        CharSequence message = this.dialogModel.getMessage();
        return message != null && message.length()>0;
    }

    @Bindable
    public boolean hasTitle() {
        CharSequence title = this.dialogModel.getTitle();
        return !isFullScreen() && title != null && title.length()>0;
    }

    @Bindable
    public CharSequence getTitle() {
        return this.dialogModel.getTitle();
    }

    @Bindable
    public CharSequence getHelpText() {
        return this.dialogModel.getHelpText();
    }

    /**
     * True when the negative button sits beside at least one other button, for example negative
     * plus positive, but not negative alone.
     */
    @Bindable
    public boolean isNegativeAndOtherPressed() {
        return negativeButton.isConfigured() && (neutralButton.isConfigured()
                || positiveButton.isConfigured());
    }

    @Bindable
    public boolean isOnTop() {
        return this.dialogModel.isOnTop();
    }

    /**
     * True only when both neutral and positive buttons are configured; the negative button does
     * not matter.
     */
    @Bindable
    public boolean isNeutralAndPositivePressed() {
        return neutralButton.isConfigured() && positiveButton.isConfigured();
    }

    @Bindable
    public boolean isFullScreen() {
        return this.dialogModel.isFullScreen();
    }

    @Bindable
    public boolean isCancelOnTouchOutside() {
        return this.dialogModel.isCancelOnTouchOutside();
    }

    @Bindable
    public boolean isCancelable() {
        return this.dialogModel.isCancelable();
    }

    @Bindable
    public boolean isCustom() {
        return this.dialogModel.getType() == DialogType.CUSTOM;
    }

    @Bindable
    public boolean isDialogVisible() {
        return this.dialogModel.isVisible();
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    /**
     * Dismiss the dialog
     */
    public void onOutsideClick() {
        // For builder-made models with auto buttons on, showButtons is true only when exactly one
        // label was set, so an outside click with two or more buttons does nothing; with one it
        // dismisses with OUTSIDE_CLICK, which the builder mapped to that button's action.
        if ( dialogModel.isShowButtons() ) {
            this.dialogModel.dismiss(DialogModelResult.OUTSIDE_CLICK);
        }
    }

    @SuppressLint("CheckResult")
    public DefaultDialogViewModel(DelayedTaskService delayedTaskService, final DefaultDialogModel dialogModel) {
        this.taskService = delayedTaskService;

        this.dialogModel = dialogModel;
        negativeButton = new ButtonViewModel();
        // Buttons are configured only for non-empty labels, so an unconfigured button keeps a null
        // action and reports isConfigured false.
        if (!StringUtils.isNullOrEmpty(dialogModel.getNegativeLabel())) {
            negativeButton.configure(dialogModel.getNegativeLabel(), new VoidAction() {
                @Override
                public void execute() {
                    confirmNegative(DefaultDialogViewModel.this);
                }
            });
        }

        neutralButton = new ButtonViewModel();
        if (!StringUtils.isNullOrEmpty(dialogModel.getNeutralLabel())) {
            neutralButton.configure(dialogModel.getNeutralLabel(), new VoidAction() {
                @Override
                public void execute() {
                    confirmNeutral(DefaultDialogViewModel.this);
                }
            });
        }

        positiveButton = new ButtonViewModel();
        if (!StringUtils.isNullOrEmpty(dialogModel.getPositiveLabel())) {
            positiveButton.configure(dialogModel.getPositiveLabel(), new VoidAction() {
                @Override
                public void execute() {
                    confirmPositive(DefaultDialogViewModel.this);
                }
            });
        }

        this.dialogModel.addListener(this);

        // Each value pushed through the model's setVisible becomes the loading flag; a
        // PublishSubject does not replay values pushed before this subscription, and the returned
        // Disposable is not kept.
        this.dialogModel.observeVisibility().subscribe(visible -> setLoading(DefaultDialogViewModel.this, visible));
    }

    /**
     * Display or hide the loading indicator.
     * @param visible <code>true</code> if loading indicator must be visible, else <code>false</code>
     */
    public static void setLoading(DefaultDialogViewModel model, Boolean visible) {
        model.loading = visible;
        model.notifyPropertyChanged(1018);
    }

    /**
     * Perform the positive action and dismiss the dialog.
     * @param model model to operate
     */
    public static void confirmPositive(DefaultDialogViewModel model) {
        // When the validator rejects the model nothing is reported and the dialog stays; for
        // example a validator returning false keeps the positive click from closing it.
        if ( model.dialogModel.isValid() ){
            model.dialogModel.notifyResult(DialogModelResult.POSITIVE);
        }
    }

    /**
     * Perform the neutral action and dismiss the dialog.
     * @param model model to operate
     */
    public static void confirmNeutral(DefaultDialogViewModel model) {
        // Reported straight to notifyResult, so neither the validator nor the visible flag is
        // consulted.
        model.dialogModel.notifyResult(DialogModelResult.NEUTRAL);
    }

    /**
     * Perform the negative action and dismiss the dialog.
     * @param model model to operate
     */
    public static void confirmNegative(DefaultDialogViewModel model) {
        model.dialogModel.notifyResult(DialogModelResult.NEGATIVE);
    }


    /**
     * Dismiss the dialog with a timeout result.
     * @param dialog model to operate
     */
    static void onTimeout(DefaultDialogViewModel dialog) {
        dialog.dialogModel.dismiss(DialogModelResult.TIMEOUT);
    }

    @Bindable
    public Drawable getIcon() {
        return this.dialogModel.getIcon();
    }

    @Bindable
    public DialogType getType() {
        return this.dialogModel.getType();
    }

    @Bindable
    public CharSequence getMessage() {
        return this.dialogModel.getMessage();
    }

    @Bindable
    public ButtonViewModel getNegativeButton() {
        return negativeButton;
    }

    @Bindable
    public ButtonViewModel getNeutralButton() {
        return neutralButton;
    }

    @Bindable
    public ButtonViewModel getPositiveButton() {
        return positiveButton;
    }

    public void setProgress(float value) {
        this.dialogModel.setProgress(value);
    }

    public void show() {
        this.dialogModel.show();
    }

    /**
     * Called by the model's show() (the listener's show callback). A null timeout starts no task,
     * so the dialog stays until a button, cancel or outside click.
     * On completion onTimeout dismisses with TIMEOUT, which is ignored if the dialog is already
     * hidden.
     */
    @Override
    public void onDialogDismissed() {
        // The task reports progress ticks and finishing; it is kept so onDialogResult can cancel
        // it if a result arrives first.
        Duration duration = this.dialogModel.getTimeout();
        if ( duration != null ) {
            this.progressTask = taskService.startProgressTask(duration, new ProgressTask.Listener() {
                @Override
                public void onProgress(float floatValue) {
                    // Each tick only raises a binding change; the tick value itself is not stored
                    // here.
                    notifyPropertyChanged(674);
                }

                @Override
                public void onFinished() {
                    onTimeout(DefaultDialogViewModel.this);
                }
            });
        }

        // View listeners such as the overlay dialog hear onShown after the timeout task has
        // started.
        for (DialogViewModelListener listener : listeners) {
            listener.onShown();
        }
    }

    @Override
    public void onDialogResult(DialogModelResult result) {

        // The timeout task is cancelled whenever any result arrives, including TIMEOUT itself.
        if ( this.progressTask != null ) {
            this.progressTask.cancel();
        }

        for (DialogViewModelListener listener : listeners) {
            listener.onClosed();
        }
        // Listeners are dropped after one close, so a dialog shown again must have its listeners
        // re-added, as the overlay's show does.
        listeners.clear();
    }

    public void addListener(DialogViewModelListener listener){
        listeners.add(listener);
    }

    private ProgressTask progressTask;
    private DelayedTaskService taskService;
    private DefaultDialogModel dialogModel;
    private List<DialogViewModelListener> listeners = new SafelyIterableArrayList<>();

}
