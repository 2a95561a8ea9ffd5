/*
 * Collects dialog settings through a fluent interface and turns them into a DefaultDialogModel
 * when create is called. Setters only store values in fields, resolving string resource ids
 * through the given Resources as they go. create copies them onto a new model and wires each
 * labelled button's action, plus the timeout, cancel and dismiss actions, into a
 * DialogModelActions listener on that model. Fields are not reset by create, so one builder can
 * produce several models with the same settings, and the outside-click values from one create
 * carry into the next when auto buttons are off.
 */
package com.fenlerix.android.view.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogModelListener.DialogModelResult;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.utils.Action;
import com.fenlerix.utils.Func1;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.commons.Duration;

public class DefaultDialogBuilder implements DialogBuilder {

    /**
     * we will create a builder which allows to setup dialog.
     * @param resources allows to resolve strings.
     * @param theme current theme.
     * @param defaultTimeout default duration before the dialog disappear
     */
    public DefaultDialogBuilder(Resources resources, ThemeViewModel theme, Duration defaultTimeout) {
        this.resources = resources;
        this.theme = theme;
        this.timeout = defaultTimeout;
        this.persistent = false;
    }

    /**
     * Resolves the resource string and stores it with the action in the negative slot, replacing
     * any negative label set before.
     */
    @Override
    public DialogBuilder setNeutralButton(@StringRes int buttonRes, Action action) {
        negativeText = resources.getString(buttonRes);
        negativeAction = action;
        return this;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Setting a neutral label by text clears any earlier neutral action, so create registers a
     * null action for NEUTRAL.
     */
    @Override
    public DialogBuilder setNeutralButtonText(String text) {
        neutralText = text;
        neutralAction = null;
        return this;
    }

    @Override
    public DialogBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    public DialogBuilder setNegativeButtonTextRes(@StringRes int messageRes) {
        this.negativeText = resources.getString(messageRes);
        negativeAction = null;
        return this;
    }

    @Override
    public DialogBuilder setPositiveButtonTextRes(@StringRes int buttonRes) {
        this.positiveText = resources.getString(buttonRes);
        positiveAction = null;
        return this;
    }

    @Override
    public DialogModel create() {
        DefaultDialogModel toReturn = new DefaultDialogModel();
        DialogModelActions alertEvent = new DialogModelActions(toReturn);

        // With auto buttons on, outside click is enabled only when exactly one of the three labels
        // is set, and it reuses that button's action; for example a positive label alone enables
        // it with positiveAction, while positive plus negative disables it. With auto buttons off,
        // the previous value of outsideClickEnabled is kept.
        if ( this.autoButtons ) {
            if ( positiveText != null && negativeText == null && neutralText ==null ) {
                outsideClickEnabled = true;
                outsideClickAction = positiveAction;
            } else if ( positiveText == null && negativeText != null && neutralText ==null ) {
                outsideClickEnabled = true;
                outsideClickAction = negativeAction;
            } else if ( positiveText == null && negativeText == null && neutralText !=null ) {
                outsideClickEnabled = true;
                outsideClickAction = neutralAction;
            } else {
                outsideClickEnabled = false;
            }
        }

        toReturn.setPersistent(persistent);
        toReturn.setMessage(message);
        // Touch-outside cancelling is always off on built models, whatever
        // setCanceledOnTouchOutside received.
        toReturn.setCancelOnTouchOutside(false);
        toReturn.setTitle(title);
        toReturn.setHelpText(helpText);
        toReturn.setCancelable(cancelable);
        toReturn.setValidator(validator);

        // Each slot with a label gets its label on the model and its action, which may be null,
        // registered for the matching result.
        if ( negativeText != null ) {
            toReturn.setNegativeLabel(negativeText);
            alertEvent.setResultAction(DialogModelResult.NEGATIVE, negativeAction);
        }
        if ( neutralText != null ) {
            toReturn.setNeutralLabel(neutralText);
            alertEvent.setResultAction(DialogModelResult.NEUTRAL, neutralAction);
        }
        if ( positiveText != null ) {
            toReturn.setPositiveLabel(positiveText);
            alertEvent.setResultAction(DialogModelResult.POSITIVE, positiveAction);
        }
        // The model's showButtons flag takes the outside-click decision; the view model only
        // dismisses on an outside click while this flag is true.
        toReturn.setShowButtons(outsideClickEnabled);
        if ( outsideClickEnabled && outsideClickAction != null ) {
            alertEvent.setResultAction(DialogModelResult.OUTSIDE_CLICK, outsideClickAction);
        }

        toReturn.setFullScreen(fullScreen);
        toReturn.setOnTop(keepOnTop);
        toReturn.setType(type);
        toReturn.setIcon(icon);

        // The TIMEOUT result is always registered, with whatever setOnShowAction stored, even when
        // it is null.
        alertEvent.setResultAction(DialogModelResult.TIMEOUT, timeoutAction);
        alertEvent.setCancelAction(cancelAction);
        if (dismissAction != null ) {
            alertEvent.setDismissAction(dismissAction);
        }

        toReturn.setTimeout(timeout);

        // The actions listener is added only when it reports having actions, so a model without
        // any gets no extra listener.
        if ( alertEvent.hasActions() ) {
            toReturn.addListener(alertEvent);
        }

        return toReturn;
    }

    /**
     * Stores the label and action in the positive slot.
     */
    @Override
    public DialogBuilder setCancelButton(String label, Action action) {
        positiveText = label;
        positiveAction = action;
        return this;
    }

    @Override
    public DialogBuilder setPersistent(boolean cancelable) {
        this.persistent = cancelable;
        return this;
    }

    @Override
    public DialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
        // ignored
        return this;
    }

