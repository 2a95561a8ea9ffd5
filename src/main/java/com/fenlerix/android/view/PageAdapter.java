package com.fenlerix.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import alert.icon.DrasaTroViewModel;
import com.fenlerix.android.app.CoyoteApplication;
import app.lifecycle.LifecycleBinder;
import app.viewfactory.ViewModelFactory;

import org.koin.java.KoinJavaComponent;

/**
 * Class needed to use viewpager
 */
public final class PageAdapter extends PagerAdapter {

    private final float pageWidth;
    private Context context;
    private DrasaTroViewModel itemSource;

    public PageAdapter(Context pContext, DrasaTroViewModel pItemSource) {
        context = pContext;
        itemSource = pItemSource;
        // Each page fills 78% of the pager width, so part of the next page stays visible.
        pageWidth = 0.78f;
    }

    /**
     * Number of pages of the viewpager (here only two)
     */
    @Override
    public final int getCount() {
        // Always two pages, whatever itemSource holds.
        return 2;
    }

    /**
     * Create the first and second page of the viewpager
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final ViewModelFactory viewModelFactory = ((CoyoteApplication) context.getApplicationContext()).getModuleFactory().getViewModelFactory();
        final LifecycleBinder lifecycleBinder = KoinJavaComponent.get(LifecycleBinder.class);

        // The last argument is true only for the first page. It tells createDrasaTroConfirmationItem
        // which of the two layouts to build.
        ViewGroup layout = viewModelFactory.getMainViewModel().createDrasaTroConfirmationItem(inflater, container,itemSource, lifecycleBinder.getOwner(),position == 0);
        container.addView(layout);
        return layout;
    }

    /**
     * Method needed to use PagerAdapter
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Destroy elements of the viewpager between pages
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public final float getPageWidth(int position) {
        return pageWidth;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
