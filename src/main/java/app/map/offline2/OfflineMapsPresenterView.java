/*
 * Holds only the callback interface a view implements to receive space results and failures.
 */
package app.map.offline2;

import com.fenlerix.coyote.commons.MemorySize;

public interface OfflineMapsPresenterView {
    public interface  OfflineMapsViewCallback {
        void onSpaceChecked(MemorySize spaceInByte);
        void onFailure();
    }
}
