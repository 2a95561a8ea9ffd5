/*
 * Binds an alert panel layout to three observed sources: a mute presenter, a theme-resources
 * object and an alert view model. Each setter registers its source in a numbered slot, ORs a bit
 * into the dirty mask and requests a rebind. onFieldChange turns property notifications from those
 * slots into more bits. executeBindings takes and clears the masks under the lock, computes only
 * the values whose bits are set, then writes them to the views and to the two contained tick
 * bindings. Clicks on the divider go through PositionClickListener to onItemClick, which toggles
 * mute on the presenter.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import alerting2.AlertFader;
import alerting2.AlertLayoutHelper;
import app.binding.BindingTags;
import app.bindingadapters.TextViewBinding;
import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.view.alert.AlertTicksView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;
import alert.icon.AlertIconState;
import app.listeners.PositionClickListener;
import app.icon2.ProgressBarBindings;

public final class AlertPanelBinding2 extends AlertViewBinding2 implements PositionClickListener.ClickCallback {

    /**
     * Gives the include layout for the two included info panels, sized to the same 14 binding
     * slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have an id but no binding expression are found by id; the guideline is placed in
     * slot 13 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 8 is the container that holds both copies of the included info layout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // binding indices 11 and 12 are the two included info panels
        INCLUDES.setIncludes(8,
                new String[]{"alert_panel_info_mobile", "alert_panel_info_mobile"},
                new int[]{11, 12},
                new int[]{com.fenlerix.android.R.layout.alert_panel_info_mobile, com.fenlerix.android.R.layout.alert_panel_info_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.alert_info_guideline_avg_speed, 13);
    }

    // views
    private final FitBottomImageView imageView;
    /**
     * The divider gets the click listener during the one-time setup, so tapping it toggles mute.
     */
    private final View divider;
    /**
     * Shows the distance label and its suffix; its visibility also depends on tunnel mode.
     */
    private final TextView textView;
    /**
     * Clips its content to rounded top corners, configured once on a full rebind.
     */
    private final RoundedRectClippedFrameLayout clippedFrame;
    /**
     * Shows the muted or unmuted selector from the theme, with alpha and enabled state taken from
     * the mute lock.
     */
    private final ImageView iconView;
    /**
     * Fades in as the title fades out, with the durations worked out in executeBindings.
     */
    private final ConstraintLayout infoLayout;
    /**
     * Created with callback id 1 and this binding as callback, so clicks reach onItemClick.
     */
    private final PositionClickListener clickListener;
    // durty flag
    private long durtyFlags = -1;
    /**
     * High word of the dirty mask, for bits the low word cannot hold. executeBindings sets bits 0,
     * 1, 2, 3, 4 and 6 in its local copy. It starts at -1, with all bits set, until invalidateAll
     * in the constructor resets it to 0.
     */
    private long durtyFlagsHigh = -1;

    /**
     * mapBindings walks the root view and fills the 14-slot array, using INCLUDES and
     * sViewsWithIds to place included layouts and id-only views.
     */
    public AlertPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, sViewsWithIds));
    }

    /**
     * Passes the slots to the superclass in a fixed order: 10 background view, 5 title text, 11
     * and 12 the two included bindings used as leftTick and rightTick, 9 distance text, 2 progress
     * bar, 3 ticks view. The 7 matches the registration slots 0 to 6 that onFieldChange handles.
     */
    private AlertPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (View) bindings[10], (AutoResizeOutlineTextView) bindings[5],
                (OutlineTextBinding) bindings[11], (OutlineTextBinding) bindings[12],
                (OutlineTextView) bindings[9], (ColorizableProgressBar) bindings[2], (AlertTicksView) bindings[3], null, null);
        // Clears the tags that mapBindings used to locate each view, so only the root keeps a
        // binding tag.
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        // leftTick and rightTick are bindings, not views, so they are attached as contained
        // bindings rather than having tags cleared.
        this.setContainedBinding(this.leftTick);
        this.setContainedBinding(this.rightTick);
        this.distanceText.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.clippedFrame = (RoundedRectClippedFrameLayout) bindings[0];
        this.clippedFrame.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.imageView = (FitBottomImageView) bindings[4];
        this.imageView.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.infoLayout = (ConstraintLayout) bindings[8];
        this.infoLayout.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        root.setTag(BindingTags.dataBinding, this);
        // Listeners
        clickListener = new PositionClickListener(this, 1);
        // Runs last, after every view field is assigned, so the first executeBindings finds all
        // views and takes every branch.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit in either word means a pass is pending; if none is set, the answer depends
        // on the two contained bindings.
        synchronized (this) {
            if  (durtyFlags != 0  || durtyFlagsHigh != 0) {
                return  true;
            }
        }
        return this.leftTick.hasPendingBindings() || this.rightTick.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 30 is set. Every mask tested in executeBindings includes 0x40000000, so
            // this one bit forces every branch, including the one-time setup that is guarded by
            // bit 30 alone.
            this.durtyFlags = ((long) 0x1) << 30;
            durtyFlagsHigh = 0;
        }
        // The contained bindings are invalidated too, so executeBindingsOn at the end of the next
        // pass rebinds them fully.
        this.leftTick.invalidateAll();
        this.rightTick.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.durtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                // Slot 1 is the presenter registered in setAlertPresenter. Its property 63 sets
                // bit 9, which is part of the mute-state mask 0x4001821a.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.durtyFlags |= 2;
                    }
                    return true;
                }
                if (fieldId == 63) {
                    synchronized(this) {
                        this.durtyFlags |= 512;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.durtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                // Slot 3 is the muted LiveData registered in executeBindings. Its bit 8 is in
                // 0x4000000a, so only alpha, enabled state and the icon are redone.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.durtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                // Slot 4 is the theme object from setAlertModel; each colour getter has its own
                // bit.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.durtyFlags |= 16;
                    }
                    return true;
                }
                if (fieldId == 46) {
                    synchronized(this) {
                        this.durtyFlags |= 1024;
                    }
                    return true;
                }
                if (fieldId == 62) {
                    synchronized(this) {
                        this.durtyFlags |= 2048;
                    }
                    return true;
                }
                if (fieldId == 53) {
                    synchronized(this) {
                        this.durtyFlags |= 4096;
                    }
                    return true;
                }
                if (fieldId == 54) {
                    synchronized(this) {
                        this.durtyFlags |= 8192;
                    }
                    return true;
                }
                if (fieldId == 38) {
                    synchronized(this) {
                        this.durtyFlags |= 16384;
                    }
                    return true;
                }
                if (fieldId == 48) {
                    synchronized(this) {
                        this.durtyFlags |= 32768;
                    }
                    return true;
                }
                if (fieldId == 60) {
                    synchronized(this) {
                        this.durtyFlags |= 65536;
                    }
                    return true;
                }
                if (fieldId == 45) {
                    synchronized(this) {
                        this.durtyFlags |= 131072;
                    }
                    return true;
                }
                return false;
            }
            case 5 : {
                // Slot 5 is the view model from setAlertViewModel. For example, property 392 sets
                // bit 18, which the recommended-info mask 0x60040020 includes.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.durtyFlags |= 32;
                    }
                    return true;
                }
                if (fieldId == 392) {
                    synchronized(this) {
                        this.durtyFlags |= 262144;
                    }
                    return true;
                }
                if (fieldId == 710) {
                    synchronized(this) {
                        this.durtyFlags |= 524288;
                    }
                    return true;
                }
                if (fieldId == 709) {
                    synchronized(this) {
                        this.durtyFlags |= 1048576;
                    }
                    return true;
                }
                if (fieldId == 682) {
                    synchronized(this) {
                        this.durtyFlags |= 2097152;
                    }
                    return true;
                }
                if (fieldId == 686) {
                    synchronized(this) {
                        this.durtyFlags |= 4194304;
                    }
                    return true;
                }
                if (fieldId == 681) {
                    synchronized(this) {
                        this.durtyFlags |= 8388608;
                    }
                    return true;
                }
                if (fieldId == 213) {
                    synchronized(this) {
                        this.durtyFlags |= 16777216;
                    }
                    return true;
                }
                if (fieldId == 431) {
                    synchronized(this) {
                        this.durtyFlags |= 33554432;
                    }
                    return true;
                }
                if (fieldId == 372) {
                    synchronized(this) {
                        this.durtyFlags |= 67108864;
                    }
                    return true;
                }
                if (fieldId == 895) {
                    synchronized(this) {
                        this.durtyFlags |= 134217728;
                    }
                    return true;
                }
                if (fieldId == 393) {
                    synchronized(this) {
                        this.durtyFlags |= 268435456;
                    }
                    return true;
                }
                if (fieldId == 394) {
                    synchronized(this) {
                        this.durtyFlags |= 536870912;
                    }
                    return true;
                }
                return false;
            }
            case 6 : {
                // Slot 6 is the icon LiveData; bit 64 is tested with 0x40000060 before the alert
                // image is set.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.durtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Also passed to both contained bindings, so their own observations follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.leftTick.setLifecycleOwner(lifecycleOwner);
        this.rightTick.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Routes by variable id to the typed setters and returns false for unknown ids. Id 405
        // only stores isDisplayed, with no registration or dirty bit, so it causes no rebind. Id
        // 36 goes to setAlertInfo, which keeps nothing.
        switch (variableId) {
            case 49 :
                setAlertPresenter(((AlertMuteViewModel) variable));
                break;
            case 36 :
                setAlertInfo(((AlertLayoutHelper) variable));
                break;
            case 405 :
                this.isDisplayed = (Boolean) variable;
                break;
            case 956 :
                setAlertModel(((MapThemeResources) variable));
                break;
            case 61 :
                setAlertViewModel(((AlertViewModel) variable));
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final void setAlertPresenter(final AlertMuteViewModel variable) {
        // Moves slot 1 to the new presenter so its property changes reach onFieldChange. Bit 2
        // then forces the mute state to be recomputed on the next pass.
        this.updateRegistration(1, variable);
        this.alertPresenter = variable;
        synchronized(this) {
            this.durtyFlags |= 2;
        }
        // Uses the same id 49 that setVariable uses for the presenter.
        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setAlertInfo(final AlertLayoutHelper layoutHelper) {
    }

    @Override
    public final void setAlertViewModel(final AlertViewModel variable) {
        // Slot 5 now observes the new view model. Bit 32 (bit 5) appears in almost every
        // view-model mask, so most of the panel is recomputed.
        this.updateRegistration(5, variable);
        this.alertViewModel = variable;
        synchronized(this) {
            this.durtyFlags |= 32;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void setDisplayed(final boolean displayed) {
        // Only stores the flag; no dirty bit is set and no rebind is requested.
        this.isDisplayed = displayed;
    }

    @Override
    public final void setAlertModel(final MapThemeResources variable) {
        // Slot 4 now observes the new theme object. Bit 16 (bit 4) appears in every colour mask
        // and in the mute mask, because the mute icons also come from the theme.
        this.updateRegistration(4, variable);
        this.alertModel = variable;
        synchronized(this) {
            this.durtyFlags |= 16;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position) {
        AlertMuteViewModel presenter = this.alertPresenter;
        boolean viewModelNotNull = (presenter != null);
        if (viewModelNotNull) {
            presenter.toggleMute();
        }
    }

    @Override
    protected final void executeBindings() {
        long durtyFlags;
        long durtyFlagsHigh;
        synchronized (this) {
            durtyFlags = this.durtyFlags;
            this.durtyFlags = 0;
            durtyFlagsHigh = this.durtyFlagsHigh;
            this.durtyFlagsHigh = 0;
        }
        final AlertMuteViewModel alertPresenter1 = this.alertPresenter;
        final MapThemeResources alertModel1 = this.alertModel;
        final AlertViewModel alertViewModel1 = this.alertViewModel;

        // mute button state
        boolean showMutedIcon;
        boolean muteIconEnabled;
        float muteIconAlpha;
        // The mask covers presenter bits 1 and 9, LiveData bit 3, theme bits 4, 15 and 16, and the
        // full-rebind bit 30.
        if ((durtyFlags & 0x4001821aL) != 0L) {
            boolean isMuted;
            LiveData<Boolean> muteLockedData;
            if (alertPresenter1 != null) {
                isMuted = alertPresenter1.isMuted();
                muteLockedData = alertPresenter1.getMutedLiveData();
            } else {
                muteLockedData = null;
                isMuted = false;
            }
            // Re-registers slot 3 on each pass, so it tracks the LiveData returned by the current
            // presenter, or none when the presenter is null.
            updateLiveDataRegistration(3, muteLockedData);
            // safeUnbox turns a null value into false, so a missing presenter or an unset LiveData
            // counts as not locked.
            boolean muteLocked = ViewDataBinding.safeUnbox(muteLockedData != null ? muteLockedData.getValue() : null);
            if ((durtyFlags & 0x4000000aL) != 0L) {
                durtyFlags |= muteLocked ? 72057594037927936L : 36028797018963968L;
            }
            if ((durtyFlags & 0x4000000aL) != 0L) {
                // Example: locked gives alpha 0.5 and a disabled icon; unlocked, including with no
                // presenter, gives alpha 1.0 and an enabled icon.
                muteIconAlpha = muteLocked ? 0.5F : 1.0F;
                muteIconEnabled = ViewDataBinding.safeUnbox(!muteLocked);
            } else {
                muteIconEnabled = false;
                muteIconAlpha = 0.0F;
            }
            // The muted icon shows when the presenter reports muted or the mute is locked. Bit 58
            // or bit 57 records which selector must be fetched from the theme further down.
            showMutedIcon = muteLocked | isMuted;
            if ((durtyFlags & 0x4001821aL) != 0L) {
                if (showMutedIcon) {
                    durtyFlags |= 0x400000000000000L;
                } else {
                    durtyFlags |= 0x200000000000000L;
                }
            }
        } else {
            showMutedIcon = false;
            muteIconAlpha = 0.0F;
            muteIconEnabled = false;
        }

        // theme colors
        Drawable backgroundDrawable;
        int outlineColor;
        int textColor;
        int labelBackgroundColor;
        int ticksColor;
        int labelTextColor;
        // Each theme getter runs only when its own property bit, theme bit 4 or bit 30 is set. A
        // null theme gives 0 for every colour.
        if ((durtyFlags & 0x40e27c30L) != 0L) {
            ticksColor = (durtyFlags & 0x40002010L) != 0L && alertModel1 != null ? alertModel1.getAlertProgressTicksColor() : 0;
            if ((durtyFlags & 0x40020010L) != 0L) {
                int backgroundColor = alertModel1 != null ? alertModel1.getAlertInfoBackgroundColor() : 0;
                // Builds a fresh rounded drawable sized against backgroundView, with corner factor
                // 1.0 on all corners, filled with the info background colour.
                backgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.backgroundView, 1.0F, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);
            } else {
                backgroundDrawable = null;
            }
            if ((durtyFlags & 0x40000810L) != 0L && alertModel1 != null) {
                labelTextColor = alertModel1.getAlertHeaderTextColor();
            } else {
                labelTextColor = 0;
            }
            if ((durtyFlags & 0x40e01030L) != 0L && alertModel1 != null) {
                outlineColor = alertModel1.getAlertProgressBackgroundColor();
            } else {
                outlineColor = 0;
            }
            if ((durtyFlags & 0x40004010L) != 0L && alertModel1 != null) {
                textColor = alertModel1.getAlertValueTextColor();
            } else {
                textColor = 0;
            }
            labelBackgroundColor = (durtyFlags & 0x40000410L) != 0L && alertModel1 != null ? alertModel1.getAlertPanelOuterColor() : 0;
        } else {
            backgroundDrawable = null;
            labelTextColor = 0;
            outlineColor = 0;
            textColor = 0;
            labelBackgroundColor = 0;
            ticksColor = 0;
        }

        // Starts true and is only narrowed later by reduced mode, missing data or the average
        // bits.
        boolean showAverage = true;
        boolean titleVisible;
        int fadeEnabled;
        int progressMax;
        boolean recommendedDisplayable;
        boolean labelVisible;
        boolean reducedMode;
        boolean averageDisplayable;
        InformationToDisplay averageInfo;
        boolean ticksVisible;
        String title;
        String labelSuffix;
        int progress;
        AlertProgressBarBehaviour behaviour;
        Drawable alertIcon;
        String recommendedLabel;
        InformationToDisplay recommendedInfo;
        int titleVisibility;
        String label;
        int muteButtonVisibility;
        int titleShortDuration;
        int distanceVisibility;
        int titleLongDuration;
        boolean notReduced;
        String recommendedValue;
        String averageLabel;
        String averageValue;
        // Covers the view-model slot bit 5, all its property bits 18 to 29, the icon bit 6, the
        // related theme bits and bit 30.
        if ((durtyFlags & 0x7ffc1070L) != 0L) {
            title = (durtyFlags & 0x42000020L) != 0L && alertViewModel1 != null ? alertViewModel1.getLabel() : null;
            if ((durtyFlags & 0x40180020L) != 0L && alertViewModel1 != null) {
                label = alertViewModel1.getDistanceText();
                labelSuffix = alertViewModel1.getDistanceLabel();
            } else {
                label = null;
                labelSuffix = null;
            }
            // The title is visible (0) or gone (8). Bit 50 or bit 49 records the result.
            long titleFlags = durtyFlags & 0x40000020L;
            if (titleFlags != 0L) {
                if (alertViewModel1 != null) {
                    titleVisible = alertViewModel1.shouldDisplayLabel();
                } else {
                    titleVisible = false;
                }
                if (titleFlags != 0L) {
                    durtyFlags |= titleVisible ? 1125899906842624L : 562949953421312L;
                }
                titleVisibility = titleVisible ? 0 : 8;
            } else {
                titleVisibility = 0;
                titleVisible = false;
            }
            long titleFadeFlags = durtyFlags & 0x44000020L;
            if (titleFadeFlags != 0L) {
                if (titleFadeFlags != 0L) {
                    // Bit 36 makes the later block re-read shouldDisplayLabel, so the panel fade
                    // can use the same title visibility.
                    durtyFlags = durtyFlags | 0x1000000000L | 0x4000000000000000L;
                    durtyFlagsHigh |= 0x40L;
                }
                // The fade durations are fixed whenever the view model or its property 372 (bit
                // 26) changes; fadeEnabled records that they were set.
                titleShortDuration = 250;
                titleLongDuration = 2000;
                fadeEnabled = 1;
            } else {
                fadeEnabled = 0;
                titleLongDuration = 0;
                titleShortDuration = 0;
            }
            // Shares the mask 0x40e01030 with the outline colour, because the progress bar binding
            // takes both.
            if ((durtyFlags & 0x40e01030L) != 0L && alertViewModel1 != null) {
                progress = alertViewModel1.getProgressPercent();
                progressMax = 100;
                behaviour = alertViewModel1.getProgressBarBehaviour();
            } else {
                progress = 0;
                progressMax = 0;
                behaviour = null;
            }
            // Secondary information drives the right tick. Bit 54 is set when it is visible and
            // bit 53 when it is not; bit 54 is tested again below.
            long recommendedInfoFlags = durtyFlags & 0x60040020L;
            if (recommendedInfoFlags != 0L) {
                if (alertViewModel1 != null) {
                    recommendedInfo = alertViewModel1.getSecondaryInformation();
                } else {
                    recommendedInfo = null;
                }
                if ((durtyFlags & 0x60000020L) != 0L && recommendedInfo != null) {
                    recommendedLabel = recommendedInfo.getUnit(false);
                    recommendedValue = recommendedInfo.getValue();
                } else {
                    recommendedValue = null;
                    recommendedLabel = null;
                }
                if (recommendedInfo != null) {
                    recommendedDisplayable = recommendedInfo.isVisible();
                } else {
                    recommendedDisplayable = false;
                }
                if (recommendedInfoFlags != 0L) {
                    if (recommendedDisplayable) {
                        durtyFlags |= 0x40000000000000L;
                    } else {
                        durtyFlags |= 0x20000000000000L;
                    }
                }
            } else {
                recommendedValue = null;
                recommendedLabel = null;
                recommendedInfo = null;
                recommendedDisplayable = false;
            }
            // notReduced is true outside tunnel mode. The bits raised here (40 or 39, high 4 or 2,
            // high 16 or 8) choose how the recommended and average visibilities are resolved.
            long modeFlags = durtyFlags & 0x40040020L;
            if (modeFlags != 0L) {
                if (alertViewModel1 != null) {
                    labelVisible = alertViewModel1.shouldDisplayDistance();
                    reducedMode = alertViewModel1.isInTunnelMode();
                } else {
                    labelVisible = false;
                    reducedMode = false;
                }
                if (modeFlags != 0L) {
                    durtyFlags |= labelVisible ? 1152921504606846976L : 576460752303423488L;
                }
                notReduced = !reducedMode;
                if ((durtyFlags & 0x40000000000000L) != 0L) {
                    if (notReduced) {
                        durtyFlags |= 0x10000000000L;
                    } else {
                        durtyFlags |= 0x8000000000L;
                    }
                }
                // Bit 34 is only set by the average section that follows, so on a first pass this
                // check usually fails and the repeat block further down sets the high bits
                // instead.
                if ((durtyFlags & 0x400000000L) != 0L) {
                    if (notReduced) {
                        durtyFlagsHigh |= 4L;
                    } else {
                        durtyFlagsHigh |= 2L;
                    }
                }
                if ((durtyFlags & 0x40040020L) != 0L) {
                    durtyFlagsHigh |= notReduced ? 16L : 8L;
                }
                if (!notReduced) {
                    // In tunnel mode the distance text becomes invisible (4) but keeps its space;
                    // otherwise it is visible (0).
                    distanceVisibility = 4;
                } else {
                    distanceVisibility = 0;
                }
            } else {
                notReduced = false;
                labelVisible = false;
                reducedMode = false;
                distanceVisibility = 0;
            }
            // Primary information drives the left tick. Bit 34 is set when it is visible and bit
            // 33 when it is not.
            long averageInfoFlags = durtyFlags & 0x50040020L;
            if (averageInfoFlags != 0L) {
                if (alertViewModel1 != null) {
                    averageInfo = alertViewModel1.getPrimaryInformation();
                } else {
                    averageInfo = null;
                }
                if (averageInfo != null) {
                    averageDisplayable = averageInfo.isVisible();
                } else {
                    averageDisplayable = false;
                }
                if (averageInfoFlags != 0L) {
                    if (averageDisplayable) {
                        durtyFlags |= 0x400000000L;
                    } else {
                        durtyFlags |= 0x200000000L;
                    }
                }
                if ((durtyFlags & 0x50000020L) != 0L && averageInfo != null) {
                    averageValue = averageInfo.getValue();
                    averageLabel = averageInfo.getUnit(false);
                } else {
                    averageLabel = null;
                    averageValue = null;
                }
            } else {
                averageDisplayable = false;
                averageInfo = null;
                averageLabel = null;
                averageValue = null;
            }
            long muteButtonFlags = durtyFlags & 0x48000020L;
            if (muteButtonFlags != 0L) {
                boolean muteButtonShown;
                if (alertViewModel1 != null) {
                    // The mute button is gone (8) unless the view model shows the one-click mute;
                    // high bit 0 or bit 63 records which.
                    muteButtonShown = alertViewModel1.isMuteOneClickDisplayed();
                } else {
                    muteButtonShown = false;
                }
                if (muteButtonFlags != 0L) {
                    if (muteButtonShown) {
                        durtyFlagsHigh |= 1L;
                    } else {
                        durtyFlags |= 0x8000000000000000L;
                    }
                }
                if (!muteButtonShown) {
                    muteButtonVisibility = 8;
                } else {
                    muteButtonVisibility = 0;
                }
            } else {
                muteButtonVisibility = 0;
            }
            long ticksVisibleFlags = durtyFlags & 0x41040020L;
            if (ticksVisibleFlags != 0L) {
                if (alertViewModel1 != null) {
                    // The quarter ticks flag, combined later with tunnel mode. Bit 38 or bit 37
                    // records it.
                    ticksVisible = alertViewModel1.isQuarterDisplayed();
                } else {
                    ticksVisible = false;
                }
                if (ticksVisibleFlags != 0L) {
                    durtyFlags |= ticksVisible ? 274877906944L : 137438953472L;
                }
            } else {
                ticksVisible = false;
            }
            if ((durtyFlags & 0x40000060L) != 0L) {
                LiveData<AlertIconState> iconData;
                if (alertViewModel1 != null) {
                    // Re-registers slot 6 so a new icon value raises bit 6. With no view model or
                    // no state, the image is cleared to null.
                    iconData = alertViewModel1.getIconLiveData();
                } else {
                    iconData = null;
                }
                updateLiveDataRegistration(6, iconData);
                AlertIconState iconState;
                if (iconData != null) {
                    iconState = iconData.getValue();
                } else {
                    iconState = null;
                }
                if (iconState != null) {
                    alertIcon = iconState.getDrawable();
                } else {
                    alertIcon = null;
                }
            } else {
                alertIcon = null;
            }
        } else {
            // With no view-model bit set, every derived value falls back to null, 0 or false.
            titleVisibility = 0;
            recommendedValue = null;
            titleShortDuration = 0;
            title = null;
            titleLongDuration = 0;
            averageLabel = null;
            averageValue = null;
            recommendedInfo = null;
            muteButtonVisibility = 0;
            alertIcon = null;
            label = null;
            titleVisible = false;
            fadeEnabled = 0;
            distanceVisibility = 0;
            recommendedLabel = null;
            progressMax = 0;
            notReduced = false;
            recommendedDisplayable = false;
            labelVisible = false;
            reducedMode = false;
            averageInfo = null;
            averageDisplayable = false;
            ticksVisible = false;
            labelSuffix = null;
            progress = 0;
            behaviour = null;
        }

        Drawable mutedIcon;
        Drawable unmutedIcon;
        // Fetches only the selector that bits 57 and 58 call for; a null theme leaves both null.
        if ((durtyFlags & 0x600000000000000L) != 0L) {
            mutedIcon = (durtyFlags & 0x400000000000000L) != 0L && alertModel1 != null ? alertModel1.getAlertMuteSelector() : null;
            if ((durtyFlags & 0x200000000000000L) != 0L && alertModel1 != null) {
                unmutedIcon = alertModel1.getAlertUnmuteSelector();
            } else {
                unmutedIcon = null;
            }
        } else {
            mutedIcon = null;
            unmutedIcon = null;
        }
        // Bits 34, 36, 38, 54 and 60 can be raised by sections that run after the mode section.
        // This block repeats the label and tunnel-mode reads, so the dependent bits (39/40 and
        // high 2/4) are set before the visibility steps below test them.
        if ((durtyFlags & 0x1040005400000000L) != 0L) {
            if ((durtyFlags & 0x1000000000L) != 0L) {
                if (alertViewModel1 != null) {
                    titleVisible = alertViewModel1.shouldDisplayLabel();
                }
                if ((durtyFlags & 0x40000020L) != 0L) {
                    durtyFlags |= !titleVisible ? 562949953421312L : 1125899906842624L;
                }
            }
            if ((durtyFlags & 0x1040004400000000L) != 0L) {
                // Falls back to the earlier reducedMode value when there is no view model.
                notReduced = !(alertViewModel1 != null ? alertViewModel1.isInTunnelMode() : reducedMode);
                if ((durtyFlags & 0x40000000000000L) != 0L) {
                    if (notReduced) {
                        durtyFlags |= 0x10000000000L;
                    } else {
                        durtyFlags |= 0x8000000000L;
                    }
                }
                if ((durtyFlags & 0x400000000L) != 0L) {
                    if (notReduced) {
                        durtyFlagsHigh |= 4L;
                    } else {
                        durtyFlagsHigh |= 2L;
                    }
                }
                if ((durtyFlags & 0x40040020L) != 0L) {
                    durtyFlagsHigh |= !notReduced ? 8L : 16L;
                }
            }
        }

        // The info panel fades in only when the fade durations were set and the title is visible.
        // Example: shouldDisplayLabel true on a view-model change gives durations 250 and 2000;
        // false gives 0 and 0.
        long panelFadeFlags = durtyFlags & 0x44000020L;
        int panelShortDuration;
        int panelLongDuration;
        if (panelFadeFlags != 0L) {
            if (fadeEnabled == 0) {
                titleVisible = false;
            }
            if (panelFadeFlags != 0L) {
                if (titleVisible) {
                    durtyFlags = durtyFlags | 0x40000000000L | 17592186044416L;
                } else {
                    durtyFlags = durtyFlags | 0x20000000000L | 8796093022208L;
                }
            }
            panelShortDuration = !titleVisible ? 0 : 250;
            panelLongDuration = !titleVisible ? 0 : 2000;
        } else {
            panelLongDuration = 0;
            panelShortDuration = 0;
        }

        // Example: quarter ticks on but tunnel mode active gives showTicks false, so the ticks
        // view is gone (8).
        long ticksFlags = durtyFlags & 0x41040020L;
        int ticksVisibility;
        if (ticksFlags != 0L) {
            boolean showTicks;
            if (ticksVisible) {
                showTicks = notReduced;
            } else {
                showTicks = false;
            }
            if (ticksFlags != 0L) {
                durtyFlags |= showTicks ? 4503599627370496L : 2251799813685248L;
            }
            ticksVisibility = showTicks ? 0 : 8;
        } else {
            ticksVisibility = 0;
        }

        Drawable muteIcon;
        // Picks the theme selector that matches showMutedIcon; either may be null if the theme is
        // unset.
        if ((durtyFlags & 0x4001821aL) != 0L) {
            muteIcon = showMutedIcon ? mutedIcon : unmutedIcon;
        } else {
            muteIcon = null;
        }

        // The distance label shows only when the view model asks for the distance and tunnel mode
        // is off.
        long labelFlags = durtyFlags & 0x40040020L;
        int labelVisibility;
        if (labelFlags != 0L) {
            boolean showLabel;
            if (labelVisible) {
                showLabel = notReduced;
            } else {
                showLabel = false;
            }
            if (labelFlags != 0L) {
                durtyFlags |= showLabel ? 281474976710656L : 140737488355328L;
            }
            labelVisibility = showLabel ? 0 : 8;
        } else {
            labelVisibility = 0;
        }

        boolean showRecommended;
        // Bit 39 means the secondary information is visible and tunnel mode is on. In that case
        // the right tick shows unless the view model hides extra information.
        if ((durtyFlags & 0x8000000000L) != 0L) {
            if (alertViewModel1 != null) {
                recommendedInfo = alertViewModel1.getSecondaryInformation();
            }
            if (recommendedInfo != null) {
                showRecommended = !alertViewModel1.shouldHideExtraInfo();
            } else {
                showRecommended = false;
            }
        } else {
            showRecommended = false;
        }
        boolean averageShownInReducedMode;
        // High bit 2 is the same test for the primary information in tunnel mode.
        if ((durtyFlagsHigh & 2L) != 0L) {
            if (alertViewModel1 != null) {
                averageInfo = alertViewModel1.getPrimaryInformation();
            }
            if (averageInfo != null) {
                averageShownInReducedMode = !alertViewModel1.shouldHideExtraInfo();
            } else {
                averageShownInReducedMode = false;
            }
        } else {
            averageShownInReducedMode = false;
        }
        // Outside tunnel mode (bit 54 with notReduced), the recommended tick is forced on. When
        // bit 54 is clear it is off.
        if ((durtyFlags & 0x40000000000000L) != 0L) {
            if (notReduced) {
                showRecommended = true;
            }
        } else {
            showRecommended = false;
        }
        // Outside tunnel mode the average stays true; in tunnel mode it follows
        // shouldHideExtraInfo. When bit 34 is clear it is false.
        if ((durtyFlags & 0x400000000L) != 0L) {
            if (!notReduced) {
                showAverage = averageShownInReducedMode;
            }
        } else {
            showAverage = false;
        }

        long averageFlags = durtyFlags & 0x50040020L;
        int averageVisibility;
        // Example: primary info visible, tunnel mode on and extra info not hidden gives
        // showAverage true, so the left tick is visible (0); if the view model hides extra info it
        // is gone (8).
        if (averageFlags != 0L) {
            if (!averageDisplayable) {
                showAverage = false;
            }
            if (averageFlags != 0L) {
                durtyFlags |= showAverage ? 70368744177664L : 35184372088832L;
            }
            averageVisibility = showAverage ? 0 : 8;
        } else {
            averageVisibility = 0;
        }
        // Information that is not visible always hides the recommended tick, whatever mode decided
        // above.
        long recommendedFlags = durtyFlags & 0x60040020L;
        int recommendedVisibility;
        if (recommendedFlags != 0L) {
            if (!recommendedDisplayable) {
                showRecommended = false;
            }
            if (recommendedFlags != 0L) {
                durtyFlags |= showRecommended ? 4294967296L : 2147483648L;
            }
            recommendedVisibility = showRecommended ? 0 : 8;
        } else {
            recommendedVisibility = 0;
        }

        // Apply phase: each write is guarded by the mask of bits its value depends on plus bit 30,
        // so unchanged views are left alone.
        if ((durtyFlags & 0x40020010L) != 0L) {
            this.backgroundView.setBackground(backgroundDrawable);
        }
        if ((durtyFlags & 0x60040020L) != 0L) {
            // The background view and the right tick share one visibility.
            this.backgroundView.setVisibility(recommendedVisibility);
            this.rightTick.getRoot().setVisibility(recommendedVisibility);
        }
        if ((durtyFlags & 0x42000020L) != 0L) {
            TextViewBinding.setTextIfChanged(this.titleText, title);
        }
        if ((durtyFlags & 0x40004010L) != 0L) {
            this.titleText.setTextColor(textColor);
            this.distanceText.setTextColor(textColor);
        }
        if ((durtyFlags & 0x40000020L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((0x40001010L & durtyFlags) != 0L) {
            this.titleText.setOutlineColor(outlineColor);
            this.distanceText.setOutlineColor(outlineColor);
        }
        // One-time setup, run only on a full rebind: the fixed tick titles, outline widths,
        // vertical bar, five ticks with dimension-based size, rounded top corners at 4.8 dp and
        // the divider click listener. The subtitles cleared here are set again further down in the
        // same pass, because their masks also contain bit 30.
        if ((0x40000000L & durtyFlags) != 0L) {
            this.titleText.setOutlineWidth(4.0F);
            this.leftTick.setText(getRoot().getResources()
                    .getString(com.fenlerix.android.R.string.alertview_poi_title_average_speed_zone_radar));
            this.leftTick.setSubtitle(null);
            this.rightTick.setText(getRoot().getResources()
                    .getString(com.fenlerix.android.R.string.alertview_poi_title_recommended_zone_radar));
            this.rightTick.setSubtitle(null);
            this.distanceText.setOutlineWidth(4.0F);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            AlertTicksView ticks = this.ticksView;
            ticks.setTickHeight(ticks.getResources()
                    .getDimension(com.fenlerix.android.R.dimen.alert_progress_bar_tick_height));
            AlertTicksView ticks1 = this.ticksView;
            ticks1.setTickWidth(ticks1.getResources()
                    .getDimension(com.fenlerix.android.R.dimen.alert_progress_bar_tick_width));
            this.clippedFrame.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.clippedFrame.setRadiusDp(4.8F);
            TextViewUtils.setClickListenerWithBeep(this.divider, clickListener);
        }
        // Both fades are started together: the title fades out while the info panel fades in, each
        // with its own durations.
        if ((durtyFlags & 0x44000020L) != 0L) {
            AlertFader.fadeOut(this.titleText, alertViewModel1, titleLongDuration, titleShortDuration);
            AlertFader.fadeIn(this.infoLayout, alertViewModel1, panelLongDuration, panelShortDuration);
        }
        if ((durtyFlags & 0x50040020L) != 0L) {
            this.leftTick.getRoot().setVisibility(averageVisibility);
        }
        if ((0x40000010L & durtyFlags) != 0L) {
            // Both ticks receive the same theme object.
            this.leftTick.setItem(alertModel1);
            this.rightTick.setItem(alertModel1);
        }
        if ((0x50000020L & durtyFlags) != 0L) {
            this.leftTick.setLabel(averageValue);
            this.leftTick.setSubtitle(averageLabel);
        }
        if ((durtyFlags & 0x60000020L) != 0L) {
            this.rightTick.setLabel(recommendedValue);
            this.rightTick.setSubtitle(recommendedLabel);
        }
        if ((durtyFlags & 0x40040020L) != 0L) {
            this.distanceText.setVisibility(distanceVisibility);
            this.textView.setVisibility(labelVisibility);
        }
        if ((durtyFlags & 0x40e01030L) != 0L) {
            // Passes the outline colour along with the progress; with no view model the bar gets 0
            // of 0 and a null behaviour.
            ProgressBarBindings.bindProgress(this.progressBar, progress, progressMax, outlineColor, behaviour);
        }
        if ((durtyFlags & 0x41040020L) != 0L) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((durtyFlags & 0x40002010L) != 0L) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((durtyFlags & 0x40000410L) != 0L) {
            // Builds a new ColorDrawable every time the label background bits change.
            this.textView.setBackground(new ColorDrawable(labelBackgroundColor));
        }
        if ((durtyFlags & 0x40000810L) != 0L) {
            this.textView.setTextColor(labelTextColor);
        }
        if ((durtyFlags & 0x40180020L) != 0L) {
            TextView labelView = this.textView;
            // Sets the distance value and suffix as styled text, sized from the s28 dimension.
            TextViewUtils.setStyledText(labelView, label, labelSuffix,
                    labelView.getResources().getDimension(com.fenlerix.android.R.dimen.s28), 0.0F);
        }
        if ((0x40000060L & durtyFlags) != 0L) {
            this.imageView.setImageDrawable(alertIcon);
        }
        if ((0x4001821aL & durtyFlags) != 0L) {
            this.iconView.setImageDrawable(muteIcon);
        }
        if ((0x4000000aL & durtyFlags) != 0L) {
            // setAlpha needs API level 11 or higher, so older builds only get the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(muteIconAlpha);
            }
            this.iconView.setEnabled(muteIconEnabled);
        }
        if ((durtyFlags & 0x48000020L) != 0L) {
            this.iconView.setVisibility(muteButtonVisibility);
        }
        // The contained bindings run last, so the values set on them earlier in this pass are
        // applied in the same frame.
        ViewDataBinding.executeBindingsOn(this.leftTick);
        ViewDataBinding.executeBindingsOn(this.rightTick);
    }
}
