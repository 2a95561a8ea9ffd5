/*
 * Builds a View on demand for a given Context.
 */
package dialog;

import android.content.Context;
import android.view.View;

public interface ViewProvider {
	View createView(Context context);
}
