/*
 * Wraps a menu item view model for data binding. Item, name, enabled state and clicks pass
 * straight through to the wrapped instance, and the wrapper adds the user's display name and
 * reliability level. The constructor registers an inner listener with the user info service and
 * then requests user info. Each callback stores the new value and calls notifyChange, so every
 * bindable getter is read again.
 */
package com.fenlerix.android.mobile.viewmodels.menu;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.services.myaccount.UserInfoRetrieverService;
import com.fenlerix.coyote.services.myaccount.UserInfoRetrieverServiceAdapter;

public class MenuUserInfoViewModel<T> extends BaseObservable implements MenuItemViewModel<T>  {

    private final UserInfoRetrieverService userInfoRetrieverService;
    private final MenuItemViewModel<T> menuItemViewModel;
    private String userName;
    /**
     * Stays ROOKIE until a reliability arrives. userName stays null until the first user info
     * update.
     */
    private UserReliability userReliability = UserReliability.ROOKIE;
    private final UserInfoRetrieverListenerImpl userInfoRetrieverListener = new UserInfoRetrieverListenerImpl();

    public MenuUserInfoViewModel(MenuItemViewModel<T> menuItemViewModel, UserInfoRetrieverService userInfoRetrieverService) {
        this.menuItemViewModel = menuItemViewModel;
        this.userInfoRetrieverService = userInfoRetrieverService;
        // The listener is registered before the request, so a reply delivered during
        // requestUserInfo still reaches it.
        this.userInfoRetrieverService.addListener(userInfoRetrieverListener);
        this.userInfoRetrieverService.requestUserInfo();
    }

    @Override
    public T getItem() {
        return menuItemViewModel.getItem();
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public UserReliability getUserReliability() { return userReliability; }

    @Override
    public void onClick() {
        menuItemViewModel.onClick();
    }

    @Bindable
    public boolean isExperimented() {
        // Compares enum declaration order, so this is true for EXPERIMENTED and for every constant
        // declared after it.
        return userReliability.ordinal() >= UserReliability.EXPERIMENTED.ordinal();
    }

    @Bindable
    public boolean isBeginner() {
        // Uses the same ordinal threshold, starting at BEGINNER.
        return userReliability.ordinal() >= UserReliability.BEGINNER.ordinal();
    }

    @Bindable
    public boolean isExpert() {
        return userReliability == UserReliability.EXPERT;
    }

    @Override
    public String getName() {
        return menuItemViewModel.getName();
    }

    @Override
    public boolean isEnabled() {
        return menuItemViewModel.isEnabled();
    }

    private class UserInfoRetrieverListenerImpl extends UserInfoRetrieverServiceAdapter {

        UserInfoRetrieverListenerImpl() {
            super	();
        }

        @Override
        public void onUserInfoUpdated(String firstName, String displayName, boolean isPartner) {
            // Only displayName is kept; firstName and isPartner are ignored.
            MenuUserInfoViewModel.this.userName = displayName;
            MenuUserInfoViewModel.this.notifyChange();
        }

        @Override
        public void onUserReliabilityRetrieved(int reliability) {
            // notifyChange invalidates every bindable property, which refreshes the three flags
            // derived from the reliability as well as getUserReliability.
            MenuUserInfoViewModel.this.userReliability = UserReliability.fromInt(reliability);
            MenuUserInfoViewModel.this.notifyChange();
        }
    }

}
