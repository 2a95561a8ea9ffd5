/*
 * Contract with one method taking a boolean enabled state.
 */
package com.fenlerix.android.tracking;

public interface TrackingToggle {
    void setEnabled(boolean b);
}
