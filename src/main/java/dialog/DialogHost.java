/*
 * Supplies a DialogBuilder and declares a no-argument event callback.
 */
package dialog;

public interface DialogHost {
	DialogBuilder getDialogBuilder();

	public interface Callback {
		void onEvent();
	}
}
