/*
 * Menu entry for the account subscription that keeps its premium flag, menu model and icon in step
 * with account subscription info. The constructor subscribes to the subscription info stream; each
 * emission runs updateSubscriptionMenuModel, which rebuilds the model through the menu factory and
 * then either loads the partner icon into the icon LiveData or notifies data-binding observers.
 * Stream errors go to the shared error logger. User actions go through openMenu and
 * onAccountButtonAction, which track the offer opening and start activities through the launcher.
 */
package app.account;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.android.data.account.AccountButtonAction;
import com.fenlerix.android.data.account.AccountSubscriptionInfo;
import com.fenlerix.android.data.account.AccountType;
import com.fenlerix.android.mobile.services.account.AccountSubscriptionService;
import com.fenlerix.android.mobile.services.activities.ActivityLauncher;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import com.fenlerix.coyote.model.menu.MenuItemType;

import analytics.OfferOpenEvent;
import io.reactivex.disposables.Disposable;
import log.LogDelegate;
import app.menu3.MenuItem2;
import app.menu.SubscriptionMenuFactory;
import tracking.TrackingService;

public final class SubscriptionMenuItem extends BaseObservable implements MenuItem2 {
    private final Disposable subscription;

    private final ActivityLauncher activityHandler;

    private final TrackingService navigator;
    private final ImageLoader imageLoader;
    private final SubscriptionMenuFactory menuFactory;
    /**
     * False until the first subscription info arrives.
     */
    private Boolean premium = false;
    /**
     * Uses the app.menu MenuItem2 type, distinct from the app.menu3 interface this class
     * implements; null until the first emission.
     */
    private app.menu.MenuItem2 menuModel;
    private MutableLiveData<Drawable> icon = new MutableLiveData<>();

    public SubscriptionMenuItem(SubscriptionMenuFactory menuFactory,
                                AccountSubscriptionService accountSubscriptionService,
                                ImageLoader imageLoader,
                                ActivityLauncher activityHandler,
                                TrackingService navigator) {
        this.menuFactory = menuFactory;
        this.navigator = navigator;
        this.imageLoader = imageLoader;
        // menuFactory and imageLoader are assigned before subscribing because an emission
        // delivered during subscribe would use them at once in updateSubscriptionMenuModel.
        this.subscription = accountSubscriptionService.getAccountSubscriptionInfo().subscribe(info -> updateSubscriptionMenuModel(this, info), SubscriptionErrorLogger.INSTANCE);
        this.activityHandler = activityHandler;
    }

    @Override
    public String getName() {
        return null;
    }


    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public Object getValue() {
        return MenuItemType.SUBSCRIPTION;
    }

    public Boolean isPremium() {
        return premium;
    }

    public void openMenu() {
        //track menu click
        navigator.track(new OfferOpenEvent("menu"));
        activityHandler.openMyOffer();
    }

    public void onAccountButtonAction(AccountButtonAction button) {
        // The first two actions behave like openMenu; the next three open the web shop on the
        // my-account request with a null extra argument; any other action is ignored.
        switch (button) {
            case SUBSCRIBE_IN_APP:
            case MANAGE_CHANGE_OFFER:
                navigator.track(new OfferOpenEvent(
                        "menu"));
                activityHandler.openMyOffer();
                break;
            case MANAGE_SUBSCRIPTION_WEBVIEW:
            case MANAGE_RENEWABLE_SUBSCRIPTION_IN_APP:
            case MANAGE_ASSOCIATED_DEVICE:
                activityHandler.requestWebShop(ICoyoteWebShopActivity.RequestingWebShop.REQUESTING_MY_ACCOUNT, null);
                break;
            default:
                // nop
        }
    }

    public static void updateSubscriptionMenuModel(final SubscriptionMenuItem subscriptionMenuItem, AccountSubscriptionInfo accountSubscriptionInfo) {
        LogDelegate.INSTANCE.warn("updateSubscriptionMenuModel");
        // Any account type other than FREEMIUM counts as premium.
        subscriptionMenuItem.premium = accountSubscriptionInfo.getAccountType() != AccountType.FREEMIUM;
        subscriptionMenuItem.menuModel = subscriptionMenuItem.menuFactory.buildMenuItem(accountSubscriptionInfo).build();

        String partnerIcon = subscriptionMenuItem.menuModel.getPartnerIcon();
        // With a partner icon, observers are reached through the icon LiveData once the image
        // loads; without one, notifyChange asks data binding to re-read every property.
        if (!TextUtils.isEmpty(partnerIcon)) {
            subscriptionMenuItem.imageLoader.load(partnerIcon).addCallback(drawable -> setIcon(subscriptionMenuItem, drawable));
        } else {
            subscriptionMenuItem.notifyChange();
        }
    }

    public static void setIcon(SubscriptionMenuItem subscriptionMenuItem, Drawable drawable) {
        // postValue lets the image loader callback run on any thread, with the value delivered on
        // the main thread.
        subscriptionMenuItem.icon.postValue(drawable);
    }

    public app.menu.MenuItem2 getMenuModel() {
        return menuModel;
    }

    public LiveData<Drawable> getIcon() {
        return icon;
    }

    @Override
    public void runOnBackground() {
    }
}
