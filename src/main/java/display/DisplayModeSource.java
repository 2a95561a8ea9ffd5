/*
 * Defines a source of display mode changes: listeners are added and removed, and start and stop
 * control whether the source is listening.
 */
package display;

import com.fenlerix.library.common.model.display.CoyoteDisplayModel;

public interface DisplayModeSource {

    public interface Listener {
        void onDisplayModeChanged(CoyoteDisplayModel.CoyoteDisplayMode coyoteDisplayMode);
    }

    boolean addListener(Listener listener);

    boolean removeListener(Listener listener);

    boolean start();

    boolean stop();
}
