/*
 * Describes a top panel view that accepts a guidance bar view model, exposes its quick panel, and
 * can be attached to the main pages controller.
 */
package com.fenlerix.android.viewfactory;

import com.fenlerix.android.jump.view.component.QuickPanel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.guidance.bar.GuidanceBarViewModel;

public interface TopPanelView {

    void bindGuidanceBar(GuidanceBarViewModel guidanceBarViewModel);

    QuickPanel getQuickPanel();

    void attachPagesController(MainPagesController mainPagesController);
}
