package com.fenlerix.navigation.views.panel;

import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;

/**
 * Common interface to Top panel.
 */
public interface TopPanelView {

    /**
     * Set the main pages controller.
     * @param mainPagesController main pages controller.
     */
    void setMainPagesController(MainPagesController mainPagesController);

    QuickPanel getQuickPanel();

    /**
     * Supplies the view model that drives the guidance bar shown in this panel.
     */
    void setGuidanceBarViewModel(GuidanceBarViewModel guidanceBarViewModel);
}
