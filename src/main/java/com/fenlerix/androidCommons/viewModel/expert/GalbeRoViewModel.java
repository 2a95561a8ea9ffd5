/*
 * Contract for expert page view models: each reports a component mode and reacts to its page being
 * entered and left.
 */
package com.fenlerix.androidCommons.viewModel.expert;

import com.fenlerix.androidCommons.view.expert.ExpertComponentMode;
import com.fenlerix.androidCommons.viewModel.CoyoteViewModel;

public abstract class GalbeRoViewModel extends CoyoteViewModel {

    public abstract ExpertComponentMode getComponentMode();

    public abstract void onPageEnter();

    public abstract void onPageExit();
}
