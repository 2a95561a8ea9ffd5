/*
 * Fluent builder for dialogs. Each setter returns a DialogBuilder so calls can chain, and it sets
 * text by string or by resource id, buttons with Consumer<Dialog2> click handlers, display flags
 * and callbacks. create builds the Dialog2, and show displays a dialog passed to it, so create
 * comes before show.
 */
package dialog;

import android.content.res.Resources;

import asset.copy.Command;
import asset.copy.Consumer;

import app.measure.Duration2;

import com.fenlerix.androidCommons.services.dialog.DialogType;

public interface DialogBuilder {
	Resources getResources();

	DialogBuilder setTitle(int title);
	DialogBuilder setNegativeButtonText(String title);
	DialogBuilder setNegativeButtonTextResource(int icon);
	DialogBuilder setPositiveButtonTextResource(int message);
	DialogBuilder setPositiveButtonText(String label);
	DialogBuilder setMessage(String message);
	DialogBuilder setTitleText(String message);
	/**
	 * Takes a string resource plus format arguments for the message text.
	 */
	DialogBuilder setFormattedMessage(int stringRes, Object... args);
	DialogBuilder setMessageResource(int messageRes);
	DialogBuilder setNeutralButtonTextResource(int height);
	DialogBuilder setTransparent();
	DialogBuilder setBlocking();
	DialogBuilder setOnShow(Command onShow);
	DialogBuilder setOnCancel(Command onCancel);
	DialogBuilder setAnimated();
	DialogBuilder setCancelable();
	DialogBuilder setDefaultRatingState();
	DialogBuilder setRatingWarningSubtitle();
	DialogBuilder setSticky();
	DialogBuilder setDuration(Duration2 duration);
	DialogBuilder setSilent();
	DialogBuilder setCustomLayout();
	DialogBuilder setType(DialogType type);
	DialogBuilder setOnDismiss(Consumer<Dialog2> onDismiss);
	DialogBuilder setFullScreen();
	/**
	 * Adds a button with a label resource and a click handler that receives the dialog.
	 */
	DialogBuilder addButton(int labelRes, Consumer<Dialog2> onClick);
	DialogBuilder setNegativeButton(String label, Consumer<Dialog2> onClick);
	DialogBuilder setPositiveButtonResource(int labelRes, Consumer<Dialog2> onClick);
	DialogBuilder setPositiveButton(String label, Consumer<Dialog2> onClick);
	DialogBuilder clearButtons();

	Dialog2 create();

	void show(Dialog2 dialog);
}
