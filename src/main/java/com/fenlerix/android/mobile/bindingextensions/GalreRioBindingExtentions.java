/*
 * Binds a list of products to a ViewPager. On the first bind it creates the adapter and a page
 * listener that writes the selected index back to the view model. On every bind it pushes the
 * product list, the current position and the indicator count.
 */
package com.fenlerix.android.mobile.bindingextensions;

import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.mobile.activity.galrerio.GalreRioProductPagerAdapter;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;
import com.rd.PageIndicatorView;

import java.util.List;

public class GalreRioBindingExtentions {

    public static void bindProductPager(ViewPager productViewPager, GalreRioViewModel viewModel, List<? extends Product> products,int currentPosition, MobileThemeViewModel theme, PageIndicatorView indicatorView) {
        // The adapter and listener are created only when the pager has no adapter, so repeated
        // binds do not stack listeners. The cast below relies on the adapter having been set here.
        if(productViewPager.getAdapter() == null) {
            productViewPager.setAdapter(new GalreRioProductPagerAdapter(productViewPager.getContext(), products,theme));
            productViewPager.addOnPageChangeListener(new GalreRioOnPageListenerAdapter(viewModel));
        }
        GalreRioProductPagerAdapter adapter = (GalreRioProductPagerAdapter) productViewPager.getAdapter();
        // The list is pushed even on the first bind, where the constructor already received it, so
        // later binds refresh the pages.
        adapter.setProducts(products);
        // If this changes the page, ViewPager calls onPageSelected, and the view model receives
        // the index it already holds.
        productViewPager.setCurrentItem(currentPosition);
        // The dot count follows the list size; an empty list gives zero dots.
        indicatorView.setCount(products.size());
    }

    private static class GalreRioOnPageListenerAdapter extends ViewPager.SimpleOnPageChangeListener {
        private GalreRioViewModel viewModel;

        GalreRioOnPageListenerAdapter(GalreRioViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onPageSelected(int position) {
            // A swipe by the user flows back into the view model, closing the loop with
            // currentPosition above.
            viewModel.setCurrentProductIndex(position);
        }
    }



}
