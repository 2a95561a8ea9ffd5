/*
 * Binds the expert driving screen: model setters and observed property changes set bits in a dirty
 * mask, and executeBindings later reads and clears that mask and reapplies only the view groups
 * whose bits are set. Seven observable slots feed onFieldChange, which maps each slot and property
 * id to one bit, while setVariable routes generic variable ids to the typed setters. Five position
 * callbacks route taps and swipes back into onItemClick and onExecute, which call the current
 * models when the event fires. The two included bindings share this binding's invalidation,
 * lifecycle owner and pending state, and they are executed after this binding's own views.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.animations.MarginAnimationValues;
import app.expertmode.ExpertModeViewModel;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.measure.Duration2;
import app.pages.PageNavigator;
import app.sos.theme.SlideAnimationHelper;
import app.swipe.SwipeBinder;
import asset.copy.Command;
import alerting2.AlertViewState;
import settings.binding.AdvancedSettingsViewModel;
import alertviewmodel.AlertViewModel2;
import app.binding.BindingTags;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public final class ExpertLayoutBinding extends DrivingScreenBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback  {

    /**
     * Describes the two layouts included under the root view and the slots their bindings land in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Extra views that mapBindings must collect by id, each mapped to its slot in the bound-view
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final View mboundView2;
    private final PositionClickListener mCallback1;
    private final PositionExecutable mCallback2;
    private final PositionExecutable mCallback3;
    private final PositionExecutable mCallback4;
    private final PositionExecutable mCallback5;
    /**
     * One bit per model or observed property; executeBindings tests groups of bits to decide which
     * views to refresh. Every read and write of this field is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Ten slots in total: 0 is the root, 6 and 7 receive the two included layouts, and 8 and 9
        // receive the two id-only views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"alert_container_expert_mobile", "lane_assist_mobile"}, new int[]{6, 7}, new int[]{com.fenlerix.android.R.layout.alert_container_expert_mobile, com.fenlerix.android.R.layout.lane_assist_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.map_margin, 8);
        sViewsWithIds.put(com.fenlerix.android.R.id.display_mode_container, 9);
    }
    public ExpertLayoutBinding(DataBindingComponent j4, View view) {
        // mapBindings walks the inflated view tree once and returns the ten views by slot for the
        // private constructor.
        this(j4, view, ViewDataBinding.mapBindings(j4, view, 10, sIncludes, sViewsWithIds));
    }

    private ExpertLayoutBinding(DataBindingComponent j4, View view, Object[] objArr) {
        // The slot array is unpacked into the superclass fields; 7 is the number of observable
        // local fields, matching slots 0 to 6 handled in onFieldChange.
        super(j4, view, 7, (ViewDataBinding) objArr[6], null, (FrameLayout) objArr[9], (ExpertScoutInfo) objArr[3], (ExpertSpeedPanel) objArr[4], (IconFrameBinding) objArr[7], (View) objArr[8], (View) objArr[1], (NavSpeedPanel) objArr[5]);
        // All bits are set until invalidateAll below replaces the mask with the single
        // full-refresh bit.
        mDirtyFlags = -1L;
        // Both included bindings (this one and scoutBinding below) get this binding as their
        // container.
        setContainedBinding(this.includedBinding);
        this.scoutInfo.setTag((Object) null);
        this.expertSpeedPanel.setTag((Object) null);
        setContainedBinding(this.scoutBinding);
        this.secondaryButtonView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (View) objArr[2];
        this.mboundView2.setTag((Object) null);
        this.navSpeedPanel.setTag((Object) null);
        // Stores this binding on the root view under the binding tag key so it can be looked up
        // from the view.
        view.setTag(BindingTags.dataBinding, (Object) this);
        // Each callback carries a fixed id that onItemClick or onExecute switches on: 1 toggles
        // component mode, 2 and 4 show the previous page, and 3 and 5 show the next page.
        this.mCallback5 = new PositionExecutable(this, 5);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionExecutable(this, 2);
        this.mCallback3 = new PositionExecutable(this, 3);
        this.mCallback4 = new PositionExecutable(this, 4);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }
    
    /**
     * Reports pending work when this binding has dirty bits or either included binding does; the
     * lock covers only the read of this binding's own mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings() || this.scoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Sets exactly bit 0x80000, which every mask tested in executeBindings contains, so the next
     * pass recomputes every view; the included bindings are invalidated too, and one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288;
        }
        this.includedBinding.invalidateAll();
        this.scoutBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * Called when an observed slot reports a change: i is the slot and i2 the property id, with 0
     * meaning the whole object. Each known pair sets one dirty bit and returns true to request a
     * rebind; unknown pairs return false. Example: slot 4 with property 953 sets 16384 (0x4000),
     * which lies in the 0x8c814 group that picks the toggle view's drawable.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            ViewDataBinding viewDataBinding = (ViewDataBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                return false;
                            }
                            AlertListViewModel alertListViewModel = (AlertListViewModel) obj;
                            if (i2 == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 64;
                                }
                                return true;
                            } else if (i2 != 892) {
                                return false;
                            } else {
                                synchronized (this) {
                                    this.mDirtyFlags |= 262144;
                                }
                                return true;
                            }
                        }
                        AdvancedSettingsViewModel advancedSettingsViewModel = (AdvancedSettingsViewModel) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 32;
                            }
                            return true;
                        } else if (i2 == 282) {
                            synchronized (this) {
                                this.mDirtyFlags |= 65536;
                            }
                            return true;
                        } else if (i2 != 362) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.mDirtyFlags |= 131072;
                            }
                            return true;
                        }
                    }
                    MapThemeResources mapThemeResources = (MapThemeResources) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16;
                        }
                        return true;
                    } else if (i2 == 238) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8192;
                        }
                        return true;
                    } else if (i2 == 953) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16384;
                        }
                        return true;
                    } else if (i2 != 952) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.mDirtyFlags |= 32768;
                        }
                        return true;
                    }
                }
                IconFrameBinding iconFrameBinding = (IconFrameBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            ExpertModeViewModel expertModeViewModel = (ExpertModeViewModel) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else if (i2 == 126) {
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            } else if (i2 != 614) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            }
        } else {
            AlertViewModel2 alertViewModel = (AlertViewModel2) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (i2 != 435) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            }
        }
    }
    
    /**
     * Forwards the owner to both included bindings so their observation follows the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
        this.scoutBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Dispatches a generic variable id to its typed setter and returns true; an unknown id returns
     * false and changes nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        if (434 == i) {
            setScreenState((AlertViewModel2) obj);
            return true;
        } else if (241 == i) {
            setAlertInfo((ExpertModeViewModel) obj);
            return true;
        } else if (474 == i) {
            setSpeedPanelState((PageNavigator) obj);
            return true;
        } else if (940 == i) {
            setSpeedLimitViewModel((SpeedLimitDeclarationViewModel2) obj);
            return true;
        } else if (956 == i) {
            setOfferState((MapThemeResources) obj);
            return true;
        } else if (37 == i) {
            setNavigationInfo((AlertViewState) obj);
            return true;
        } else if (973 != i) {
            return false;
        } else {
            setSpeedLimitInfo((AdvancedSettingsViewModel) obj);
            return true;
        }
    }
    
    /**
     * Not registered as an observable, so only calling this setter again refreshes the views; bit
     * 512 dirties both the alert status push and the alert card margin group.
     */
    @Override
    public void setNavigationInfo(AlertViewState alertViewState) {
        this.navigationInfo = alertViewState;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
    
    /**
     * Registering slot 2 first moves observation to the new model, so its later property changes
     * arrive in onFieldChange as bits 4, 2048 or 4096.
     */
    @Override
    public void setAlertInfo(ExpertModeViewModel expertModeViewModel) {
        updateRegistration(2, expertModeViewModel);
        this.alertInfo = expertModeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(241);
        requestRebind();
    }
    
    /**
     * Observed in slot 1; bit 2 refreshes the nav speed panel visibility.
     */
    @Override
    public void setScreenState(AlertViewModel2 alertViewModel2) {
        updateRegistration(1, alertViewModel2);
        this.screenState = alertViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(434);
        requestRebind();
    }
    
    /**
     * Stored without observation; the page callbacks read this field when a swipe or tap fires, so
     * a new navigator takes effect on the next gesture even without a binding pass.
     */
    @Override
    public void setSpeedPanelState(PageNavigator pageNavigator) {
        this.speedPanelState = pageNavigator;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }
    
    /**
     * Bit 256 makes the next pass rebuild the command handed to the swipe handlers of both speed
     * panels.
     */
    @Override
    public void setSpeedLimitViewModel(SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel) {
        this.speedLimitViewModel = speedLimitDeclarationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(940);
        requestRebind();
    }
    
    /**
     * Observed in slot 4; the same object supplies the background color and the two selector
     * drawables.
     */
    @Override
    public void setOfferState(MapThemeResources mapThemeResources) {
        updateRegistration(4, mapThemeResources);
        this.offerState = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    
    /**
     * Observed in slot 5; bit 32 rebuilds the secondary button margin animation.
     */
    @Override
    public void setSpeedLimitInfo(AdvancedSettingsViewModel advancedSettingsViewModel) {
        updateRegistration(5, advancedSettingsViewModel);
        this.speedLimitInfo = advancedSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(973);
        requestRebind();
    }

    /**
     * Only callback 1 is a click listener, so the position is ignored; with no alertInfo set, the
     * tap does nothing.
     */
    @Override
    public final void onItemClick(int i) {
        ExpertModeViewModel expertModeViewModel = this.alertInfo;
        boolean z = expertModeViewModel != null;
        if (z) {
            expertModeViewModel.toggleComponentMode();
        }
    }

    /**
     * Pages the current speedPanelState by callback id: 2 and 4 go back, and 3 and 5 go forward;
     * any other id, or a null navigator, does nothing.
     */
    @Override
    public final void onExecute(int i) {
        boolean z = true;
        if (i != 2) {
            if (i == 3) {
                PageNavigator pageNavigator = this.speedPanelState;
                if (pageNavigator == null) {
                    z = false;
                }
                if (z) {
                    pageNavigator.showNextPage();
                }
            } else if (i == 4) {
                PageNavigator pageNavigator2 = this.speedPanelState;
                if (pageNavigator2 == null) {
                    z = false;
                }
                if (z) {
                    pageNavigator2.showPreviousPage();
                }
            } else if (i == 5) {
                PageNavigator pageNavigator3 = this.speedPanelState;
                if (pageNavigator3 == null) {
                    z = false;
                }
                if (z) {
                    pageNavigator3.showNextPage();
                }
            }
        } else {
            PageNavigator pageNavigator4 = this.speedPanelState;
            if (pageNavigator4 == null) {
                z = false;
            }
            if (z) {
                pageNavigator4.showPreviousPage();
            }
        }
    }
    
    /**
     * Snapshots and clears the mask under the lock so that changes arriving during the pass set
     * fresh bits for the next one, then reads each model once into locals.
     */
    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlertViewModel2 alertViewModel2 = this.screenState;
        ExpertModeViewModel expertModeViewModel = this.alertInfo;
        SpeedLimitDeclarationViewModel2 speedLimitDeclarationViewModel = this.speedLimitViewModel;
        MapThemeResources mapThemeResources = this.offerState;
        AlertViewState alertViewState = this.navigationInfo;
        AdvancedSettingsViewModel advancedSettingsViewModel = this.speedLimitInfo;
        // Group 0x80402 covers a full refresh, screenState (2) and its property 435 (1024).
        long j2 = j & 0x80402L;
        int i = 8;
        int i2;
        if (j2 != 0) {
            // The nav speed panel follows the lane-assist frame (435 valtaRexVisible); the page holds no
            // ValtaRexViewModel, so it stays hidden as with no lane-assist model.
            boolean speedPanelVisible = false;
            if (j2 != 0) {
                j = j | (speedPanelVisible ? 33554432L : 16777216L);
            }
            // 8 is View.GONE, so whenever this group is dirty the nav speed panel is hidden.
            if (!speedPanelVisible) {
                i2 = 8;
            } else {
                i2 = 0;
            }
        } else {
            // This value is never applied, because the matching setVisibility below runs only when
            // this group is dirty.
            i2 = 0;
        }
        boolean z;
        // Union of the visibility group 0x81004 and the drawable group 0x8c814, so alertInfo is
        // queried only when one of them is dirty.
        if ((j & 0x8d814L) != 0) {
            long j3 = j & 0x81004L;
            if (j3 != 0) {
                // The toggle view is visible (0) only while navigation is active; a null model
                // counts as inactive and leaves View.GONE.
                boolean navigationActive = expertModeViewModel != null ? expertModeViewModel.isNavigationActive() : false;
                if (j3 != 0) {
                    j = j | (navigationActive ? 2147483648L : 1073741824L);
                }
                if (navigationActive) {
                    i = 0;
                }
            } else {
                // Reached when only the drawable group is dirty; this 0 is not applied, because
                // setVisibility checks 0x81004.
                i = 0;
            }
            long j4 = j & 0x8c814L;
            if (j4 != 0) {
                // Compass mode is recorded as bit 0x800000, and any other mode as 0x400000, so the
                // drawable block below fetches only the selector it needs. Example: isCompassMode
                // true sets 0x800000, and only getExpertCompassSelector is called.
                z = expertModeViewModel != null ? expertModeViewModel.isCompassMode() : false;
                if (j4 != 0) {
                    if (z) {
                        j = j | 0x800000L;
                    } else {
                        j = j | 0x400000L;
                    }
                }
            } else {
                z = false;
            }
        } else {
            z = false;
            i = 0;
        }
        Command command;
        // The command is rebuilt on a full refresh or a new speedLimitViewModel; without a model,
        // the swipe handlers get null.
        if ((j & 0x80100L) != 0 && speedLimitDeclarationViewModel != null) {
            command = speedLimitDeclarationViewModel.getSpeedLimitFlow();
        } else {
            command = null;
        }
        // Background color follows offerState (16) and its property 238 (8192); with no model it
        // is 0, a fully transparent ColorDrawable.
        int expertModeBackgroundColor = (j & 0x82010L) != 0 && mapThemeResources != null ? mapThemeResources.getExpertModeBackgroundColor() : 0;
        // Alert card margin group: a full refresh, navigationInfo (512), the card itself (64) or
        // its property 892 (262144).
        long j5 = j & 0xc0240L;
        float f;
        float f2;
        if (j5 != 0) {
            AlertListViewModel alertCard = alertViewState != null ? alertViewState.getAlertCard() : null;
            // Re-registering slot 6 on every recompute makes the binding observe whichever card
            // navigationInfo currently holds.
            updateRegistration(6, alertCard);
            boolean z2;
            if (alertCard != null) {
                synchronized (alertCard) {
                    // A thumbnail bar is shown when nothing is selected and a first alert exists,
                    // or when a selection exists and a second alert exists; the three checks are
                    // read while holding the card's monitor.
                    z2 = !alertCard.hasSelectedAlert() && alertCard.hasFirstAlert() || alertCard.hasSelectedAlert() && alertCard.hasSecondAlert();
                }
            } else {
                z2 = false;
            }
            if (j5 != 0) {
                if (z2) {
                    j = j | 2097152 | 536870912;
                } else {
                    j = j | 1048576 | 268435456;
                }
            }
            // While the bar is shown, both side views take the negative offset as their left
            // margin; otherwise they take 0.
            f = z2 ? this.scoutInfo.getResources().getDimension(com.fenlerix.android.R.dimen.alert_thumbnail_bar_width_negative_offset) : 0.0f;
            if (z2) {
                f2 = this.expertSpeedPanel.getResources().getDimension(com.fenlerix.android.R.dimen.alert_thumbnail_bar_width_negative_offset);
            } else {
                f2 = 0.0f;
            }
        } else {
            f = 0.0f;
            f2 = 0.0f;
        }
        // Margin animation group: a full refresh, speedLimitInfo (32), or its properties 282
        // (65536) and 362 (131072).
        long j6 = j & 0xb0020L;
        float dimension;
        boolean guidance;
        boolean enabled;
        if (j6 != 0) {
            if (advancedSettingsViewModel != null) {
                enabled = advancedSettingsViewModel.isEnabled();
                guidance = advancedSettingsViewModel.isNavigationActive();
            } else {
                guidance = false;
                enabled = false;
            }
            if (j6 != 0) {
                j = j | (enabled ? 134217728L : 67108864L);
            }
            if ((j & 0xb0020L) != 0) {
                j = j | (guidance ? 8589934592L : 4294967296L);
            }
            // The margin depends only on the navigation flag, because it is chosen before the
            // enabled override below.
            dimension = this.secondaryButtonView.getResources().getDimension(guidance ? com.fenlerix.android.R.dimen.expert_top_margin_with_guidance : com.fenlerix.android.R.dimen.expert_top_margin_with_favorite);
        } else {
            enabled = false;
            dimension = 0.0f;
            guidance = false;
        }
        Drawable drawable;
        Drawable drawable2;
        // Mask 0xc00000 covers both compass bits set above; at most one of them is set per pass,
        // so at most one selector getter runs.
        if ((j & 0xc00000L) != 0) {
            drawable = (j & 0x400000L) != 0 && mapThemeResources != null ? mapThemeResources.getExpertForecastSelector() : null;
            if ((j & 0x800000L) != 0 && mapThemeResources != null) {
                drawable2 = mapThemeResources.getExpertCompassSelector();
            } else {
                drawable2 = null;
            }
        } else {
            drawable2 = null;
            drawable = null;
        }
        long j7 = j & 0xb0020L;
        MarginAnimationValues marginAnimationValues;
        if (j7 != 0) {
            // Enabled forces the upward direction even without navigation. Example: enabled true
            // with navigation false gives the favorite margin and MarginAnimationDirection.UPWARD,
            // while both false gives DOWNWARD.
            if (enabled) {
                guidance = true;
            }
            if (j7 != 0) {
                j = j | (guidance ? 34359738368L : 17179869184L);
            }
            // The 300 ms animation gets the chosen margin as both of its first two margin
            // arguments, plus the quick bar's original top margin.
            marginAnimationValues = MarginAnimationValues.create(guidance ? MarginAnimationDirection.UPWARD : MarginAnimationDirection.DOWNWARD, Duration2.ofMillis(300L), dimension, dimension, this.secondaryButtonView.getResources().getDimension(com.fenlerix.android.R.dimen.quick_bar_original_top_margin));
        } else {
            marginAnimationValues = null;
        }
        long j8 = j & 0x8c814L;
        if (j8 != 0) {
            // In compass mode the compass selector replaces the forecast one; when this group is
            // clean, drawable is nulled but not applied.
            if (z) {
                drawable = drawable2;
            }
        } else {
            drawable = null;
        }
        // Pushes navigationInfo into the included alert container whenever navigationInfo or a
        // full refresh is dirty.
        if ((j & 0x80200L) != 0) {
            ((AlertContainerBinding2) this.includedBinding).setAlertStatus(alertViewState);
        }
        // Only a full refresh sets these values, since they never change: the container is made
        // visible with the panel top margin as its progress, and the click listener goes on the
        // mode toggle view.
        if ((j & 0x80000L) != 0) {
            ((AlertContainerBinding2) this.includedBinding).setVisible(true);
            ((AlertContainerBinding2) this.includedBinding).setProgress(getRoot().getResources().getDimension(com.fenlerix.android.R.dimen.alert_global_panel_top_margin));
            this.mboundView2.setOnClickListener(this.mCallback1);
        }
        if ((j & 0xc0240L) != 0) {
            View view = this.scoutInfo;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Only the left margin changes; the float dimension is truncated to whole pixels, and
            // the other margins are kept.
            layoutParams.setMargins((int) f, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
            View view2 = this.expertSpeedPanel;
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
            layoutParams2.setMargins((int) f2, layoutParams2.topMargin, layoutParams2.rightMargin, layoutParams2.bottomMargin);
            view2.setLayoutParams(layoutParams2);
        }
        if ((j & 0x80100L) != 0) {
            // Both panels get the same command; the expert panel routes to callbacks 2 and 3, and
            // the nav panel to 4 and 5, which page backward and forward in onExecute.
            SwipeBinder.attachDefaultActions(this.expertSpeedPanel, this.mCallback2, this.mCallback3, command);
            SwipeBinder.attachTapAndHorizontal(this.navSpeedPanel, this.mCallback4, this.mCallback5, command);
        }
        // The lane-assist frame stays unbound: the page holds no ValtaRexViewModel.
        if ((0xb0020L & j) != 0) {
            SlideAnimationHelper.animateMargin(this.secondaryButtonView, marginAnimationValues);
        }
        if ((j & 0x82010L) != 0) {
            // A new ColorDrawable is allocated each time this group is dirty.
            this.mboundView0.setBackground(new ColorDrawable(expertModeBackgroundColor));
        }
        if (j8 != 0) {
            this.mboundView2.setBackground(drawable);
        }
        if ((j & 0x81004L) != 0) {
            this.mboundView2.setVisibility(i);
        }
        if ((j & 0x80402L) != 0) {
            this.navSpeedPanel.setVisibility(i2);
        }
        // Included bindings run last, after this pass has pushed alertStatus and the other values
        // into them, so they bind the fresh values.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
        ViewDataBinding.executeBindingsOn(this.scoutBinding);
    }
}
