/*
 * Wraps a top panel binding so callers can give it a pages controller and a guidance bar model
 * after construction and can reach its quick panel child. Each setter replaces one layout variable
 * and may be called any number of times, in any order.
 */
package com.fenlerix.android.mobile.viewfactory.main;

import com.fenlerix.android.databinding.TopPanelMobileBinding;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.panel.QuickPanel;
import com.fenlerix.navigation.views.panel.TopPanelView;

public class MobileTopPanelView implements TopPanelView {

    private TopPanelMobileBinding binding;

    public MobileTopPanelView(TopPanelMobileBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setMainPagesController(MainPagesController mainPagesController) {
        binding.setPagesController(mainPagesController);
    }

    @Override
    public QuickPanel getQuickPanel() {
        return binding.quickPanel;
    }

    @Override
    public void setGuidanceBarViewModel(GuidanceBarViewModel topGuidanceBarViewModel) {
        binding.setGuidanceBar(topGuidanceBarViewModel);
    }
}
