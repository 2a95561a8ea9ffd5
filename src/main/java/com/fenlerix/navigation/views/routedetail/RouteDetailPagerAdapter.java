/*
 * Backs a ViewPager with one page per itinerary in the list. Each page is built by the route
 * detail view factory, which is reached through the application's module factory. The page is
 * tagged with its position, added to the container, and returned as the page's key object.
 * getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged makes the pager
 * destroy every page and instantiate it again.
 */
package com.fenlerix.navigation.views.routedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;

import java.util.List;

public class RouteDetailPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Kept by reference and read directly by getCount and instantiateItem, so it must be non-null.
     */
    private List<ItineraryViewModel> itineraries;

    public RouteDetailPagerAdapter(Context context,List<ItineraryViewModel> itineraries) {
        this.context = context;
        this.itineraries = itineraries;
    }

    /**
     * After the swap, POSITION_NONE makes the pager rebuild every visible page from the new list.
     */
    public void setItineraries(List<ItineraryViewModel> itineraries) {
        this.itineraries = itineraries;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,@NonNull  Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return itineraries.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItineraryViewModel itineraryViewModel = itineraries.get(position);
        // Both casts require the application to be a CoyoteApplication whose module factory is a
        // NavigationApplicationModuleFactory, or a ClassCastException follows.
        CoyoteApplication application = (CoyoteApplication)context.getApplicationContext();
        NavigationApplicationModuleFactory moduleFactory = (NavigationApplicationModuleFactory) application.getModuleFactory();

        ViewGroup view = moduleFactory.getNavigationViewFactory().createRouteDetailViewFactory().createListItem(inflater, container, itineraryViewModel);
        // The tag keeps the position the page was created at.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title.
        return "";
    }
}
