/*
 * Inflates the mobile loading layout once and binds it to the loading animation descriptors and
 * the request-state view model. Every call returns that same root view.
 */
package app.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;

import dialog.ViewProvider;

import app.databinding.LottieAnimationBinding2;

import app.request.RequestStateViewModel;

import onboarding.LoadingAnimations;

public final class LoadingViewFactory implements ViewProvider {
    private LottieAnimationBinding2 binding;
    private RequestStateViewModel viewModel;

    public LoadingViewFactory(final RequestStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View createView(final Context context) {
        if (null == binding) {
            // Inflated without a parent, so the caller attaches it. Later calls ignore their
            // context and return this same view, which can sit in only one parent at a time.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_view_mobile, null, false);
            binding.setDescriptors(LoadingAnimations.getAnimationList());
            binding.setModel(viewModel);
        }
        return binding.getRoot();
    }
}
