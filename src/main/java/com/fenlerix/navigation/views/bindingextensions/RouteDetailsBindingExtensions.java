/*
 * Binding adapters for route details. One maps a traffic level to a localized description, and the
 * other fills a view pager with itineraries and reports page selection back to the route detail
 * view model. The pager adapter and its page listener are set up together on the first non-null
 * list, and later lists only update that adapter.
 */
package com.fenlerix.navigation.views.bindingextensions;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.frontend.R;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;
import com.fenlerix.navigation.views.routedetail.RouteDetailPagerAdapter;

import java.util.List;

/**
 * Binding extensions linked to RouteDetail related classes.
 *
 */
public class RouteDetailsBindingExtensions {

    @BindingAdapter("trafficLevel")
    public static void bindTrafficLevel(TextView trafficTextView, TrafficLevelComputer.TrafficLevel pTrafficLevel) {
        String trafficText;
        Context context = trafficTextView.getContext();
        // Light traffic and any unlisted level share the fluid-traffic text.
        switch (pTrafficLevel) {
            case HEAVY:
                trafficText = context.getString(R.string.route_details_heavy_traffic_text);
                break;
            case MEDIUM:
                trafficText = context.getString(R.string.route_details_medium_traffic_text);
                break;
            case LIGHT:
                trafficText = context.getString(R.string.route_details_fluid_traffic_text);
                break;
            default:
                trafficText = context.getString(R.string.route_details_fluid_traffic_text);
                break;
        }
        trafficTextView.setText(trafficText);
    }

    @BindingAdapter(value={"pagerViewModel", "routeItineraries"})
    public static void bindRouteDetailPages(ViewPager viewPager, final RouteDetailViewModel viewModel, List itineraries) {
        // A null list skips the binding entirely, so the pager keeps whatever pages it already
        // has.
        if(itineraries != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            // The listener is registered only along with the first adapter, so it keeps calling
            // the view model passed on that first binding. Selecting page 2 selects itinerary 2.
            if(adapter == null) {
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Do nothing in this implementation.
                    }

                    @Override
                    public void onPageSelected(int position) {
                        viewModel.selectItinerary(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Do nothing in this implementation.
                    }
                });
                viewPager.setAdapter(new RouteDetailPagerAdapter(viewPager.getContext(), itineraries));
            } else {
                ((RouteDetailPagerAdapter) adapter).setItineraries(itineraries);
            }
        }
    }

}
