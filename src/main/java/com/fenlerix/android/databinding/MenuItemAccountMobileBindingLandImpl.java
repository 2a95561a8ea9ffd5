/*
 * Keeps an account row of the menu in step with two observable view models: a theme that supplies
 * colours and icons, and a user-info model that supplies the name, the reliability state and click
 * handling. Setters and property-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, calls just the getters the set bits require and
 * pushes the results into seven views. Bits 0x1 to 0x800 stand for a view model or one of its
 * properties, and 0x1000 for a full refresh. Bits 0x2000 to 0x40000 are set only inside
 * executeBindings, to record which of two theme icons each image view needs.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.bindingextensions.MyAccountBindingExtensions;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.viewmodels.menu.UserReliabilityHelper;

public class MenuItemAccountMobileBindingLandImpl extends MenuItemAccountMobileBinding implements VoidAction.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are bound
     * by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback2;

    /**
     * Collects the seven views of the layout into an array indexed by binding position and passes
     * it to the private constructor.
     */
    public MenuItemAccountMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on the index the view has in the layout. The 2 is the number of local
     * observable slots, which the setters use as slots 0 and 1.
     */
    private MenuItemAccountMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        this.reliabilityText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        // Runs last, once the views and the callback exist, so the first rebind has everything it
        // touches.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, leaving only 0x1000. Every mask in
     * executeBindings that writes a view contains that bit, so the next pass rebinds all views and
     * attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps variable id 66 to the theme and 849 to the user info, and returns false for any other
     * id. A value of the wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (849 == variableId) {
            setMenuUserInfoViewModel((com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener in slot 0 to the new theme, stores it and marks bit 0x1 before
     * scheduling a rebind. With null, executeBindings leaves the colours at 0 and the icons null.
     */
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.theme = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Same pattern in slot 1 with bit 0x2. With null user info the name is passed as null, every
     * flag reads false so each image view gets the inactive icon, and clicks are dropped.
     */
    public void setMenuUserInfoViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel MenuUserInfoViewModel) {
        updateRegistration(1, MenuUserInfoViewModel);
        this.userInfo = MenuUserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(849);
        super.requestRebind();
    }

    /**
     * Slot 0 is the theme and slot 1 the user info. Returning true marks the change as relevant,
     * which makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeUserInfo((com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole theme changed and sets the same bit as a new theme. Each listed
     * property id sets its own bit, and an unknown id returns false, so no rebind follows.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 805) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 656) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 830) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 666) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onChangeTheme with bits 0x80 to 0x800. For example, id 1067 sets 0x400, which only
     * mask 0x1433 contains, so only the status icon is chosen again.
     */
    private boolean onChangeUserInfo(com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 474) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 709) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 845) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1067) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 507) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives while the views are
     * being written sets fresh bits and causes another pass. Each mask ORs the bits a view depends
     * on with 0x1000; for example, 0x1009 is the theme (0x1), its property 656 (0x8) and a full
     * refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme = this.theme;
        com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel UserInfo = this.userInfo;
        android.graphics.drawable.ShapeDrawable RectUtilsBackgroundRectStartTopRadiusPrimaryColor = null;
        int UserInfoUserReliabilityHelperReliabilityBadgeTextResource = 0;
        boolean UserInfoIsActive = false;
        android.graphics.drawable.Drawable ThemeReliabilityStatusIcon = null;
        android.graphics.drawable.Drawable ThemeAccountTableauBadgeIcon = null;
        android.graphics.drawable.Drawable BadgeViewIcon = null;
        android.graphics.drawable.Drawable ThemeReliabilityStatusActiveIcon = null;
        android.graphics.drawable.Drawable ThemeReliabilityStatusInactiveIcon = null;
        int ThemePrimaryContrastColor = 0;
        boolean UserInfoIsBeginner = false;
        int ThemeReliabilityTextColor = 0;
        boolean UserInfoIsNotInExperimented = false;
        java.lang.String UserInfoName = null;

        // 0x104d is the union of the theme bit, properties 805, 656 and 666, and the full refresh,
        // so this block is skipped when only user info changed.
        if ((dirtyFlags & 0x104dL) != 0) {

                if ((dirtyFlags & 0x1009L) != 0) {

                    if (Theme != null) {
                        ThemePrimaryContrastColor = Theme.getAccountNameTextColor();
                    }
                }
                if ((dirtyFlags & 0x1005L) != 0) {

                    int ThemePrimaryColor = 0;
                    if (Theme != null) {
                        ThemePrimaryColor = Theme.getAccountBackgroundColor();
                    }
                    // Built even with a null theme, then from colour 0, so the background is
                    // always replaced.
                    RectUtilsBackgroundRectStartTopRadiusPrimaryColor = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.contentLayout, 3.3f, ThemePrimaryColor);
                }
                if ((dirtyFlags & 0x1041L) != 0) {

                    if (Theme != null) {
                        ThemeReliabilityTextColor = Theme.getReliabilityTextColor();
                    }
                }
        }
        // 0x1fb3 joins every user-info bit with theme bits 0x1, 0x10 and 0x20, because the three
        // image views also depend on theme icons.
        if ((dirtyFlags & 0x1fb3L) != 0) {

                if ((dirtyFlags & 0x1802L) != 0) {

                    // the helper is also asked when there is no user info
                    UserInfoUserReliabilityHelperReliabilityBadgeTextResource = UserReliabilityHelper.getReliabilityBadgeTextResource(UserInfo != null ? UserInfo.getUserReliability() : null);
                }
                if ((dirtyFlags & 0x1433L) != 0) {

                    if (UserInfo != null) {
                        UserInfoIsActive = UserInfo.isActive();
                    }
                    // Records the branch taken: 0x4000 when active and 0x2000 when not, so the
                    // icon block below loads only the icon this choice needs. The inner test
                    // repeats the outer one.
                    if((dirtyFlags & 0x1433L) != 0) {
                        if(UserInfoIsActive) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1233L) != 0) {

                    if (UserInfo != null) {
                        UserInfoIsNotInExperimented = UserInfo.isNotInExperimented();
                    }
                    // The badge view uses the same scheme with 0x40000 and 0x20000, and the icon
                    // view with 0x10000 and 0x8000.
                    if((dirtyFlags & 0x1233L) != 0) {
                        if(UserInfoIsNotInExperimented) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1082L) != 0) {

                    if (UserInfo != null) {
                        UserInfoName = UserInfo.getName();
                    }
                }
                if ((dirtyFlags & 0x1133L) != 0) {

                    if (UserInfo != null) {
                        UserInfoIsBeginner = UserInfo.isBeginner();
                    }
                    if((dirtyFlags & 0x1133L) != 0) {
                        if(UserInfoIsBeginner) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
        }
        // Only the branch bits above can match 0x7e000. 0x54000 collects the three true branches
        // and 0x2a000 the three false ones. An active user with isBeginner and isNotInExperimented
        // both false sets 0x4000, 0x8000 and 0x20000, so both icons are read. A change to id 1067
        // alone with the user active sets just 0x4000, and only the active icon is read.
        if ((dirtyFlags & 0x7e000L) != 0) {

                if ((dirtyFlags & 0x54000L) != 0) {

                    if (Theme != null) {
                        ThemeReliabilityStatusActiveIcon = Theme.getActiveStatusIcon();
                    }
                }
                if ((dirtyFlags & 0x2a000L) != 0) {

                    if (Theme != null) {
                        ThemeReliabilityStatusInactiveIcon = Theme.getInactiveStatusIcon();
                    }
                }
        }
        // Each image view shows the active icon when its flag is true and the inactive icon
        // otherwise. With a null theme both icons are null and the view is cleared.
        if ((dirtyFlags & 0x1433L) != 0) {
                ThemeReliabilityStatusIcon = ((UserInfoIsActive) ? (ThemeReliabilityStatusActiveIcon) : (ThemeReliabilityStatusInactiveIcon));
        }
        if ((dirtyFlags & 0x1133L) != 0) {
                ThemeAccountTableauBadgeIcon = ((UserInfoIsBeginner) ? (ThemeReliabilityStatusActiveIcon) : (ThemeReliabilityStatusInactiveIcon));
        }
        if ((dirtyFlags & 0x1233L) != 0) {
                BadgeViewIcon = ((UserInfoIsNotInExperimented) ? (ThemeReliabilityStatusActiveIcon) : (ThemeReliabilityStatusInactiveIcon));
        }
        if ((dirtyFlags & 0x1005L) != 0) {

                this.rootLayout.setBackground(RectUtilsBackgroundRectStartTopRadiusPrimaryColor);
        }
        // Attached only on a full refresh, because the callback object never changes. The lambda
        // captures the layout and the callback once and defers each click to
        // DataBindingExtensions.onViewClicked.
        if ((dirtyFlags & 0x1000L) != 0) {

                View contentLayout = this.contentLayout;
                com.fenlerix.utils.VoidAction callback = mCallback2;
                contentLayout.setOnClickListener(clickedView -> DataBindingExtensions.onViewClicked(callback, contentLayout, clickedView));
        }
        if ((dirtyFlags & 0x1133L) != 0) {

                this.iconView.setImageDrawable(ThemeAccountTableauBadgeIcon);
        }
        if ((dirtyFlags & 0x1233L) != 0) {

                this.badgeView.setImageDrawable(BadgeViewIcon);
        }
        if ((dirtyFlags & 0x1433L) != 0) {

                this.statusIcon.setImageDrawable(ThemeReliabilityStatusIcon);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

                this.nameText.setTextColor(ThemePrimaryContrastColor);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

                MyAccountBindingExtensions.setAccountName(this.nameText, UserInfoName);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // setText with an int looks up a string resource, so the helper has to return a
                // valid id even for a null reliability.
                this.reliabilityText.setText(UserInfoUserReliabilityHelperReliabilityBadgeTextResource);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

                this.reliabilityText.setTextColor(ThemeReliabilityTextColor);
        }
    }
    // callback impls
    @Override
    public final void onExecute(int callbackId) {
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // userInfo
        com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel userInfo = this.userInfo;



        // Reads the field at click time, so the click reaches whichever user info is bound then.
        // The callback id is not checked because this binding creates only one callback.
        userInfoJavaLangObjectNull = (userInfo) != (null);
        if (userInfoJavaLangObjectNull) {




            userInfo.onAccountClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
