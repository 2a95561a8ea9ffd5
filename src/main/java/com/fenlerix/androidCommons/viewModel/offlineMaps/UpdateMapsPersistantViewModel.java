/*
 * Keeps one MobileMapsUpdateViewModel inside an AndroidViewModel, so the same update page state
 * can be fetched again from the ViewModel store, for example across configuration changes; it is
 * only a getter and setter around that field.
 */
package com.fenlerix.androidCommons.viewModel.offlineMaps;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class UpdateMapsPersistantViewModel extends AndroidViewModel {
    private MobileMapsUpdateViewModel updateViewModel;

    public UpdateMapsPersistantViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
    }

    public MobileMapsUpdateViewModel getUpdateViewModel() {
        return updateViewModel;
    }

    public void setUpdateViewModel(MobileMapsUpdateViewModel updateViewModel) {
        this.updateViewModel = updateViewModel;
    }
}
