/*
 * Collapses the given menu model on any page change, ignoring both the old and the new page id.
 */
package alertviewmodel;

import com.fenlerix.android.view.main.PageId;

import app.menu3.MenuModel;

// 页面切换时收起菜单
public final class PageChangeListener implements app.pages.PageChangeListener {
    public final MenuModel menuState;

    public PageChangeListener(MenuModel menuState) {
        this.menuState = menuState;
    }

    @Override
    public final void onPageChanged(PageId oldPage, PageId newPage) {
        menuState.setExpanded(false);
    }
}
