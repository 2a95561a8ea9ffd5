/*
 * Moves between the NAVIGATION and EXPERT pages held in a PageStack and relays the stack's page
 * changes to its own listeners. registerPageStack must be called for changes to reach those
 * listeners and for the last shown page to be saved, which restoreStartupPage later reads back.
 * Next and previous both toggle between the two pages, and differ only in the change source they
 * pass.
 */
package app.pages;

import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.view.main.PageChangeSource;
import com.fenlerix.android.view.main.PageId;
import freemium.FreemiumService;

import java.util.ArrayList;

public final class StartupPageNavigator implements PageNavigator, PageChangeListener {

    /**
     * Raw list of PageChangeListener, read back with a cast in onPageChanged.
     */
    private final ArrayList listeners = new ArrayList();
    private final PageStack pageStack;
    private final FreemiumService expertModeChecker;
    private final GeneralSettingsRepository settings;

    public StartupPageNavigator(PageStack pageStack, FreemiumService onBoardingService, GeneralSettingsRepository generalSettingsRepository) {
        this.pageStack = pageStack;
        this.expertModeChecker = onBoardingService;
        this.settings = generalSettingsRepository;
    }

    public void registerPageStack() {
        pageStack.addListener(this);
    }

    public void unregisterPageStack() {
        pageStack.removeListener(this);
    }

    /**
     * When the freemium restrictions apply, always starts on NAVIGATION. Otherwise the startup setting
     * decides: 1 navigation, 2 expert, 0 the last shown page. Any other value throws.
     */
    public void restoreStartupPage(){
        PageId startupPage;
        if (expertModeChecker.isFreemium()) {
            startupPage = PageId.NAVIGATION;
        } else {
            // Example: startup setting 0 with a saved last page of 0 (written when EXPERT was last
            // shown) opens EXPERT, while a saved 2 opens NAVIGATION.
            int startupPageIndex = settings.getGeneralSettings().getStartupScreen().get();
            switch (startupPageIndex) {
                case 1:
                    startupPage = PageId.NAVIGATION;
                    break;
                case 2:
                    startupPage = PageId.EXPERT;
                    break;
                case 0:
                    startupPage = settings.getGeneralSettings().getLastPage().get() == 0 ? PageId.EXPERT : PageId.NAVIGATION;
                    break;
                default:
                    throw new RuntimeException("Unknown startup page : " + startupPageIndex);
            }
        }
        pageStack.showPage(startupPage, PageChangeSource.OTHER);
    }

    @Override
    public void showNextPage() {
        togglePage(PageChangeSource.NEXT_PAGE);
    }

    @Override
    public void showPreviousPage() {
        togglePage(PageChangeSource.PREVIOUS_PAGE);
    }

    @Override
    public void showGalbeRo() {
        // The guard skips the call when EXPERT is already current; showPage also ignores a request
        // for the current index.
        if (pageStack.getCurrentPage() != PageId.EXPERT) {
            pageStack.showPage(PageId.EXPERT, PageChangeSource.OTHER);
        }
    }

    @Override
    public void showNavigationPage() {
        if (pageStack.getCurrentPage() != PageId.NAVIGATION) {
            pageStack.showPage(PageId.NAVIGATION, PageChangeSource.OTHER);
        }
    }

    @Override
    public PageId getCurrentPage() {
        return pageStack.getCurrentPage();
    }

    @Override
    public void addListener(PageChangeListener listener) {
        listeners.add(listener);
        // A listener added late is told the current page at once, with a null old page, so it need
        // not wait for the next change; nothing is sent while the stack is empty.
        if (getCurrentPage() != null) {
            listener.onPageChanged(null, getCurrentPage());
        }
    }

    @Override
    public void onPageChanged(PageId oldPage, PageId newPage) {
        // remember the last shown page, read back by restoreStartupPage
        settings.getGeneralSettings().getLastPage().set(newPage == PageId.EXPERT? 0 : 2);
        // The value saved above is 0 for EXPERT and 2 otherwise, matching restoreStartupPage,
        // which treats only 0 as EXPERT; listeners are called after the save, in the order they
        // were added.
        for (PageChangeListener listener : (ArrayList<PageChangeListener>) listeners) {
            listener.onPageChanged(oldPage, newPage);
        }
    }

    private void togglePage(PageChangeSource source) {
        PageId currentPage = getCurrentPage();
        // On NAVIGATION this moves to EXPERT; on EXPERT, or with no current page, it moves to
        // NAVIGATION, and showPage does nothing if that page is not in the stack.
        if ((currentPage == PageId.NAVIGATION) && (pageStack.getCurrentPage() != PageId.EXPERT)) {
            pageStack.showPage(PageId.EXPERT, source);
        }
        else if (pageStack.getCurrentPage() != PageId.NAVIGATION) {
            pageStack.showPage(PageId.NAVIGATION, source);
        }
    }
}
