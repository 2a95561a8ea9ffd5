package app.menu3;

import androidx.databinding.Observable;

import app.resource2.ResourceHandle;

/**
 * Expandable interface
 */
public interface Expandable extends Observable, ResourceHandle {

    /**
     * Check if the expandable hold an expanded state.
     *
     * @return true for an expanded menu.
     */
    boolean isExpanded();

    /**
     * isExpanded reports the state; expansion changes are observed through these callbacks.
     */
    @Override
    void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);

    /**
     * Update the expanded state.
     *
     * @param v true to expand.
     */
    void setExpanded(boolean v);

    @Override
    void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback);
}
