/*
 * Binds the landscape mobile main container: a drawer layout whose RelativeLayout holds a
 * declaration include and a blocking-message include, along with a list menu, an alert
 * confirmation panel, a JalveNor view and a top panel. Callers hand view models in through the
 * setters or setVariable. Each setter registers its model under a numbered slot, sets a dirty bit
 * and requests a rebind, and onFieldChange turns later property changes into more bits.
 * executeBindings takes the bits, recomputes only the values whose masks meet them, pushes the
 * results to views and includes, then runs the includes' bindings.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.bindingextensions.AnimationBindingExtensions;
import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileMainContainerBindingExtension;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.mobile.view.reroute.MobileRerouteSuggestionPanel;
import com.fenlerix.android.n3.view.component.DefaultPageDisplayer;
import com.fenlerix.android.n3.view.component.FlashOverspeed;
import com.fenlerix.android.view.DrasaTroPagerViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;
import com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.panel.TopPanel;
import com.fenlerix.navigation.views.jalvenor.JalveNorView;
import com.fenlerix.utils.commons.Duration;
import com.google.android.material.navigation.NavigationView;

/**
 * Acts as the Listener for both callback objects built in the constructor: a declaration-button
 * click arrives at onCallbackClick and a top-panel menu selection arrives at onItemSelected, and
 * both act on the current MapMainContainerViewModel.
 */
