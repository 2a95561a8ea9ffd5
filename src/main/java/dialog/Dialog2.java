/*
 * Handle to a dialog that reports progress, accepts model listeners and supports cancellation and
 * visibility checks.
 */
package dialog;

import com.fenlerix.androidCommons.services.dialog.DialogModelListener;

public interface Dialog2 {
	float getProgress();

	void addModelListener(DialogModelListener listener);

	void cancel();
	boolean isCancelled();
	boolean isVisible();
}
