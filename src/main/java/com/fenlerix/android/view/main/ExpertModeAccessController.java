/*
 * Guards the expert page against freemium users. It reacts to page changes and freemium changes
 * and asks the accessibility checker. Through the popups displayer it either shows freemium popups
 * or queues a return to the navigation page once they close.
 */
package com.fenlerix.android.view.main;

import com.fenlerix.coyote.services.freemium.FreemiumService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpertModeAccessController implements PageChangedListener, FreemiumService.FreemiumListener {

    private Logger logger = LoggerFactory.getLogger("ExpertModeAccessController");

    private MainPagesController mainPagesController;

    private FreemiumService freemiumService;

    private FreemiumPopupsDisplayer popupsDisplayer;

    private ExpertModeAccessibilityChecker accessibilityChecker;

    public ExpertModeAccessController(MainPagesController mainPagesController,
                                      FreemiumService freemiumService,
                                      FreemiumPopupsDisplayer popupsDisplayer,
                                      ExpertModeAccessibilityChecker accessibilityChecker) {
        this.mainPagesController = mainPagesController;
        this.freemiumService = freemiumService;
        this.popupsDisplayer = popupsDisplayer;
        this.accessibilityChecker = accessibilityChecker;
    }

    /**
     * Only the EXPERT page with freemium on reaches the accessibility check; any other page or
     * freemium off returns without effect.
     */
    public void handleExpertAccess(PageId pageId, boolean oldFreemiumAdState) {
        if (!oldFreemiumAdState) {
            // freemium disabled, no access problem
            return;
        }

        if (pageId == PageId.EXPERT) {
            boolean allowedToAccessExpertMode = accessibilityChecker.isAllowed();

            logger.warn("ExpertModeAccess - allowedToAccessExpertMode : {}", allowedToAccessExpertMode);

            // When access is denied, the navigation page is shown after the popups close; when
            // allowed, an empty action is set so no redirect follows.
            if (!allowedToAccessExpertMode) {
                popupsDisplayer.runAfterPopups(mainPagesController::showNavigationPage);
            } else {
                popupsDisplayer.runAfterPopups(() -> { });
            }
        }
    }

    /**
     * No events arrive until this runs; the shown NavExpertMainPagesController calls onPageChanged
     * right away if a page is already set.
     */
    public void register() {
        mainPagesController.addListener(this);
        freemiumService.addListener(this);
    }

    @Override
    public void onPageChanged(PageId oldPageId, PageId newPageId) {
        boolean adWasEnabled = freemiumService.isFreemiumEnabled();

        // Entering EXPERT runs the access check, while moving to another page with freemium on
        // shows popups; for example, going from EXPERT to NAVIGATION with freemium enabled calls
        // displayPopups.
        if (newPageId == PageId.EXPERT) {
            handleExpertAccess(newPageId, adWasEnabled);
        } else if (!adWasEnabled) {
            // not switching to the expert page and freemium is disabled, do nothing in this case
            return;
        } else {
            popupsDisplayer.displayPopups();
        }

    }

    @Override
    public void onFreemiumChanged(boolean isAvailable) {
        // The new availability stands in for the old flag, so freemium turning on while EXPERT is
        // shown runs the same check.
        handleExpertAccess(mainPagesController.getCurrentPageId(), isAvailable);
    }
}
