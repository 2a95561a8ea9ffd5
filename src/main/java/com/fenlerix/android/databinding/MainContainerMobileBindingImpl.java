/*
 * Keeps the views of the mobile main container layout in step with up to twelve observed view
 * models and a page controller. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, recomputes
 * only the derived values whose masks intersect them, and pushes the results into views, two
 * included bindings and binding-extension helpers. Bit 0x200000 is part of every view-update mask,
 * so a full invalidation touches every view. Declaration-button clicks and top-panel menu
 * selections are routed back to the main container view model.
 */
package com.fenlerix.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.MenuViewProvider;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.jump.bindingextensions.AnimationBindingExtensions;
import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileMainContainerBindingExtension;
import com.fenlerix.android.mobile.bindingextensions.MobileQuickBarBindingExtensions;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.android.mobile.bindingextensions.animations.TopMarginAnimation;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.mobile.view.reroute.MobileRerouteSuggestionPanel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.n3.view.component.DefaultPageDisplayer;
import com.fenlerix.android.n3.view.component.FlashOverspeed;
import com.fenlerix.android.view.DrasaTroPagerViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.panel.TopPanel;
import com.fenlerix.navigation.views.jalvenor.JalveNorView;
import com.fenlerix.utils.commons.Duration;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements both callback Listener interfaces so that the two callback objects built in the
 * constructor, which receive this binding as their listener, end up calling onItemSelected and
 * onCallbackClick here.
 */
