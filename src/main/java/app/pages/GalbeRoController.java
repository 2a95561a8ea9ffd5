package app.pages;

import asset.copy.Command;
import com.fenlerix.android.view.main.PageId;
import freemium.FreemiumService;
import log.LogDelegate;

/**
 * Checks the access to expert mode whenever {@link PageId#EXPERT} is shown, and switches back to
 * {@link PageId#NAVIGATION} when the {@link ExpertModeCheck} refuses it.
 */
public final class GalbeRoController implements PageChangeListener, FreemiumService.ExpertModeListener {
    private PageNavigator navigator;
    private FreemiumService expertModeChecker;
    private ForecastData expertModeRequester;
    private ExpertModeCheck expertModeAllowed;

    /**
     * Create <code>GalbeRoController</code> instance.
     * @param navigator The {@link PageNavigator} to interact with.
     * @param onBoardingService The {@link FreemiumService} telling whether the freemium restrictions apply.
     * @param expertAllowedRequester The action to do if a change to {@link PageId#EXPERT} is requested.
     * @param modeAllowed The {@link ExpertModeCheck} that allow to know if {@link PageId#EXPERT} is available.
     */
    public GalbeRoController(PageNavigator navigator, FreemiumService onBoardingService, ForecastData expertAllowedRequester, ExpertModeCheck modeAllowed) {
        this.navigator = navigator;
        this.expertModeChecker = onBoardingService;
        this.expertModeRequester = expertAllowedRequester;
        this.expertModeAllowed = modeAllowed;
    }

    /**
     * Start the <code>GalbeRoController</code>
     */
    public void start() {
        // StartupPageNavigator calls onPageChanged right away if a page is already shown.
        navigator.addListener(this);
        expertModeChecker.addListener(this);
    }

    @Override
    public void onPageChanged(PageId oldPage, PageId newPage) {
        // Read once per change. On EXPERT it gates the check; on other pages it decides whether to
        // schedule the offer.
        boolean expertModeAllowed = expertModeChecker.isFreemium();
        if (newPage == PageId.EXPERT) {
            handleGalbeRo(newPage, expertModeAllowed);
        } else if (expertModeAllowed) {
            expertModeRequester.scheduleExpertCheck();
        }
    }

    @Override
    public void onFreemiumStateChanged(boolean expertModeEnabled) {
        // The current page may be null or any page; only EXPERT leads to any action.
        handleGalbeRo(navigator.getCurrentPage(), expertModeEnabled);
    }

    /**
     * Acts only when isAllowed is true and the page is EXPERT. The listener then either does
     * nothing or returns to navigation, depending on the ExpertModeCheck.
     */
    public void handleGalbeRo(PageId newPage, boolean isAllowed) {
        if (isAllowed) {
            if (newPage == PageId.EXPERT) {
                boolean allowedToAccessExpertMode = expertModeAllowed.isAllowed();
                LogDelegate.INSTANCE.trace("allowedToAccessExpertMode : " + allowedToAccessExpertMode);
                Command action;
                if (allowedToAccessExpertMode) {
                    action = NoOpAction.instance;
                } else {
                    // Bound to this navigator and run later, when the offer dialog calls the
                    // listener.
                    action = navigator::showNavigationPage;
                }
                expertModeRequester.registerListener(action) ;
            }
        }
    }
}
