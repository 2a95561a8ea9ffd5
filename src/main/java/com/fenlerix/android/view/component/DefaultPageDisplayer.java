package com.fenlerix.android.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenlerix.android.view.main.ApplicationPage;
import com.fenlerix.android.view.main.PageChangeSource;
import com.fenlerix.android.view.main.PageDisplayer;
import com.fenlerix.android.view.main.page.MainPage;

import app.pages.PageEntry;
import app.pages.PageManager;
import screen.ScreenView;

/**
 * The page area of the main screen (main_container_mobile): shows one page at a time. A new page
 * replaces the shown one, which is paused and destroyed; the pages build their views into this
 * layout, in their landscape (split) form when the screen is in landscape. The shown page is
 * paused and resumed with the screen.
 */
public class DefaultPageDisplayer extends FrameLayout implements PageManager, PageDisplayer {

    private ScreenView currentScreen;
    private MainPage currentPage;
    private boolean resumed;

    public DefaultPageDisplayer(Context context) {
        super(context);
    }

    public DefaultPageDisplayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultPageDisplayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void dropShownPage() {
        if (currentScreen != null) {
            if (resumed) {
                currentScreen.pause();
            }
            currentScreen.destroy();
            currentScreen = null;
        }
        if (currentPage != null) {
            if (resumed) {
                currentPage.pause();
            }
            currentPage.destroy();
            currentPage = null;
        }
        removeAllViews();
    }

    @Override
    public void setCurrentPage(PageEntry page, PageChangeSource source) {
        dropShownPage();
        currentScreen = page.createView(isLandscape(), this);
        if (resumed) {
            currentScreen.resume();
        }
    }

    @Override
    public void setCurrentPage(ApplicationPage page, PageChangeSource source) {
        dropShownPage();
        currentPage = page.createPage(isLandscape(), this);
        if (resumed) {
            currentPage.resume();
        }
    }

    @Override
    public void resume() {
        resumed = true;
        if (currentScreen != null) {
            currentScreen.resume();
        }
        if (currentPage != null) {
            currentPage.resume();
        }
    }

    @Override
    public void pause() {
        resumed = false;
        if (currentScreen != null) {
            currentScreen.pause();
        }
        if (currentPage != null) {
            currentPage.pause();
        }
    }

    @Override
    public void destroy() {
        dropShownPage();
        resumed = false;
    }
}
