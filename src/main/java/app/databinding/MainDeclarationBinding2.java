/*
 * Binds the main declaration screen: a drawer layout holding a menu, an alert confirmation panel,
 * a top panel and a sliding view, plus four included layouts whose bindings this class owns.
 * Variables arrive through setVariable and typed setters, and observed ones are registered in
 * numbered slots whose callbacks onFieldChange turns into dirtyFlags bits. executeBindings
 * snapshots the bits, fetches child view models from the menu model, and pushes values into views
 * and included bindings. It then runs those included bindings. Clicks on the declaration icon and
 * the top panel's menu action call back into the menu model.
 */
package app.databinding;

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

import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.mobile.view.reroute.MobileRerouteSuggestionPanel;
import com.fenlerix.android.view.ObservableInt;
import com.fenlerix.android.view.component.DefaultPageDisplayer;
import com.fenlerix.android.view.component.FlashOverspeed;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.navigation.views.panel.TopPanel;
import com.fenlerix.navigation.views.jalvenor.JalveNorView;

import app.listeners.ActionRunnable;
import app.listeners.PositionClickListener;
import app.menu3.Expandable;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import app.navigation2.NavigationPresenter;
import app.viewmodel3.NavigationViewModel;
import app.message.MessageDialogViewModel;
import app.sos.theme.DrawerLayoutHelper;
import app.ui.util.ViewSlideAnimator;
import app.measure.Duration2;
import alert.MapThemeResources;
import alert.icon.DrasaTroViewModel;
import alertviewmodel.AlertViewModel2;
import settings.binding.AdvancedSettingsViewModel;
import viewmodel.DrawerViewModel;
import app.binding.BindingTags;

/**
 * Implements both callback interfaces itself so the listener objects built in the constructor
 * route clicks and menu actions back to onItemClick and onAction.
 */
