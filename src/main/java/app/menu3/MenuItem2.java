package app.menu3;

import androidx.databinding.Observable;

/**
 * Interface that hold the reference to a menu item action.
 */
public interface MenuItem2<T> extends Observable {

    /**
     * Gets the menu item value.
     *
     * @return the value which identify the menu item.
     */
    T getValue();

    /**
     * Gets the name of the menu item.
     *
     * @return the name of the item.
     */
    String getName();

    /**
     * Notify of an update in this menu item values.
     */
    void notifyChange();

    /**
     * Indicate if the menu item is currently selected.
     *
     * @return true for a selected menu item.
     */
    boolean isSelected();

    /**
     * Executes the menu item action in the background.
     */
    void runOnBackground();
}
