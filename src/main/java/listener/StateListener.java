/*
 * Toggle and start hooks with open and close callbacks; getState returns a Duration2.
 */
package listener;

import app.measure.Duration2;

public interface StateListener {
	interface Callback {
		void onOpen();

		void onClose();
	}

	void onToggle(boolean state);

	Duration2 getState();

	void onStart();
}
