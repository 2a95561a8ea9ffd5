/*
 * Links a view to offline map work. Attaching a view starts an installed-maps update. The inner
 * listener passes the first space report to the view and then cancels that update. Errors are
 * reported as failures only until space has been reported.
 */
package app.map.offline2;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public final class OfflineMapsPresenter implements OfflineMapsPresenterView {
    private MapOperationListener listener;
    private OfflineMapsPresenterView.OfflineMapsViewCallback view;
    private MapPackageController controller;

    public OfflineMapsPresenter(MapManager controller) {
        listener = new OfflineMapsPresenter.OfflinePresenterListener();
        this.controller = controller.createController(listener);
    }

    public final void attachView(OfflineMapsPresenterView.OfflineMapsViewCallback view) {
        // Set before the update starts because the listener's callbacks read the view, and an idle
        // queue starts work inside this call.
        this.view = view;
        controller.updateInstalledMaps();
    }

    private final class OfflinePresenterListener extends MapOperationListenerAdapter {
        private boolean spaceAvailable;

        @Override
        public final void onSpaceAvailable(MemorySize spaceInByte) {
            view.onSpaceChecked(spaceInByte);
            controller.cancelInstalledMapsUpdate();
            spaceAvailable = true;
        }

        @Override
        public final void onError(OfflineMapsServiceError errorCode, MapPackage2 mapPackage) {
            // Before any space report, an error reaches the view as onFailure; after one, errors
            // are ignored.
            if (!spaceAvailable) {
                view.onFailure();
            }
        }

    }
}
