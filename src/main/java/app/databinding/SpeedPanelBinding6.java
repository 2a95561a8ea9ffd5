/*
 * Binds a driving screen's speed panel area. It holds an expert and a navigation speed panel with
 * page-change gestures, a mode toggle button, a themed background, an included alert container and
 * a lane-assist frame. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, then adds derived bits (0x10000 to
 * 0x200000) in its local copy for the nav panel visibility, the navigation-active state and the
 * compass mode, and updates only the views whose masks match. Clicks and gestures come back
 * through onItemClick and onExecute, keyed by the ids given to the callback objects in the
 * constructor.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.swipe.SwipeBinder;
import settings.binding.AdvancedSettingsViewModel;
import alertviewmodel.AlertViewModel2;
import alerting2.AlertViewState;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;
import asset.copy.Command;
import app.expertmode.ExpertModeViewModel;
import app.pages.PageNavigator;
import app.binding.BindingTags;
import alert.MapThemeResources;

public  final class SpeedPanelBinding6 extends DrivingScreenBinding implements PositionClickListener.ClickCallback, PositionExecutable.ExecuteCallback {

    /**
     * Ten binding slots: 0 is the root layout, 1 the expert panel, 2 the mode button, 3 the nav
     * panel, 4 and 5 the includes, and 6 to 9 views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    // Dirty flags of the bound variables and observed fields
    private long mDirtyFlags = -1L;
    /**
     * Taken from slot 2 rather than from the base class. It gets the toggle listener, and its
     * background and visibility follow the expert model and the theme.
     */
    private final View modeButton;
    /**
     * Callback objects built once in the constructor; the id each one carries selects the branch
     * in onItemClick or onExecute.
     */
    private final PositionClickListener modeClickListener;
    private final PositionExecutable expertFirstCallback;
    private final PositionExecutable navFirstCallback;
    private final PositionExecutable expertSecondCallback;
    private final PositionExecutable navSecondCallback;

    // Const for include
    static {
        // Root index 0 includes alert_container_mobile into slot 4 and lane_assist_mobile into
        // slot 5.
        INCLUDES.setIncludes(0, new String[] { "alert_container_mobile", "lane_assist_mobile"}, new int[] { 4,  5}, new int[] { R.layout.alert_container_mobile, R.layout.lane_assist_mobile });
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are guidelines found by id but not passed to the base class; slots 8 and 9
        // are passed to it.
        sViewsWithIds.put(R.id.top_margin_guideline, 6);
        sViewsWithIds.put(R.id.horizontal_middle_guideline, 7);
        sViewsWithIds.put(R.id.expert_scout_info, 8);
        sViewsWithIds.put(R.id.display_mode_container, 9);
    }

    public SpeedPanelBinding6(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 10, INCLUDES, sViewsWithIds));
    }

    private SpeedPanelBinding6(DataBindingComponent component, View rootView, Object[] bindings) {
        // 6 is the count of local observable ids handled by onFieldChange (0 to 5). Slot 4 is the
        // alert container include, slot 5 the lane-assist include and slot 3 the nav panel.
        super(component, rootView, 6,
                (ViewDataBinding) bindings[4],
                (ConstraintLayout) bindings[0], (FrameLayout) bindings[9], (ExpertScoutInfo) bindings[8], (ExpertSpeedPanel) bindings[1], (IconFrameBinding) bindings[5],
                null, null, (NavSpeedPanel) bindings[3]);

        setContainedBinding(includedBinding);
        this.contentLayout.setTag(null);
        this.expertSpeedPanel.setTag(null); // Panel expert
        setContainedBinding(scoutBinding);
        this.modeButton = (View) bindings[2];
        this.modeButton.setTag(null);
        this.navSpeedPanel.setTag(null); // Panel navigation
        rootView.setTag(BindingTags.dataBinding, this);
        // Id 3 toggles the mode. Ids 1 and 4 (expert and nav panel) show the next page, and ids 2
        // and 5 the previous page, as chosen in onExecute.
        modeClickListener = new PositionClickListener(this, 3);
        expertFirstCallback = new PositionExecutable(this, 1);
        navFirstCallback = new PositionExecutable(this, 4);
        expertSecondCallback = new PositionExecutable(this, 2);
        navSecondCallback = new PositionExecutable(this, 5);
        // Ends with only bit 0x8000 set, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work also exists when either included binding has work of its own.
        return includedBinding.hasPendingBindings() ||  scoutBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x8000 is part of every update mask in executeBindings, so all views are
            // refreshed. The derived bits above it exist only in the local copy and are never
            // stored here.
            mDirtyFlags = 32768L; // Flag 15
        }
        includedBinding.invalidateAll();
        scoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 2 and 3 are registered by the setters for the screen state, the expert model and
        // the theme.
        switch(localFieldId) {
            case 0 :
                {
                    return onChangeAlertContainer((ViewDataBinding) object, fieldId);
                }
            case 1 :
                {
                    return onChangeScreenState((AlertViewModel2) object, fieldId);
                }
            case 2 :
                {
                    return onChangeAlertInfo((ExpertModeViewModel) object, fieldId);
                }
            case 3 :
                {
                    return onChangeOfferState((MapThemeResources) object, fieldId);
                }
            case 4 :
                {
                    return onChangeSpeedLimitInfo((AdvancedSettingsViewModel) object, fieldId);
                }
            case 5 :
                {
                    return onChangeValtaRex((IconFrameBinding) object, fieldId);
                }
        }
        return false;
    }

    private boolean onChangeAlertContainer(ViewDataBinding alertContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 435 sets 0x200, which is part of the nav panel visibility mask 0x8202.
     */
    private boolean onChangeScreenState(AlertViewModel2 screenState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 435) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 126 (0x400) feeds only the compass masks. Property 614 (0x800) feeds the
     * navigation-active mask 0x8804 and not the compass ones.
     */
    private boolean onChangeAlertInfo(ExpertModeViewModel alertInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 614) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Property 238 (0x1000) changes only the background colour mask 0x9008. Properties 953 and 952
     * (0x2000 and 0x4000) change only the mode button selector mask 0xe40c.
     */
    private boolean onChangeOfferState(MapThemeResources offerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 953) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 952) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeedLimitInfo(AdvancedSettingsViewModel speedLimitInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeValtaRex(IconFrameBinding valtaRex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case  434: {
                setScreenState(( AlertViewModel2) variable);
                break;
            }
            case  241: {
                setAlertInfo(( ExpertModeViewModel) variable);
                break;
            }
            case  474: {
                setSpeedPanelState(( PageNavigator) variable);
                break;
            }
            case  956: {
                setOfferState(( MapThemeResources) variable);
                break;
            }
            case  37: {
                setNavigationInfo(( AlertViewState) variable);
                break;
            }
            case  973: {
                speedLimitInfo = ( AdvancedSettingsViewModel) variable;
                break;
            }
            case  940: {
                setSpeedLimitViewModel(( SpeedLimitDeclarationViewModel2) variable);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both included bindings.
        includedBinding.setLifecycleOwner(lifecycleOwner);
        scoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setNavigationInfo(@Nullable AlertViewState Value) {
        // Not observed; a new value reaches the alert container through mask 0x8080.
        navigationInfo = Value;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void setAlertInfo(@Nullable ExpertModeViewModel Value) {
        // Registering under id 2 routes the expert model's property callbacks to
        // onChangeAlertInfo.
        updateRegistration(2 , Value);
        alertInfo = Value;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(241);
        requestRebind();
    }

    @Override
    public final void setScreenState(@Nullable AlertViewModel2 Value) {
        // Registering under id 1 routes property callbacks to onChangeScreenState.
        updateRegistration(1 , Value);
        screenState = Value;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(434);
        requestRebind();
    }

    @Override
    public final void setSpeedPanelState(@Nullable PageNavigator Value) {
        // The navigator is read when a gesture reaches onExecute, not during binding, so a
        // replaced value applies from the next gesture.
        speedPanelState = Value;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }

    @Override
    public final void setSpeedLimitViewModel(@Nullable SpeedLimitDeclarationViewModel2 Value) {
        // Read through mask 0x8100, which attaches both panels' gesture actions again with this
        // model's speed limit flow command.
        speedLimitViewModel = Value;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(940);
        requestRebind();
    }

    @Override
    public final void setOfferState(@Nullable MapThemeResources Value) {
        // Registering under id 3 routes theme property callbacks to onChangeOfferState.
        updateRegistration(3 , Value);
        offerState = Value;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int action) {
        ExpertModeViewModel expertMode = alertInfo;
        if (expertMode != null) {
            expertMode.toggleComponentMode();
        }
    }

    @Override
    public final void onExecute(int position) {
        // Ids 1 and 2 belong to the expert panel callbacks and ids 4 and 5 to the nav panel ones,
        // so both panels page the same way. Other ids, or a null navigator, do nothing.
        switch(position) {
            case 1:
            case 4: {
                PageNavigator navigator = speedPanelState;
                if (navigator != null) {
                    navigator.showNextPage();
                }
                break;
            }
            case 2:
            case 5: {
                PageNavigator navigator = speedPanelState;
                if (navigator != null) {
                    navigator.showPreviousPage();
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlertViewModel2 screenStateValue = this.screenState;
        ExpertModeViewModel expertValue = this.alertInfo;
        MapThemeResources themeValue = this.offerState;
        AlertViewState navigationInfoValue = this.navigationInfo;
        SpeedLimitDeclarationViewModel2 speedLimitValue = this.speedLimitViewModel;

        // 0x8202 combines full invalidation, the screen state object (0x2) and its property 435
        // (0x200).
        long navPanelFlags = dirtyFlags & 0x8202L;
        int modeButtonVisibility = 8;
        int backgroundColor = 0;
        int navPanelVisibility;
        if (navPanelFlags != 0L) {
            // The nav speed panel follows the lane-assist frame (435 valtaRexVisible); the page holds no
            // ValtaRexViewModel, so it stays hidden as with no lane-assist model.
            boolean navPanelVisible = false;
            if (navPanelFlags != 0L) {
                dirtyFlags |= navPanelVisible ? 131072L : 65536L;
            }
            if (!navPanelVisible) {
                navPanelVisibility = 8;
            } else {
                navPanelVisibility = 0;
            }
        } else {
            navPanelVisibility = 0;
        }

        boolean compassMode;
        // 0xec0c joins invalidation, the theme object and its selector properties, and the expert
        // model with its properties 126 and 614. Within it, compass mode needs 0xe40c and the
        // navigation state needs 0x8804.
        if ((0xec0cL & dirtyFlags) != 0L) {
            long compassFlags = dirtyFlags & 0xe40cL;
            if (compassFlags != 0L) {
                if (expertValue != null) {
                    compassMode = expertValue.isCompassMode();
                } else {
                    compassMode = false;
                }
                if (compassFlags != 0L) {
                    if (compassMode) {
                        // Records the result as bit 0x200000 (compass) or 0x100000 (not compass)
                        // in the local copy, so the selector step below fetches only the matching
                        // drawable.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                compassMode = false;
            }
            long navigationFlags = dirtyFlags & 0x8804L;
            if (navigationFlags != 0L) {
                boolean navigationActive;
                if (expertValue != null) {
                    navigationActive = expertValue.isNavigationActive();
                } else {
                    navigationActive = false;
                }
                if (navigationFlags != 0L) {
                    dirtyFlags |= navigationActive ? 524288L : 262144L;
                }
                // The mode button shows (0, VISIBLE) only while navigation is active; otherwise it
                // keeps the initial 8 (GONE). For example, invalidation with a null expert model
                // leaves it hidden.
                if (navigationActive) {
                    modeButtonVisibility = 0;
                }
            } else {
                modeButtonVisibility = 0;
            }
        } else {
            modeButtonVisibility = 0;
            compassMode = false;
        }

        long colorFlags = dirtyFlags & 0x9008L;
        // With no theme the colour stays 0, giving a transparent background.
        if (colorFlags != 0L && themeValue != null) {
            backgroundColor = themeValue.getExpertModeBackgroundColor();
        }
        long navigationInfoFlags = dirtyFlags & 0x8080L;
        long speedLimitFlags = dirtyFlags & 0x8100L;
        Command declarationCommand;
        // Without a speed limit model both panels get a null declaration command.
        if (speedLimitFlags != 0L && speedLimitValue != null) {
            declarationCommand = speedLimitValue.getSpeedLimitFlow();
        } else {
            declarationCommand = null;
        }

        Drawable compassBackground;
        Drawable modeButtonBackground;
        if ((dirtyFlags & 0x300000L) != 0L) {
            // Trace for theme property 953 alone: flags 0x2000 pass 0xe40c, and compassMode true
            // sets 0x200000, so only the compass selector is fetched. The mode button then uses
            // it, while the colour (0x9008) and visibility (0x8804) steps are skipped.
            compassBackground = (dirtyFlags & 0x200000L) != 0L && themeValue != null ? themeValue.getExpertCompassSelector() : null;
            modeButtonBackground = (dirtyFlags & 0x100000L) != 0L && themeValue != null ? themeValue.getExpertForecastSelector() : null;
        } else {
            modeButtonBackground = null;
            compassBackground = null;
        }
        long backgroundFlags = dirtyFlags & 0xe40cL;
        if (backgroundFlags != 0L) {
            // When compass mode is off, the forecast selector fetched above stays in place; when
            // it is on, the compass selector replaces it.
            if (compassMode) {
                modeButtonBackground = compassBackground;
            }
        } else {
            modeButtonBackground = null;
        }

        // Pushes the alert state into the included alert container, cast to its concrete binding
        // type.
        if (navigationInfoFlags != 0L) {
            ((AlertContainerBinding) this.includedBinding).setAlertViewModel(navigationInfoValue);
        }
        // Only on full invalidation: the alert container is made visible and the mode click
        // listener is attached once.
        if ((dirtyFlags & 0x8000L) != 0L) {
            ((AlertContainerBinding) this.includedBinding).setVisible(true);
            this.modeButton.setOnClickListener(modeClickListener);
        }
        if (colorFlags != 0L) {
            this.contentLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if (speedLimitFlags != 0L) {
            // Each panel gets its own next-page and previous-page callbacks plus the shared
            // declaration command, through two different SwipeBinder helpers.
            SwipeBinder.attachDefaultActions(this.expertSpeedPanel, expertFirstCallback, expertSecondCallback, declarationCommand);
            SwipeBinder.attachTapAndHorizontal(this.navSpeedPanel, navFirstCallback, navSecondCallback, declarationCommand);
        }
        // The lane-assist frame stays unbound: the page holds no ValtaRexViewModel.
        if (backgroundFlags != 0L) {
            this.modeButton.setBackground(modeButtonBackground);
        }
        if ((dirtyFlags & 0x8804L) != 0L) {
            this.modeButton.setVisibility(modeButtonVisibility);
        }
        if ((dirtyFlags & 0x8202L) != 0L) {
            this.navSpeedPanel.setVisibility(navPanelVisibility);
        }
        // Included bindings are flushed after their variables were set above, so they bind in the
        // same pass.
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.scoutBinding);
    }

    @Override
    public final void setSpeedLimitInfo(@Nullable AdvancedSettingsViewModel Value) {
        speedLimitInfo = Value;
    }
}
