/*
 * Creates a GalreRioViewModel2 from a navigation action and a retry action.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

import asset.copy.Command;

public interface GalreRioViewModelFactory {
    GalreRioViewModel2 create(Command navigationAction, Command retryAction);
}
