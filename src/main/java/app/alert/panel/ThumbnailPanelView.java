/*
 * Adapts the thumbnail alert layout's binding to AlertingView: it forwards the list view model and
 * alert data to the binding and looks up the thumbnail container and slot views inside the
 * inflated root.
 */
package app.alert.panel;

import android.view.View;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

import app.alerting.views.AlertingView;

import app.databinding.AlertItemsBinding;

import alerting2.AlertLayoutHelper;

final class ThumbnailPanelView implements AlertingView {
    private AlertItemsBinding binding;

    ThumbnailPanelView(AlertItemsBinding binding) {
        this.binding = binding;
    }

    @Override
    public final View getAlertView() {
        // Looked up on every call, not cached; findViewById returns null if the layout lacks this
        // id.
        return binding.getRoot().findViewById(R.id.alert_thumnbnail_linearlayout);
    }

    @Override
    public final View[] getAlertViews() {
        // A new array per call, always three entries in slot order 1, 2, 3; an entry is null if
        // its id is missing.
        return new View[] { binding.getRoot().findViewById(R.id.alert_thumbnail_inactive_1),
                binding.getRoot().findViewById(R.id.alert_thumbnail_inactive_2),
                binding.getRoot().findViewById(R.id.alert_thumbnail_inactive_3) };
    }

    @Override
    public final void setAlertViewModel(AlertListViewModel viewModel) {
        binding.setAlertingViewModel(viewModel);
    }

    @Override
    public final void setAlertData(AlertLayoutHelper data) {
        binding.setAlertInfo(data);
    }

}
