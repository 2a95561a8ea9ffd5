/*
 * Binds the map update page to an UpdateMapsService by reacting to its progress, start, finish,
 * cancel and low-space events. It keeps a progress value that only grows until cancel sets it back
 * to zero, along with the space figure shown to the user. Start and stop requests go through the
 * OfflineMapsCallback. After a successful update with no size known, it asks the presenter for a
 * space check, and SizeCallbackAdapter writes the result back into availableSize.
 */
package app.downloads;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

import app.offlinemaps.Navigator;
import app.offlinemaps.OfflineMapsCallback;

import app.map.offline2.OfflineMapsPresenter;
import app.map.offline2.OfflineMapsPresenterView;

/**
 * Databinding model for the small map updater page.
 */
public final class OfflineMapsViewModel extends BaseObservable implements UpdateMapsService.UpdateMapsListener {
    private final OfflineMapsPresenterView sizeProvider;
    private final UpdateMapsService updateService;
    private final Navigator navigator;
    private final OfflineMapsCallback actions;

    private int progress;
    private boolean cancelled;

    /**
     * Package-private so SizeCallbackAdapter can set it. Null means the size is unknown, which
     * makes getAvailableSizeText return null and isUpdatePossible return false.
     */
    MemorySize availableSize;

    public OfflineMapsViewModel(UpdateMapsService updateService, Navigator routing, OfflineMapsCallback actions, OfflineMapsPresenterView sizeProvider) {
        this.updateService = updateService;
        this.availableSize = updateService.getRequiredSpace();

        this.sizeProvider = sizeProvider;
        this.navigator = routing;
        this.actions = actions;

        // progress is still 0 at this point, so this takes on the service's current progress.
        progress = Math.max(progress, updateService.getProgress());
        notifyPropertyChanged(1008);
    }

    @Override
    public void onProgressChanged() {
        // Progress only rises: 30 then 25 keeps 30.
        progress = Math.max(progress, updateService.getProgress());

        notifyPropertyChanged(1008);
        notifyChange();
    }

    @Override
    public void onUpdateStarted() {
        notifyChange();
    }

    @Override
    public void onNotEnoughSpace(MemorySize availableSize) {
        this.availableSize = availableSize;
        notifyChange();
    }

    public void resume() {
        cancelled = false;
        actions.onStart();
        notifyChange();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isUpdatePossible() {
        // Requires a known size as well as an available update.
        return updateService.isUpdateAvailable() && getAvailableSizeText() != null;
    }

    public boolean isDownloadable() {
        // && binds tighter than ||, so this is true either while a cancel is running with no
        // update available, or when an update is available and the size is known.
        return updateService.isCancelling() && !updateService.isUpdateAvailable()
                || updateService.isUpdateAvailable() && getAvailableSizeText() != null;
    }

    public boolean isUpdating() {
        return updateService.isUpdating();
    }

    public String getDisplayTitle() {
        return updateService.getLatestVersion();
    }

    public String getTitle() { return updateService.getLatestVersion(); }

    public String getSubtitle() {
        return updateService.getVersion();
    }

    public void cancelUpdate() {
        updateService.addListener(this);
    }

    public void requestUpdate() {
        updateService.removeListener(this);
    }

    public String getAvailableSizeText() {
        final MemorySize sizeHolder = availableSize;
        return sizeHolder == null ? null : sizeHolder.formatWithUnit();
    }

    public int getProgress() {
        return progress;
    }

    public void startUpdate() {
        navigator.openHome();
    }

    /**
     * Resetting to 0 lets the max rule in onProgressChanged count up again from zero.
     */
    public void cancel() {
        progress = 0;
        cancelled = true;

        actions.onStop();
        notifyChange();
    }

    @Override
    public void onUpdateFinished(boolean success, String ignored) {
        // Only a successful finish with no known size starts the space check. The adapter later
        // sets availableSize and notifies.
        if (success && availableSize == null) {
            ((OfflineMapsPresenter) sizeProvider).attachView(new SizeCallbackAdapter(this));
        } else {
            notifyChange();
        }
    }

    @Override
    public void onCancelFinished(boolean successful) {
        // A failed cancel leaves cancelled true, so the page keeps its cancelled state.
        if (successful) {
            cancelled = false;
        }
        notifyChange();
    }
}
