package app.bindingadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;

import java.util.ArrayList;
import java.util.List;

import alert.MapThemeResources;
import app.route.itinerary.ItineraryViewModel;
import itinerary.messages.ItineraryInfo;

/**
 * Binds the route detail pager to its itineraries (one page per itinerary, built by the app's
 * route detail view factory; paging selects that itinerary in the view model) and its page icon.
 */
public final class PagerBindingAdapter {

    private PagerBindingAdapter() {
    }

    /**
     * A null list leaves the pager as it is. The first call installs the adapter and the page
     * listener; later calls only replace the itineraries.
     */
    public static void setPagerItems(ViewPager pager, final ItineraryViewModel viewModel, List<ItineraryInfo> items) {
        if (items == null) {
            return;
        }
        ItineraryPagerAdapter adapter = (ItineraryPagerAdapter) pager.getAdapter();
        if (adapter == null) {
            adapter = new ItineraryPagerAdapter(pager.getContext());
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (viewModel != null) {
                        viewModel.changeSelectedIndex(position);
                    }
                }
            });
        }
        adapter.setItems(items);
    }

    /**
     * Shows which page is selected: hidden for zero or one page, the two-page indicator for two,
     * the three-page indicator otherwise (positions past the third show the first state).
     */
    public static void setPagerIcon(ImageView imageView, int position, int count, MapThemeResources theme) {
        if (count <= 1) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        if (theme == null) {
            return;
        }
        int icon;
        if (count == 2) {
            icon = position == 1 ? R.drawable.declaration_pager_2 : R.drawable.declaration_pager_1;
        } else if (position == 1) {
            icon = R.drawable.route_detail_pager_2;
        } else if (position == 2) {
            icon = R.drawable.route_detail_pager_3;
        } else {
            icon = R.drawable.route_detail_pager_1;
        }
        imageView.setBackground(theme.getDrawable(icon));
    }

    static final class ItineraryPagerAdapter extends PagerAdapter {
        private final Context context;
        private final List<ItineraryInfo> items = new ArrayList<>();

        ItineraryPagerAdapter(Context context) {
            this.context = context;
        }

        void setItems(List<ItineraryInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            NavigationApplicationModuleFactory factory = (NavigationApplicationModuleFactory)
                    ((ICoyoteNewApplication) context.getApplicationContext()).getModuleFactory();
            ViewGroup view = factory.getNavigationViewFactory().createRouteDetailViewFactory()
                    .createListItem(LayoutInflater.from(context), container, items.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /** Every page is rebuilt after the itineraries change. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
