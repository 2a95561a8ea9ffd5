package com.fenlerix.android.view.main;

import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.coyote.services.freemium.FreemiumService;

import java.util.ArrayList;
import java.util.List;

/*
 * The behavior of the controller/presenter depends on the specific access mode.
 * For now the specification is simple : the expert mode access status is managed by FreemiumService.
 * If the service is available, the expert mode is locked.
 *
 * The presenter has a state, contained by the page managed by the container, that is restricted by the current mode policy. The starting state is computed by the
 * controller at start, using the previous value saved on settings and the actual mode for expert mode.
 * The controller is also responsible for updating the settings when the page changes.
 */
public class NavExpertMainPagesController implements MainPagesController, PageChangedListener {

    private final PageContainerManager pageContainerManager;
    private final FreemiumService freemiumService;
    private final GeneralSettingsRepository settingsRepository;

    /**
     * Kept in registration order; adding a listener twice makes it get every event twice.
     */
    private final List<PageChangedListener> listeners;


    public NavExpertMainPagesController(PageContainerManager pageContainerManager,
                                        FreemiumService freemiumService,
                                        GeneralSettingsRepository settingsRepository) {
        this.listeners = new ArrayList<>();
        this.pageContainerManager = pageContainerManager;
        this.freemiumService = freemiumService;
        this.settingsRepository = settingsRepository;
    }

    /**
     * Perform the action to change the page. The interested listeners (i.e. the page manager) will adjust properly graphic objects.
     * @param pageChangeSource the source of the event
     */
    private void toggleMainPage(PageChangeSource pageChangeSource) {
        PageId nextPageId;
        // Any page other than NAVIGATION, including null when no page exists, toggles to
        // NAVIGATION.
        if (getCurrentPageId() == PageId.NAVIGATION) {
            nextPageId = PageId.EXPERT;
        } else {
            nextPageId = PageId.NAVIGATION;
        }
        // If the target page was never added, showPage silently does nothing.
        if (pageContainerManager.getCurrentPageId() != nextPageId) {
            pageContainerManager.showPage(nextPageId, pageChangeSource);
        }
    }

    @Override
    public void addListener(PageChangedListener listener) {
        // The listener is stored before the initial callback, so it is in the list when that call
        // runs.
        listeners.add(listener);
        // we initialize listener with the current page id if has been set
        if (getCurrentPageId() != null) {
            // A null old id marks this initial sync call; no real change happened.
            listener.onPageChanged(null, getCurrentPageId());
        }
    }

    @Override
    public void showGalbeRo() {
        if (pageContainerManager.getCurrentPageId() != PageId.EXPERT) {
            pageContainerManager.showPage(PageId.EXPERT, PageChangeSource.OTHER);
        }
    }

    @Override
    public void onPageChanged(PageId oldPageId, PageId newPageId) {

        // Written on every change before listeners are told; any page other than EXPERT stores the
        // navigation value. restoreStartupPage reads it back.
        settingsRepository.getGeneralSettings().getLastPage().set(newPageId == PageId.EXPERT ? 0 : 2); // 0 stands for the expert page, 2 for the navigation page
        // Events arrive only between register and unregister, since they come from
        // pageContainerManager.
        for( PageChangedListener listener : listeners) {
            listener.onPageChanged(oldPageId, newPageId);
        }
    }

    /**
     * Returns the current page id or null if no page set.
     * @return the id of the actual page
     */
    public PageId getCurrentPageId() {
        return pageContainerManager.getCurrentPageId();
    }

    /**
     * Performs an action upon user interaction that suggests going to the next page.
     */
    public void showNextPage() {
        toggleMainPage(PageChangeSource.NEXT_PAGE);
    }

    /**
     * Performs an action upon user interaction that suggests going to the previous page.
     */
    public void showPreviousPage() {
        toggleMainPage(PageChangeSource.PREVIOUS_PAGE);
    }

    @Override
    public void showNavigationPage() {
        if (pageContainerManager.getCurrentPageId() != PageId.NAVIGATION) {
            pageContainerManager.showPage(PageId.NAVIGATION, PageChangeSource.OTHER);
        }
    }

    public void register() {
        pageContainerManager.addListener(this);
    }

    /**
     * While freemium is available, startup is always NAVIGATION and the settings are not read.
     */
    public void restoreStartupPage() {
        PageId startupPageId = null;
        if (freemiumService.isFreemiumAvailable()) {
            startupPageId = PageId.NAVIGATION;
        } else {
            // Startup page setting: 0 restores the last page, 1 forces navigation, 2 forces
            // expert. Any other value throws.
            int departureConfigurationScreenValue = settingsRepository.getGeneralSettings().getStartupScreen().get();
            switch (departureConfigurationScreenValue) {
                case 0: {
                    int startupPage = settingsRepository.getGeneralSettings().getLastPage().get();
                    // Only a stored 0 gives EXPERT; any other stored value gives NAVIGATION.
                    startupPageId = (startupPage == 0 ? PageId.EXPERT : PageId.NAVIGATION);
                    break;
                }
                case 1: {
                    startupPageId = PageId.NAVIGATION;
                    break;
                }
                case 2: {
                    startupPageId = PageId.EXPERT;
                    break;
                }
                default: {
                    throw new RuntimeException("Unknown startup page : " + departureConfigurationScreenValue);
                }
            }
        }
        // If the chosen page is already current, showPage sends no events, so lastMainPage is not
        // rewritten.
        pageContainerManager.showPage(startupPageId, PageChangeSource.OTHER);
    }

    public void unregister() {
        pageContainerManager.removeListener(this);
    }
}
