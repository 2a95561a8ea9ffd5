/*
 * Adapts the expert alert layout's binding to AlertingViewBinder, forwarding each call to a
 * binding variable with another name: the presenter becomes the alerting state and setScale's
 * value becomes the speed limit.
 */
package app.alert.panel;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

import app.alerting.views.AlertingViewBinder;

import app.databinding.AlertingBinding2;

import alerting2.AlertLayoutHelper;

public final class ExpertPanelView implements AlertingViewBinder {
    private final AlertingBinding2 binding;

    /**
     * Package-private; AlertPanelFactory creates it after inflating and attaching the binding.
     */
    ExpertPanelView(AlertingBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final void setAlertViewModel(AlertListViewModel viewModel) {
        binding.setAlertingViewModel(viewModel);
    }

    @Override
    public final void setAlertData(AlertLayoutHelper panel) {
        binding.setAlertingPanel(panel);
    }

    @Override
    public final void setAlertPresenter(AlertMuteViewModel controls) {
        binding.setAlertingState(controls);
    }

    @Override
    public final void setScale(final float progress) {
        binding.setSpeedLimit(progress);
    }
}
