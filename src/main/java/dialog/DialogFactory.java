/*
 * Wraps existing dialogs, optionally for an Activity, and also supplies dialog builders.
 */
package dialog;

import android.app.Activity;

public interface DialogFactory extends DialogHost {
	Dialog2 wrap(Dialog2 delegate);
	Dialog2 wrapForActivity(Dialog2 delegate, Activity activity);
}
