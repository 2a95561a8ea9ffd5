/*
 * Bindable state for an offline-maps update page, backed by UpdateMapsService. Between subscribe
 * and unsubscribe it receives service callbacks and answers most of them with a full notifyChange,
 * so bindings read the version, size, progress and readiness getters again from the service. The
 * update size comes from the service and, if still unknown when an update is reported, is fetched
 * through UpdateSizeRetriever. startUpdate and cancelUpdate set or clear updateRequested and pause
 * or cancel all package actions through MapPackageActionExecutor.
 */
package com.fenlerix.androidCommons.viewModel.offlineMaps;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.pages.MapPackageActionExecutor;
import com.fenlerix.coyote.pages.OfflineMapsCloseListener;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;
import com.fenlerix.coyote.services.offlineMaps.UpdateSizeRetriever;

public class MobileMapsUpdateViewModel extends BaseObservable implements UpdateMapsService.UpdateMapsServiceListener {
    private final UpdateMapsService updateService;
    private MemorySize updateSize;
    private final MapPackageActionExecutor actionExecutor;
    private final OfflineMapsCloseListener closeListener;
    private final UpdateSizeRetriever sizeRetriever;
    /**
     * Set by startUpdate and cleared by cancelUpdate or a successful finish; a failed finish
     * leaves it set.
     */
    private boolean updateRequested;
    /**
     * Only grows between resets, since the constructor and onProgressChanged both keep the larger
     * of the stored and service values; startUpdate resets it to 0.
     */
    private int progress;
    public MobileMapsUpdateViewModel(UpdateMapsService updateService, OfflineMapsCloseListener closeListener, MapPackageActionExecutor actionExecutor, UpdateSizeRetriever sizeRetriever) {
        this.updateService = updateService;
        this.updateSize = updateService.getUpdateSize();
        this.sizeRetriever = sizeRetriever;
        this.closeListener = closeListener;
        this.actionExecutor = actionExecutor;
        int progress = updateService.getProgress();
        this.progress = Math.max(this.progress, progress);
        this.notifyPropertyChanged(988);
    }

    public void onClose() {
        closeListener.onPageCancelled();
    }

    public void subscribe() {
        updateService.addListener(this);
    }

    public void unsubscribe() {
        updateService.removeListener(this);
    }

    public void startUpdate(){
        progress = 0;
        updateRequested = true;
        actionExecutor.pauseAll();
        notifyChange();
    }

    @Override
    public void onUpdateFinished(boolean successfully) {
        if(successfully){
            updateRequested = false;
        }
        notifyChange();
    }

    @Override
    public void onProgressChanged(int progress) {
        // The argument is ignored and the service's current progress is read instead, kept only if
        // higher, e.g. 60 stored and 55 from the service keeps 60.
        int updatedProgress = updateService.getProgress();
        this.progress = Math.max(this.progress, updatedProgress);
        this.notifyPropertyChanged(988);
        notifyChange();
    }

    @Override
    public void onUpdateChecked(boolean available, String currentVersion, String updateVersion) {
        // Size is fetched only when an update exists and no size is known yet; otherwise bindings
        // are just refreshed.
        if (available && updateSize == null) {
            sizeRetriever.retrieveSize(updateVersion, new UpdateSizeRetriever.UpdateSizeRetrieverListener() {
                @Override
                public void onError(OfflineMapsServiceError error) {
                    // On error the size stays null, so getSizeText stays null and the action and
                    // ready states that need it stay off.
                    notifyChange();
                }

                @Override
                public void onSizeRetrieved(MemorySize updateSize) {
                    MobileMapsUpdateViewModel.this.updateSize = updateSize;
                    notifyChange();
                }
            });
        }
        else {
            notifyChange();
        }

    }

    @Override
    public void onUpdateSizeChanged(MemorySize updateSize) {
        this.updateSize = updateSize;
        notifyChange();
    }

    @Override
    public void onStateChanged() {
        notifyChange();
    }

    public void cancelUpdate() {
        updateRequested = false;
        actionExecutor.cancelAll();
        notifyChange();
    }

    @Bindable
    public String getVersionName() {
        return updateService.getCurrentVersion();
    }

    @Bindable
    public String getNewVersionName() {
        return updateService.getNewVersion();
    }

    @Bindable
    public String getVersionText() {
        return updateService.getCurrentVersion();
    }

    @Bindable
    public String getSizeText() {
        // Null means the size is unknown; isActionAvailable and isUpdateReady test for that null.
        return updateSize == null ? null : updateSize.toDisplayString();
    }

    @Bindable
    public int getProgress() {
        return progress;
    }

    @Bindable
    public boolean isActionAvailable(){
        // The action is offered when an update exists and is not downloading, or while downloading
        // once a size is known.
        return (updateService.isUpdateAvailable() && !updateService.isDownloading()) || (updateService.isDownloading() && getSizeText() != null);
    }

    @Bindable
    public boolean isUpdateRequested(){
        return updateRequested;
    }

    @Bindable
    public boolean isDownloading() {
        return updateService.isDownloading();
    }

    @Bindable
    public boolean isUpdateReady(){
        // Ready only once the service reports it and a size is known.
        return updateService.isUpdateReady() && getSizeText() != null;
    }

    public void onSettings() {
        closeListener.onPageClosed();
    }

}
