package com.fenlerix.androidCommons.viewModel;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * Base  Class for CoyoteViewModel
 */
public abstract class CoyoteViewModel extends ViewModel implements Observable {

    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * Notifies observers that a specific property has changed. The getter for the
     * property that changes should be marked with {@link Bindable} to generate a field in
     * <code>BR</code> to be used as <code>fieldId</code>.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    protected void notifyPropertyChanged(int fieldId) {
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null);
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
     * Notifies listeners that all properties of this instance have changed.
     */
    protected void notifyChange() {
        // Field id 0 is the data binding id for all properties, so every bound getter is re-read.
        propertyChangeRegistry.notifyCallbacks(this, 0, null);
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
}
