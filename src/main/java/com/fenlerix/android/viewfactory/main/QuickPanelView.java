/*
 * Holds an action on a main pages controller and runs it against whichever controller is passed
 * in.
 */
package com.fenlerix.android.viewfactory.main;

import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.utils.Action;

public class QuickPanelView {


    private Action<MainPagesController> action;

    public QuickPanelView(Action<MainPagesController> quickPanelActionViewModel) {
        this.action = quickPanelActionViewModel;
    }

    /**
     * Throws a NullPointerException if the constructor was given a null action.
     */
    public void runOnController(MainPagesController mainPagesController) {
        action.execute(mainPagesController);
    }

}
