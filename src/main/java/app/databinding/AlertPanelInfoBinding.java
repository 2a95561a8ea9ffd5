/*
 * Binds an alert panel's views to three observed objects: a theme-resources object for colours and
 * icons, an alert view model for texts, progress, visibility flags and the primary information,
 * and a mute model for the mute button. Setters and property-change callbacks only OR bits into a
 * 64-bit dirty mask under a lock and ask for a rebind. The framework later calls executeBindings,
 * which copies and clears the mask, recomputes only the values whose bits are set, then writes
 * them to the views and to an included outline-text binding. The constructor must finish with
 * invalidateAll so the first pass sets every view, including the fixed styling guarded by the
 * full-rebind bit. A tap on the mute area comes back through the click callback and toggles the
 * mute model.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import alert.icon.AlertIconState;
import alerting2.AlertLayoutHelper;
import app.bindingadapters.TextViewBinding;
import app.icon2.IconDrawableResolverKt;
import app.icon2.ProgressBarBindings;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import com.fenlerix.android.R;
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

/**
 * Implements the click callback so that the PositionClickListener attached to the mute area calls
 * back into onItemClick on this binding.
 */
public final class AlertPanelInfoBinding extends AlertViewBinding implements PositionClickListener.ClickCallback {

    /**
     * Layout description for mapBindings: a 12-entry view array, with one included layout placed
     * at index 10 inside the container at index 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings must find by resource id rather than by binding tag; the guideline is
     * stored at index 11.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views bound here but not exposed as fields of the base class; each is assigned from the
     * mapBindings array in the constructor.
     */
    private final RoundedRectClippedFrameLayout mboundView0;
    private final ImageView mboundView3;
    private final TextView mboundView6;
    private final FitBottomImageView mboundView7;
    private final View mboundView8;
    /**
     * Single click listener created once with id 1; that id comes back as the position argument of
     * onItemClick.
     */
    private final PositionClickListener mCallback5;
    /**
     * One bit per reason to rebind: bits 0x1 to 0x2000000 are set by the change handlers and
     * setters, and 0x4000000 means a full rebind. Higher bits are only ever set on the local copy
     * inside executeBindings, never stored here.
     */
    private long mDirtyFlags;

