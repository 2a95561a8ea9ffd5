/*
 * Declares the main container, which gives access to its list menu and overspeed flash views and
 * accepts pause and resume calls.
 */
package com.fenlerix.android.viewfactory.maincontainer;

import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.view.component.FlashOverspeed;

public interface MainContainerView {

    ListMenuView getMenuView();

    FlashOverspeed getFlashOverspeedView();

    void pause();

    void resume();

}
