package app.subscriptions;

import com.fenlerix.android.R;

import alert.MapThemeResources;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Builds the item binding for the try&buy subscriptions pager.
 */
public final class SubscriptionsPagerBinder {

    /**
     * Binds the subscriptions pager item layout and hands the theme resources to it as an extra
     * variable.
     */
    public SubscriptionsPagerBinder(MapThemeResources resources) {
        ItemBinding.of(415, R.layout.old_try_and_buy_subscriptions_pager_item)
                .bindExtra(956, resources);
    }
}
