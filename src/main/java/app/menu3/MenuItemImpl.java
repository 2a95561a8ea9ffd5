/*
 * Menu item holding a fixed value, a name and a command that runs on the shared background
 * executor when the item is activated. Its selected flag is fixed at construction from the state
 * bits.
 */
package app.menu3;

import androidx.databinding.BaseObservable;

import asset.copy.Command;
import schedulers.BackgroundExecutor;

import java.util.List;

/**
 * Implement a menu item.
 */
public final class MenuItemImpl<T> extends BaseObservable implements MenuItem2<T> {

    private final T value;

    private String name;

    private boolean selectedByDefault;

    private Command clickAction;

    private List<Object> extras;

    public MenuItemImpl(T value, String name, int state, Command clickAction, List<Object> extras) {
        this.value = value;
        this.name = name;
        // Only bit 0 counts: state 3 gives selected true, state 2 gives false, and the flag never
        // changes afterwards.
        this.selectedByDefault = (state & 1) != 0;
        this.clickAction = clickAction;
        this.extras = extras;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean isSelected() {
        return this.selectedByDefault;
    }

    @Override
    public final void runOnBackground() {
        // Runs asynchronously on BackgroundExecutor, so the command must not assume the caller's
        // thread and any exception it throws surfaces there rather than to the caller.
        BackgroundExecutor.getInstance().execute(() -> this.clickAction.execute());
    }
}