    @Override
    public DialogBuilder setDismissOnTap(boolean canceledOnTouchOutside) {
        // ignored
        return this;
    }

    @Override
    public DialogBuilder setDuration(Duration timeout) {
        this.timeout = timeout;
        return this;
    }

    private Duration timeout;
    private VoidAction dismissAction;

    @Override
    public DialogBuilder setOnDismissAction(VoidAction dismissAction) {
        this.dismissAction = dismissAction;
        return this;
    }

    /**
     * Stores the label and action in the negative slot, the same slot setNeutralButton fills.
     */
    @Override
    public DialogBuilder setPositiveButton(String label, Action action) {
        negativeText = label;
        negativeAction = action;
        return this;
    }

    private VoidAction cancelAction;
    @Override
    public DialogBuilder setOnCancelAction(VoidAction cancelAction) {
        this.cancelAction = cancelAction;
        return this;
    }

    @Override
    public DialogBuilder setKeepOnTop(boolean keepOnTop) {
        this.keepOnTop = keepOnTop;
        return this;
    }

    /**
     * The action is kept as the timeout action, so create registers it for the TIMEOUT result
     * rather than for showing.
     */
    @Override
    public DialogBuilder setOnShowAction(Action showAction) {
        this.timeoutAction = showAction;
        return this;
    }

    /**
     * Formats the resource string with args through Resources.getString, so the string needs
     * matching format specifiers.
     */
    @Override
    public DialogBuilder setFormattedMessage(@StringRes int messageRes, Object... args) {
        this.message = resources.getString(messageRes, args);
        return this;
    }

    private boolean fullScreen;
    private boolean keepOnTop;
    private boolean persistent;
    private boolean cancelable;
    private Resources resources;
    private String title;
    private String message;
    private String helpText;
    /**
     * A null label means the slot has no button; create tests these for null, not for emptiness.
     */
    private String negativeText, neutralText, positiveText;
    private boolean outsideClickEnabled;
    private Func1<DialogModel, Boolean> validator;
    private Action<DialogModel> timeoutAction;
    private Action<DialogModel> negativeAction, positiveAction, neutralAction;
    private Action<DialogModel> outsideClickAction;

    /**
     * Defaults to INFORMATION, so a builder that never calls setType gets the question bip when
     * sound is enabled.
     */
    private DialogType type = DialogType.INFORMATION;
    private Drawable icon;

    @Override
    public DialogBuilder setMessageRes(@StringRes int titleRes) {
        this.message = resources.getString(titleRes);
        return this;
    }

    @Override
    public DialogBuilder setCancelable(boolean modal) {
        this.cancelable = modal;
        return this;
    }

    @Override
    public DialogBuilder setAutoButtons(boolean sticky) {
        this.autoButtons = sticky;
        return this;
    }

    /**
     * True by default, so create computes outside click from the labels unless
     * setAutoButtons(false) is called.
     */
    private boolean autoButtons = true;
    private ThemeViewModel theme;

    /**
     * Resolves the string and stores it with the action in the positive slot.
     */
    @Override
    public DialogBuilder setNegativeButton(int negativeRes, Action action) {
        positiveText = resources.getString(negativeRes);
        positiveAction = action;
        return this;
    }

    /**
     * A null timeout reaches the model, and the view model then starts no timeout task.
     */
    @Override
    public DialogBuilder clearTimeout() {
        timeout = null;
        return this;
    }

    @Override
    public DialogBuilder setNeutralButtonTextRes(@StringRes int iconRes) {
        neutralText = resources.getString(iconRes);
        neutralAction = null;
        return this;
    }

    @Override
    public DialogBuilder setTitle(int titleRes) {
        this.title = resources.getString(titleRes);
        return this;
    }

    @Override
    public DialogBuilder setCondition(Func1<DialogModel, Boolean> validator) {
        this.validator = validator;
        return this;
    }

    @Override
    public DialogBuilder setNegativeButtonText(String tag) {
        this.negativeText = tag;
        negativeAction = null;
        return this;
    }

    /**
     * Choosing a type clears the icon, so built models carry a null icon.
     */
    @Override
    public DialogBuilder setType(DialogType dialogType) {
        this.type = dialogType;
        this.icon = null;
        return this;
    }

    @Override
    public DialogBuilder setPositiveButtonText(String value) {
        this.positiveText = value;
        this.positiveAction = null;
        return this;
    }

    /**
     * The int is used as a string resource id and the resolved text becomes the help text.
     */
    @Override
    public DialogBuilder setPriority(int priority) {
        helpText = resources.getString(priority);
        return this;
    }

    @Override
    public DialogBuilder setFullScreen(boolean autoDismiss) {
        this.fullScreen = autoDismiss;
        return this;
    }

}
