/*
 * Drives the subscription entry of the menu from account subscription info. The constructor
 * subscribes to the account info repository. Each emitted info is turned into a
 * SubscriptionMenuModel by the model factory, and every bound property is refreshed. A partner
 * icon, when present, is loaded asynchronously and posted to a LiveData. Button actions from the
 * view either open the in-app offer screen with a tracking event or open the web shop on its
 * account page.
 */
package com.fenlerix.android.mobile.viewmodels.menu;

import android.graphics.drawable.Drawable;
import log.LogDelegate;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenlerix.android.data.account.AccountButtonAction;
import com.fenlerix.android.data.account.AccountSubscriptionInfo;
import com.fenlerix.android.activity.ICoyoteWebShopActivity;
import com.fenlerix.android.mobile.services.account.AccountInfoRepository;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.android.mobile.viewmodels.menu.subscription.SubscriptionMenuModel;
import com.fenlerix.android.mobile.viewmodels.menu.subscription.SubscriptionMenuModelFactory;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.OfferOpenTrackEvent;
import com.fenlerix.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class SubscriptionMenuItemViewModel extends BaseObservable implements MenuItemViewModel {

    /**
     * Null until the first subscription info arrives, so bindings reading getSubscriptionMenuModel
     * must handle null.
     */
    private SubscriptionMenuModel subscriptionMenuModel;
    private final SubscriptionMenuModelFactory subscriptionMenuModelFactory;
    private final ImageLoadingFactory imageLoadingFactory;
    private final MobileActivityHelper activityHelper;
    private final Disposable subscriptionDisposable;
    private final TrackingService trackingService;

    private MutableLiveData<Drawable> drawableLiveData = new MutableLiveData<>();

    public SubscriptionMenuItemViewModel(SubscriptionMenuModelFactory subscriptionMenuModelFactory,
                                         AccountInfoRepository accountInfoRepository,
                                         ImageLoadingFactory imageLoadingFactory,
                                         MobileActivityHelper activityHelper,
                                         TrackingService trackingService) {
        this.subscriptionMenuModelFactory = subscriptionMenuModelFactory;
        this.trackingService = trackingService;
        this.imageLoadingFactory = imageLoadingFactory;
        // If the repository emits synchronously, updateSubscription runs inside this constructor.
        // The model factory and imageLoadingFactory must therefore be assigned above this line.
        // Errors are logged as warnings, and an RxJava stream delivers nothing more after onError.
        this.subscriptionDisposable = accountInfoRepository.observeSubscriptionInfo()
                .subscribe(this::updateSubscription,
                        throwable -> LogDelegate.INSTANCE.logWarning("Subscription info update failed", throwable));
        this.activityHelper = activityHelper;
    }

    private void updateSubscription(AccountSubscriptionInfo accountSubscriptionInfo) {
        // A fresh model replaces the previous one on every emission; nothing from the old model is
        // carried over.
        subscriptionMenuModel = subscriptionMenuModelFactory.createMenuModelBuilder(accountSubscriptionInfo).build();
        String partnerIcon = subscriptionMenuModel.getPartnerIcon();
        // notifyChange refreshes all bound properties. With an icon, the drawable arrives later
        // through drawableLiveData.
        if (!StringUtils.isNullOrEmpty(partnerIcon)) {
            notifyChange();
            imageLoadingFactory.createRequest(partnerIcon)
                    .load(this::postDrawable);
        } else {
            notifyChange();
        }
    }

    /**
     * postValue may be called from any thread and delivers the drawable on the main thread, which
     * fits an image load callback of unknown thread.
     */
    private void postDrawable(Drawable drawable) {
        drawableLiveData.postValue(drawable);
    }

    /**
     * Exposed as read-only LiveData, so observers see icon updates while only this class posts
     * them.
     */
    public LiveData<Drawable> getDrawableLiveData() {
        return drawableLiveData;
    }

    @Bindable
    public SubscriptionMenuModel getSubscriptionMenuModel() {
        return subscriptionMenuModel;
    }

    /**
     * Subscribe and change-offer actions both record an offer-open event with "menu" as source and
     * open the in-app offer screen. The three management actions open the web shop on its account
     * page with no tracking. Any other action does nothing.
     */
    public void handleAccountAction(AccountButtonAction accountButtonAction) {
        switch (accountButtonAction) {
            case SUBSCRIBE_IN_APP:
            case MANAGE_CHANGE_OFFER:
                trackingService.track(new OfferOpenTrackEvent("menu"));
                activityHelper.openMyOffer();
                break;

            case MANAGE_RENEWABLE_SUBSCRIPTION_IN_APP:
            case MANAGE_SUBSCRIPTION_WEBVIEW:
            case MANAGE_ASSOCIATED_DEVICE:
                activityHelper.openWebShop(ICoyoteWebShopActivity.RequestingWebShop.REQUESTING_MY_ACCOUNT);
                break;
            default:
                break;
        }
    }

    @Override
    public void execute() {}

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public Object getValue() {
        // Returns SUBSCRIPTION whatever the subscription state, identifying this item's type to
        // the menu.
        return MenuItemType.SUBSCRIPTION;
    }
}
