/*
 * Configures a ViewPager once from data binding. It installs the confirmation pager adapter, a
 * listener that reports the selected page to the view model, and a depth page transformer.
 */
package com.fenlerix.android.mobile.bindingextensions;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.view.DrasaTroConfirmationPagerAdapter;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;

import viewanimation.DepthPageTransformer;

public class MobileDrasaTroConfirmationAnimationBindingExtensions {

    @BindingAdapter({"viewModel", "depthPageTransformerEnabled"})
    public static void setupConfirmationPager(final ViewPager pager, final DrasaTroViewModel viewModel, final boolean depthPageTransformerEnabled){
        // An adapter already being present means setup has run, so returning here stops a
        // rebinding from adding another listener or replacing the adapter.
        if(pager.getAdapter() != null){
            return;
        }

        final float pageMarginPct = 0.78f;
        pager.setAdapter(new DrasaTroConfirmationPagerAdapter(pager.getContext(), viewModel, pageMarginPct));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 sets opposite-way to true, and any other page sets it to false.
                viewModel.setOppositeWay(position == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setPageTransformer(true, new DepthPageTransformer(depthPageTransformerEnabled));
    }
}
