/*
 * Holds the plain state of one dialog (texts, labels, flags, timeout, type, icon, progress) and
 * tracks whether it is visible, telling listeners when it is shown and when it ends. show turns
 * visible on and calls each listener's onDialogDismissed as the show callback; dismiss and cancel
 * turn it off and pass a result to notifyResult, which calls onDialogResult on every listener and
 * then drops them all. A separate visibility subject carries values pushed by setVisible to its
 * subscribers without touching the visible flag.
 */
package com.fenlerix.android.view.dialog;

import android.graphics.drawable.Drawable;

import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogModelListener;
import com.fenlerix.androidCommons.services.dialog.DialogModelListener.DialogModelResult;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.Func1;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.fenlerix.utils.commons.Duration;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * @brief Modèle de dialog basique, non bindé, ayant d'être affiché (il notifie un listener une fois la dialog affichée).
 *
 *
 */
public class DefaultDialogModel implements DialogModel {

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public void addListener(DialogModelListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(DialogModelListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * cancelled is set even when the dialog is hidden, but listeners hear CANCELLED only if it was
     * visible, so a second cancel notifies nobody.
     */
    @Override
    public void cancel() {
        cancelled = true;
        DialogModelResult dialogModelResult = DialogModelResult.CANCELLED;
        // call leave only previous state is visible
        if ( visible ) {
            visible = false;
            notifyResult(dialogModelResult);
        }
    }

    /**
     * Only pushes the value to visibility subscribers; isVisible, show and dismiss are unaffected.
     */
    @Override
    public void setVisible(boolean visible) {
        visibilitySubject.onNext(visible);
    }

    /**
     * Showing twice in a row notifies listeners once, since the second call returns early.
     */
    public void show() {
        if (visible) {
            return;
        }
        visible = true;

        for (DialogModelListener listener :  listeners) {
            // notify show
            listener.onDialogDismissed();
        }
    }

    /**
     * Without a validator every dialog counts as valid; with one, its result decides, for example
     * whether a positive click takes effect.
     */
    public boolean isValid() {
        if (validator != null) {
            return validator.execute(this);
        }
        return true;
    }

    /**
     * Returns without notifying when already hidden, so a timeout arriving after a cancel or
     * outside click is dropped.
     */
    public void dismiss(DialogModelResult result) {
        // call leave only previous state is visible
        if (!visible) {
            return;
        }
        visible = false;
        notifyResult(result);
    }

    public Drawable getIcon() {
        return icon;
    }

    public DialogType getType() {
        return type;
    }

    public CharSequence getMessage() {
        return message;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public String getNegativeLabel() {
        return negativeLabel;
    }

    public String getNeutralLabel() {
        return neutralLabel;
    }

    public String getPositiveLabel() {
        return positiveLabel;
    }

    public Duration getTimeout() {
        return timeout;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getHelpText() {
        return helpText;
    }

    /**
     * Defaults to true; the builder overwrites it with its outside-click decision.
     */
    public boolean isShowButtons() {
        return showButtons;
    }

    public boolean isOnTop() {
        return onTop;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public Observable<Boolean> observeVisibility() {
        return visibilitySubject;
    }

    public void setNegativeLabel(String negativeLabel) {
        this.negativeLabel = negativeLabel;
    }

    public void setNeutralLabel(String neutralLabel) {
        this.neutralLabel = neutralLabel;
    }

    public void setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setValidator(Func1<DialogModel, Boolean> validator) {
        this.validator = validator;
    }

    /**
     * Listeners are removed after one result, so a later dismiss or notifyResult reaches nobody
     * unless listeners are added again. notifyResult does not change visible; callers that need it
     * hidden go through dismiss or cancel.
     */
    public void notifyResult(DialogModelListener.DialogModelResult result) {
        for (DialogModelListener listener : listeners) {
            listener.onDialogResult(result);
        }
        listeners.clear();
    }

    public void setShowButtons(boolean showButtons) {
        this.showButtons = showButtons;
    }

    public void setOnTop(boolean onTop) {
        this.onTop = onTop;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void setTimeout(Duration timeout) {
        this.timeout = timeout;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setType(DialogType type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Progress starts at 0 and is only stored; nothing in this class reads it apart from
     * getProgress.
     */
    private float progress = 0.0F;
    // Dialog related fields
    private Duration timeout = null;

    private List<DialogModelListener> listeners = new SafelyIterableArrayList<>();
    private Drawable icon;
    private DialogType type;
    private CharSequence message;
    private boolean cancelled;
    /**
     * visible is the guard for show, dismiss and cancel: show needs it false, the other two need
     * it true.
     */
    private boolean visible;

    // SubjectofVisibility
    private Subject<Boolean> visibilitySubject = PublishSubject.create();

    // DialogValidator
    private Func1<DialogModel, Boolean> validator;

    private boolean onTop;
    private boolean fullScreen;
    private boolean cancelOnTouchOutside;
    private boolean persistent;
    private boolean cancelable;

    // button must be shown compute by default by creation builder.
    private boolean showButtons = true;
    private CharSequence title;
    private String helpText;
    private String negativeLabel;
    private String neutralLabel;
    private String positiveLabel;
}
