/*
 * Binds a theme model and a user-info model to an account menu row. The theme supplies colors, a
 * rounded background and two status drawables; the user info supplies a name, a reliability value
 * and three status booleans. A click on the content layout calls the user info's onClick. Both
 * models are registered as observables, so their property changes become bits in mDirtyFlags
 * through the two change handlers. executeBindings reads only the values whose masks match, uses
 * extra local bits to choose which status drawable to fetch for each boolean, then sets only the
 * affected views.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.bindingextensions.MyAccountBindingExtensions;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.UserReliabilityHelper;

public class MenuItemAccountMobileBindingImpl extends MenuItemAccountMobileBinding  implements VoidAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback16;

    public MenuItemAccountMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped by index. Slot 0 becomes contentLayout and slot 1 becomes
        // rootLayout, so layout changes must keep these indices matched to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MenuItemAccountMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses two observable slots: 0 for the theme and 1 for the user info.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        this.reliabilityText.setTag(null);
        setRootTag(root);
        // The callback is created once here. executeBindings attaches this same instance to
        // contentLayout whenever bit 0x1000 is set.
        mCallback16 = new VoidAction(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is part of every read and set mask, and the drawable choice bits are
                // added during binding. This one bit therefore refreshes the whole row and
                // reattaches the click action.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 66 and 849 route to the theme and user-info setters; other ids return false.
        if (66 == variableId) {
            setViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (849 == variableId) {
            setUserInfo((com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel) {
        // Moves the slot 0 change listener to the new theme, so its property changes reach
        // onThemeChanged.
        updateRegistration(0, ViewModel);
        this.theme = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setUserInfo(@Nullable com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel UserInfo) {
        // Slot 1 does the same for the user info, whose changes reach onUserInfoChanged.
        updateRegistration(1, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(849);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onUserInfoChanged((com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onThemeChanged(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel, int fieldId) {
        // field id 0: the whole theme object changed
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
        else if (fieldId == 666) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 830) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserInfoChanged(com.fenlerix.android.mobile.viewmodels.menu.MenuUserInfoViewModel UserInfo, int fieldId) {
        // field id 0: the whole user info object changed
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
        else if (fieldId == 507) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 709) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 845) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1067) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelUserAccountCellBackground = 0;
        ShapeDrawable viewModelUserAccountCellBackgroundJavaLangObject = null;
        Drawable viewModelStatusExpert = null;
        int viewModelStatusSonic = 0;
        int viewModelReliabilityTextColor = 0;
        Drawable DrawableUserInfoViewModelIsBeginner = null;
        Drawable viewModelStatusNovice = null;
        int userInfoReliability = 0;
        MobileThemeViewModel ViewModel = null;
        MenuUserInfoViewModel UserInfo = null;
        String userInfoUserName = null;
        Drawable DrawableUserInfoViewModelIsExperimented = null;
        Drawable DrawableUserInfoViewModelIsExpert = null;
        boolean userInfoIsBeginner = false;
        boolean userInfoIsExperimented = false;
        boolean userInfoIsExpert = false;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so changes made during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModel = this.theme;
        UserInfo = this.userInfo;

        if ((dirtyFlags & 0x101dL) != 0) {
                if ((dirtyFlags & 0x1009L) != 0) {
                        viewModelStatusSonic = (ViewModel != null) ? ViewModel.getUserNameTextColor() : 0;
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                        // read viewModel.userAccountCellBackground
                        viewModelUserAccountCellBackground = (ViewModel != null) ? ViewModel.getUserAccountCellBackground() : 0;
                        // The background shape is built against contentLayout with 3.3f and the
                        // theme color, which is 0 when the theme is null. It is then set on
                        // rootLayout below.
                        viewModelUserAccountCellBackgroundJavaLangObject = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(contentLayout, 3.3f, viewModelUserAccountCellBackground);
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                        viewModelReliabilityTextColor = (ViewModel != null) ? ViewModel.getReliabilityTextColor() : 0;
                }
        }
        // 0x1fe3 is the union of the user-info masks. Each of them includes its user-info bit plus
        // 0x1000, and the three boolean masks also include the theme bits 0x1, 0x20 and 0x40,
        // because the drawable they pick comes from the theme.
        if ((dirtyFlags & 0x1fe3L) != 0) {
                if ((dirtyFlags & 0x1102L) != 0) {
                        // read userInfo.reliability
                        userInfoReliability = UserReliabilityHelper.getReliabilityText((UserInfo != null) ? UserInfo.getReliability() : null);
                }
                if ((dirtyFlags & 0x1863L) != 0) {
                        // read userInfo.isExpert
                        userInfoIsExpert = (UserInfo != null) ? UserInfo.isExpert() : false;
                        // Each status boolean adds one local bit for its chosen branch: 0x4000
                        // when expert is true, 0x2000 when false. These bits live only in the
                        // local copy and decide which theme drawables are read below.
                        if(userInfoIsExpert) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
                if ((dirtyFlags & 0x1463L) != 0) {
                        // read userInfo.isExperimented
                        userInfoIsExperimented = (UserInfo != null) ? UserInfo.isExperimented() : false;
                        if(userInfoIsExperimented) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                }
                if ((dirtyFlags & 0x1082L) != 0) {
                        // read userInfo.userName
                        userInfoUserName = (UserInfo != null) ? UserInfo.getUserName() : null;
                }
                if ((dirtyFlags & 0x1263L) != 0) {
                        // read userInfo.isBeginner
                        userInfoIsBeginner = (UserInfo != null) ? UserInfo.isBeginner() : false;
                        if(userInfoIsBeginner) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }
        }
        // The true-branch bits 0x4000, 0x10000 and 0x40000 make up 0x54000 and load statusExpert;
        // the false-branch bits 0x2000, 0x8000 and 0x20000 make up 0x2a000 and load statusNovice.
        // Example: expert true with beginner and experimented false gives 0x4000|0x8000|0x20000,
        // so both drawables are read. If all three are false, only statusNovice is read and
        // statusExpert stays null, which no chosen branch uses.
        if ((dirtyFlags & 0x7e000L) != 0) {
                if ((dirtyFlags & 0x54000L) != 0) {
                        // read viewModel.statusExpert
                        viewModelStatusExpert = (ViewModel != null) ? ViewModel.getStatusExpert() : null;
                }
                if ((dirtyFlags & 0x2a000L) != 0) {
                        // read viewModel.statusNovice
                        viewModelStatusNovice = (ViewModel != null) ? ViewModel.getStatusNovice() : null;
                }
        }
        if ((dirtyFlags & 0x1863L) != 0) {
                // statusIcon follows isExpert, iconView follows isBeginner and badgeView follows
                // isExperimented. Each shows statusExpert when its boolean is true and
                // statusNovice when false; a null theme gives a null drawable.
                DrawableUserInfoViewModelIsExpert = ((userInfoIsExpert) ? (viewModelStatusExpert) : (viewModelStatusNovice));
        }
        if ((dirtyFlags & 0x1263L) != 0) {
                DrawableUserInfoViewModelIsBeginner = ((userInfoIsBeginner) ? (viewModelStatusExpert) : (viewModelStatusNovice));
        }
        if ((dirtyFlags & 0x1463L) != 0) {
                DrawableUserInfoViewModelIsExperimented = ((userInfoIsExperimented) ? (viewModelStatusExpert) : (viewModelStatusNovice));
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            this.rootLayout.setBackground(viewModelUserAccountCellBackgroundJavaLangObject);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Only a full invalidation reattaches the click action. Theme or user-info changes
            // leave the existing listener in place.
            DataBindingExtensions.setOnClickAction(this.contentLayout, mCallback16);
        }
        if ((dirtyFlags & 0x1263L) != 0) {
            this.iconView.setImageDrawable(DrawableUserInfoViewModelIsBeginner);
        }
        if ((dirtyFlags & 0x1463L) != 0) {
            this.badgeView.setImageDrawable(DrawableUserInfoViewModelIsExperimented);
        }
        if ((dirtyFlags & 0x1863L) != 0) {
            this.statusIcon.setImageDrawable(DrawableUserInfoViewModelIsExpert);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            // The name goes through MyAccountBindingExtensions.setUserName instead of setText, and
            // it may be null when the user info is absent.
            MyAccountBindingExtensions.setUserName(this.nameText, userInfoUserName);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            // viewModelStatusSonic holds the theme's user name text color, or 0 when there is no
            // theme.
            this.nameText.setTextColor(viewModelStatusSonic);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            this.reliabilityText.setText(userInfoReliability);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.reliabilityText.setTextColor(viewModelReliabilityTextColor);
        }
    }
    @Override
    public final  void onExecute(int i) {

        // localize variables for thread safety
        // userInfo != null
        boolean userInfoJavaLangObjectNull = false;
        // userInfo
        MenuUserInfoViewModel userInfo = this.userInfo;



        userInfoJavaLangObjectNull = (userInfo != null);
        if (userInfoJavaLangObjectNull) {


            userInfo.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): viewModel.userAccountCellBackground
        flag 3 (0x8L): viewModel.userNameTextColor
        flag 4 (0x10L): viewModel.reliabilityTextColor
        flag 5 (0x20L): viewModel status drawable
        flag 6 (0x40L): viewModel status drawable
        flag 7 (0x80L): userInfo.userName
        flag 8 (0x100L): userInfo.reliability
        flag 9 (0x200L): userInfo.isBeginner
        flag 10 (0x400L): userInfo.isExperimented
        flag 11 (0x800L): userInfo.isExpert
        flag 12 (0x1000L): null
        flag 13 (0x2000L): isExpert ? viewModel.statusExpert : viewModel.statusNovice
        flag 14 (0x4000L): isExpert ? viewModel.statusExpert : viewModel.statusNovice
        flag 15 (0x8000L): isBeginner ? viewModel.statusExpert : viewModel.statusNovice
        flag 16 (0x10000L): isBeginner ? viewModel.statusExpert : viewModel.statusNovice
        flag 17 (0x20000L): isExperimented ? viewModel.statusExpert : viewModel.statusNovice
        flag 18 (0x40000L): isExperimented ? viewModel.statusExpert : viewModel.statusNovice
    flag mapping end*/
}
