/*
 * Collects dialog settings through chained setters that each return this builder, then create()
 * copies them into a new DialogModelImpl and attaches a DialogResultRouter so that button,
 * outside-click and timeout results run the stored consumers. Setters that take a resource id
 * resolve the string through the injected Resources at the moment they are called. show() only
 * hands an already built dialog to the RequestDispatcher queue and does not call create(). Fields
 * keep their values between create() calls, and create() itself overwrites dismissable and
 * outsideClickAction while autoConfigureButtons is on.
 */
package app.dialog;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.services.dialog.DialogModelListener;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import app.activityrequest.RequestDispatcher;
import app.config2.RatingState;
import app.drawable.DrawableProvider;
import app.measure.Duration2;

import asset.copy.Command;
import asset.copy.Consumer;

import dialog.Dialog2;
import dialog.DialogBuilder;

public final class DialogBuilderImpl implements DialogBuilder {
    private String message;
    private boolean sticky;
    private String title;
    private String neutralText;
    private String negativeText;
    private String positiveText;
    private boolean dismissable;
    private Consumer<Dialog2> outsideClickAction;
    private Consumer<Dialog2> neutralAction;
    private Consumer<Dialog2> negativeAction;
    private Consumer<Dialog2> positiveAction;
    private boolean fullscreen;
    private Drawable icon;
    private Command onDismiss;
    private Consumer<Dialog2> timeoutAction;
    private Command onShow;
    private boolean customLayout;
    private String subtitle;
    private RatingState ratingState;
    /**
     * True by default and only turned off by setTransparent(); when it is off, create() leaves
     * dismissable and outsideClickAction as they already are.
     */
    private boolean autoConfigureButtons = true;
    private DialogType type = DialogType.INFORMATION;
    private Resources resources;
    private DrawableProvider drawableProvider;
    /**
     * Passed to the model as its route; a non-null value makes DialogViewModel schedule an
     * animation whose end dismisses the dialog with TIMEOUT.
     */
    private Duration2 duration;
    private boolean blocking;
    private RequestDispatcher dispatcher;

    public DialogBuilderImpl(Resources resources, DrawableProvider drawableProvider, Duration2 duration, RequestDispatcher dispatcher) {
        this.resources = resources;
        this.drawableProvider = drawableProvider;
        this.duration = duration;
        // Stays false until setBlocking() is called; create() copies it to the model.
        this.blocking = false;
        this.dispatcher = dispatcher;
    }

    @Override
    public final DialogBuilder setType(DialogType type) {
        this.type = type;
        // A type change resets the icon, so create() hands the model whatever icon holds after
        // this, which starts out null.
        this.icon = null;
        return this;
    }

    @Override
    public final DialogBuilder setOnDismiss(Consumer<Dialog2> consumer) {
        // Stored as the TIMEOUT consumer: create() registers it under DialogModelResult.TIMEOUT,
        // so it runs when the route animation ends and not for button or outside-click results.
        this.timeoutAction = consumer;
        return this;
    }

    @Override
    public final DialogBuilder clearButtons() {
        // Writes the "validate_button" key into the neutral slot with no action; DialogButtonState
        // maps that key to an empty label and the validate flag. Positive and negative settings
        // are left as they were.
        this.neutralText = "validate_button";
        this.neutralAction = null;
        return this;
    }

    @Override
    public final void show(Dialog2 dialog) {
        // Enqueues the given dialog as is; none of this builder's fields are read.
        this.dispatcher.enqueueDialog(dialog);
    }

    @Override
    public final DialogBuilder setFormattedMessage(int messageRes, Object... arguments) {
        // Formats the resource string with the arguments, e.g. a "%1$d items" resource with 3
        // gives "3 items".
        this.message = this.resources.getString(messageRes, arguments);
        return this;
    }

    @Override
    public final DialogBuilder setTitleText(String message) {
        this.title = message;
        return this;
    }

    @Override
    public final DialogBuilder setTransparent() {
        // Turns off the one-button outside-click rule in create().
        this.autoConfigureButtons = false;
        return this;
    }

    @Override
    public final DialogBuilder setMessageResource(int messageRes) {
        this.message = resources.getString(messageRes);
        return this;
    }

    @Override
    public final DialogBuilder setDefaultRatingState() {
        this.ratingState = RatingState.DEFAULT;
        return this;
    }

    @Override
    public final DialogBuilder setFullScreen() {
        this.fullscreen = true;
        return this;
    }

    @Override
    public final DialogBuilder setAnimated() {
        // Clearing duration leaves the model's route null, so no timeout animation is scheduled
        // for the dialog.
        this.duration = null;
        return this;
    }

    @Override
    public final DialogBuilder setOnShow(Command consumer) {
        this.onShow = consumer;
        return this;
    }

    @Override
    public final DialogBuilder setSilent() {
        // Returns the builder without changing any field.
        return this;
    }

    @Override
    public final DialogBuilder setTitle(int titleRes) {
        this.title = this.resources.getString(titleRes);
        return this;
    }

    @Override
    public final DialogBuilder setRatingWarningSubtitle() {
        this.subtitle = this.resources.getString(R.string.rating_dialog_warning);
        return this;
    }

    @Override
    public final DialogBuilder setNegativeButtonTextResource(int position) {
        // Clearing the action means create() maps no consumer to NEGATIVE, yet the onDismiss
        // command still runs when that button is pressed.
        this.negativeText = this.resources.getString(position);
        this.negativeAction = null;
        return this;
    }

