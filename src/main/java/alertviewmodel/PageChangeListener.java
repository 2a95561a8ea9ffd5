package alertviewmodel;

import com.fenlerix.android.view.main.PageId;

import app.menu3.MenuModel;
import pages.OnPageChangeListener;

// 页面切换时收起菜单
public final class PageChangeListener implements OnPageChangeListener {
    public final MenuModel menuState;

    public PageChangeListener(MenuModel menuState) {
        this.menuState = menuState;
    }

    /**
     * Collapses the menu on every page change, whichever pages are involved.
     */
    @Override
    public final void onPageChanged(PageId oldPage, PageId newPage) {
        menuState.setExpanded(false);
    }
}
