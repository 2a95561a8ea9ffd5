/*
 * Binds the main declaration screen: it maps a root view and four included layouts, watches models
 * through numbered registration slots, and pushes their values into the menu button, drawer, side
 * panels, jalveNorView and top panel. Setters and change handlers only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the model values whose masks are hit, applies them to views, then runs the
 * included bindings. Bit 0x400000 stands for invalidate-all and is part of every mask that guards
 * a view update, so after invalidateAll every view is refreshed. Menu button clicks and the top
 * panel's menu action come back through onItemClick and onAction and are forwarded to the menu
 * model.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.animations.MarginAnimationValues;
import app.listeners.ActionRunnable;
import app.listeners.PositionClickListener;
import app.menu3.Expandable;
import app.measure.Duration2;
import app.sos.theme.DrawerLayoutHelper;
import app.sos.theme.SlideAnimationHelper;
import app.ui.util.ViewSlideAnimator;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import app.message.MessageDialogViewModel;
import alertviewmodel.AlertViewModel2;
import alert.icon.DrasaTroViewModel;
import app.viewmodel3.NavigationViewModel;
import viewmodel.DrawerViewModel;
import alert.MapThemeResources;
import settings.binding.AdvancedSettingsViewModel;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.mobile.view.reroute.MobileRerouteSuggestionPanel;
import com.fenlerix.android.view.ObservableInt;
import com.fenlerix.android.view.component.DefaultPageDisplayer;
import com.fenlerix.android.view.component.FlashOverspeed;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.navigation.views.panel.TopPanel;
import com.fenlerix.navigation.views.jalvenor.JalveNorView;

/**
 * Fills the view fields of the screen base class from the mapped bindings array, and is itself the
 * callback target of both listeners it creates.
 */
public final class MainDeclarationBinding extends MainScreenBinding implements PositionClickListener.ClickCallback, ActionRunnable.ActionCallback {

    /**
     * Describes the layouts included inside the view at binding index 2, so mapBindings can create
     * their child bindings in slots 9 to 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slots in the bindings array,
     * indices 13 to 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 16 binding slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Layout names, binding indices and layout resources are matched by position:
        // main_declaration_mobile goes to 9, blocking_message_mobile to 10, and the two panel
        // layouts to 11 and 12.
        sIncludes.setIncludes(2, new String[] {"main_declaration_mobile", "blocking_message_mobile",
                "speed_limit_declaration_panel_mobile", "speed_modifiaction_type_declaration_panel_mobile"},
                new int[] {9, 10, 11, 12},
                new int[] {com.fenlerix.android.R.layout.main_declaration_mobile,
                com.fenlerix.android.R.layout.blocking_message_mobile,
                com.fenlerix.android.R.layout.speed_limit_declaration_panel_mobile,
                com.fenlerix.android.R.layout.speed_modifiaction_type_declaration_panel_mobile});
        sViewsWithIds = new SparseIntArray();
        // Ids listed here are found by mapBindings even though nothing is bound to them; their
        // views are only handed to the base constructor.
        sViewsWithIds.put(com.fenlerix.android.R.id.page_container, 13);
        sViewsWithIds.put(com.fenlerix.android.R.id.nav_view, 14);
        sViewsWithIds.put(com.fenlerix.android.R.id.flash_over_speed, 15);
    }
    // included layouts
    private final AlertDeclarationsBinding mboundView10;
    /**
     * Each child binding is taken from binding indices 9 to 12 in the constructor, and is
     * invalidated, given the lifecycle owner and executed along with this binding.
     */
    private final CompactAlertBinding mboundView11;
    private final SpeedLimitDeclarationBinding5 mboundView12;
    private final SpeedLimitDeclarationBinding mboundView13;
    // listeners
    private final PositionClickListener mCallback9;
    /**
     * mCallback9 and this runnable are built once in the constructor and attached only when the
     * invalidate-all bit 0x400000 is set during executeBindings.
     */
    private final ActionRunnable mCallback10;

