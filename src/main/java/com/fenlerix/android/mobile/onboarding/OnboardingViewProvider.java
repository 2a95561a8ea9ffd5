/*
 * Builds the item binding that a data-bound list or pager uses to choose a layout for each
 * onboarding page class. WelcomePage, ForecastPage and BasicPage each map to their own cell layout
 * and are bound under the same item variable. Each also receives the ThemeViewModel given to the
 * constructor as an extra variable. The lookup is by the item's class, so a new page type needs
 * its own map entry here.
 */
package com.fenlerix.android.mobile.onboarding;

import com.fenlerix.android.R;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class OnboardingViewProvider {
    /**
     * Assigned once in the constructor. Every binding it produces reuses the same captured
     * ThemeViewModel.
     */
    public final OnItemBind<Object> itemBinding;

    public OnboardingViewProvider(ThemeViewModel themeViewModel) {

        // 952 and 66 are the data-binding ids of the item and theme variables
        itemBinding = new OnItemBindClass<>()
                .map(WelcomePage.class, new OnItemBind<WelcomePage>() {
                    // Shared helper for onItemBind. Position and item are ignored, so every
                    // WelcomePage gets the same layout and theme.
                    public void bind(ItemBinding binding) {
                        // set chooses both the variable the item is bound to and the layout to
                        // inflate. bindExtra then adds the theme as a second variable in that
                        // layout.
                        binding.set(952, R.layout.cell_onboarding_pager_welcome);
                        binding.bindExtra(66, themeViewModel);
                    }

                    @Override
                    public void onItemBind(ItemBinding binding, int position, WelcomePage item) {
                        bind(binding);
                    }
                })
                .map(ForecastPage.class, new OnItemBind<ForecastPage>() {
                    // Same pattern as the welcome entry, differing only in the layout resource.
                    public void bind(ItemBinding binding) {
                        binding.set(952, R.layout.cell_onboarding_pager_forecast);
                        binding.bindExtra(66, themeViewModel);
                    }

                    @Override
                    public void onItemBind(ItemBinding binding, int position, ForecastPage item) {
                        bind(binding);
                    }
                })
                .map(BasicPage.class, new OnItemBind<BasicPage>() {
                    // Same pattern again. BasicPage items all use the basic page cell.
                    public void bind(ItemBinding binding) {
                        binding.set(952, R.layout.cell_onboarding_pager_basic_page);
                        binding.bindExtra(66, themeViewModel);
                    }

                    @Override
                    public void onItemBind(ItemBinding binding, int position, BasicPage item) {
                        bind(binding);
                    }
                });
    }
}
