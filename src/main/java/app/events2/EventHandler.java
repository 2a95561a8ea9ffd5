package app.events2;

import androidx.annotation.NonNull;

import viewmodel.DrawerViewModel;

/**
 * An event handler will be called when an event occurs.
 *
 */
public interface EventHandler {
    /**
     * Notify that an event occurs.
     *
     * @param viewModel The view model associated.
     */
    void handleEvent(@NonNull DrawerViewModel viewModel);
}
