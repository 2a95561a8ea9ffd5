/*
 * Wraps a menu item so that the update maps service can drive its enabled state and data-binding
 * refreshes. The constructor registers the item as a service listener and subscribes to update
 * availability, whose values are posted into the LiveData returned by getEnabled.
 */
package app.account;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

import app.menu3.MenuItem2;
import app.status.EnabledProvider;

/**
 * Menu item that forwards name, selected flag, value and action to the wrapped item, and exposes
 * the map update availability as observable data.
 */
public final class UpdatingMapsItem<T> extends BaseObservable implements MenuItem2<T>, UpdateMapsService.UpdateMapsListener, EnabledProvider {

    private final MenuItem2<T> delegate;
    private final UpdateMapsService mapsService;
    /**
     * Starts false, so the item reads as not enabled until availability is first reported.
     */
    private final MutableLiveData<Boolean> updateState = new MutableLiveData<>(false);

    public UpdatingMapsItem(MenuItem2<T> delegate, UpdateMapsService mapsService) {
        this.delegate = delegate;
        this.mapsService = mapsService;
        mapsService.addListener(this);
        mapsService.observeUpdateAvailability().subscribe(isUpdating -> postUpdating(this, isUpdating));
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public boolean isSelected() {
        return delegate.isSelected();
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public void runOnBackground() {
        delegate.runOnBackground();
    }

    /**
     * Not-enough-space, update-start and cancel events are ignored; only progress and finish
     * refresh the bound view.
     */
    @Override
    public void onNotEnoughSpace(MemorySize memorySize) {
    }

    @Override
    public void onUpdateStarted() {
    }

    @Override
    public void onCancelFinished(boolean b) {
    }

    @Override
    public void onProgressChanged() {
        // Notifies data-binding property id 1002; the same id is raised when an update finishes.
        notifyPropertyChanged(1002);
    }

    @Override
    public void onUpdateFinished(boolean b, String s) {
        notifyPropertyChanged(1002);
    }

    @Override
    public LiveData<Boolean> getEnabled() {
        return updateState;
    }

    public static void postUpdating(UpdatingMapsItem updatingMapsItem, Boolean isUpdating) {
        // postValue allows the availability stream to emit on any thread.
        updatingMapsItem.updateState.postValue(isUpdating);
    }
}
