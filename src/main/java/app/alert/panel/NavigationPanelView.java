/*
 * Adapts the navigation alert layout's binding to AlertingViewBinder, forwarding the list view
 * model, alert data and presenter to the binding's alert view model, status and state.
 */
package app.alert.panel;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

import app.alerting.views.AlertingViewBinder;

import app.databinding.AlertBinding2;

import alerting2.AlertLayoutHelper;

final class NavigationPanelView implements AlertingViewBinder {
    private final AlertBinding2 binding;

    NavigationPanelView(AlertBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final void setAlertViewModel(AlertListViewModel viewModel) {
            binding.setAlertViewModel(viewModel);
    }

    @Override
    public final void setAlertData(final AlertLayoutHelper data) {
        binding.setAlertStatus(data);
    }

    @Override
    public final void setAlertPresenter(AlertMuteViewModel viewModel) {
            binding.setAlertState(viewModel);
    }

    @Override
    public final void setScale(float progress) {
        // Here the scale value goes to the progress variable, whereas the expert panel binds the
        // same call to its speed limit.
        binding.setProgress(progress);
    }
}