public class MainContainerMobileBindingImpl extends MainContainerMobileBinding implements com.fenlerix.android.generated.callback.MenuViewProvider.Listener, com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two layouts included inside the view at binding index 2, the RelativeLayout
     * passed to the base class as rootLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices for views that are found by id rather than by a binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 14 must match the size passed to mapBindings, so binding indices run from 0
        // to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The included layouts land at binding indices 9 and 10, which the constructor casts to
        // the two contained bindings.
        sIncludes.setIncludes(2,
                new String[] {"main_declaration_mobile", "blocking_message_mobile"},
                new int[] {9, 10},
                new int[] {R.layout.main_declaration_mobile, R.layout.blocking_message_mobile});
        // Indices 11 to 13 fill the last array slots, so they follow the views and the includes at
        // 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_container, 11);
        sViewsWithIds.put(R.id.nav_view, 12);
        sViewsWithIds.put(R.id.flash_over_speed, 13);
    }
    /**
     * Pending-work bitmask, guarded by synchronized(this). It starts with every bit set, but the
     * constructor's invalidateAll overwrites it with the full-pass bit 0x200000.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final com.fenlerix.android.databinding.MainDeclarationMobileBinding mboundView9;
    /**
     * The included blocking-message layout, at binding index 10. It receives the theme and the
     * server message, and its own bindings run at the end of executeBindings.
     */
    @Nullable
    private final com.fenlerix.android.databinding.BlockingMessageMobileBinding mboundView10;
    // listeners
    @Nullable
    private final com.fenlerix.android.n3.view.component.MenuViewProvider mCallback8;
    /**
     * The declaration button's click listener with id 1. It is installed only during a full pass
     * and leads to onCallbackClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree once and fills a 14-slot array, using the include and id
     * tables above, before the private constructor casts its slots.
     */
    public MainContainerMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must agree with the slot that mapBindings fills. A wrong index would fail
     * with a ClassCastException when the binding is created.
     */
    private MainContainerMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 12 is the number of observable local fields, matching the INDEX_ constants
        // 0 to 11 used by updateRegistration.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (com.fenlerix.android.n3.view.component.FlashOverspeed) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (com.fenlerix.android.jump.view.component.menu.ListMenuView) bindings[8]
            , (com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel) bindings[4]
            , (com.fenlerix.android.mobile.view.reroute.MobileRerouteSuggestionPanel) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[12]
            , (com.fenlerix.android.n3.view.component.DefaultPageDisplayer) bindings[11]
            , (com.fenlerix.navigation.views.jalvenor.JalveNorView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , null
            , (com.fenlerix.navigation.views.panel.TopPanel) bindings[7]
            );
        // Tags used only to locate views during mapBindings are cleared, so the views no longer
        // carry binding data.
        this.declarationButton.setTag(null);
        this.mapMenuLayout.setTag(null);
        this.mainContainer.setTag(null);
        // Each included binding is cast from its slot and registered as contained. This lets the
        // parent forward lifecycle and invalidation to it and run its bindings from
        // executeBindings.
        this.mboundView9 = (com.fenlerix.android.databinding.MainDeclarationMobileBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (com.fenlerix.android.databinding.BlockingMessageMobileBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mainMenu.setTag(null);
        this.mapPanelAlertConfirmation.setTag(null);
        this.mapRerouteSuggestionPanel.setTag(null);
        this.jalveNor.setTag(null);
        this.rootLayout.setTag(null);
        this.topPanel.setTag(null);
        // Storing the binding on the root view under the data binding tag id lets it be looked up
        // again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback8 = new com.fenlerix.android.generated.callback.MenuViewProvider(this, 2);
        // Both callback objects are created before invalidateAll. The first executeBindings runs
        // with the full-pass bit set and attaches them to the views.
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first rebind, so the views get values even if
        // no setter is ever called.
        invalidateAll();
    }

    /**
     * True when this binding or either included binding still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read needs the lock. The included bindings keep their own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forces a full rebind of this binding and both includes, for example after a configuration
     * change or from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200000L marks every binding as dirty
            mDirtyFlags = 0x200000L;
        }
        // Each include is invalidated separately, because its own dirty flags are not covered by
        // this binding's mask.
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the index given to
     * updateRegistration, and fieldId is the changed property, where 0 means the whole object. A
     * true return means a flag was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids not handled here, and any fieldId a handler does not list, fall through to false so
        // that no rebind happens.
        switch (localFieldId) {
            case INDEX_MENUVIEWMODEL :
                    return onChangeMenuViewModel((MenuViewModel) object, fieldId);
            case INDEX_ALERTCONFIRMATIONPANELVIEWMODEL :
                    return onChangeAlertConfirmationPanelViewModel((AlertConfirmationPanelViewModel) object, fieldId);
            case INDEX_ALERTDECLARATIONPAGERVIEWMODEL :
                    return onChangeDrasaTroPagerViewModel((DrasaTroPagerViewModel) object, fieldId);
            case INDEX_SERVERMESSAGEVIEWMODEL :
                    return onChangeServerMessageViewModel((ServerMessageViewModel) object, fieldId);
            case INDEX_MAPMAINCONTAINERVIEWMODEL :
                    return onChangeMapMainContainerViewModel((MapMainContainerViewModel) object, fieldId);
            case INDEX_ALERTDECLARATIONVIEWMODEL :
                    return onChangeDrasaTroViewModel((DrasaTroViewModel) object, fieldId);
            case INDEX_LOWBATTERYVIEWMODEL :
                    return onChangeLowBatteryViewModel((LowBatteryViewModel) object, fieldId);
            case INDEX_ROADBOOKVIEWMODEL :
                    return onChangeJalveNorViewModel((JalveNorViewModel) object, fieldId);
            case INDEX_THEMEVIEWMODEL :
                    return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case INDEX_TOPBARSTATEVIEWMODEL :
                    return onChangeTopBarStateViewModel((TopBarStateViewModel) object, fieldId);
            case INDEX_MENUVIEWMODEL1 :
                    return onChangeMenuViewModel1((MenuViewModel) object, fieldId);
            case INDEX_GUIDANCEBARVIEWMODEL :
                    return onChangeGuidanceBarViewModel((GuidanceBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any whole-object change on the index-0 menu view model sets bit 0x1. That bit is in mask
     * 0x200011, so only mainMenu.setMenuViewModel is run again.
     */
    private boolean onChangeMenuViewModel(MenuViewModel menuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0x200002, which re-pushes the confirmation panel's view model.
     */
    private boolean onChangeAlertConfirmationPanelViewModel(AlertConfirmationPanelViewModel alertConfirmationPanelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-pushes the pager view model into the included declaration layout.
     */
    private boolean onChangeDrasaTroPagerViewModel(DrasaTroPagerViewModel drasaTroPagerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refetches the server message view model and re-pushes it into the included
     * blocking-message layout.
     */
    private boolean onChangeServerMessageViewModel(ServerMessageViewModel serverMessageViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in most derived-value masks, so a whole-object change here refetches every child
     * view model and the freemium state.
     */
    private boolean onChangeMapMainContainerViewModel(MapMainContainerViewModel mapMainContainerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 70) {
            // Bit 0x2000 is in mask 0x232110 only. Property 70 therefore re-reads
            // isFreemiumRestricted and swaps the declaration button drawable, and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 577) {
            // Property 577 reuses bit 0x1, the same bit as a change on the index-0 menu view
            // model, so it refetches getMenuViewModel for mainMenu.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrasaTroViewModel(DrasaTroViewModel drasaTroViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLowBatteryViewModel(LowBatteryViewModel lowBatteryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 647 sets 0x4000, which only redoes the road book visibility and not
     * setJalveNorViewModel.
     */
    private boolean onChangeJalveNorViewModel(JalveNorViewModel jalveNorViewModel, int fieldId) {
        // Bit 0x80 re-pushes the view model into the view and also recomputes its visibility,
        // because mask 0x204080 holds both 0x80 and 0x4000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is a whole-theme change. It touches the background, the declaration button
     * drawables and the theme passed to both includes.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel themeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // Property 57 sets bit 0x8000, which is in mask 0x208100 only, so it refetches just
            // the alert thumbnail panel background.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 154) {
            // Properties 154 and 155 set bits in mask 0x232110. That re-selects the declaration
            // button drawable through the freemium branch.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 and the two property bits below all belong to mask 0x2c0200, which recomputes the
     * panel heights and both top-margin animations.
     */
    private boolean onChangeTopBarStateViewModel(TopBarStateViewModel topBarStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 286) {
            // Property 286 and property 364 differ only in their bits. Both lead to the same
            // recomputation of the animations.
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 364) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 10 is the second registration of getMenuViewModel, used for the drawer. Its
     * whole-object bit 0x400 rebinds the drawer menu and its open state.
     */
    private boolean onChangeMenuViewModel1(MenuViewModel menuViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 561) {
            // Property 561 sets bit 0x100000, which is in mask 0x300410 but not in 0x200410. It
            // reapplies only the drawer's open state, without rebinding its menu.
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidanceBarViewModel(GuidanceBarViewModel guidanceBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed to both includes as well, so any LiveData they observe follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a numeric variable id to its typed setter. For example, 938 casts the value to
     * MobileThemeViewModel and calls setThemeViewModel. A value of the wrong type fails with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (474 == variableId) {
            setMainPagesController((com.fenlerix.android.view.main.MainPagesController) variable);
        }
        else if (31 == variableId) {
            setAlertConfirmationPanelViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel) variable);
        }
        else if (34 == variableId) {
            setDrasaTroPagerViewModel((com.fenlerix.android.view.DrasaTroPagerViewModel) variable);
        }
        else if (473 == variableId) {
            setMapMainContainerViewModel((com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel) variable);
        }
        else if (472 == variableId) {
            LowBatteryViewModel lowBatteryViewModel = (com.fenlerix.androidCommons.viewModel.battery.LowBatteryViewModel) variable;
        }
        else if (734 == variableId) {
            setJalveNorViewModel((com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (955 == variableId) {
            setTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) variable);
        }
        else if (352 == variableId) {
            setGuidanceBarViewModel((com.fenlerix.navigation.views.bar.GuidanceBarViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each observable setter follows the same order. First it moves the registration at its index
     * to the new object, which drops the listener on the old one. Then it stores the field, sets
     * the matching flag bit, notifies observers of this binding, and schedules a rebind.
     */
    @Override
    public void setAlertConfirmationPanelViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel AlertConfirmationPanelViewModel) {
        // Index 1 must equal INDEX_ALERTCONFIRMATIONPANELVIEWMODEL, so that later changes reach
        // onChangeAlertConfirmationPanelViewModel.
        updateRegistration(1, AlertConfirmationPanelViewModel);
        this.mAlertConfirmationPanelViewModel = AlertConfirmationPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
    @Override
    public void setDrasaTroPagerViewModel(@Nullable com.fenlerix.android.view.DrasaTroPagerViewModel DrasaTroPagerViewModel) {
        updateRegistration(2, DrasaTroPagerViewModel);
        this.mDrasaTroPagerViewModel = DrasaTroPagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public void setGuidanceBarViewModel(@Nullable com.fenlerix.navigation.views.bar.GuidanceBarViewModel GuidanceBarViewModel) {
        updateRegistration(11, GuidanceBarViewModel);
        this.mGuidanceBarViewModel = GuidanceBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(352);
        requestRebind();
    }
    @Override
    public void setMapMainContainerViewModel(@Nullable com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel MapMainContainerViewModel) {
        updateRegistration(4, MapMainContainerViewModel);
        this.mMapMainContainerViewModel = MapMainContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(473);
        requestRebind();
    }
    /**
     * The controller is not observable, so there is no updateRegistration call. Only a new call to
     * this setter, or a full pass, re-pushes it through bit 0x1000.
     */
    @Override
    public void setMainPagesController(@Nullable com.fenlerix.android.view.main.MainPagesController MainPagesController) {
        this.mMainPagesController = MainPagesController;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }
    @Override
    public void setJalveNorViewModel(@Nullable com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel JalveNorViewModel) {
        updateRegistration(7, JalveNorViewModel);
        this.mJalveNorViewModel = JalveNorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(734);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(8, MobileThemeViewModel);
        this.mThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setTopBarStateViewModel(@Nullable com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel) {
        updateRegistration(9, TopBarStateViewModel);
        this.mTopBarStateViewModel = TopBarStateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(955);
        requestRebind();
    }

    /**
     * Applies all pending changes in one pass. It snapshots the flags, derives values for the set
     * bits, records the outcome of each condition as an extra high bit, and then updates only the
     * views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change that arrives while this runs sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MainPagesController mainPagesController = mMainPagesController;
        // Fields are copied to locals so that a setter running concurrently cannot swap a value
        // halfway through the pass.
        AlertConfirmationPanelViewModel alertConfirmationPanelViewModel = mAlertConfirmationPanelViewModel;
        DrasaTroPagerViewModel drasaTroPagerViewModel = mDrasaTroPagerViewModel;
        MapMainContainerViewModel mapMainContainerViewModel = mMapMainContainerViewModel;
        JalveNorViewModel jalveNorViewModel = mJalveNorViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        TopBarStateViewModel topBarStateViewModel = mTopBarStateViewModel;
        GuidanceBarViewModel guidanceBarViewModel = mGuidanceBarViewModel;
        MenuViewModel listMenuViewModel;
        ServerMessageViewModel serverMessageViewModel;
        DrasaTroViewModel drasaTroViewModel;
        boolean freemiumRestricted;
        MenuViewModel drawerMenuViewModel;
        boolean menuViewModelShown;

        // re-calculate data when dirty and store flags for bindings
        if ((dirtyFlags & 0x332539L) != 0) {
            // Each child view model is refetched from the main container, and its registration is
            // moved to the new object, only when its own bit, the container bit 0x10 or the
            // full-pass bit is set. A null container yields null.
            if ((dirtyFlags & 0x200011L) != 0) {
                listMenuViewModel = ((mapMainContainerViewModel != null) ? mapMainContainerViewModel.getMenuViewModel() : null);
                updateRegistration(0, listMenuViewModel);
            }
            else {
                listMenuViewModel = null;
            }
            if ((dirtyFlags & 0x200018L) != 0) {
                serverMessageViewModel = ((mapMainContainerViewModel != null) ? mapMainContainerViewModel.getServerMessageViewModel() : null);
                updateRegistration(3, serverMessageViewModel);
            }
            else {
                serverMessageViewModel = null;
            }
            if ((dirtyFlags & 0x200030L) != 0) {
                drasaTroViewModel = ((mapMainContainerViewModel != null) ? mapMainContainerViewModel.getDrasaTroViewModel() : null);
                updateRegistration(5, drasaTroViewModel);
            }
            else {
                drasaTroViewModel = null;
            }
            // Mask 0x232110 covers a full pass, the container (0x10), the container's property 70
            // (0x2000) and the theme properties 0x100, 0x10000 and 0x20000. Any of these re-reads
            // the restriction. A null container counts as not restricted.
            long freemiumFlags = dirtyFlags & 0x232110L;
            if (freemiumFlags != 0) {
                freemiumRestricted = ((mapMainContainerViewModel != null) ? mapMainContainerViewModel.isFreemiumRestricted() : false);
                if (freemiumFlags != 0) {
                    // Only one branch bit is set, so only the drawable that will be shown is
                    // fetched below. Restricted sets 0x10000000 (disabled drawable); otherwise
                    // 0x20000000 (enabled drawable).
                    if (freemiumRestricted) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
            else {
                freemiumRestricted = false;
            }
            if ((dirtyFlags & 0x300410L) != 0) {
                // The same getter feeds a second registration at index 10. isShown is read from
                // it, and false is used when there is no menu view model.
                drawerMenuViewModel = ((mapMainContainerViewModel != null) ? mapMainContainerViewModel.getMenuViewModel() : null);
                updateRegistration(10, drawerMenuViewModel);
                menuViewModelShown = ((drawerMenuViewModel != null) ? drawerMenuViewModel.isShown() : false);
            }
            else {
                drawerMenuViewModel = null;
                menuViewModelShown = false;
            }
        }
        else {
            drawerMenuViewModel = null;
            freemiumRestricted = false;
            menuViewModelShown = false;
            listMenuViewModel = null;
            serverMessageViewModel = null;
            drasaTroViewModel = null;
        }

        // For example, property 647 sets 0x4000, and then isOpen decides the visibility: open
        // gives VISIBLE and closed gives INVISIBLE. A null view model counts as closed and hides
        // the view.
        long jalveNorFlags = dirtyFlags & 0x204080L;
        int jalveNorVisibility;
        if (jalveNorFlags != 0) {
            boolean jalveNorViewModelOpen = ((jalveNorViewModel != null) ? jalveNorViewModel.isOpen() : false);
            if (jalveNorFlags != 0) {
                dirtyFlags |= jalveNorViewModelOpen ? 0x80000000L : 0x40000000L;
            }
            jalveNorVisibility = ((jalveNorViewModelOpen) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        else {
            // This default is never applied, because the visibility update below checks the same
            // mask 0x204080.
            jalveNorVisibility = 0;
        }

        Drawable themeViewModelAlertThumbnailPanelDrawable;
        // A null theme leaves the background null, so setBackground below removes the current
        // background.
        if ((dirtyFlags & 0x208100L) != 0 && themeViewModel != null) {
            themeViewModelAlertThumbnailPanelDrawable = themeViewModel.getAlertThumbnailPanelDrawable();
        }
        else {
            themeViewModelAlertThumbnailPanelDrawable = null;
        }

        // A null top bar view model counts as favorites off and navigation inactive. That gives
        // the shorter quick_bar_height and a downward animation.
        long topBarFlags = dirtyFlags & 0x2c0200L;
        boolean topBarStateViewModelFavoriteEnabled;
        boolean topBarStateViewModelNavigationActive;
        float rerouteSuggestionPanelHeight;
        float alertConfirmationPanelHeight;
        if (topBarFlags != 0) {
            if (topBarStateViewModel != null) {
                topBarStateViewModelFavoriteEnabled = topBarStateViewModel.isFavoriteEnabled();
                topBarStateViewModelNavigationActive = topBarStateViewModel.isNavigationActive();
            }
            else {
                topBarStateViewModelNavigationActive = false;
                topBarStateViewModelFavoriteEnabled = false;
            }
            if (topBarFlags != 0) {
                dirtyFlags |= topBarStateViewModelFavoriteEnabled ? 0x8000000L : 0x4000000L;
            }
            // The outcome of navigation-active is recorded in two branch bits. The heights below
            // are picked by the same condition.
            if ((dirtyFlags & 0x2c0200L) != 0) {
                if (topBarStateViewModelNavigationActive) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            // When navigation is active, both panels use quick_bar_guidance_height instead of
            // quick_bar_height. The values come from each panel's own Resources.
            Resources resources = mapPanelAlertConfirmation.getResources();
            alertConfirmationPanelHeight = ((topBarStateViewModelNavigationActive) ? (resources.getDimension(R.dimen.quick_bar_guidance_height)) : (resources.getDimension(R.dimen.quick_bar_height)));
            rerouteSuggestionPanelHeight = ((topBarStateViewModelNavigationActive) ? (mapRerouteSuggestionPanel.getResources().getDimension(R.dimen.quick_bar_guidance_height)) : (mapRerouteSuggestionPanel.getResources().getDimension(R.dimen.quick_bar_height)));
        }
        else {
            rerouteSuggestionPanelHeight = 0.0F;
            topBarStateViewModelFavoriteEnabled = false;
            topBarStateViewModelNavigationActive = false;
            alertConfirmationPanelHeight = 0.0F;
        }

        Drawable declarationButtonDisabledDrawable;
        Drawable declarationButtonEnabledDrawable;
        // Only the drawable whose branch bit was set above is fetched. For example, restricted
        // sets 0x10000000, so only declaration_button_disabled is themed and the enabled one stays
        // null.
        if ((dirtyFlags & 0x30000000L) != 0) {
            if ((dirtyFlags & 0x10000000L) != 0 && themeViewModel != null) {
                declarationButtonDisabledDrawable = themeViewModel.getThemedDrawable(R.drawable.declaration_button_disabled);
            }
            else {
                declarationButtonDisabledDrawable = null;
            }
            if ((dirtyFlags & 0x20000000L) != 0 && themeViewModel != null) {
                declarationButtonEnabledDrawable = themeViewModel.getThemedDrawable(R.drawable.declaration_button_enabled);
            }
            else {
                declarationButtonEnabledDrawable = null;
            }
        }
        else {
            declarationButtonEnabledDrawable = null;
            declarationButtonDisabledDrawable = null;
        }

        // This uses the same mask as the height block, so the heights used here are never the 0.0
        // defaults when an animation is built.
        long animationFlags = dirtyFlags & 0x2c0200L;
        TopMarginAnimation alertConfirmationPanelAnimation;
        TopMarginAnimation rerouteSuggestionPanelAnimation;
        if (animationFlags != 0) {
            // the panels move up when the favorites or the guidance bar are shown
            boolean moveUpward = topBarStateViewModelFavoriteEnabled || topBarStateViewModelNavigationActive;
            if (animationFlags != 0) {
                dirtyFlags |= moveUpward ? 0x200000000L : 0x100000000L;
            }
            // For example, favorites enabled with navigation inactive gives UPWARD with
            // quick_bar_height as the bar height. Both false gives DOWNWARD.
            MarginAnimationDirection direction = moveUpward ? MarginAnimationDirection.UPWARD
                    : MarginAnimationDirection.DOWNWARD;
            // Both panels get a 300 ms top-margin animation built from their own bar height plus
            // the favorites height and the original top margin dimensions.
            rerouteSuggestionPanelAnimation = TopMarginAnimation.create(direction, Duration.ofMillis(300L), rerouteSuggestionPanelHeight,
                    mapRerouteSuggestionPanel.getResources().getDimension(R.dimen.quick_bar_favorites_height),
                    mapRerouteSuggestionPanel.getResources().getDimension(R.dimen.quick_bar_original_top_margin));
            alertConfirmationPanelAnimation = TopMarginAnimation.create(direction, Duration.ofMillis(300L), alertConfirmationPanelHeight,
                    mapPanelAlertConfirmation.getResources().getDimension(R.dimen.quick_bar_favorites_height),
                    mapPanelAlertConfirmation.getResources().getDimension(R.dimen.quick_bar_original_top_margin));
        }
        else {
            alertConfirmationPanelAnimation = null;
            rerouteSuggestionPanelAnimation = null;
        }

        // This shares mask 0x232110 with the freemium block. When it matches, the branch bits
        // guarantee that the drawable picked here is the one that was fetched.
        long declarationButtonFlags = dirtyFlags & 0x232110L;
        Drawable declarationButtonDrawable = declarationButtonFlags != 0
                ? (freemiumRestricted ? declarationButtonDisabledDrawable : declarationButtonEnabledDrawable) : null;

        // The listener fields never change, so they are attached only on a full pass, which the
        // constructor's invalidateAll guarantees.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.declarationButton.setOnClickListener(mCallback2);
            this.topPanel.setMenuViewProvider(mCallback8);
        }
        if (declarationButtonFlags != 0) {
            this.declarationButton.setImageDrawable(declarationButtonDrawable);
        }
        // The drawer menu is rebound when the drawer view model, the container or everything is
        // dirty. The open state follows on its own wider mask.
        if ((dirtyFlags & 0x200410L) != 0) {
            MobileMainContainerBindingExtension.bindDrawerMenu(this.mapMenuLayout, drawerMenuViewModel);
        }
        if ((dirtyFlags & 0x300410L) != 0) {
            MobileMainContainerBindingExtension.setDrawerOpen(this.mapMenuLayout, menuViewModelShown);
        }
        // Values are handed to the included bindings, which only mark themselves dirty. Their
        // views change when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x200004L) != 0) {
            this.mboundView9.setDrasaTroPagerViewModel(drasaTroPagerViewModel);
        }
        if ((dirtyFlags & 0x200030L) != 0) {
            this.mboundView9.setDrasaTroViewModel(drasaTroViewModel);
        }
        // Both includes receive the same theme object whenever the theme itself is replaced.
        if ((dirtyFlags & 0x200100L) != 0) {
            this.mboundView9.setMobileThemeViewModel(themeViewModel);
            this.mboundView10.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x200018L) != 0) {
            this.mboundView10.setServerMessage(serverMessageViewModel);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            this.mainMenu.setMenuViewModel(listMenuViewModel);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            this.mapPanelAlertConfirmation.setAlertConfirmationPanelViewModel(alertConfirmationPanelViewModel);
        }
        // Each panel gets its animation together, on every change to the top bar state, favorites
        // or navigation.
        if ((dirtyFlags & 0x2c0200L) != 0) {
            MobileQuickBarBindingExtensions.bindTopMarginAnimation(this.mapPanelAlertConfirmation, alertConfirmationPanelAnimation);
            MobileQuickBarBindingExtensions.bindTopMarginAnimation(this.mapRerouteSuggestionPanel, rerouteSuggestionPanelAnimation);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            this.jalveNor.setJalveNorViewModel(jalveNorViewModel);
        }
        // Visibility changes fade over 300 ms instead of switching at once.
        if ((dirtyFlags & 0x204080L) != 0) {
            AnimationBindingExtensions.animateVisibility(this.jalveNor, jalveNorVisibility, Duration.ofMillis(300L));
        }
        // The root layout's background tracks the theme's alert thumbnail panel drawable.
        if ((dirtyFlags & 0x208100L) != 0) {
            this.rootLayout.setBackground(themeViewModelAlertThumbnailPanelDrawable);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            this.topPanel.setGuidanceBarViewModel(guidanceBarViewModel);
        }
        // The controller is pushed whenever its setter ran or on a full pass.
        if ((dirtyFlags & 0x201000L) != 0) {
            this.topPanel.setMainPagesController(mainPagesController);
        }
        // Included bindings run last, after they have received their new variables in this pass.
        executeBindingsOn(this.mboundView9);
        executeBindingsOn(this.mboundView10);
    }
    // callback impls
    @Override
    public final void onItemSelected(int callbackArg_0) {
        // localize variables for thread safety
        com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel mapMainContainerViewModel = mMapMainContainerViewModel;
        // Reached through the top panel's menu view provider. The argument is ignored, and the
        // call toggles the menu only when a main container view model is set.
        if (mapMainContainerViewModel != null) {
            mapMainContainerViewModel.toggleMenu();
        }
    }
    /**
     * Reached by clicks on the declaration button. The source id and view are ignored. With no
     * main container view model set, the click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel mapMainContainerViewModel = mMapMainContainerViewModel;
        // Each click requests the DEFAULT type, whatever state the button shows.
        if (mapMainContainerViewModel != null) {
            mapMainContainerViewModel.triggerDrasaTro(com.fenlerix.coyote.services.declaration.DrasaTroService.DrasaTroType.DEFAULT);
        }
    }

    /* Flag indices. */
    private static final int INDEX_MENUVIEWMODEL = 0;
    /**
     * Each index is the slot given to updateRegistration and the value switched on in
     * onFieldChange. A whole-object change at index i sets bit 1 << i, so index 8 maps to 0x100.
     */
    private static final int INDEX_ALERTCONFIRMATIONPANELVIEWMODEL = 1;
    private static final int INDEX_ALERTDECLARATIONPAGERVIEWMODEL = 2;
    private static final int INDEX_SERVERMESSAGEVIEWMODEL = 3;
    private static final int INDEX_MAPMAINCONTAINERVIEWMODEL = 4;
    private static final int INDEX_ALERTDECLARATIONVIEWMODEL = 5;
    private static final int INDEX_LOWBATTERYVIEWMODEL = 6;
    private static final int INDEX_ROADBOOKVIEWMODEL = 7;
    private static final int INDEX_THEMEVIEWMODEL = 8;
    private static final int INDEX_TOPBARSTATEVIEWMODEL = 9;
    private static final int INDEX_MENUVIEWMODEL1 = 10;
    private static final int INDEX_GUIDANCEBARVIEWMODEL = 11;

}