    static {
        // 12 is the size of the view array, so every index used below (0 to 11) must stay under
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(8, new String[] { "alert_panel_info_mobile" }, new int[] { 10 }, new int[] { R.layout.alert_panel_info_mobile });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_info_guideline_no_extra_bar, 11);
    }

    public AlertPanelInfoBinding(DataBindingComponent data, View view) {
        // mapBindings walks the inflated view tree and fills a 12-slot array in index order; the
        // private constructor then casts each slot by position.
        this(data, view, mapBindings(data, view, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The array indices used here must match the ones written into sIncludes and sViewsWithIds,
     * because the casts fail if a slot holds another view type.
     */
    private AlertPanelInfoBinding(DataBindingComponent data, View view, Object[] objects) {
        // 6 is the number of observable slots, matching localFieldId 0 to 5 in onFieldChange.
        super(data, view, 6, (AutoResizeOutlineTextView) objects[5], (OutlineTextBinding) objects[10], (OutlineTextView) objects[9],
            (ColorizableProgressBar) objects[2], (AlertTicksView) objects[3], null, (ConstraintLayout) objects[8]);
        // All bits are set so hasPendingBindings reports pending work until invalidateAll replaces them with the single
        // full-rebind bit.
        mDirtyFlags = -1L;
        // Slot 11 holds the guideline registered by id in sViewsWithIds.
        Guideline alertInfoGuidelineNoExtraBar = (Guideline) objects[11];
        // Clearing the tag removes the marker that mapBindings used to find this view, leaving the
        // view's tag free.
        speedText.setTag(null);
        // Registers the included layout's binding as a child of this one.
        setContainedBinding(outlineTextBinding);
        distanceText.setTag(null);
        progressBar.setTag(null);
        ticksView.setTag(null);
        rootLayout.setTag(null);
        mboundView0 = (RoundedRectClippedFrameLayout) objects[0];
        mboundView0.setTag(null);
        mboundView6 = (TextView) objects[1];
        mboundView6.setTag(null);
        mboundView7 = (FitBottomImageView) objects[4];
        mboundView7.setTag(null);
        mboundView3 = (ImageView) objects[6];
        mboundView3.setTag(null);
        mboundView8 = (View) objects[7];
        mboundView8.setTag(null);
        // Storing this binding on the root view under the data-binding tag lets code holding only
        // the view find its binding.
        view.setTag(BindingTags.dataBinding, this);
        // Id 1 is the only callback id, so onItemClick needs no switch on its argument.
        mCallback5 = new PositionClickListener(this, 1);
        // Must stay last: it schedules executeBindings, which touches every view field assigned
        // above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (outlineTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing. Most masks tested in executeBindings contain
            // 0x4000000, so this one bit makes them all run; the remaining tests depend on branch
            // bits that the same pass derives.
            mDirtyFlags = 0x4000000L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        outlineTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return BindingOutlineTextLabel((OutlineTextBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsFooterOnline((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((MapThemeResources) object, fieldId);
            case 3:
                return onChangeAlertViewModel((AlertViewModel) object, fieldId);
            case 4:
                return onChangeAlertStatus((AlertMuteViewModel) object, fieldId);
            case 5:
                return onChangeAlertViewModelAlertIcon((LiveData<AlertIconState>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to a whole-object change of slot 0; other property ids of the included binding
     * are ignored.
     */
    private boolean BindingOutlineTextLabel(OutlineTextBinding BindingOutlineTextLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the mute model's muted LiveData, which only ever reports fieldId 0, so every
     * emitted value sets 0x2.
     */
    private boolean onChangeViewModelIsFooterOnline(LiveData<Boolean> viewModelIsFooterOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each theme property id gets its own bit, so only the views using that colour are rewritten.
     * For example fieldId 54 sets 0x400, which only the ticks-colour mask 0x4000404 tests, and
     * fieldIds 48 and 60 set 0x1000 and 0x2000, which only the mute-icon mask 0x6003016 contains.
     * fieldId 0 sets 0x4, which every mask guarding a theme read includes.
     */
    private boolean onChangeViewModel(MapThemeResources viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 53) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 60) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x8, which nearly every alert-model mask includes, while each property id
     * refreshes only its own views. For example fieldId 393 sets 0x1000000, found in 0x5004008,
     * 0x5000008 and 0x500000c, so it updates only the information panel's visibility, texts and
     * icon.
     */
    private boolean onChangeAlertViewModel(AlertViewModel alertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 392) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 710) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 709) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 682) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 686) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 681) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 213) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == 431) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (fieldId == 895) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        if (fieldId == 393) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 63 sets 0x2000000, and 0x6003016 is the only mask containing it, so that property
     * change only reselects the mute button's icon.
     */
    private boolean onChangeAlertStatus(AlertMuteViewModel alertStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The icon LiveData reports only fieldId 0, so any new icon state sets 0x20.
     */
    private boolean onChangeAlertViewModelAlertIcon(LiveData<AlertIconState> alertViewModelAlertIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        outlineTextBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 956:
                setViewModel((MapThemeResources) variable);
                break;
            case 61:
                setAlertViewModel((AlertViewModel) variable);
                break;
            case 49:
                setAlertStatus((AlertMuteViewModel) variable);
                break;
            case 36: {
                // The alert state is accepted but not bound by this layout.
                AlertLayoutHelper alertState = (AlertLayoutHelper) variable;
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Left empty because no view here depends on the alert state, though setVariable still accepts id 36.
     */
    @Override
    public void setAlertState(AlertLayoutHelper alertState) {
    }

    @Override
    public void setViewModel(MapThemeResources viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 956 changed before the rebind runs.
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public void setAlertViewModel(AlertViewModel alertViewModel) {
        updateRegistration(3, alertViewModel);
        // Slot 3 must match case 3 in onFieldChange, which sets the same 0x8 bit as this setter.
        this.alertViewModel = alertViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public void setAlertStatus(AlertMuteViewModel alertStatus) {
        updateRegistration(4, alertStatus);
        // The mute model is kept in the field named alertState; onItemClick and executeBindings
        // both read it from there.
        this.alertState = alertStatus;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public void onItemClick(int position) {
        AlertMuteViewModel alertViewModel = this.alertState;
        boolean alertStatusJavaLangObjectNull = (alertViewModel != null);
        if (alertStatusJavaLangObjectNull) {
            alertViewModel.toggleMute();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MapThemeResources viewModel = this.viewModel;
        final AlertViewModel alertViewModel = this.alertViewModel;
        final AlertMuteViewModel alertStatus = this.alertState;

        int viewModelTicksColor = 0;
        int viewModelInfoBarTextColor = 0;
        int viewModelOutlineColor = 0;
        int viewModelAlertTextColor = 0;
        int viewModelInfoBarBackgroundColor = 0;
        // Outer gate for the theme colours; each inner test narrows it to one colour. Example:
        // with only 0x8 set (alert model replaced), only 0x40e020c matches, so just the outline
        // colour is reread, because the progress bar also uses it. Values stay 0 when the theme is
        // null.
        if ((dirtyFlags & 0x50e0f8cL) != 0) {
            if ((dirtyFlags & 0x4000404L) != 0 && viewModel != null) {
                viewModelTicksColor = viewModel.getAlertProgressTicksColor();
            }
            if ((dirtyFlags & 0x4000104L) != 0 && viewModel != null) {
                viewModelInfoBarTextColor = viewModel.getAlertHeaderTextColor();
            }
            if ((dirtyFlags & 0x40e020cL) != 0 && viewModel != null) {
                viewModelOutlineColor = viewModel.getAlertProgressBackgroundColor();
            }
            if ((dirtyFlags & 0x4000804L) != 0 && viewModel != null) {
                viewModelAlertTextColor = viewModel.getAlertValueTextColor();
            }
            if ((dirtyFlags & 0x4000084L) != 0 && viewModel != null) {
                viewModelInfoBarBackgroundColor = viewModel.getAlertInfoBackgroundColor();
            }
        }

        // Bits above 0x4000000 only record which branch each derived value took.
        String alertViewModelSpeedText = null;
        int muteButtonVisibility = 0;
        boolean alertViewModelShowTicks = false;
        String alertViewModelInfoBarValue = null;
        String alertViewModelInfoBarUnit = null;
        AlertProgressBarBehaviour viewModelProgressBehaviour = null;
        int alertViewModelProgressValue = 0;
        int alertViewModelProgressMax = 0;
        int speedTextVisibility = 0;
        boolean alertViewModelShowDistance = false;
        Drawable alertViewModelAlertImage = null;
        boolean alertViewModelShowInfoBar = false;
        InformationToDisplay viewModelAlertInfo = null;
        boolean alertInfoDisplayed = false;
        String alertInfoValue = null;
        String alertInfoLabel = null;
        Drawable alertInfoIcon = null;
        // Outer gate for values read from the alert model. Every value keeps its null, false or 0
        // default when the model is null.
        if ((dirtyFlags & 0x5ffc22cL) != 0) {
            if ((dirtyFlags & 0x4200008L) != 0 && alertViewModel != null) {
                alertViewModelSpeedText = alertViewModel.getLabel();
            }
            long muteButtonDirtyFlags = dirtyFlags & 0x4400008L;
            if (muteButtonDirtyFlags != 0) {
                boolean alertViewModelShowMuteButton = alertViewModel != null ? alertViewModel.isMuteOneClickDisplayed() : false;
                if (muteButtonDirtyFlags != 0) {
                    // Branch bits like this are set only on the local copy; mDirtyFlags was
                    // already cleared, so they last for this pass only.
                    dirtyFlags |= alertViewModelShowMuteButton ? 274877906944L : 137438953472L;
                }
                muteButtonVisibility = alertViewModelShowMuteButton ? View.VISIBLE : View.GONE;
            }
            long ticksDirtyFlags = dirtyFlags & 0x4104008L;
            if (ticksDirtyFlags != 0) {
                alertViewModelShowTicks = alertViewModel != null ? alertViewModel.isQuarterDisplayed() : false;
                if (ticksDirtyFlags != 0) {
                    dirtyFlags |= alertViewModelShowTicks ? 68719476736L : 34359738368L;
                }
            }
            if ((dirtyFlags & 0x4018008L) != 0 && alertViewModel != null) {
                alertViewModelInfoBarValue = alertViewModel.getDistanceText();
                alertViewModelInfoBarUnit = alertViewModel.getDistanceLabel();
            }
            if ((dirtyFlags & 0x40e020cL) != 0 && alertViewModel != null) {
                viewModelProgressBehaviour = alertViewModel.getProgressBarBehaviour();
                alertViewModelProgressValue = alertViewModel.getProgressPercent();
                // The maximum is fixed at 100 because the value passed is a percent.
                alertViewModelProgressMax = 100;
            }
            long speedDirtyFlags = dirtyFlags & 0x4000008L;
            if (speedDirtyFlags != 0) {
                boolean alertViewModelShowSpeed = alertViewModel != null ? alertViewModel.shouldDisplayLabel() : false;
                if (speedDirtyFlags != 0) {
                    dirtyFlags |= alertViewModelShowSpeed ? 70368744177664L : 35184372088832L;
                }
                speedTextVisibility = alertViewModelShowSpeed ? View.VISIBLE : View.GONE;
            }
            long distanceDirtyFlags = dirtyFlags & 0x4804008L;
            if (distanceDirtyFlags != 0) {
                alertViewModelShowDistance = alertViewModel != null ? alertViewModel.shouldDisplayDistance() : false;
                if (distanceDirtyFlags != 0) {
                    dirtyFlags |= alertViewModelShowDistance ? 17179869184L : 8589934592L;
                }
            }
            if ((dirtyFlags & 0x4000028L) != 0) {
                LiveData<AlertIconState> alertViewModelAlertIcon = alertViewModel != null ? alertViewModel.getIconLiveData() : null;
                // Slot 5 matches case 5 in onFieldChange, whose 0x20 bit is in this block's mask 0x4000028,
                // so a new icon state updates only mboundView7.
                updateLiveDataRegistration(5, alertViewModelAlertIcon);
                // Before the LiveData has emitted a value, getValue gives null, so the image stays
                // null and the view is cleared.
                AlertIconState alertIconState = alertViewModelAlertIcon != null ? alertViewModelAlertIcon.getValue() : null;
                if (alertIconState != null) {
                    alertViewModelAlertImage = alertIconState.getDrawable();
                }
            }
            long infoBarDirtyFlags = dirtyFlags & 0x4004008L;
            if (infoBarDirtyFlags != 0) {
                alertViewModelShowInfoBar = alertViewModel != null ? alertViewModel.shouldDisplayDistance() : false;
                if (infoBarDirtyFlags != 0) {
                    dirtyFlags |= alertViewModelShowInfoBar ? 1073741824L : 536870912L;
                }
            }
            if ((dirtyFlags & 0x500400cL) != 0) {
                // Read whenever the alert model or the theme is dirty, because the icon lookup
                // below needs both the information and the theme.
                viewModelAlertInfo = alertViewModel != null ? alertViewModel.getPrimaryInformation() : null;
                long alertInfoDirtyFlags = dirtyFlags & 0x5004008L;
                if (alertInfoDirtyFlags != 0) {
                    alertInfoDisplayed = viewModelAlertInfo != null ? viewModelAlertInfo.isVisible() : false;
                    if (alertInfoDirtyFlags != 0) {
                        if (alertInfoDisplayed) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x5000008L) != 0 && viewModelAlertInfo != null) {
                    alertInfoValue = viewModelAlertInfo.getValue();
                    alertInfoLabel = viewModelAlertInfo.getUnit(true);
                }
                if ((dirtyFlags & 0x500000cL) != 0) {
                    // resolveIcon receives the theme and the information's icon type, and is
                    // called even when either of them is null.
                    alertInfoIcon = IconDrawableResolverKt.resolveIcon(viewModel, viewModelAlertInfo != null ? viewModelAlertInfo.getIconType() : null);
                }
            }
        }

        boolean alertStatusMuteActive = false;
        boolean muteButtonEnabled = false;
        float muteButtonAlpha = 0.0f;
        if ((dirtyFlags & 0x6003016L) != 0) {
            LiveData<Boolean> alertStatusMuted = null;
            boolean alertStatusForcedMute = false;
            if (alertStatus != null) {
                alertStatusMuted = alertStatus.getMutedLiveData();
                alertStatusForcedMute = alertStatus.isMuted();
            }
            // Slot 1 is the muted LiveData. Its handler in onFieldChange sets 0x2, which is part of the
            // 0x4000012 and 0x6003016 masks, so a mute change reruns only the mute button blocks.
            updateLiveDataRegistration(1, alertStatusMuted);
            // safeUnbox turns a null value into false, so the button counts as unmuted until the
            // LiveData emits.
            boolean muted = ViewDataBinding.safeUnbox(alertStatusMuted != null ? alertStatusMuted.getValue() : null);
            if ((dirtyFlags & 0x4000012L) != 0) {
                dirtyFlags |= muted ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x4000012L) != 0) {
                // Example: muted true gives alpha 0.5 and a disabled button; muted false gives
                // alpha 1.0 and an enabled button.
                muteButtonAlpha = muted ? 0.5f : 1.0f;
                muteButtonEnabled = ViewDataBinding.safeUnbox(!muted);
            }
            // The muted icon is shown when either the LiveData or isMuted() reports muted. With
            // LiveData false and isMuted() true, the muted icon appears, but the button stays
            // enabled at full alpha, because alpha and enabled depend only on the LiveData.
            alertStatusMuteActive = muted | alertStatusForcedMute;
            if ((dirtyFlags & 0x6003016L) != 0) {
                if (alertStatusMuteActive) {
                    // These two bits pick which theme selector the next block reads.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }

        Drawable viewModelUnmutedIcon = null;
        Drawable viewModelMutedIcon = null;
        // Only the chosen selector is read; the other stays null and is not used.
        if ((dirtyFlags & 0x18000000L) != 0) {
            if ((dirtyFlags & 0x8000000L) != 0 && viewModel != null) {
                viewModelUnmutedIcon = viewModel.getAlertUnmuteSelector();
            }
            if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
                viewModelMutedIcon = viewModel.getAlertMuteSelector();
            }
        }

        boolean alertViewModelNotCompact = false;
        if ((dirtyFlags & 0x1540000000L) != 0) {
            // The gate bits are the ones set when the info bar, distance, ticks or information
            // panel came out true, so tunnel mode is queried only when one of them would be shown.
            // A null model counts as not compact.
            alertViewModelNotCompact = !(alertViewModel != null ? alertViewModel.isInTunnelMode() : false);
            if ((dirtyFlags & 0x100000000L) != 0) {
                dirtyFlags |= alertViewModelNotCompact ? 1125899906842624L : 562949953421312L;
            }
        }
        // When the mute block did not run, the icon is null, but the write to the mute view is
        // skipped under the same mask.
        Drawable muteButtonIcon = (dirtyFlags & 0x6003016L) != 0 ? (alertStatusMuteActive ? viewModelMutedIcon : viewModelUnmutedIcon) : null;

        long infoBarVisibilityDirtyFlags = dirtyFlags & 0x4004008L;
        int infoBarVisibility = 0;
        if (infoBarVisibilityDirtyFlags != 0) {
            // Example: the model asks for the info bar but is in tunnel mode, so
            // alertViewModelNotCompact is false and the bar becomes GONE.
            boolean showInfoBar = alertViewModelShowInfoBar ? alertViewModelNotCompact : false;
            if (infoBarVisibilityDirtyFlags != 0) {
                dirtyFlags |= showInfoBar ? 17592186044416L : 8796093022208L;
            }
            infoBarVisibility = showInfoBar ? View.VISIBLE : View.GONE;
        }
        long distanceVisibilityDirtyFlags = dirtyFlags & 0x4804008L;
        int distanceTextVisibility = 0;
        if (distanceVisibilityDirtyFlags != 0) {
            // Distance text follows the same rule: it is shown only when requested and not in
            // tunnel mode.
            boolean showDistance = alertViewModelShowDistance ? alertViewModelNotCompact : false;
            if (distanceVisibilityDirtyFlags != 0) {
                dirtyFlags |= showDistance ? 1099511627776L : 549755813888L;
            }
            distanceTextVisibility = showDistance ? View.VISIBLE : View.GONE;
        }
        long ticksVisibilityDirtyFlags = dirtyFlags & 0x4104008L;
        int ticksVisibility = 0;
        if (ticksVisibilityDirtyFlags != 0) {
            // Ticks follow the same rule as the info bar and distance text.
            boolean showTicks = alertViewModelShowTicks ? alertViewModelNotCompact : false;
            if (ticksVisibilityDirtyFlags != 0) {
                dirtyFlags |= showTicks ? 281474976710656L : 140737488355328L;
            }
            ticksVisibility = showTicks ? View.VISIBLE : View.GONE;
        }

        // The information panel shows when displayed and either not compact or always displayed.
        boolean alertInfoVisible = false;
        // This bit is set above only when the panel is displayed and tunnel mode was found.
        // Visibility then falls back to the model's shouldHideExtraInfo answer; for example, if it
        // returns false, the panel stays visible in tunnel mode.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (alertViewModel != null) {
                viewModelAlertInfo = alertViewModel.getPrimaryInformation();
            }
            if (viewModelAlertInfo != null) {
                alertInfoVisible = !alertViewModel.shouldHideExtraInfo();
            }
        }
        // Without the displayed bit this pass, visibility is reset to false whatever the previous
        // block produced.
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (alertViewModelNotCompact) {
                alertInfoVisible = true;
            }
        } else {
            alertInfoVisible = false;
        }
        long alertInfoVisibilityDirtyFlags = dirtyFlags & 0x5004008L;
        int alertIconContainerVisibility = 0;
        if (alertInfoVisibilityDirtyFlags != 0) {
            // A panel whose information reports isVisible false is always hidden, overriding both
            // rules above.
            if (!alertInfoDisplayed) {
                alertInfoVisible = false;
            }
            if (alertInfoVisibilityDirtyFlags != 0) {
                dirtyFlags |= alertInfoVisible ? 4398046511104L : 2199023255552L;
            }
            alertIconContainerVisibility = alertInfoVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x4200008L) != 0) {
            TextViewBinding.setTextIfChanged(this.speedText, alertViewModelSpeedText);
        }
        // The value colour is shared by the speed and distance texts, so one theme property
        // recolours both.
        if ((dirtyFlags & 0x4000804L) != 0) {
            this.speedText.setTextColor(viewModelAlertTextColor);
            distanceText.setTextColor(viewModelAlertTextColor);
        }
        if ((dirtyFlags & 0x4000008L) != 0) {
            this.speedText.setVisibility(speedTextVisibility);
        }
        if ((dirtyFlags & 0x4000204L) != 0) {
            this.speedText.setOutlineColor(viewModelOutlineColor);
            distanceText.setOutlineColor(viewModelOutlineColor);
        }
        // Everything under the full-rebind bit is fixed for the layout's life and is set only on
        // the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.speedText.setOutlineWidth(4.0f);
            this.outlineTextBinding.setText(getRoot().getResources().getString(R.string.alertview_poi_title_recommended_zone_radar));
            this.outlineTextBinding.setSelected(true);
            distanceText.setOutlineWidth(4.0f);
            progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            ticksView.setTickCount(5);
            ticksView.setTickHeight(ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            ticksView.setTickWidth(ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            mboundView0.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            mboundView0.setRadiusDp(4.8f);
            // Taps on this view beep and go to mCallback5, which calls onItemClick and toggles
            // mute.
            TextViewUtils.setClickListenerWithBeep(this.mboundView8, this.mCallback5);
        }
        if ((dirtyFlags & 0x5004008L) != 0) {
            // Visibility is set on the included layout's root, so the whole panel shows or hides
            // together.
            outlineTextBinding.getRoot().setVisibility(alertIconContainerVisibility);
        }
        if ((dirtyFlags & 0x500000cL) != 0) {
            outlineTextBinding.setIcon(alertInfoIcon);
        }
        if ((dirtyFlags & 0x4000004L) != 0) {
            // The included binding gets the same theme object and binds its own colours from it.
            outlineTextBinding.setItem(viewModel);
        }
        if ((dirtyFlags & 0x5000008L) != 0) {
            outlineTextBinding.setLabel(alertInfoValue);
            outlineTextBinding.setSubtitle(alertInfoLabel);
        }
        if ((dirtyFlags & 0x4804008L) != 0) {
            distanceText.setVisibility(distanceTextVisibility);
        }
        if ((dirtyFlags & 0x40e020cL) != 0) {
            // The progress bar uses the outline colour as well, which is why its mask includes the
            // alert-model bit 0x8 and the theme bits.
            ProgressBarBindings.bindProgress(this.progressBar, alertViewModelProgressValue, alertViewModelProgressMax, viewModelOutlineColor, viewModelProgressBehaviour);
        }
        if ((dirtyFlags & 0x4104008L) != 0) {
            ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x4000404L) != 0) {
            ticksView.setTicksColor(viewModelTicksColor);
        }
        if ((dirtyFlags & 0x4000084L) != 0) {
            // A new ColorDrawable is created each time the background bit is set.
            mboundView6.setBackground(new ColorDrawable(viewModelInfoBarBackgroundColor));
        }
        if ((dirtyFlags & 0x4000104L) != 0) {
            mboundView6.setTextColor(viewModelInfoBarTextColor);
        }
        if ((dirtyFlags & 0x4004008L) != 0) {
            mboundView6.setVisibility(infoBarVisibility);
        }
        if ((dirtyFlags & 0x4018008L) != 0) {
            TextView infoBarView = mboundView6;
            // The distance value and unit are passed together with a dimension read from
            // resources, so the helper can style them as one text.
            TextViewUtils.setStyledText(infoBarView, alertViewModelInfoBarValue, alertViewModelInfoBarUnit,
                infoBarView.getResources().getDimension(R.dimen.s28), 0.0f);
        }
        if ((dirtyFlags & 0x4000028L) != 0) {
            mboundView7.setImageDrawable(alertViewModelAlertImage);
        }
        if ((dirtyFlags & 0x6003016L) != 0) {
            mboundView3.setImageDrawable(muteButtonIcon);
        }
        if ((dirtyFlags & 0x4000012L) != 0) {
            // View.setAlpha exists only from API level 11, so older builds keep the button's
            // default alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView3.setAlpha(muteButtonAlpha);
            }
            mboundView3.setEnabled(muteButtonEnabled);
        }
        if ((dirtyFlags & 0x4400008L) != 0) {
            mboundView3.setVisibility(muteButtonVisibility);
        }
        // Runs last, so the included binding's pending work sees the icon, item, label, subtitle
        // and visibility set above in the same pass.
        ViewDataBinding.executeBindingsOn(outlineTextBinding);
    }
}
