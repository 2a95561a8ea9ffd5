/*
 * Bridges freemium callbacks into data-binding notifications on an AlertViewModel2, ignoring the
 * boolean argument.
 */
package alertviewmodel;

import freemium.FreemiumService;

// 将 FreemiumService 的状态变化转为视图模型的属性 68 变更通知
public final class PropertyChangeForwarder implements FreemiumService.ExpertModeListener {
    public final AlertViewModel2 panel;

    public PropertyChangeForwarder(AlertViewModel2 panel) {
        this.panel = panel;
    }

    @Override
    public final void onFreemiumStateChanged(boolean isSpecialOffer) {
        // The isSpecialOffer flag is not passed on; bindings must read the state back from the
        // view model.
        panel.notifyPropertyChanged(68);
    }
}