    @Override
    public final DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public final DialogBuilder setPositiveButton(String text, Consumer<Dialog2> consumer) {
        this.positiveText = text;
        this.positiveAction = consumer;
        return this;
    }

    @Override
    public final DialogBuilder setBlocking() {
        this.blocking = true;
        return this;
    }

    @Override
    public final DialogBuilder setPositiveButtonResource(int buttonRes, Consumer<Dialog2> consumer) {
        this.positiveText = this.resources.getString(buttonRes);
        this.positiveAction = consumer;
        return this;
    }

    @Override
    public final DialogBuilder setPositiveButtonText(String label) {
        this.positiveText = label;
        this.positiveAction = null;
        return this;
    }

    @Override
    public final Dialog2 create() {
        DialogModelImpl dialog = new DialogModelImpl();
        DialogResultRouter dialogResultRouter = new DialogResultRouter(dialog);
        if (autoConfigureButtons) {
            // With exactly one button, an outside click acts like that button.
            if (!(positiveText == null || negativeText != null || neutralText != null)) {
                dismissable = true;
                outsideClickAction = positiveAction;
            } else if (!(positiveText != null || negativeText == null || neutralText != null)) {
                dismissable = true;
                outsideClickAction = negativeAction;
            } else if (!(positiveText != null || negativeText != null || neutralText == null)) {
                dismissable = true;
                outsideClickAction = neutralAction;
            } else {
                dismissable = false;
            }
        }
        dialog.setBlocking(blocking);
        dialog.setText(message);
        // New models always start with pending cleared.
        dialog.clearPending();
        dialog.setTitle(title);
        dialog.setSubtitle(subtitle);
        dialog.setSticky(sticky);
        dialog.setRatingState(ratingState);
        if (negativeText != null) {
            dialog.setNegativeText(negativeText);
            // addResultAction drops a null consumer, so a button with text but no action is still
            // shown and only triggers the onDismiss command.
            dialogResultRouter.addResultAction(DialogModelListener.DialogModelResult.NEGATIVE, negativeAction);
        }
        if (neutralText != null) {
            dialog.setNeutralText(neutralText);
            dialogResultRouter.addResultAction(DialogModelListener.DialogModelResult.NEUTRAL, neutralAction);
        }
        if (positiveText != null) {
            dialog.setPositiveText(positiveText);
            dialogResultRouter.addResultAction(DialogModelListener.DialogModelResult.POSITIVE, positiveAction);
        }
        dialog.setDismissable(dismissable);
        // The outside-click consumer is registered only when outside clicks are allowed at all.
        if (dismissable && outsideClickAction != null) {
            dialogResultRouter.addResultAction(DialogModelListener.DialogModelResult.OUTSIDE_CLICK, outsideClickAction);
        }
        dialog.setFullscreen(fullscreen);
        dialog.setCustomLayout(customLayout);
        dialog.setType(type);
        dialog.setIcon(icon);
        // Always called; the router drops a null timeoutAction.
        dialogResultRouter.addResultAction(DialogModelListener.DialogModelResult.TIMEOUT, timeoutAction);
        // May set null; the router then runs no dismiss command.
        dialogResultRouter.setOnDismiss(onDismiss);
        if (onShow != null) {
            dialogResultRouter.setOnShow(onShow);
        }
        // A null duration, e.g. after setAnimated(), gives a model without a timed close.
        dialog.setRoute(this.duration);
        // The router is attached only if it has a consumer or command to run, so plain dialogs
        // carry no extra listener.
        if (dialogResultRouter.hasActions()) {
            dialog.addModelListener(dialogResultRouter);
        }
        return dialog;
    }

    @Override
    public final DialogBuilder setDuration(Duration2 duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public final Resources getResources() {
        return this.resources;
    }

    @Override
    public final DialogBuilder setSticky() {
        this.sticky = true;
        return this;
    }

    @Override
    public final DialogBuilder setCancelable() {
        // Returns the builder without changing any field.
        return this;
    }

    @Override
    public final DialogBuilder setNegativeButton(String str, Consumer<Dialog2> consumer) {
        this.negativeText = str;
        this.negativeAction = consumer;
        return this;
    }

    @Override
    public final DialogBuilder setOnCancel(Command command) {
        // Stored as onDismiss: the router runs it after every dispatched result, including results
        // that have no consumer of their own.
        this.onDismiss = command;
        return this;
    }

    @Override
    public final DialogBuilder addButton(int buttonRes, Consumer<Dialog2> consumer) {
        // Uses the negative slot, so it replaces any negative text and action set earlier.
        this.negativeText = this.resources.getString(buttonRes);
        this.negativeAction = consumer;
        return this;
    }

    @Override
    public final DialogBuilder setCustomLayout() {
        this.customLayout = true;
        return this;
    }

    @Override
    public final DialogBuilder setNegativeButtonText(String str) {
        this.negativeText = str;
        this.negativeAction = null;
        return this;
    }

    @Override
    public final DialogBuilder setPositiveButtonTextResource(int buttonRes) {
        this.positiveText = this.resources.getString(buttonRes);
        this.positiveAction = null;
        return this;
    }

    @Override
    public final DialogBuilder setNeutralButtonTextResource(int height) {
        // The neutral text becomes the close button in DialogViewModel, with no consumer mapped to
        // NEUTRAL.
        this.neutralText = this.resources.getString(height);
        this.neutralAction = null;
        return this;
    }
}