public final class MainDeclarationBinding2 extends MainScreenBinding implements PositionClickListener.ClickCallback, ActionRunnable.ActionCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final PositionClickListener onClickListener;
    private final ActionRunnable menuViewProvider;
    private final RelativeLayout rootLayout;
    private final PanelBinding mainDeclaration;
    private final CompactAlertBinding blockingMessage;
    private final SpeedLimitDeclarationBinding5 speedLimitPanel;
    private final SpeedLimitDeclarationBinding speedModificationPanel;
    private final ImageView declarationIcon;
    /**
     * Bits 0x1 to 0x800 follow the registration slots, 0x1000 to 0x80000 follow setters and single
     * properties, and 0x100000 is a full refresh. The derived bits 0x200000 and up are set only in
     * the local copy inside executeBindings.
     */
    private long dirtyFlags;

    static {
        // There are seventeen binding slots. Slot 2, the RelativeLayout, contains the four
        // included layouts, which take slots 8 to 11 in the order of the names and layout ids
        // listed.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(2
                , new String[]{"main_declaration_mobile", "blocking_message_mobile", "speed_limit_declaration_panel_mobile", "speed_modifiaction_type_declaration_panel_mobile"}
                , new int[]{8, 9, 10, 11}
                , new int[]{R.layout.main_declaration_mobile, R.layout.blocking_message_mobile, R.layout.speed_limit_declaration_panel_mobile, R.layout.speed_modifiaction_type_declaration_panel_mobile});
        // Views with no binding expressions are found by id instead and placed in slots 12 to 16.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.page_container, 12);
        VIEW_IDS.put(R.id.split_container, 13);
        VIEW_IDS.put(R.id.nav_reroute_suggestion_panel, 14);
        VIEW_IDS.put(R.id.nav_view, 15);
        VIEW_IDS.put(R.id.flash_over_speed, 16);
    }

    public MainDeclarationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    // The views are mapped once and shared by the super call and the field setup.
    private MainDeclarationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three superclass views are passed as null, so those superclass fields stay null for this
        // layout; every other slot is cast to the type the superclass expects.
        super(bindingComponent, root, null, (DrawerLayout) bindings[1],
                (FlashOverspeed) bindings[16], null,
                (ListMenuView) bindings[7], (MobileAlertConfirmationPanel) bindings[4],
                (MobileRerouteSuggestionPanel) bindings[14],
                (DefaultPageDisplayer) bindings[12], (JalveNorView) bindings[5], null,
                (TopPanel) bindings[6]);
        this.dirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.rootLayout = (RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.mainDeclaration = (PanelBinding) bindings[8];
        // Marking each included binding as contained makes this binding its parent, so the
        // included binding's rebind requests go through this one.
        this.setContainedBinding(this.mainDeclaration);
        this.blockingMessage = (CompactAlertBinding) bindings[9];
        this.setContainedBinding(this.blockingMessage);
        this.speedLimitPanel = (SpeedLimitDeclarationBinding5) bindings[10];
        this.setContainedBinding(this.speedLimitPanel);
        this.speedModificationPanel = (SpeedLimitDeclarationBinding) bindings[11];
        this.setContainedBinding(this.speedModificationPanel);
        this.declarationIcon = (ImageView) bindings[3];
        this.declarationIcon.setTag(null);
        this.menuView.setTag(null);
        this.alertConfirmationPanel.setTag(null);
        this.jalveNorView.setTag(null);
        this.topPanel.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Listener created with callback id 1, whose clicks arrive in onItemClick. It is built
        // once here and attached only during a full-refresh pass.
        this.onClickListener = new PositionClickListener(this, 1);
        this.menuViewProvider = new ActionRunnable(this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }

        // A pending change in any included binding also counts, because executeBindings runs them
        // at its end.
        if (mainDeclaration.hasPendingBindings()) return true;
        if (blockingMessage.hasPendingBindings()) return true;
        if (speedLimitPanel.hasPendingBindings()) return true;
        if (speedModificationPanel.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100000 is in every mask executeBindings tests apart from the derived-bit tests, so
            // it forces every update. Each included binding is invalidated too, so its own views
            // refresh.
            dirtyFlags = 0x100000;

        }
        mainDeclaration.invalidateAll();
        blockingMessage.invalidateAll();
        speedLimitPanel.invalidateAll();
        speedModificationPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int j) {
        // The slot i matches updateRegistration calls in this class: 1, 2, 4, 7, 8 and 11 from the
        // setters, and 0, 3, 5 and 10 from executeBindings for objects fetched from the menu
        // model. A j of 0 marks the whole object changed, and each other listed j sets one
        // property bit. Unlisted slots or properties return false.
        boolean z = true;
        switch (i) {
            case 0:
                Expandable expandable = (Expandable) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 1:
                AlertConfirmationViewModel alertConfirmationViewModel = (AlertConfirmationViewModel) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 2:
                ObservableInt observableInt = (ObservableInt) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 3:
                MessageDialogViewModel messageDialogViewModel = (MessageDialogViewModel) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 4:
                AlertViewModel2 alertViewModel = (AlertViewModel2) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else if (j == 68) {
                    z = true;
                    synchronized (this) {
                        // Property 68 sets 0x4000. Only the 0x164110 group tests that bit, so just
                        // the driving-state icon is recomputed.
                        dirtyFlags |= 0x4000L;
                    }
                } else if (j == 575) {
                    z = true;
                    synchronized (this) {
                        // Property 575 sets two bits at once. Example: 0x401 & 0x100011 = 0x1
                        // refreshes the menu state given to menuView, and 0x401 & 0x180410 = 0x400
                        // re-binds the drawer listener and its open state.
                        dirtyFlags |= 0x401L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 5:
                DrasaTroViewModel drasaTroViewModel = (DrasaTroViewModel) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 6:
                NavigationViewModel navigationViewModel = (NavigationViewModel) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 7:
                DrawerViewModel drawerViewModel = (DrawerViewModel) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else if (j == 650) {
                    z = true;
                    synchronized (this) {
                        // 0x8000 falls only in 0x108080, so isOpen is re-read and jalveNorView
                        // slides again.
                        dirtyFlags |= 0x8000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 8:
                MapThemeResources mapThemeResources = (MapThemeResources) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else if (j == 57) {
                    z = true;
                    synchronized (this) {
                        // 0x10000 is tested only by 0x110100, which reloads the root background.
                        // 0x20000 and 0x40000 below fall in 0x164110 and reload the declaration
                        // icon.
                        dirtyFlags |= 0x10000L;
                    }
                } else if (j == 150) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                } else if (j == 151) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x40000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 9:
                AdvancedSettingsViewModel advancedSettingsViewModel = (AdvancedSettingsViewModel) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 10:
                Expandable expandable1 = (Expandable) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else if (j == 559) {
                    z = true;
                    synchronized (this) {
                        // 0x80000 is tested only by 0x180410, so the expanded state is re-read and
                        // applied to the drawer.
                        dirtyFlags |= 0x80000L;
                    }
                } else {
                    z = false;
                }
                return z;
            case 11:
                NavigationPresenter navigationPresenter = (NavigationPresenter) object;
                if (j == 0) {
                    z = true;
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    z = false;
                }
                return z;
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so they follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);

        mainDeclaration.setLifecycleOwner(lifecycleOwner);
        blockingMessage.setLifecycleOwner(lifecycleOwner);
        speedLimitPanel.setLifecycleOwner(lifecycleOwner);
        speedModificationPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // Ids 472 and 973 are accepted but only cast or stored, with no dirty bit or rebind. The
        // other listed ids go through typed setters, and ids not listed return false.
        if (474 == i) {
            setRouteInfo((PageNavigator) o);
        } else if (31 == i) {
            setAlertListModel((AlertConfirmationViewModel) o);
        } else if (34 == i) {
            setPageModel((ObservableInt) o);
        } else if (473 == i) {
            setMenuModel((AlertViewModel2) o);
        } else if (523 == i) {
            setAlertTextModel((EnabledProvider) o);
        } else if (472 == i) {
            NavigationViewModel navigationViewModel = (NavigationViewModel) o;
        } else if (741 == i) {
            setTopPanelModel((DrawerViewModel) o);
        } else if (956 == i) {
            setStateViewModel((MapThemeResources) o);
        } else if (973 == i) {
            this.mJalveNorModel = (AdvancedSettingsViewModel) o;
        } else if (350 == i) {
            setOverlayModel((NavigationPresenter) o);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void setAlertListModel(AlertConfirmationViewModel alertListModel_) {
        updateRegistration(1, alertListModel_);
        this.mAlertListModel = alertListModel_;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setPageModel(ObservableInt pageModel_) {
        updateRegistration(2, pageModel_);
        this.mPageModel = pageModel_;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setOverlayModel(NavigationPresenter overlayModel_) {
        updateRegistration(11, overlayModel_);
        this.mOverlayModel = overlayModel_;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(350);
        requestRebind();
    }

    @Override
    public final void setMenuModel(AlertViewModel2 menuModel_) {
        updateRegistration(4, menuModel_);
        this.mMenuModel = menuModel_;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(473);
        requestRebind();
    }

    @Override
    public final void setRouteInfo(PageNavigator mainPagesViewModel_) {
        // No updateRegistration here, so only replacing the object through this setter causes a
        // rebind; changes inside it are not observed. setAlertTextModel below works the same way.
        this.mRouteInfo = mainPagesViewModel_;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }

    @Override
    public final void setAlertTextModel(EnabledProvider alertTextModel_) {
        this.mAlertTextModel = alertTextModel_;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(523);
        requestRebind();
    }

    @Override
    public final void setTopPanelModel(DrawerViewModel topPanelModel_) {
        updateRegistration(7, topPanelModel_);
        this.mTopPanelModel = topPanelModel_;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(741);
        requestRebind();
    }

    @Override
    public final void setStateViewModel(MapThemeResources stateViewModel_) {
        updateRegistration(8, stateViewModel_);
        this.mStateViewModel = stateViewModel_;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setJalveNorModel(AdvancedSettingsViewModel settingsViewModel) {
        // Only stores the model. Nothing marks it dirty or requests a rebind, and executeBindings
        // does not read mJalveNorModel.
        this.mJalveNorModel = settingsViewModel;
    }

    @Override
    public final void onItemClick(int position) {
        // position is ignored. The check holds when mMenuModel is set, and a DEFAULT declaration
        // is then made on it.
        Boolean viewModelNull = mMenuModel != null;

        if (viewModelNull) {
            mMenuModel.declareAlert(DrasaTroService.DrasaTroType.DEFAULT);
        }
    }

    @Override
    public final void onAction() {
        Boolean viewModelNull = mMenuModel != null;
        if (viewModelNull) {
            mMenuModel.toggleMenu();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during the pass start a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Expandable menuViewModel = null;
        boolean menuIsOpen = false;
        PageNavigator mainPagesViewModel = this.mRouteInfo;
        AlertConfirmationViewModel alertListModel = this.mAlertListModel;
        boolean notificationIsOpen = false;
        boolean drivingState = false;
        ObservableInt pageModel = this.mPageModel;
        AlertViewModel2 menuModel = this.mMenuModel;
        EnabledProvider alertTextModel = this.mAlertTextModel;
        DrawerViewModel topPanelModel = this.mTopPanelModel;
        MapThemeResources stateViewModel = this.mStateViewModel;
        // The locals speedLimitPanel, blockingMessage and mainDeclaration hold child view models
        // and shadow the binding fields of the same names. That is why the fields are reached
        // through "this." further down.
        SpeedLimitDeclarationViewModel2 speedLimitPanel = null;
        NavigationPresenter overlayModel = this.mOverlayModel;
        MessageDialogViewModel blockingMessage = null;
        DrasaTroViewModel mainDeclaration = null;
        int jalveNorViewRes = 0;

        if ((dirtyFlags & 0x1E4539L) != 0L) {


            if ((dirtyFlags & 0x100011L) != 0L) {
                if (menuModel != null) {
                    menuViewModel = menuModel.getMenuState();
                }
                // The fetched menu state is registered in slot 0 so its whole-object change sets
                // 0x1. Passing null drops the earlier registration.
                updateRegistration(0, menuViewModel);
            }

            if (((dirtyFlags & 0x100010L) != 0L)) {
                if (menuModel != null) {
                    speedLimitPanel = menuModel.getSpeedLimitPanel();
                }
            }

            if ((dirtyFlags & 0x100018L) != 0L) {
                if (menuModel != null) {
                    blockingMessage = menuModel.getSecondaryPanel();
                }
                // Child models are re-registered on every fetch, so observation follows whichever
                // object the menu model currently returns.
                updateRegistration(3, blockingMessage);
            }

            if ((dirtyFlags & 0x100030L) != 0L) {
                if (menuModel != null) {
                    mainDeclaration = menuModel.getMapController();
                }
                updateRegistration(5, mainDeclaration);
            }

            if ((dirtyFlags & 0x164110L) != 0L) {
                if (menuModel != null) {
                    drivingState = menuModel.isNotDriving();
                }

                if ((dirtyFlags & 0x164110L) != 0L) {
                    if (drivingState) {
                        // 0x400000 and 0x200000 live only in this local copy and choose which of
                        // the two button drawables is fetched below.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }

            if ((dirtyFlags & 0x180410L) != 0L) {
                if (menuModel != null) {
                    menuViewModel = menuModel.getMenuState();
                }
                // The same menu state is registered again in slot 10. There property 559 is
                // tracked apart from the whole-object bit of slot 0.
                updateRegistration(10, menuViewModel);

                if (menuViewModel != null) {
                    menuIsOpen = menuViewModel.isExpanded();

                }
            }
        }

        if ((dirtyFlags & 0x108080L) != 0L) {
            if (topPanelModel != null) {
                notificationIsOpen = topPanelModel.isOpen();
            }
            if ((dirtyFlags & 0x108080L) != 0L) {
                if (notificationIsOpen) {
                    dirtyFlags |= 0x1000000;
                } else {
                    dirtyFlags |= 0x800000;
                }
            }
            // Example: an open top panel gives 0 and a closed one gives 4; the value goes to
            // slideVertical below.
            jalveNorViewRes = (notificationIsOpen ? 0 : 4);
        }

        Drawable secondaryDrawableResID = null;
        Drawable divider = null;
        Drawable drawableInset = null;
        Drawable speedRangeDrawableInset = null;

        if ((dirtyFlags & 0x110100L) != 0L) {
            if (stateViewModel != null) {
                secondaryDrawableResID = stateViewModel.getAlertThumbnailPanelBackground();
            }
        }

        if ((dirtyFlags & 0x600000L) != 0L) {
            if ((dirtyFlags & 0x200000L) != 0L) {
                if (stateViewModel != null) {
                    // When isNotDriving returns true, the enabled button drawable is used,
                    // otherwise the disabled one. Both come from the theme model and are null
                    // without it.
                    drawableInset = stateViewModel.getDrawable(R.drawable.declaration_button_disabled);
                }
            }

            if ((dirtyFlags & 0x400000L) != 0L) {
                if (stateViewModel != null) {
                    speedRangeDrawableInset = stateViewModel.getDrawable(R.drawable.declaration_button_enabled);
                }
            }
        }

        if ((dirtyFlags & 0x164110L) != 0L) {
            if (drivingState) {
                divider = speedRangeDrawableInset;
            } else {
                divider = drawableInset;
            }
        }

        if ((dirtyFlags & 0x100410L) != 0L) {
            // 0x100410 is a subset of 0x180410, so whenever this runs, menuViewModel has just been
            // fetched in the slot 10 block.
            DrawerLayoutHelper.bindDrawerListener(drawerLayout, menuViewModel);
        }

        if ((dirtyFlags & 0x180410L) != 0L) {
            DrawerLayoutHelper.setOpen(drawerLayout, menuIsOpen);
        }

        if ((dirtyFlags & 0x110100L) != 0L) {
            this.rootLayout.setBackground(secondaryDrawableResID);
        }

        if ((dirtyFlags & 0x100004L) != 0L) {
            this.mainDeclaration.setProgress(pageModel);
        }

        if ((dirtyFlags & 0x100030L) != 0L) {
            this.mainDeclaration.setDeclarationViewModel(mainDeclaration);
        }

        if ((dirtyFlags & 0x100100L) != 0L) {
            // A theme change reaches all four included layouts in the same step.
            this.mainDeclaration.setStyleProvider(stateViewModel);
            this.blockingMessage.setAlertStateViewModel(stateViewModel);
            this.speedLimitPanel.setSpeedLimitData(stateViewModel);
            this.speedModificationPanel.setDeclarationViewModel(stateViewModel);
        }

        if ((dirtyFlags & 0x100018L) != 0L) {
            this.blockingMessage.setSoundViewModel(blockingMessage);
        }

        if ((dirtyFlags & 0x102000L) != 0L) {
            this.blockingMessage.setAlertTextModel(alertTextModel);
            topPanel.setMapsUpdateViewModel(alertTextModel);
        }

        if ((dirtyFlags & 0x100010L) != 0L) {
            this.speedLimitPanel.setSpeedLimitViewModel(speedLimitPanel);
            this.speedModificationPanel.setTypologyViewModel(speedLimitPanel);
        }


        if ((dirtyFlags & 0x100000L) != 0L) {
            // Listeners are attached only under the full-refresh bit, on the first pass and after
            // invalidateAll, because the listener objects never change.
            this.declarationIcon.setOnClickListener(onClickListener);
            topPanel.setMenuViewProvider(menuViewProvider);
        }

        if ((dirtyFlags & 0x164110L) != 0L) {
            this.declarationIcon.setImageDrawable(divider);
        }

        if ((dirtyFlags & 0x100011L) != 0L) {
            menuView.setMenuViewModel(menuViewModel);
        }

        if ((dirtyFlags & 0x100002L) != 0L) {
            alertConfirmationPanel.setAlertConfirmationPanelViewModel(alertListModel);
        }

        if ((dirtyFlags & 0x100080L) != 0L) {
            jalveNorView.setJalveNorViewModel(topPanelModel);
        }

        if ((dirtyFlags & 0x108080L) != 0L) {
            // Slides jalveNorView over 300 ms whenever the open state or the top panel model
            // changes.
            ViewSlideAnimator.slideVertical(
                    jalveNorView,
                    jalveNorViewRes,
                    Duration2.ofMillis(300L));
        }

        if ((dirtyFlags & 0x100800L) != 0L) {
            topPanel.setGuidanceBarViewModel(overlayModel);
        }

        if ((dirtyFlags & 0x101000L) != 0L) {
            topPanel.setMainPagesController(mainPagesViewModel);
        }

        // Each included binding runs after all of this pass's values have been pushed into it, so
        // its views show them in the same pass.
        executeBindingsOn(this.mainDeclaration);
        executeBindingsOn(this.blockingMessage);
        executeBindingsOn(this.speedLimitPanel);
        executeBindingsOn(this.speedModificationPanel);
    }
}
