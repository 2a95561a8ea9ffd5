/*
 * Exposes an observable LiveData flag telling whether something is enabled.
 */
package app.status;

import androidx.lifecycle.LiveData;

public interface EnabledProvider {
    LiveData<Boolean> getEnabled();
}
