/*
 * Callback contract that receives one Android Bundle per notification.
 */
package app.events;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}
