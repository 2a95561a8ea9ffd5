/*
 * Sends the whole item list, not just the changed range, to the menu model when items are inserted
 * or removed. The other three callbacks are left empty, so item edits and moves never reach the
 * model.
 */
package alertviewmodel;

import androidx.databinding.ObservableList;

import app.menu3.MenuItem2;
import app.menu3.MenuModel;

import com.fenlerix.coyote.model.menu.MenuItemType;

// 菜单条目增删时同步到菜单模型
final class MenuItemsCallback extends ObservableList.OnListChangedCallback<ObservableList<MenuItem2<MenuItemType>>> {
    /**
     * The model that receives list updates; the factory passes the menu list model.
     */
    final MenuModel menuState;

    MenuItemsCallback(MenuModel menuState) {
        this.menuState = menuState;
    }

    @Override
    public final void onChanged(ObservableList<MenuItem2<MenuItemType>> obs) {
    }

    @Override
    public final void onItemRangeChanged(ObservableList<MenuItem2<MenuItemType>> obs, int positionStart, int itemCount) {
    }

    @Override
    public final void onItemRangeInserted(ObservableList<MenuItem2<MenuItemType>> obs, int positionStart, int itemCount) {
        // positionStart and itemCount are ignored; inserting 2 items at index 3 still sends every
        // item in the list.
        menuState.setMenuItems(obs);
    }

    @Override
    public final void onItemRangeMoved(ObservableList<MenuItem2<MenuItemType>> obs, int fromPosition, int toPosition, int itemCount) {
    }

    @Override
    public final void onItemRangeRemoved(ObservableList<MenuItem2<MenuItemType>> obs, int positionStart, int itemCount) {
        menuState.setMenuItems(obs);
    }
}
