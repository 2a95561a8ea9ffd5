/*
 * Observable view model base that subclasses extend to refresh, report their component mode and
 * react when the expert view closes.
 */
package app.expert.base;

import com.fenlerix.androidCommons.view.expert.ExpertComponentMode;

import viewmodel2.ObservableViewModel;

public abstract class ExpertComponentBase extends ObservableViewModel {

    public abstract void onRefresh();
    abstract public ExpertComponentMode getComponentMode();
    public abstract void onExpertClosed();
}
