/*
 * Contract for building a SpeedPanelViewModel from the CoyoteApplication, which
 * DefaultSpeedPanelViewModelFactory fills from the service repository.
 */
package com.fenlerix.android.viewmodels;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;

public interface SpeedPanelViewModelFactory {

    SpeedPanelViewModel create(CoyoteApplication coyoteApplication);
}
