package app.menu3;

import androidx.databinding.ObservableList;

import com.fenlerix.coyote.model.menu.MenuItemType;

import java.util.List;

/**
 * Hold a set of menu items.
 */
public interface MenuModel extends Expandable {

    /**
     * Gets the menu items observable.
     * Menu model notify of update with observableList update.
     *
     * @return the menu observable.
     */
    ObservableList<MenuItem2<MenuItemType>> getMenuItems();

    /**
     * Sets the menu items.
     *
     * @param items the list of items
     */
    void setMenuItems(List<MenuItem2<MenuItemType>> items);

    /**
     * Notify menu items change.
     */
    void invalidate();
}
