/*
 * Binding adapters for the route-details screen. One builds a styled address line, one turns a
 * traffic level into a string resource, and one installs or refreshes the itinerary pager. The
 * pager adapter and its page-change listener are created on the first binding that has a non-null
 * list. Later bindings only hand the existing adapter the new list.
 */
package com.fenlerix.android.jump.bindingextensions;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.fenlerix.android.frontend.R;
import com.fenlerix.android.view.RouteDetailPagerAdapter;
import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.androidCommons.navigation.RouteDetailViewModel;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.List;

public class RouteDetailsBindingExtensions {

    @BindingAdapter({"addressName", "addressBody", "addressBodyColor","addressBodyTextSize","addressBodySeparator"})
    public static void bindAddressText(TextView textView, String addressName, String addressBody, int addressBodyColor,float addressBodyTextSize,String addressBodySeparator) {
        // The name plus the separator forms the bold prefix, and the body after it gets the given
        // color and size. For example, name "A", separator " - " and body "xyz" give the prefix "A
        // - " (length 4), bold over 0–4, with color and size over 4–7.
        String addressPrefix = addressName + addressBodySeparator;
        SpannableString addressSpannable = new SpannableString(addressPrefix + addressBody);
        addressSpannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, addressPrefix.length(), 0);
        addressSpannable.setSpan(new ForegroundColorSpan(addressBodyColor), addressPrefix.length(), addressSpannable.length(), 0);
        // AbsoluteSizeSpan takes a whole pixel size, so the float is rounded; 13.6 becomes 14.
        addressSpannable.setSpan(new AbsoluteSizeSpan(Math.round(addressBodyTextSize)), addressPrefix.length(), addressSpannable.length(), 0);
        textView.setText(addressSpannable);
    }


    @BindingAdapter({"trafficLevel"})
    public static void bindTrafficLevelText(TextView textView, TrafficLevelComputer.TrafficLevel trafficLevel) {
        Context context = textView.getContext();
        String text = null;
        // A non-null level must be bound, because a switch on a null enum throws
        // NullPointerException. INVALID and unknown values show the same text as LIGHT.
        switch (trafficLevel) {
            case HEAVY:
                text = context.getString(R.string.route_details_heavy_traffic_text);
                break;
            case MEDIUM:
                text = context.getString(R.string.route_details_medium_traffic_text);
                break;
            case LIGHT:
                text = context.getString(R.string.route_details_fluid_traffic_text);
                break;
            case INVALID:
            default:
                text = context.getString(R.string.route_details_fluid_traffic_text);
        }
        textView.setText(text);
    }

    @BindingAdapter({"routeDetailVM","itineraryItems" })
    public static void bindItineraries(ViewPager viewPager, RouteDetailViewModel routeDetailVM, List<ItineraryViewModel> itineraryViewModels) {
        // A null list leaves the pager as it is.
        if (itineraryViewModels != null) {
            RouteDetailPagerAdapter adapter = (RouteDetailPagerAdapter) viewPager.getAdapter();
            // A missing adapter marks the first binding, so the listener on routeDetailVM is added
            // only once. Later bindings skip this branch and don't pass a new routeDetailVM to the
            // listener. The cast above assumes any adapter already set is a
            // RouteDetailPagerAdapter.
            if (adapter == null) {
                viewPager.addOnPageChangeListener(new RouteDetailPageChangeListener(routeDetailVM));
                viewPager.setAdapter(new RouteDetailPagerAdapter(viewPager.getContext(), itineraryViewModels));
            } else {
                adapter.setItineraries(itineraryViewModels);
            }
        }
    }

}
