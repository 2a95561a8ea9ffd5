/*
 * Data-binding view model for one DialogModelImpl. The constructor maps the model's negative,
 * neutral and positive texts to the validate, close and retry buttons, whose clicks dispatch
 * NEGATIVE, NEUTRAL and POSITIVE. It then registers itself as a model listener and subscribes to
 * the rating subject to drive the loading flag. On the model's open callback it schedules the
 * route animation and sends onOpened(); on any result it cancels that animation, sends onClosed()
 * and drops its lifecycle listeners. Most getters read straight from the model.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.fenlerix.androidCommons.services.dialog.DialogModelListener;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import app.concurrent.scheduling.TaskScheduler;
import app.concurrent.scheduling.TickAnimation;
import app.measure.Duration2;

import java.util.Iterator;

public final class DialogViewModel extends BaseObservable implements DialogModelListener {
    private TickAnimation tickAnimation;
    boolean loading;
    /**
     * Emptied after every close, so a listener has to register again for each showing, as
     * DialogOverlay.show() does.
     */
    private SafelyIterableArrayList lifecycleListeners = new SafelyIterableArrayList();
    private TaskScheduler taskScheduler;
    private DialogModelImpl model;
    private final DialogButtonState validateButton;
    private final DialogButtonState closeButton;
    private final DialogButtonState retryButton;

    @SuppressLint("CheckResult")
    public DialogViewModel(TaskScheduler taskScheduler, DialogModelImpl dialogModel) {
        this.taskScheduler = taskScheduler;
        this.model = dialogModel;
        this.validateButton = new DialogButtonState();
        // TextUtils.isEmpty is true for null or "", so a missing text leaves the button
        // unconfigured; e.g. negative text "No" gives a validate button labelled "No".
        if (!TextUtils.isEmpty(this.model.getNegativeText())) {
            this.validateButton.configure(this.model.getNegativeText(), () -> onNegativeClicked(this));
        }
        this.closeButton = new DialogButtonState();
        if (!TextUtils.isEmpty(this.model.getNeutralText())) {
            this.closeButton.configure(this.model.getNeutralText(), () -> onNeutralClicked(this));
        }
        this.retryButton = new DialogButtonState();
        if (!TextUtils.isEmpty(this.model.getPositiveText())) {
            this.retryButton.configure(this.model.getPositiveText(), () -> onPositiveClicked(this));
        }
        // Because the model drops its listeners after a result, this view model handles only the
        // first result of the model.
        this.model.addModelListener(this);
        // Only emissions after this subscription reach updateLoading, since the subject does not
        // replay.
        this.model.getResultSubject().subscribe(loading -> updateLoading(this, loading));
    }

    public final boolean hasCloseAndRetry() {
        return this.closeButton.isConfigured() && this.retryButton.isConfigured();
    }

    @Override
    public final void onDialogResult(DialogModelResult dialogModelResult) {
        // The animation is null when the model has no route or has not been opened.
        if (this.tickAnimation != null) {
            this.tickAnimation.cancel();
        }
        Iterator it = this.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((DialogLifecycleListener) it.next()).onClosed();
        }
        this.lifecycleListeners.clear();
    }

    public final boolean isCustomLayout() {
        return this.model.isCustomLayout();
    }

    public final boolean hasText() {
        CharSequence text = this.model.getText();
        return text != null && text.length() > 0;
    }

    @Override
    public final void onDialogDismissed() {
        Duration2 route = this.model.getRoute();
        if (route != null) {
            // The animation runs for the route duration; each tick notifies the binding property
            // with id 680, and the end dismisses with TIMEOUT, which the model ignores if the
            // dialog is already hidden.
            this.tickAnimation = this.taskScheduler.scheduleAnimation(route, new TickAnimation.TickAnimationListener() {
                @Override
                public final void onTick() {
                    DialogViewModel.this.notifyPropertyChanged(680);
                }

                @Override
                public final void onFinished() {
                    DialogViewModel.onTimeout(DialogViewModel.this);
                }
            });
        }
        Iterator it = this.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((DialogLifecycleListener) it.next()).onOpened();
        }
    }

    public final CharSequence getTitle() {
        return this.model.getTitle();
    }

    public final CharSequence getSubtitle() {
        return this.model.getSubtitle();
    }

    public final boolean isFullscreen() {
        return this.model.isFullscreen();
    }

    public static void updateLoading(DialogViewModel viewModel, Boolean aBoolean) {
        // Unboxes the emitted value; the model only ever emits TRUE, which is set here as loading.
        viewModel.loading = aBoolean;
        viewModel.notifyPropertyChanged(1041);
    }

    public final DialogButtonState getValidateButton() {
        return this.validateButton;
    }

    public final boolean isPending() {
        return this.model.isPending();
    }

    public final DialogButtonState getCloseButton() {
        return this.closeButton;
    }

    public static void onPositiveClicked(DialogViewModel viewModel) {
        // If no rating is given, evaluateRating() has already emitted a rating request and the
        // dialog stays open with no result.
        if (viewModel.model.evaluateRating()) {
            // dispatchResult() notifies and clears listeners without touching the model's visible
            // flag.
            viewModel.model.dispatchResult(DialogModelResult.POSITIVE);
        }
    }

    public static void onNeutralClicked(DialogViewModel viewModel) {
        viewModel.model.dispatchResult(DialogModelResult.NEUTRAL);
    }

    public static void onNegativeClicked(DialogViewModel viewModel) {
        viewModel.model.dispatchResult(DialogModelResult.NEGATIVE);
    }

    static void onTimeout(DialogViewModel viewModel) {
        // dismiss() clears visibility and dispatches only if the dialog is still visible.
        viewModel.model.dismiss(DialogModelResult.TIMEOUT);
    }

    public final void setRating(float rating) {
        this.model.setRating(rating);
    }

    public final boolean isSticky() {
        return this.model.isSticky();
    }

    public final DialogButtonState getRetryButton() {
        return this.retryButton;
    }

    public final boolean isVisible() {
        return this.model.isVisible();
    }

    public final boolean hasValidateWithAlternatives() {
        // True for a validate button combined with a close or retry button.
        return this.validateButton.isConfigured() && (this.closeButton.isConfigured() || this.retryButton.isConfigured());
    }

    public final void show() {
        this.model.show();
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final boolean isCustomType() {
        return this.model.getType() == DialogType.CUSTOM;
    }

    public final void addListener(DialogLifecycleListener dialogLifecycleListener) {
        this.lifecycleListeners.add(dialogLifecycleListener);
    }

    public final void onOutsideClick() {
        // Builder-made dialogs are dismissable only with exactly one button in auto mode;
        // otherwise an outside click is ignored.
        if (this.model.isDismissable()) {
            this.model.dismiss(DialogModelResult.OUTSIDE_CLICK);
        }
    }

    public final Drawable getIcon() {
        return this.model.getIcon();
    }

    public final DialogType getType() {
        return this.model.getType();
    }

    public final CharSequence getText() {
        return this.model.getText();
    }

    public final boolean hasButtons() {
        // Fullscreen dialogs report no buttons even when some are configured.
        return !isFullscreen() && (this.validateButton.isConfigured() || this.closeButton.isConfigured() || this.retryButton.isConfigured());
    }

    /**
     * The dialog layout's titleAllCaps and textAllCaps (BR 963/954): no dialog model carries a
     * letter-case flag, so title and message keep their own case.
     */
    public final boolean isTitleAllCaps() {
        return false;
    }

    public final boolean isTextAllCaps() {
        return false;
    }

    public final boolean hasTitle() {
        CharSequence title = this.model.getTitle();
        // Fullscreen hides the title as well, and an empty title counts as none.
        return !isFullscreen() && title != null && title.length() > 0;
    }
}
