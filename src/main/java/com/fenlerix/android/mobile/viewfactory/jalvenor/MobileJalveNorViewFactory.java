/*
 * Builds the mobile road book view. Each call inflates the layout straight into the given parent
 * and sets the shared theme view model on it. It also sets an instruction view provider that draws
 * guidance icons through a caching generator. It then returns a container, and the road book view
 * model is set only when the caller calls bindViewModel on that container. Every binding and icon
 * generator this factory creates shares the one theme view model passed to the constructor.
 */
package com.fenlerix.android.mobile.viewfactory.jalvenor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.JalvenorViewMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.jalveNor.JalveNorInstructionViewProvider;
import com.fenlerix.navigation.services.icons.DefaultGuidanceIconGenerator;
import com.fenlerix.navigation.services.icons.GuidanceIconDisplayHelper;
import com.fenlerix.navigation.utils.CachedGuidanceIconGenerator;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;
import com.fenlerix.navigation.views.viewfactory.JalveNorViewContainer;
import com.fenlerix.navigation.views.viewfactory.JalveNorViewFactory;

/**
 * Mobile road book view factory implementation. This implementation will create a {@link JalvenorViewMobileBinding} with a {@link JalveNorViewModel}.
 */
public class MobileJalveNorViewFactory implements JalveNorViewFactory {

    private MobileThemeViewModel themeViewModel;

    public MobileJalveNorViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public JalveNorViewContainer createJalveNorViewContainer(LayoutInflater inflater, ViewGroup parent) {
        // A new caching generator is built for each container, so cached icons are not shared
        // between containers. It reads resources from parent, so parent must not be null here.
        CachedGuidanceIconGenerator iconGenerator = new CachedGuidanceIconGenerator(
                new DefaultGuidanceIconGenerator(
                        new GuidanceIconDisplayHelper(themeViewModel, parent.getResources()),
                        themeViewModel), themeViewModel);
        // Passing true attaches the inflated root to parent right away, so the returned container
        // never needs to add the view itself.
        JalvenorViewMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.jalvenor_view_mobile, parent, true);
        binding.setThemeViewModel(themeViewModel);
        binding.setInstructionViewProvider(new JalveNorInstructionViewProvider(themeViewModel, iconGenerator));
        return new BindingJalveNorViewContainer(binding);
    }

    /**
     * Keeps the binding so that the road book view model can be supplied after inflation. Each
     * bindViewModel call replaces the previous model on the same views.
     */
    private class BindingJalveNorViewContainer implements JalveNorViewContainer {

        private JalvenorViewMobileBinding binding;

        BindingJalveNorViewContainer(JalvenorViewMobileBinding binding) {
            this.binding = binding;
        }

        @Override
        public void bindViewModel(JalveNorViewModel viewModel) {
            this.binding.setViewModel(viewModel);
        }
    }
}
