/*
 * Feeds a ViewPager with one page per product. For each page it inflates a data-bound item layout
 * and binds it to that product and to the shared theme view model. The pager creates pages through
 * instantiateItem, matches them with isViewFromObject and removes them with destroyItem, and the
 * page view itself serves as the key object. Replacing the list through setProducts, together with
 * getItemPosition returning POSITION_NONE, makes the pager rebuild every page instead of keeping
 * old ones.
 */
package com.fenlerix.android.mobile.activity.galrerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.GalreRioSubscriptionsPagerItemBindingImpl;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.models.onboarding.products.Product;

import java.util.List;

public class GalreRioProductPagerAdapter extends PagerAdapter {
    private Context context;
    private List<? extends Product> products;
    private final MobileThemeViewModel theme;

    public GalreRioProductPagerAdapter(Context context, List<? extends Product> products, MobileThemeViewModel theme) {
        this.context = context;
        this.products = products;
        this.theme = theme;
    }

    public void setProducts(List<? extends Product> products){
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return products.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout is inflated with attachToRoot false, so the container gets the view only
        // through the explicit addView below.
        GalreRioSubscriptionsPagerItemBindingImpl itemBinding = new GalreRioSubscriptionsPagerItemBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.try_and_buy_subscriptions_pager_item, container, false));
        itemBinding.setVariable(419, products.get(position)); // 419: the binding's product variable
        itemBinding.setThemeModel(theme);

        container.addView(itemBinding.getRoot());

        return itemBinding.getRoot();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
