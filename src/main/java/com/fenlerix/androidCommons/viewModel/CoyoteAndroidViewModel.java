package com.fenlerix.androidCommons.viewModel;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base  Class for CoyoteViewModel using AndroidViewModel
 */
public abstract class CoyoteAndroidViewModel extends AndroidViewModel implements Observable {

    /**
     * One registry per instance, so each view model notifies only its own listeners.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public CoyoteAndroidViewModel(Application application) {
        super(application);
    }

    /**
     * Register a listener for the property. The property will be one of the fields
     * annotated with {@link @Bindable}.
     *
     * @param callback The callback to register
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    /**
     * Removes the listener from being notified when a property changes.
     *
     * @param callback The callback to remove
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    /**
     * Notifies listeners that a specific property has changed.
     *
     * @param fieldId The generated BR id for the Bindable field
     */
    protected void notifyPropertyChanged(int fieldId) {
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null);
    }
}
