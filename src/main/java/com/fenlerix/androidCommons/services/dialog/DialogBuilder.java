/*
 * Declares a fluent builder for dialogs. Each setter returns a DialogBuilder so calls can be
 * chained, and create turns the collected settings into a DialogModel.
 */
package com.fenlerix.androidCommons.services.dialog;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.fenlerix.utils.Action;
import com.fenlerix.utils.Func1;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.commons.Duration;

public interface DialogBuilder {

    Resources getResources();
    DialogModel create();
    /**
     * Like every setter below, this returns the builder so calls can be chained.
     */
    DialogBuilder clearTimeout();

    /**
     * setTitle and setMessageRes both take a string resource id.
     */
    DialogBuilder setTitle(@StringRes int title);
    DialogBuilder setMessageRes(@StringRes int title);
    DialogBuilder setPositiveButtonTextRes(@StringRes int buttonRes);
    DialogBuilder setNegativeButtonTextRes(@StringRes int message);
    /**
     * Takes a string resource id plus varargs format arguments, in the manner of
     * Resources.getString with format arguments.
     */
    DialogBuilder setFormattedMessage(@StringRes int message, Object... formatArgs);
    /**
     * Takes a function from the dialog model to a Boolean.
     */
    DialogBuilder setCondition(Func1<DialogModel, Boolean> condition);
    DialogBuilder setNegativeButtonText(String tag);
    DialogBuilder setPriority(int priority);
    DialogBuilder setDuration(Duration duration);
    DialogBuilder setKeepOnTop(boolean fullscreen);
    DialogBuilder setType(DialogType type);
    DialogBuilder setAutoButtons(boolean isSticky);

    DialogBuilder setPositiveButtonText(String subtitle);
    DialogBuilder setNeutralButtonTextRes(@StringRes int resource);
    DialogBuilder setTitleText(String title);
    DialogBuilder setDismissOnTap(boolean dismissOnTap);
    DialogBuilder setOnShowAction(Action<DialogModel> onShow);
    /**
     * Cancel and dismiss hooks are VoidActions with no arguments, unlike the show hook, which
     * receives the DialogModel.
     */
    DialogBuilder setOnCancelAction(VoidAction onCancel);
    DialogBuilder setOnDismissAction(VoidAction onOuterClick);

    DialogBuilder setPositiveButton(String text, Action<DialogModel> action);
    DialogBuilder setNegativeButton(@StringRes int textRes, Action<DialogModel> negativeButtonAction);
    DialogBuilder setNeutralButton(@StringRes int textRes, Action<DialogModel> negativeButtonAction);

    DialogBuilder setMessage(String message);
    DialogBuilder setNeutralButtonText(String text);

    DialogBuilder setPersistent(boolean cancelable);
    DialogBuilder setCancelButton(String buttonText, Action<DialogModel> buttonAction);

    DialogBuilder setCancelable(boolean isModal);

    DialogBuilder setCanceledOnTouchOutside(boolean cancelable);

    DialogBuilder setFullScreen(boolean autoDismiss);
}
