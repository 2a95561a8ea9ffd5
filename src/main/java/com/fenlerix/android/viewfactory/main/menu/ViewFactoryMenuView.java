package com.fenlerix.android.viewfactory.main.menu;

import android.view.View;

/**
 * Wrapper around the container view in which the menu is displayed.
 */
public class ViewFactoryMenuView {

    /**
     * The menu's container view, set once in the constructor.
     */
    private View view;

    /**
     * Constructor of a MenuView with an associated view.
     *
     * @param mainMenuContainerView view used by menu view to display itself.
     */
    public ViewFactoryMenuView(View mainMenuContainerView){
        this.view=mainMenuContainerView;
    }

}
