/*
 * Passes a presenter's space-check result back to an OfflineMapsViewModel: a size is stored in its
 * availableSize field, and either outcome triggers a full rebind.
 */
package app.downloads;

import com.fenlerix.coyote.commons.MemorySize;

import app.map.offline2.OfflineMapsPresenterView.OfflineMapsViewCallback;

final class SizeCallbackAdapter implements OfflineMapsViewCallback {
    final OfflineMapsViewModel owner;

    SizeCallbackAdapter(OfflineMapsViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSpaceChecked(MemorySize size) {
        owner.availableSize = size;
        owner.notifyChange();
    }

    @Override
    public void onFailure() {
        owner.notifyChange();
    }
}
