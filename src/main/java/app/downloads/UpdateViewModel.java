/*
 * Keeps one OfflineMapsViewModel inside an AndroidViewModel so it survives configuration changes.
 * The held model is null until setMapsModel is called.
 */
package app.downloads;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds the {@link OfflineMapsViewModel} instance.
 */
public final class UpdateViewModel extends AndroidViewModel {
	private OfflineMapsViewModel mapsModel;

	public UpdateViewModel(Application app) {
		super(app);
	}

	public OfflineMapsViewModel getMapsModel() {
		return mapsModel;
	}

	public void setMapsModel(OfflineMapsViewModel model) {
		mapsModel = model;
	}

	@Override
	protected void onCleared() {
	}
}