public class MainContainerMobileBindingLandImpl extends MainContainerMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.MenuViewProvider.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 15 binding slots: 0 to 7 hold the tagged views unpacked in the
        // constructor, 8 and 9 the two includes set up below, and 10 to 14 the id-only views from
        // sViewsWithIds. The same 15 is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Index 2, the RelativeLayout, is the parent of both includes. The string names and the
        // two int arrays pair up by position, giving each include its binding slot (8 and 9) and
        // its layout resource.
        sIncludes.setIncludes(2, new String[]{"main_declaration_mobile", "blocking_message_mobile"},
                        new int[]{8, 9},
                        new int[]{com.fenlerix.android.R.layout.main_declaration_mobile,
                                com.fenlerix.android.R.layout.blocking_message_mobile});
        // Views that have an id but no binding expression are still collected by id into slots 10
        // to 14, so the constructor can pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.page_container, 10);
        sViewsWithIds.put(com.fenlerix.android.R.id.split_container, 11);
        sViewsWithIds.put(com.fenlerix.android.R.id.nav_reroute_suggestion_panel, 12);
        sViewsWithIds.put(com.fenlerix.android.R.id.nav_view, 13);
        sViewsWithIds.put(com.fenlerix.android.R.id.flash_over_speed, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Image view at slot 3. Its drawable switches between the themed enabled and disabled
     * declaration images by isFreemiumRestricted, and a click on it triggers a DEFAULT DrasaTro
     * declaration.
     */
    @NonNull
    private final android.widget.ImageView declarationButton;
    /**
     * Binding of the main_declaration_mobile include at slot 8. executeBindings hands it the
     * pager, DrasaTro and theme models.
     */
    @Nullable
    private final com.fenlerix.android.databinding.MainDeclarationMobileBinding mboundView2;
    /**
     * Binding of the blocking_message_mobile include at slot 9. It receives only the theme and
     * server message models.
     */
    @Nullable
    private final com.fenlerix.android.databinding.BlockingMessageMobileBinding mboundView21;
    /**
     * Click listener for declarationButton, created with source id 1. It is attached only when bit
     * 0x80000 is set, which means only after invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Menu provider handed to topPanel, created with source id 2. Like mCallback2, it is attached
     * only under bit 0x80000.
     */
    @Nullable
    private final com.fenlerix.android.n3.view.component.MenuViewProvider mCallback3;

    /**
     * mapBindings walks root and fills the 15-slot array from the view tags, sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public MainContainerMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MainContainerMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots and matches local ids 0 to 11 in onFieldChange. The
        // views follow the base constructor's parameter order, and three of them are passed as
        // null here.
        super(bindingComponent, root, 12
            , null
            , (DrawerLayout) bindings[1]
            , (FlashOverspeed) bindings[14]
            , null
            , (ListMenuView) bindings[7]
            , (MobileAlertConfirmationPanel) bindings[4]
            , (MobileRerouteSuggestionPanel) bindings[12]
            , (NavigationView) bindings[13]
            , (DefaultPageDisplayer) bindings[10]
            , (JalveNorView) bindings[5]
            , null
            , (FrameLayout) bindings[11]
            , (TopPanel) bindings[6]
            );
        // Each bound view's tag is reset to null once its view has been taken from the array.
        this.drawerLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // The RelativeLayout at slot 2 hosts both includes and carries the theme background.
        this.rootLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        // Registers the include as a child of this binding. This binding then drives the include's
        // work through executeBindingsOn at the end of each pass.
        this.mboundView2 = (com.fenlerix.android.databinding.MainDeclarationMobileBinding) bindings[8];
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.fenlerix.android.databinding.BlockingMessageMobileBinding) bindings[9];
        setContainedBinding(this.mboundView21);
        this.declarationButton = (android.widget.ImageView) bindings[3];
        this.declarationButton.setTag(null);
        this.listMenuView.setTag(null);
        this.carouselPanel.setTag(null);
        this.jalveNorView.setTag(null);
        this.topPanel.setTag(null);
        // Storing this binding under the dataBinding tag id lets the library look the binding up
        // again from root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Both callbacks are created after every view field is assigned. The closing invalidateAll
        // schedules the first full pass, which attaches them.
        mCallback3 = new com.fenlerix.android.generated.callback.MenuViewProvider(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (472 == variableId) {
            // accepted, but not bound in this layout
            LowBatteryViewModel lowBatteryViewModel = (LowBatteryViewModel) variable;
        }
        else if (734 == variableId) {
            setJalveNorViewModel((com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel) variable);
        }
        else if (474 == variableId) {
            setMainPagesController((com.fenlerix.android.view.main.MainPagesController) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (31 == variableId) {
            setAlertConfirmationPanelViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel) variable);
        }
        else if (34 == variableId) {
            setDrasaTroPagerViewModel((com.fenlerix.android.view.DrasaTroPagerViewModel) variable);
        }
        else if (955 == variableId) {
            setTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) variable);
        }
        else if (473 == variableId) {
            setMapMainContainerViewModel((com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel) variable);
        }
        else if (352 == variableId) {
            setGuidanceBarViewModel((com.fenlerix.navigation.views.bar.GuidanceBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMapMainContainerViewModelMenuViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuViewModel) object, fieldId);
            case 1 :
                return onChangeLowBatteryViewModel((com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel) object, fieldId);
            case 2 :
                return onChangeJalveNorViewModel((com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel) object, fieldId);
            case 3 :
                return onChangeMobileThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 4 :
                return onChangeAlertConfirmationPanelViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel) object, fieldId);
            case 5 :
                return onChangeDrasaTroPagerViewModel((com.fenlerix.android.view.DrasaTroPagerViewModel) object, fieldId);
            case 6 :
                return onChangeTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) object, fieldId);
            case 7 :
                return onChangeMapMainContainerViewModelServerMessageViewModel((com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel) object, fieldId);
            case 8 :
                return onChangeMapMainContainerViewModel((com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel) object, fieldId);
            case 9 :
                return onChangeDrawerMenuViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuViewModel) object, fieldId);
            case 10 :
                return onChangeGuidanceBarViewModel((com.fenlerix.navigation.views.bar.GuidanceBarViewModel) object, fieldId);
            case 11 :
                return onChangeMapMainContainerViewModelDrasaTroViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 tracks the menu model read for listMenuView. MapMainContainerViewModel property 577
     * also sets bit 0x1, and either way mask 0x80101 re-reads getMenuViewModel and rebinds the
     * list menu.
     */
    private boolean onChangeMapMainContainerViewModelMenuViewModel(com.fenlerix.androidCommons.viewModel.menu.MenuViewModel MapMainContainerViewModelMenuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowBatteryViewModel(com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel LowBatteryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x4, which rebinds the model onto jalveNorView and recomputes its
     * visibility. Property 647 sets 0x2000, which appears only in mask 0x82004, so it recomputes
     * only the visibility.
     */
    private boolean onChangeJalveNorViewModel(com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel JalveNorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks a whole change. Property 57 sets 0x4000, which is only in the background mask
     * 0x84008. Properties 154 and 155 set 0x8000 and 0x10000, which are only in the restriction
     * mask 0xb8108, so they refetch the declaration button image.
     */
    private boolean onChangeMobileThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads only to setting the model on carouselPanel again, under mask 0x80010.
     */
    private boolean onChangeAlertConfirmationPanelViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel AlertConfirmationPanelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 resends the pager model to the declaration include, under mask 0x80020.
     */
    private boolean onChangeDrasaTroPagerViewModel(com.fenlerix.android.view.DrasaTroPagerViewModel DrasaTroPagerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarStateViewModel(com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 follows the server message model read from MapMainContainerViewModel. Bit 0x80
     * resends that model to the blocking-message include.
     */
    private boolean onChangeMapMainContainerViewModelServerMessageViewModel(com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel MapMainContainerViewModelServerMessageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole change (0x100) re-reads every nested model and the restriction state. Property 70
     * (0x20000) is only in the restriction mask 0xb8108, so it refreshes only the declaration
     * button image. Property 577 reuses bit 0x1 to refresh the list menu.
     */
    private boolean onChangeMapMainContainerViewModel(com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel MapMainContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 577) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 follows the drawer's menu model. A whole change (0x200) rebinds both the drawer menu
     * and its open state. Property 561 (0x40000) is only in mask 0xc0300, so it re-reads isShown
     * and reaches setDrawerOpen alone.
     */
    private boolean onChangeDrawerMenuViewModel(com.fenlerix.androidCommons.viewModel.menu.MenuViewModel DrawerMenuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 561) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 resends the guidance bar model to topPanel, under mask 0x80400.
     */
    private boolean onChangeGuidanceBarViewModel(com.fenlerix.navigation.views.bar.GuidanceBarViewModel GuidanceBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 resends the DrasaTro model to the declaration include, under mask 0x80900.
     */
    private boolean onChangeMapMainContainerViewModelDrasaTroViewModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel MapMainContainerViewModelDrasaTroViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setJalveNorViewModel(@Nullable com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel JalveNorViewModel) {
        updateRegistration(2, JalveNorViewModel);
        this.mJalveNorViewModel = JalveNorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(734);
        super.requestRebind();
    }
    @Override
    public void setMainPagesController(@Nullable com.fenlerix.android.view.main.MainPagesController MainPagesController) {
        this.mMainPagesController = MainPagesController;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(3, MobileThemeViewModel);
        this.mMobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setAlertConfirmationPanelViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel AlertConfirmationPanelViewModel) {
        updateRegistration(4, AlertConfirmationPanelViewModel);
        this.mAlertConfirmationPanelViewModel = AlertConfirmationPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setDrasaTroPagerViewModel(@Nullable com.fenlerix.android.view.DrasaTroPagerViewModel DrasaTroPagerViewModel) {
        updateRegistration(5, DrasaTroPagerViewModel);
        this.mDrasaTroPagerViewModel = DrasaTroPagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTopBarStateViewModel(@Nullable com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel) {
        this.mTopBarStateViewModel = TopBarStateViewModel;
    }
    @Override
    public void setMapMainContainerViewModel(@Nullable com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel MapMainContainerViewModel) {
        updateRegistration(8, MapMainContainerViewModel);
        this.mMapMainContainerViewModel = MapMainContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }
    @Override
    public void setGuidanceBarViewModel(@Nullable com.fenlerix.navigation.views.bar.GuidanceBarViewModel GuidanceBarViewModel) {
        updateRegistration(10, GuidanceBarViewModel);
        this.mGuidanceBarViewModel = GuidanceBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        JalveNorViewModel jalveNorViewModel = mJalveNorViewModel;
        // The fields are copied to locals once, so every step of this pass works with the same set
        // of models.
        MainPagesController mainPagesController = mMainPagesController;
        MobileThemeViewModel mobileThemeViewModel = mMobileThemeViewModel;
        AlertConfirmationPanelViewModel alertConfirmationPanelViewModel = mAlertConfirmationPanelViewModel;
        DrasaTroPagerViewModel drasaTroPagerViewModel = mDrasaTroPagerViewModel;
        MapMainContainerViewModel mapMainContainerViewModel = mMapMainContainerViewModel;
        GuidanceBarViewModel guidanceBarViewModel = mGuidanceBarViewModel;

        // 0x82004 is 0x80000 plus 0x2000 plus 0x4: a full invalidate, JalveNor property 647, or a
        // new JalveNor model. A null model counts as closed.
        long jalveNorDirtyFlags = dirtyFlags & 0x82004L;
        int jalveNorViewVisibility;
        if (jalveNorDirtyFlags != 0) {
            boolean isOpen;
            if (jalveNorViewModel != null) {
                isOpen = jalveNorViewModel.isOpen();
            }
            else {
                isOpen = false;
            }
            if (jalveNorDirtyFlags != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // the road book stays invisible while it is closed
            jalveNorViewVisibility = isOpen ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            // This fallback is never pushed to the view, because the visibility is applied only
            // under the same mask 0x82004.
            jalveNorViewVisibility = 0;
        }
        // 0x84008 covers a full invalidate, theme property 57 and a new theme. With no theme, the
        // background drawable is null.
        Drawable backgroundDrawable = (dirtyFlags & 0x84008L) != 0 && mobileThemeViewModel != null ? mobileThemeViewModel.getBackgroundDrawable() : null;

        MenuViewModel listMenuViewModel;
        MenuViewModel drawerMenuViewModel;
        DrasaTroViewModel drasaTroViewModel;
        ServerMessageViewModel serverMessageViewModel;
        boolean drawerMenuShown;
        boolean isRestricted;
        // 0xf8b89 is the union of the masks for the nested models and the restriction state. When
        // it misses, every value in this block falls back to null or false, and each apply step
        // below is skipped too, because its mask is a subset of this one.
        if ((dirtyFlags & 0xf8b89L) != 0) {
            if ((dirtyFlags & 0x80101L) != 0) {
                if (mapMainContainerViewModel != null) {
                    listMenuViewModel = mapMainContainerViewModel.getMenuViewModel();
                }
                else {
                    listMenuViewModel = null;
                }
                // Moves slot 0 to the menu model just read, so changes inside that model set bit
                // 0x1. The drawer reads the same getter below but tracks the result under slot 9.
                updateRegistration(0, listMenuViewModel);
            }
            else {
                listMenuViewModel = null;
            }
            // 0xb8108 is a full invalidate, container property 70, theme properties 154 and 155, a
            // new container or a new theme. The theme bits belong here because the button image is
            // fetched from the theme model.
            long restrictionDirtyFlags = dirtyFlags & 0xb8108L;
            if (restrictionDirtyFlags != 0) {
                if (mapMainContainerViewModel != null) {
                    // A null container counts as unrestricted, which selects the enabled drawable.
                    isRestricted = mapMainContainerViewModel.isFreemiumRestricted();
                }
                else {
                    isRestricted = false;
                }
                if (restrictionDirtyFlags != 0) {
                    // Exactly one of 0x200000 or 0x100000 is set, so only one themed drawable is
                    // fetched below. For example, isRestricted true gives 0x100000, and only
                    // declaration_button_disabled is loaded.
                    if (isRestricted) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            else {
                isRestricted = false;
            }
            if ((dirtyFlags & 0x80180L) != 0) {
                if (mapMainContainerViewModel != null) {
                    serverMessageViewModel = mapMainContainerViewModel.getServerMessageViewModel();
                }
                else {
                    serverMessageViewModel = null;
                }
                // Slot 7 now follows the server message model just read, so changes inside it set
                // 0x80.
                updateRegistration(7, serverMessageViewModel);
            }
            else {
                serverMessageViewModel = null;
            }
            // 0xc0300 is a full invalidate, a new container, a new drawer menu, or drawer menu
            // property 561. A null menu gives drawerMenuShown false.
            if ((dirtyFlags & 0xc0300L) != 0) {
                if (mapMainContainerViewModel != null) {
                    drawerMenuViewModel = mapMainContainerViewModel.getMenuViewModel();
                }
                else {
                    drawerMenuViewModel = null;
                }
                updateRegistration(9, drawerMenuViewModel);
                if (drawerMenuViewModel != null) {
                    drawerMenuShown = drawerMenuViewModel.isShown();
                }
                else {
                    drawerMenuShown = false;
                }
            }
            else {
                drawerMenuViewModel = null;
                drawerMenuShown = false;
            }
            // A new container or a full invalidate re-reads the DrasaTro model and moves slot 11
            // onto it, so its changes set 0x800.
            if ((dirtyFlags & 0x80900L) != 0) {
                if (mapMainContainerViewModel != null) {
                    drasaTroViewModel = mapMainContainerViewModel.getDrasaTroViewModel();
                }
                else {
                    drasaTroViewModel = null;
                }
                updateRegistration(11, drasaTroViewModel);
            }
            else {
                drasaTroViewModel = null;
            }
        }
        else {
            drawerMenuViewModel = null;
            drasaTroViewModel = null;
            serverMessageViewModel = null;
            listMenuViewModel = null;
            drawerMenuShown = false;
            isRestricted = false;
        }
        // 0x80400 is a full invalidate or a new guidance bar model.
        long guidanceBarDirtyFlags = dirtyFlags & 0x80400L;
        Drawable declarationButtonDrawableEnabled;
        Drawable declarationButtonDrawable;
        if ((dirtyFlags & 0x300000L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0 && mobileThemeViewModel != null) {
                declarationButtonDrawableEnabled = mobileThemeViewModel.getThemedDrawable(R.drawable.declaration_button_enabled);
            }
            else {
                declarationButtonDrawableEnabled = null;
            }
            if ((dirtyFlags & 0x100000L) != 0 && mobileThemeViewModel != null) {
                declarationButtonDrawable = mobileThemeViewModel.getThemedDrawable(R.drawable.declaration_button_disabled);
            }
            else {
                declarationButtonDrawable = null;
            }
        }
        else {
            declarationButtonDrawable = null;
            declarationButtonDrawableEnabled = null;
        }
        // The image is applied under the same mask that chose the branch bit. Example: theme
        // property 154 alone gives 0x8000, and 0x8000 & 0xb8108 is nonzero, so isRestricted is
        // re-read. If it is false, bit 0x200000 is set, the enabled drawable is fetched and copied
        // into declarationButtonDrawable, and setImageDrawable shows it.
        long declarationButtonDirtyFlags = dirtyFlags & 0xb8108L;
        // When not restricted, the enabled drawable replaces the disabled one; otherwise the
        // disabled drawable stays.
        if (declarationButtonDirtyFlags != 0) {
            if (!isRestricted) {
                declarationButtonDrawable = declarationButtonDrawableEnabled;
            }
        }
        else {
            // This null is never shown, because setImageDrawable runs only under the same mask.
            declarationButtonDrawable = null;
        }

        if ((dirtyFlags & 0x80300L) != 0) {
            // The drawer's menu model is bound on a full invalidate, a new container or a new
            // drawer menu. Property 561 alone reaches only setDrawerOpen below.
            MobileMainContainerBindingExtension.bindDrawerMenu(this.drawerLayout, drawerMenuViewModel);
        }
        if ((dirtyFlags & 0xc0300L) != 0) {
            MobileMainContainerBindingExtension.setDrawerOpen(this.drawerLayout, drawerMenuShown);
        }
            if ((dirtyFlags & 0x84008L) != 0) {
                    // A null theme, or no theme model, sets a null background on the
                    // RelativeLayout.
                    this.rootLayout.setBackground(backgroundDrawable);
            }
        if ((dirtyFlags & 0x80020L) != 0) {
            // The declaration include gets its models here, and its own pass forwards them further
            // when executeBindingsOn runs at the end.
            this.mboundView2.setDrasaTroPagerViewModel(drasaTroPagerViewModel);
        }
        if ((dirtyFlags & 0x80900L) != 0) {
            this.mboundView2.setDrasaTroViewModel(drasaTroViewModel);
        }
            if ((dirtyFlags & 0x80008L) != 0) {
                    // Both includes receive the theme under 0x80008, so theme properties 57, 154
                    // and 155 do not resend it.
                    this.mboundView2.setMobileThemeViewModel(mobileThemeViewModel);
                    this.mboundView21.setMobileThemeViewModel(mobileThemeViewModel);
            }
            if ((dirtyFlags & 0x80180L) != 0) {
                    this.mboundView21.setServerMessageViewModel(serverMessageViewModel);
            }
        if ((dirtyFlags & 0x80000L) != 0) {
            // The callbacks read mMapMainContainerViewModel only when an event fires, so a new
            // container model does not require attaching them again.
            this.declarationButton.setOnClickListener(mCallback2);
            this.topPanel.setMenuViewProvider(mCallback3);
        }
        if (declarationButtonDirtyFlags != 0) {
            this.declarationButton.setImageDrawable(declarationButtonDrawable);
        }
            if ((dirtyFlags & 0x80101L) != 0) {
                    this.listMenuView.setMenuViewModel(listMenuViewModel);
            }
            if ((dirtyFlags & 0x80010L) != 0) {
                    this.carouselPanel.setAlertConfirmationPanelViewModel(alertConfirmationPanelViewModel);
            }
            if ((dirtyFlags & 0x80004L) != 0) {
                    this.jalveNorView.setJalveNorViewModel(jalveNorViewModel);
            }
        if ((dirtyFlags & 0x82004L) != 0) {
            // The open state is applied as a 300 ms vertical slide instead of a direct visibility
            // change.
            AnimationBindingExtensions.bindSlideVerticalVisibility(this.jalveNorView, jalveNorViewVisibility, Duration.ofMillis(300L));
        }
            if (guidanceBarDirtyFlags != 0) {
                    this.topPanel.setGuidanceBarViewModel(guidanceBarViewModel);
            }
            if ((dirtyFlags & 0x81000L) != 0) {
                    // 0x81000 is a full invalidate or a call to setMainPagesController.
                    this.topPanel.setMainPagesController(mainPagesController);
            }
        // The includes' pending bindings run last, after they have received every model from this
        // pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mapMainContainerViewModel != null
        boolean mapMainContainerViewModelJavaLangObjectNull = false;
        // mapMainContainerViewModel
        com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel mapMainContainerViewModel = mMapMainContainerViewModel;



        // With no container model the click does nothing. sourceId and the view are not consulted,
        // since declarationButton is the only view given mCallback2.
        mapMainContainerViewModelJavaLangObjectNull = (mapMainContainerViewModel) != (null);
        if (mapMainContainerViewModelJavaLangObjectNull) {



            mapMainContainerViewModel.triggerDrasaTro(com.fenlerix.coyote.services.declaration.DrasaTroService.DrasaTroType.DEFAULT);
        }
    }
    /**
     * A menu selection from topPanel toggles the container's menu, whatever sourceId is. Nothing
     * happens when no container model is set.
     */
    @Override
    public final void onItemSelected(int sourceId) {
        // localize variables for thread safety
        // mapMainContainerViewModel
        com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel mapMainContainerViewModel = mMapMainContainerViewModel;
        // mapMainContainerViewModel != null
        boolean mapMainContainerViewModelJavaLangObjectNull = false;



        mapMainContainerViewModelJavaLangObjectNull = (mapMainContainerViewModel) != (null);
        if (mapMainContainerViewModelJavaLangObjectNull) {



            mapMainContainerViewModel.toggleMenu();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
