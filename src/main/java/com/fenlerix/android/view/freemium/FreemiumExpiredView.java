/*
 * Supplies an overlay view inflated from the freemium_expired layout. The view is bound to its own
 * FreemiumExpiredViewModel and to the application's theme view model.
 */
package com.fenlerix.android.view.freemium;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.frontend.databinding.FreemiumExpiredBinding;
import com.fenlerix.androidCommons.services.dialog.OverlayView;

public class FreemiumExpiredView implements OverlayView {
    private FreemiumExpiredViewModel viewModel;
    private FreemiumExpiredBinding binding;

    public FreemiumExpiredView() {
        this.viewModel = new FreemiumExpiredViewModel();
    }

    @Override
    public final View createView(Context context) {
        // Inflation happens only on the first call. Later calls return the same cached root view,
        // even when given a different context.
        if (binding == null) {
            // Requires the application context to be a CoyoteApplication; any other type fails the
            // cast.
            CoyoteApplication app = (CoyoteApplication)context.getApplicationContext();
            // Inflated without a parent and not attached, so the caller decides where the root
            // view goes.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.freemium_expired, null, false);
            binding.setFreemiumExpiredViewModel(viewModel);
            binding.setThemeViewModel(app.getThemeViewModel());
        }
        return binding.getRoot();
    }
}