    /**
     * Resolves views and included bindings from the root into a 16-entry array, then hands that
     * array to the private constructor.
     */
    public MainDeclarationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainDeclarationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions passed up: 0 root frame, 1 drawer, 2 top layout, 3 menu button, 4 and 5
        // side panels, 6 jalveNorView, 7 top panel, 8 menu view, 13 page container, 15 overspeed
        // flash.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (DrawerLayout) bindings[1]
            , (FlashOverspeed) bindings[15]
            , (FrameLayout) bindings[0]
            , (ListMenuView) bindings[8]
            , (MobileAlertConfirmationPanel) bindings[4]
            , (MobileRerouteSuggestionPanel) bindings[5]
            , (DefaultPageDisplayer) bindings[13]
            , (JalveNorView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (TopPanel) bindings[7]
            );
        // Each view that has bindings gets its tag reset to null once mapBindings has located it.
        this.menuButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Each included binding is cast from its slot and registered as contained, which makes
        // this binding its parent.
        this.mboundView10 = (AlertDeclarationsBinding) bindings[9];
        this.setContainedBinding(this.mboundView10);
        this.mboundView11 = (CompactAlertBinding) bindings[10];
        this.setContainedBinding(this.mboundView11);
        this.mboundView12 = (SpeedLimitDeclarationBinding5) bindings[11];
        this.setContainedBinding(this.mboundView12);
        this.mboundView13 = (SpeedLimitDeclarationBinding) bindings[12];
        this.setContainedBinding(this.mboundView13);
        this.menuView.setTag(null);
        this.alertConfirmationPanel.setTag(null);
        this.rerouteSuggestionPanel.setTag(null);
        this.jalveNorView.setTag(null);
        this.topLayout.setTag(null);
        this.topPanel.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.mCallback9 = new PositionClickListener(this, 1);
        this.mCallback10 = new ActionRunnable(this);
        // Marks everything dirty, so the first executeBindings pass fills every view and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by the single
                // invalidate-all bit, which every view-update mask includes.
                mDirtyFlags = 0x400000L;
        }
        // Children are invalidated too, since they are executed at the end of this binding's own
        // pass.
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has dirty bits or any child has work; the children are
            // asked only once this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        // False only when this binding and all four included bindings are clean.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included layouts observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. A true result means a bit
        // was set and a rebind is needed; false means the change is ignored. Slots 0, 3, 5 and 10
        // hold values read from menuModel during executeBindings, and the others hold models
        // passed to setters.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuModelMenuState((Expandable) object, fieldId);
            case 1 :
                return onChangeAlertListModel((AlertConfirmationViewModel) object, fieldId);
            case 2 :
                return onChangePageModel((ObservableInt) object, fieldId);
            case 3 :
                return onChangeMenuModelSecondaryPanel((MessageDialogViewModel) object, fieldId);
            case 4 :
                return onChangeMenuModel((AlertViewModel2) object, fieldId);
            case 5 :
                return onChangeMenuModelMapController((DrasaTroViewModel) object, fieldId);
            case 6 :
                return onChangeOverlayModel((NavigationViewModel) object, fieldId);
            case 7 :
                return onChangeTopPanelModel((DrawerViewModel) object, fieldId);
            case 8 :
                return onChangeStateViewModel((MapThemeResources) object, fieldId);
            case 9 :
                return onChangeJalveNorModel((AdvancedSettingsViewModel) object, fieldId);
            case 10 :
                return onChangeMenuModelSpeedLimitPanel((Expandable) object, fieldId);
            case 11 :
                return onChangeRouteInfo((NavigationPresenter) object, fieldId);
        }
        // A slot id with no case, or an unknown property id inside a handler, leaves the flags
        // unchanged.
        return false;
    }
    private boolean onChangeMenuModelMenuState(Expandable MenuModelMenuState, int fieldId) {
        // fieldId 0 is the notification that all properties of the object changed; it is the only
        // id this slot handles.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertListModel(AlertConfirmationViewModel AlertListModel, int fieldId) {
        // Bit 0x2 reaches only the alert confirmation panel, through mask 0x400002.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageModel(ObservableInt PageModel, int fieldId) {
        // Bit 0x4 re-sends the page model to the first included binding through mask 0x400004.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuModelSecondaryPanel(MessageDialogViewModel MenuModelSecondaryPanel, int fieldId) {
        // Bit 0x8 re-reads secondaryPanel, re-registers slot 3 and rebinds the second included
        // binding through mask 0x400018.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 575 sets 0x1 and 0x400, the menu state bits of the menu view and the drawer. That
     * re-reads menuState and re-registers slots 0 and 10 without recomputing the other menuModel
     * values.
     */
    private boolean onChangeMenuModel(AlertViewModel2 MenuModel, int fieldId) {
        // Bit 0x10 is in every menuModel mask, so a whole-object change re-reads menuState,
        // speedLimitPanel, secondaryPanel, mapController and notDriving.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // Property 68 sets only 0x4000, which lies in mask 0x464110, so only notDriving and
            // the menu button image are recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                    mDirtyFlags |= 0x401L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuModelMapController(DrasaTroViewModel MenuModelMapController, int fieldId) {
        // Bit 0x20 re-reads mapController, re-registers slot 5 and passes the value to the first
        // included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlayModel(NavigationViewModel OverlayModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 650 (0x8000) only affects the road book visibility mask 0x408080. It does not
     * affect setJalveNorViewModel.
     */
    private boolean onChangeTopPanelModel(DrawerViewModel TopPanelModel, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x80 lies in masks 0x400080 and 0x408080, so a whole-object change rebinds the
            // jalveNorView model and runs its slide again.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateViewModel(MapThemeResources StateViewModel, int fieldId) {
        // Bit 0x100 lies in masks 0x410100, 0x464110 and 0x400100, refreshing the top layout
        // background, the menu button image and all four included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // Property 57 sets 0x10000, found only in mask 0x410100, so only the top layout
            // background is fetched again.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 150) {
            // Properties 150 and 151 set 0x20000 and 0x40000, both inside mask 0x464110, so the
            // menu button drawable is chosen and fetched again.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJalveNorModel(AdvancedSettingsViewModel JalveNorModel, int fieldId) {
        // Bit 0x200 and the bits for properties 282 and 362 recompute both panel margins and their
        // animations.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuModelSpeedLimitPanel(Expandable MenuModelSpeedLimitPanel, int fieldId) {
        // Slot 10 is registered with the drawer's menu state. Bit 0x400 re-reads that state, binds
        // the drawer listener again and reapplies the open state, but leaves the menu view alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 559) {
            // Property 559 sets 0x200000, which lies in mask 0x600410 but not in 0x400410. The
            // drawer's open state is re-read and applied, while its listener is not bound again.
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteInfo(NavigationPresenter RouteInfo, int fieldId) {
        // Bit 0x800 reaches only setGuidanceBarViewModel, through mask 0x400800.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id is cast before it is routed, so a value of the wrong type throws
        // ClassCastException. Unknown ids return false, so the caller knows nothing was bound.
        boolean variableSet = true;
        if (474 == variableId) {
            // 474 goes to setRouteInfo and 350 to setOverlayModel; each setter reports the same id
            // through notifyPropertyChanged.
            setRouteInfo((PageNavigator) variable);
        }
        else if (31 == variableId) {
            setAlertListModel((AlertConfirmationViewModel) variable);
        }
        else if (34 == variableId) {
            setPageModel((ObservableInt) variable);
        }
        else if (473 == variableId) {
            setMenuModel((AlertViewModel2) variable);
        }
        else if (523 == variableId) {
            setAlertTextModel((EnabledProvider) variable);
        }
        else if (472 == variableId) {
            // accepted without being bound; only its type is checked
            NavigationViewModel navigationViewModel = (NavigationViewModel) variable;
        }
        else if (741 == variableId) {
            setTopPanelModel((DrawerViewModel) variable);
        }
        else if (956 == variableId) {
            setStateViewModel((MapThemeResources) variable);
        }
        else if (973 == variableId) {
            setJalveNorModel((AdvancedSettingsViewModel) variable);
        }
        else if (350 == variableId) {
            setOverlayModel((NavigationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertListModel(AlertConfirmationViewModel AlertListModel) {
        // Registration moves to the new model first, so its later changes arrive through slot 1
        // and onChangeAlertListModel.
        updateRegistration(1, AlertListModel);
        this.mAlertListModel = AlertListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPageModel(ObservableInt PageModel) {
        // Slot 2 observes the integer itself, so a value change sets 0x4 without a new setter
        // call.
        updateRegistration(2, PageModel);
        this.mPageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setOverlayModel(NavigationPresenter OverlayModel) {
        // Slot 11 is used here, so changes arrive through onChangeRouteInfo with bit 0x800, the
        // same bit set below.
        updateRegistration(11, OverlayModel);
        this.mOverlayModel = OverlayModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    @Override
    public void setMenuModel(AlertViewModel2 MenuModel) {
        // Bit 0x10 makes the next pass re-read every value derived from menuModel and re-register
        // slots 0, 3, 5 and 10.
        updateRegistration(4, MenuModel);
        this.mMenuModel = MenuModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }
    @Override
    public void setRouteInfo(PageNavigator RouteInfo) {
        // No registration: changes inside the PageNavigator are not observed, and only passing an
        // instance here rebinds the top panel through bit 0x1000.
        this.mRouteInfo = RouteInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    @Override
    public void setAlertTextModel(EnabledProvider AlertTextModel) {
        // Also not observed; bit 0x2000 rebinds the second included binding and the top panel's
        // maps update model.
        this.mAlertTextModel = AlertTextModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(523);
        super.requestRebind();
    }
    @Override
    public void setTopPanelModel(DrawerViewModel TopPanelModel) {
        // Slot 7 carries both whole-object changes and property 650 of the top panel model.
        updateRegistration(7, TopPanelModel);
        this.mTopPanelModel = TopPanelModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(741);
        super.requestRebind();
    }
    @Override
    public void setStateViewModel(MapThemeResources StateViewModel) {
        // Slot 8 also routes properties 57, 150 and 151, each with its own narrower bit.
        updateRegistration(8, StateViewModel);
        this.mStateViewModel = StateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }
    @Override
    public void setJalveNorModel(AdvancedSettingsViewModel JalveNorModel) {
        // Slot 9 also routes properties 282 and 362, all of which land in mask 0x580200.
        updateRegistration(9, JalveNorModel);
        this.mJalveNorModel = JalveNorModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(973);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and leads to a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model fields are copied to locals once, so the whole pass works from one set of
        // references.
        PageNavigator routeInfo = this.mRouteInfo;
        AlertConfirmationViewModel alertListModel = this.mAlertListModel;
        ObservableInt pageModel = this.mPageModel;
        AlertViewModel2 menuModel = this.mMenuModel;
        EnabledProvider alertTextModel = this.mAlertTextModel;
        DrawerViewModel topPanelModel = this.mTopPanelModel;
        MapThemeResources stateViewModel = this.mStateViewModel;
        AdvancedSettingsViewModel jalveNorModel = this.mJalveNorModel;
        NavigationPresenter overlayModel = this.mOverlayModel;
        // Derived values stay null or false unless their mask was hit, and each one is used only
        // under a mask that its read also covers.
        Expandable menuModelMenuState = null;
        SpeedLimitDeclarationViewModel2 menuModelSpeedLimitPanel = null;
        MessageDialogViewModel menuModelSecondaryPanel = null;
        DrasaTroViewModel menuModelMapController = null;
        boolean menuModelNotDriving = false;
        Expandable drawerMenuState = null;
        boolean drawerMenuStateOpen = false;

        // 0x664539 is the union of all menuModel-derived masks, so the block is skipped when none
        // of them is dirty.
        if ((dirtyFlags & 0x664539L) != 0) {
            if ((dirtyFlags & 0x400011L) != 0) {
                if (menuModel != null) {
                    // read menuModel.menuState
                    menuModelMenuState = menuModel.getMenuState();
                }
                // Registration follows the read even when menuModel is null, so slot 0 always
                // tracks the current value, null included.
                updateRegistration(0, menuModelMenuState);
            }
            if ((dirtyFlags & 0x400010L) != 0) {
                if (menuModel != null) {
                    // read menuModel.speedLimitPanel
                    menuModelSpeedLimitPanel = menuModel.getSpeedLimitPanel();
                }
            }
            if ((dirtyFlags & 0x400018L) != 0) {
                if (menuModel != null) {
                    // read menuModel.secondaryPanel
                    menuModelSecondaryPanel = menuModel.getSecondaryPanel();
                }
                updateRegistration(3, menuModelSecondaryPanel);
            }
            if ((dirtyFlags & 0x400030L) != 0) {
                if (menuModel != null) {
                    // read menuModel.mapController
                    menuModelMapController = menuModel.getMapController();
                }
                updateRegistration(5, menuModelMapController);
            }
            // Reached through 0x10, 0x100, 0x4000, 0x20000, 0x40000 or 0x400000.
            if ((dirtyFlags & 0x464110L) != 0) {
                if (menuModel != null) {
                    // read menuModel.notDriving
                    menuModelNotDriving = menuModel.isNotDriving();
                }
                if ((dirtyFlags & 0x464110L) != 0) {
                    // The local bit records which drawable to fetch below: 0x40000000 when
                    // notDriving is true, 0x20000000 otherwise.
                    if (menuModelNotDriving) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x600410L) != 0) {
                if (menuModel != null) {
                    // read menuModel.menuState for the drawer
                    drawerMenuState = menuModel.getMenuState();
                }
                // The menu state gets a second registration in slot 10, apart from slot 0.
                // Drawer-only bits 0x400 and 0x200000 therefore skip the menu view, whose mask
                // 0x400011 contains neither.
                updateRegistration(10, drawerMenuState);
                // With no drawer menu state, the drawer is bound as closed.
                if (drawerMenuState != null) {
                    drawerMenuStateOpen = drawerMenuState.isOpen();
                }
            }
        }

        int jalveNorVisibility = 0;
        // Reached through slot 7 (0x80), its property 650 (0x8000) or invalidate-all.
        if ((dirtyFlags & 0x408080L) != 0) {
            // With a null topPanelModel the view counts as closed and slides to INVISIBLE.
            boolean topPanelModelOpen = false;
            if (topPanelModel != null) {
                // read topPanelModel.open
                topPanelModelOpen = topPanelModel.isOpen();
            }
            if ((dirtyFlags & 0x408080L) != 0) {
                if (topPanelModelOpen) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // read topPanelModel.open ? View.VISIBLE : View.INVISIBLE
            jalveNorVisibility = topPanelModelOpen ? View.VISIBLE : View.INVISIBLE;
        }

        // Fetched only when the state model or its property 57 changed. It is null when that model
        // is null, and that null is still set on topLayout.
        Drawable alertThumbnailPanelBackground = (dirtyFlags & 0x410100L) != 0 && stateViewModel != null
                ? stateViewModel.getAlertThumbnailPanelBackground() : null;

        float reroutePanelMargin = 0f;
        float alertPanelMargin = 0f;
        boolean jalveNorModelNavigationActive = false;
        boolean jalveNorModelEnabled = false;
        // 0x580200 is the jalveNorModel slot 0x200 plus properties 282 and 362 (0x80000 and
        // 0x100000). With a null jalveNorModel both flags stay false, giving the quick_bar_height
        // margins and a DOWNWARD slide.
        if ((dirtyFlags & 0x580200L) != 0) {
            if (jalveNorModel != null) {
                jalveNorModelEnabled = jalveNorModel.isEnabled();
                jalveNorModelNavigationActive = jalveNorModel.isNavigationActive();
            }
            if ((dirtyFlags & 0x580200L) != 0) {
                if (jalveNorModelEnabled) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x580200L) != 0) {
                if (jalveNorModelNavigationActive) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            // The margins depend on navigationActive alone: quick_bar_guidance_height when it is
            // true, quick_bar_height otherwise, each read from the panel's own resources.
            Resources resources = this.alertConfirmationPanel.getResources();
            if (jalveNorModelNavigationActive) {
                alertPanelMargin = resources.getDimension(com.fenlerix.android.R.dimen.quick_bar_guidance_height);
            }
            else {
                alertPanelMargin = resources.getDimension(com.fenlerix.android.R.dimen.quick_bar_height);
            }
            if (jalveNorModelNavigationActive) {
                reroutePanelMargin = this.rerouteSuggestionPanel.getResources().getDimension(com.fenlerix.android.R.dimen.quick_bar_guidance_height);
            }
            else {
                reroutePanelMargin = this.rerouteSuggestionPanel.getResources().getDimension(com.fenlerix.android.R.dimen.quick_bar_height);
            }
        }

        Drawable declarationButtonDisabled = null;
        Drawable declarationButtonEnabled = null;
        // At most one drawable is fetched in a pass, because only one of the two local bits was
        // set; the other stays null. Both stay null when stateViewModel is null.
        if ((dirtyFlags & 0x60000000L) != 0) {
            if ((dirtyFlags & 0x20000000L) != 0 && stateViewModel != null) {
                declarationButtonDisabled = stateViewModel.getDrawable(com.fenlerix.android.R.drawable.declaration_button_disabled);
            }
            if ((dirtyFlags & 0x40000000L) != 0 && stateViewModel != null) {
                declarationButtonEnabled = stateViewModel.getDrawable(com.fenlerix.android.R.drawable.declaration_button_enabled);
            }
        }

        MarginAnimationValues alertPanelMarginAnimation = null;
        MarginAnimationValues reroutePanelMarginAnimation = null;
        if ((dirtyFlags & 0x580200L) != 0) {
            // the panels also move upward while the road book is enabled
            if (jalveNorModelEnabled) {
                jalveNorModelNavigationActive = true;
            }
            if ((dirtyFlags & 0x580200L) != 0) {
                if (jalveNorModelNavigationActive) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            // Example: enabled true and navigationActive false give quick_bar_height margins
            // sliding UPWARD, while both false give the same margins sliding DOWNWARD.
            MarginAnimationDirection direction;
            if (jalveNorModelNavigationActive) {
                direction = MarginAnimationDirection.UPWARD;
            }
            else {
                direction = MarginAnimationDirection.DOWNWARD;
            }
            // Both animations last 300 ms and also receive the favorites height and the original
            // top margin, read from each panel's own resources.
            reroutePanelMarginAnimation = MarginAnimationValues.create(direction, Duration2.ofMillis(300L), reroutePanelMargin,
                    this.rerouteSuggestionPanel.getResources().getDimension(com.fenlerix.android.R.dimen.quick_bar_favorites_height),
                    this.rerouteSuggestionPanel.getResources().getDimension(com.fenlerix.android.R.dimen.quick_bar_original_top_margin));
            alertPanelMarginAnimation = MarginAnimationValues.create(direction, Duration2.ofMillis(300L), alertPanelMargin,
                    this.alertConfirmationPanel.getResources().getDimension(com.fenlerix.android.R.dimen.quick_bar_favorites_height),
                    this.alertConfirmationPanel.getResources().getDimension(com.fenlerix.android.R.dimen.quick_bar_original_top_margin));
        }

        Drawable menuButtonDrawable = null;
        // Under 0x464110 the drawables were fetched in this same pass, because that block set
        // 0x20000000 or 0x40000000, so the pick below always sees the current pair.
        if ((dirtyFlags & 0x464110L) != 0) {
            menuButtonDrawable = menuModelNotDriving ? declarationButtonEnabled : declarationButtonDisabled;
        }

        // Listeners are attached only on invalidate-all, which the constructor's call to
        // invalidateAll ensures for the first pass.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.menuButton.setOnClickListener(this.mCallback9);
            this.topPanel.setMenuViewProvider(this.mCallback10);
        }
        if ((dirtyFlags & 0x464110L) != 0) {
            this.menuButton.setImageDrawable(menuButtonDrawable);
        }
        if ((dirtyFlags & 0x400410L) != 0) {
            // drawerMenuState was read under 0x600410, which contains this mask, so it is current
            // whenever this runs.
            DrawerLayoutHelper.bindDrawerListener(this.drawerLayout, drawerMenuState);
        }
        if ((dirtyFlags & 0x600410L) != 0) {
            DrawerLayoutHelper.setOpen(this.drawerLayout, drawerMenuStateOpen);
        }
        // The first included binding receives the page model, the map controller and the state
        // model.
        if ((dirtyFlags & 0x400004L) != 0) {
            this.mboundView10.setProgress(pageModel);
        }
        if ((dirtyFlags & 0x400030L) != 0) {
            this.mboundView10.setDeclarationViewModel(menuModelMapController);
        }
        // The state model is shared by all four included bindings, each through its own setter.
        if ((dirtyFlags & 0x400100L) != 0) {
            this.mboundView10.setStyleProvider(stateViewModel);
            this.mboundView11.setAlertStateViewModel(stateViewModel);
            this.mboundView12.setSpeedLimitData(stateViewModel);
            this.mboundView13.setDeclarationViewModel(stateViewModel);
        }
        if ((dirtyFlags & 0x400018L) != 0) {
            this.mboundView11.setSoundViewModel(menuModelSecondaryPanel);
        }
        if ((dirtyFlags & 0x402000L) != 0) {
            this.mboundView11.setAlertTextModel(alertTextModel);
            this.topPanel.setMapsUpdateViewModel(alertTextModel);
        }
        if ((dirtyFlags & 0x400010L) != 0) {
            this.mboundView12.setSpeedLimitViewModel(menuModelSpeedLimitPanel);
            this.mboundView13.setTypologyViewModel(menuModelSpeedLimitPanel);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            this.menuView.setMenuViewModel(menuModelMenuState);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            this.alertConfirmationPanel.setAlertConfirmationPanelViewModel(alertListModel);
        }
        // Applies the animation values built under the same mask above; both panels always move
        // together.
        if ((dirtyFlags & 0x580200L) != 0) {
            SlideAnimationHelper.animateMargin(this.alertConfirmationPanel, alertPanelMarginAnimation);
            SlideAnimationHelper.animateMargin(this.rerouteSuggestionPanel, reroutePanelMarginAnimation);
        }
        if ((dirtyFlags & 0x400080L) != 0) {
            this.jalveNorView.setJalveNorViewModel(topPanelModel);
        }
        if ((dirtyFlags & 0x408080L) != 0) {
            // Runs on every 0x408080 pass, invalidate-all included, sliding to VISIBLE or
            // INVISIBLE over 300 ms.
            ViewSlideAnimator.slideVertical(this.jalveNorView, jalveNorVisibility, Duration2.ofMillis(300L));
        }
        if ((dirtyFlags & 0x410100L) != 0) {
            this.topLayout.setBackground(alertThumbnailPanelBackground);
        }
        if ((dirtyFlags & 0x400800L) != 0) {
            this.topPanel.setGuidanceBarViewModel(overlayModel);
        }
        if ((dirtyFlags & 0x401000L) != 0) {
            this.topPanel.setMainPagesController(routeInfo);
        }
        // The included bindings run after this binding's own views are set, each applying the
        // values handed to it above.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        AlertViewModel2 menuModel = this.mMenuModel;
        boolean menuModelJavaLangObjectNull = false;

        // sourceId is not read: every menu button click declares an alert of type DEFAULT, and
        // nothing happens while menuModel is null.
        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {
            menuModel.declareAlert(DrasaTroService.DrasaTroType.DEFAULT);
        }
    }
    @Override
    public final void onAction() {
        // localize variables for thread safety
        AlertViewModel2 menuModel = this.mMenuModel;
        boolean menuModelJavaLangObjectNull = false;

        // Runs when the top panel calls its menu view provider, and toggles the menu on the
        // current menuModel if one is set.
        menuModelJavaLangObjectNull = (menuModel) != (null);
        if (menuModelJavaLangObjectNull) {
            menuModel.toggleMenu();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
