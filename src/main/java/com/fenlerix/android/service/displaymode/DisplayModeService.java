/*
 * Contract for a display mode source that can be started and stopped, with listeners that are
 * added or removed and told the mode.
 */
package com.fenlerix.android.service.displaymode;

import com.fenlerix.library.common.model.display.CoyoteDisplayModel;

public interface DisplayModeService {

    interface DisplayModeServiceListener {
        void onDisplayModeChanged(CoyoteDisplayModel.CoyoteDisplayMode mode);
    }

    boolean removeListener(DisplayModeServiceListener listener);
    boolean addListener(DisplayModeServiceListener listener);

    boolean start();
    boolean stop();
}
