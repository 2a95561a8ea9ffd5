/*
 * Binds an alert panel's views to a mute view model, an alert view model, theme resources and a
 * layout helper, and refreshes only the views whose inputs changed. Setters and the observed-field
 * callback set bits in dirty words and request a rebind. executeBindings later snapshots and
 * clears those words under the object lock, reads the inputs, and derives colors, texts,
 * visibilities and fade timings. It then writes only to views whose mask bits are set. Two
 * included OutlineTextBinding children carry the left and right info and are executed at the end
 * of each pass. A tap on the mute touch area reaches onItemClick through a PositionClickListener
 * and toggles mute.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import alert.icon.AlertIconState;
import alerting2.AlertFader;
import alerting2.AlertLayoutHelper;
import app.bindingadapters.TextViewBinding;
import app.icon2.IconDrawableResolverKt;
import app.icon2.ProgressBarBindings;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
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
import app.binding.BindingTags;

/**
 * Implements ClickCallback so the PositionClickListener built in the constructor, with source id
 * 1, can call back into onItemClick.
 */
public final class AlertPanelInfoMobileBinding extends AlertBinding3 implements PositionClickListener.ClickCallback {

    /**
     * Records that the container view at binding index 8 holds two included layouts, whose child
     * bindings land in slots 11 and 12 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the guideline id to slot 13, so that view is collected into the array even though no
     * expression targets it.
     */
    private static final SparseIntArray sViewsWithIds;
    // pending change bits, split over two words
    private long mDirtyFlags = -1L;
    /**
     * Both words start at -1 (every bit set), but the constructor's invalidateAll replaces them
     * before any pass. In mDirtyFlags, bits 0x1 to 0x40 mark the seven observed slots and 0x80
     * marks the layout helper. Bits from 0x200 up to 0x40000000 mark single observed properties,
     * and 0x80000000 requests a full refresh. Higher bits are only set inside executeBindings to
     * record which branch a derived value took. No setter writes the extra word; invalidateAll and
     * every pass clear it, so its branch bits live in a local copy during a pass.
     */
    private long mDirtyFlagsExtra = -1L;
    // views
    private final RoundedRectClippedFrameLayout mboundView0;
    /**
     * Distance text view; it receives styled distance text, a background color, a text color and a
     * visibility.
     */
    private final TextView mboundView1;
    /**
     * Image view that shows the drawable taken from the alert icon LiveData.
     */
    private final FitBottomImageView mboundView4;
    /**
     * Mute icon whose drawable, alpha, enabled state and visibility come from the mute state.
     */
    private final ImageView mboundView6;
    /**
     * Touch area for the mute button; the one-time setup attaches the click listener here, and it
     * always shares the mute icon's visibility.
     */
    private final View mboundView7;
    /**
     * Layout that is faded in, with the title fading out at the same moment.
     */
    private final ConstraintLayout alertInfoLayout;
    // listeners
    private final PositionClickListener mCallback3;

    static {
        // Sized to the 14 binding slots, indices 0 to 13, that the layout maps.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(8,
            new String[] {"alert_panel_info_mobile", "alert_panel_info_mobile"},
            new int[] {11, 12},
            new int[] {R.layout.alert_panel_info_mobile, R.layout.alert_panel_info_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_info_guideline, 13);
    }
    /**
     * Collects the layout's 14 tagged or id-bearing views into an array indexed by binding slot,
     * then hands it to the private constructor.
     */
    public AlertPanelInfoMobileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 to the superclass as the number of local observable slots, matching the cases 0 to
     * 6 in onFieldChange. The casts pick shared views from fixed slots: 10 is the background, 5
     * the title, 11 and 12 the two includes, 9 the outline text, 2 the progress bar and 3 the
     * ticks view.
     */
    private AlertPanelInfoMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (View) bindings[10]
            , (AutoResizeOutlineTextView) bindings[5]
            , (OutlineTextBinding) bindings[11]
            , (OutlineTextBinding) bindings[12]
            , (OutlineTextView) bindings[9]
            , (ColorizableProgressBar) bindings[2]
            , (AlertTicksView) bindings[3]
            , null
            , null
            );
        // Clearing the tags that were used to locate each view during mapping leaves the view tags
        // free for other uses.
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        // Registering the includes as contained bindings lets their own changes request a rebind
        // of this parent.
        setContainedBinding(this.firstOutlineText);
        setContainedBinding(this.secondOutlineText);
        this.outlineText.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.mboundView0 = (RoundedRectClippedFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (FitBottomImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.alertInfoLayout = (ConstraintLayout) bindings[8];
        this.alertInfoLayout.setTag(null);
        // Stores this binding on the root under the BindingTags.dataBinding key, so code holding
        // only the root view can find it.
        root.setTag(BindingTags.dataBinding, this);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // Must stay after every view field is assigned, because it invalidates both includes and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Only the full-refresh bit 0x80000000 is set. It appears in every view mask of
        // executeBindings, so every view is written, and it alone also triggers the one-time setup
        // block.
        synchronized(this) {
                mDirtyFlags = 0x80000000L;
                mDirtyFlagsExtra = 0L;
        }
        // The children are invalidated too, so the executeBindingsOn calls at the end of the next
        // pass rewrite all of their views.
        firstOutlineText.invalidateAll();
        secondOutlineText.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Both words are read under the same lock the setters use, so a bit set concurrently is
        // either seen here or left for a later check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        // A pending child counts as pending for the parent, because the parent's pass is what
        // executes the children.
        if (firstOutlineText.hasPendingBindings()) {
            return true;
        }
        if (secondOutlineText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration, and
     * fieldId 0 means the whole object changed. Any other fieldId selects one property bit. For
     * example, alert view model property 392 sets 0x40000, and that bit appears in the distance,
     * left, right and background visibility masks. Returning false for an unknown property tells
     * the caller that no rebind is needed.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0:
                {
                    // Slot 0 is the mute view model. A whole-object change sets 0x1, and property
                    // 63 sets 0x200; both bits feed the mute drawable mask 0x8001820d.
                    AlertMuteViewModel alertMuteViewModel = (AlertMuteViewModel) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 1L;
                        }
                    } else if (fieldId == 63) {
                        synchronized(this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 1:
                {
                    // Slot 1 belongs to the left include and reacts only to a whole-object change.
                    OutlineTextBinding leftInclude = (OutlineTextBinding) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    // Slot 2 is the muted LiveData registered in executeBindings. A value change
                    // sets 0x4, which sits in both the mute drawable mask and the alpha mask
                    // 0x80000005.
                    LiveData infoMuted = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    // Slot 3 is the theme. Each property maps to the bit of the one color or
                    // drawable it supplies; for example, property 45 sets 0x20000, which only the
                    // background drawable mask 0x80020008 uses.
                    MapThemeResources alertModel = (MapThemeResources) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 8L;
                        }
                    } else if (fieldId == 46) {
                        synchronized(this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else if (fieldId == 62) {
                        synchronized(this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else if (fieldId == 53) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    } else if (fieldId == 54) {
                        synchronized(this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    } else if (fieldId == 38) {
                        synchronized(this) {
                            mDirtyFlags |= 0x4000L;
                        }
                    } else if (fieldId == 48) {
                        synchronized(this) {
                            mDirtyFlags |= 0x8000L;
                        }
                    } else if (fieldId == 60) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10000L;
                        }
                    } else if (fieldId == 45) {
                        synchronized(this) {
                            mDirtyFlags |= 0x20000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    // Slot 4 is the alert view model, and its many property ids spread over bits
                    // 0x40000 to 0x40000000. For example, property 895 sets 0x8000000, which only
                    // the mute button visibility mask 0x88000010 contains.
                    AlertViewModel alertViewModel = (AlertViewModel) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else if (fieldId == 392) {
                        synchronized(this) {
                            mDirtyFlags |= 0x40000L;
                        }
                    } else if (fieldId == 710) {
                        synchronized(this) {
                            mDirtyFlags |= 0x80000L;
                        }
                    } else if (fieldId == 709) {
                        synchronized(this) {
                            mDirtyFlags |= 0x100000L;
                        }
                    } else if (fieldId == 682) {
                        synchronized(this) {
                            mDirtyFlags |= 0x200000L;
                        }
                    } else if (fieldId == 686) {
                        synchronized(this) {
                            mDirtyFlags |= 0x400000L;
                        }
                    } else if (fieldId == 681) {
                        synchronized(this) {
                            mDirtyFlags |= 0x800000L;
                        }
                    } else if (fieldId == 213) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1000000L;
                        }
                    } else if (fieldId == 431) {
                        synchronized(this) {
                            mDirtyFlags |= 0x2000000L;
                        }
                    } else if (fieldId == 372) {
                        synchronized(this) {
                            mDirtyFlags |= 0x4000000L;
                        }
                    } else if (fieldId == 895) {
                        synchronized(this) {
                            mDirtyFlags |= 0x8000000L;
                        }
                    } else if (fieldId == 78) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10000000L;
                        }
                    } else if (fieldId == 393) {
                        synchronized(this) {
                            mDirtyFlags |= 0x20000000L;
                        }
                    } else if (fieldId == 394) {
                        synchronized(this) {
                            mDirtyFlags |= 0x40000000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    // Slot 5 belongs to the right include and, like slot 1, only reacts to a
                    // whole-object change.
                    OutlineTextBinding rightInclude = (OutlineTextBinding) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    // Slot 6 is the icon LiveData registered in executeBindings. Its bit 0x40
                    // appears only in the icon mask 0x80000050.
                    LiveData alertIcon = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized(this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the LiveData observed inside both includes follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstOutlineText.setLifecycleOwner(lifecycleOwner);
        secondOutlineText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Maps variable ids to the setters. Id 405 writes active directly, with no dirty bit and
        // no rebind, so changing it never refreshes a view. An unknown id returns false.
        boolean variableSet = true;
        if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        }
        else if (36 == variableId) {
            setLayoutHelper((AlertLayoutHelper) variable);
        }
        else if (405 == variableId) {
            this.active = (Boolean) variable;
        }
        else if (956 == variableId) {
            setThemeResources((MapThemeResources) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((AlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLayoutHelper(AlertLayoutHelper AlertStatus) {
        // No updateRegistration call is made, so the helper is not observed; only replacing it
        // sets 0x80. That bit re-resolves the left and right titles through the masks 0xa0000090
        // and 0xc0000090.
        this.layoutHelper = AlertStatus;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setMuteViewModel(AlertMuteViewModel AlertMuteViewModel) {
        // Registers the new view model in slot 0 before storing it, which moves property
        // observation off the previous instance; a null argument leaves the slot unobserved.
        updateRegistration(0, AlertMuteViewModel);
        this.muteViewModel = AlertMuteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public final void setAlertViewModel(AlertViewModel AlertViewModel) {
        // Slot 4 is observed, so later property changes of the view model reach onFieldChange case
        // 4 without calling this setter again.
        updateRegistration(4, AlertViewModel);
        this.alertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public final void setThemeResources(MapThemeResources AlertModel) {
        // Slot 3 observation lets a single theme color change reach only the views that use that
        // color.
        updateRegistration(3, AlertModel);
        this.themeResources = AlertModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // The field is read once into a local so a concurrent setter cannot null it between the
        // check and the call. sourceId is not inspected, since only one listener is created.
        AlertMuteViewModel alertMuteViewModel = muteViewModel;
        if (alertMuteViewModel != null) {
            alertMuteViewModel.toggleMute();
        }
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and zeroed inside the lock, and all work happens outside it. A
        // change arriving mid-pass therefore sets fresh bits and produces another pass instead of
        // being lost.
        long dirtyFlags;
        long dirtyFlagsExtra;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0L;
        }
        AlertMuteViewModel alertMuteViewModel = muteViewModel;
        AlertLayoutHelper alertStatus = layoutHelper;
        MapThemeResources alertModel = themeResources;
        AlertViewModel alertViewModel = this.alertViewModel;
        // 0x8001820d combines the mute view model (0x1), the muted LiveData (0x4), the theme
        // (0x8), mute property 63 (0x200), theme properties 48 and 60 (0x8000 and 0x10000), and
        // full refresh.
        long muteDirtyFlags = dirtyFlags & 0x8001820dL;
        Drawable noDrawable = null;
        boolean muteSelected;
        boolean muteEnabled;
        float muteAlpha;
        if (muteDirtyFlags != 0L) {
            boolean inDeletingMode;
            LiveData<Boolean> infoMuted;
            if (alertMuteViewModel != null) {
                inDeletingMode = alertMuteViewModel.isMuted();
                infoMuted = alertMuteViewModel.getMutedLiveData();
            } else {
                infoMuted = null;
                inDeletingMode = false;
            }
            // Re-registers slot 2 on every mute pass, so switching to another view model, or to
            // null, stops observing the previous LiveData.
            updateLiveDataRegistration(2, infoMuted);
            // A null LiveData or a null value unboxes to false, meaning not muted.
            boolean muted = ViewDataBinding.safeUnbox(infoMuted != null ? infoMuted.getValue() : null);
            // The theme bit is absent from this mask, so a theme-only change leaves alpha and
            // enabled at their fallback values. They are not written in that case either, because
            // the write at the end uses the same mask.
            long alphaDirtyFlags = dirtyFlags & 0x80000005L;
            if (alphaDirtyFlags != 0L) {
                dirtyFlagsExtra |= muted ? 8L : 4L;
            }
            if (alphaDirtyFlags != 0L) {
                // Example: muted true gives alpha 0.5 and a disabled icon; muted false gives alpha
                // 1.0 and an enabled icon.
                muteAlpha = muted ? 0.5F : 1.0F;
                muteEnabled = ViewDataBinding.safeUnbox(!muted);
            } else {
                muteEnabled = false;
                muteAlpha = 0.0F;
            }
            // The selected look applies when either the LiveData value or isMuted() is true; the
            // extra bits 0x20 and 0x10 record which drawable to fetch below.
            muteSelected = muted | inDeletingMode;
            if (muteDirtyFlags != 0L) {
                dirtyFlagsExtra |= muteSelected ? 32L : 16L;
            }
        } else {
            muteSelected = false;
            muteEnabled = false;
            muteAlpha = 0.0F;
        }
        Drawable infoBackground;
        int outlineColor;
        int textColor;
        int distanceTextColor;
        int ticksColor;
        int distanceBackgroundColor;
        // Theme-derived values are computed only when a bit they depend on is set. Each color
        // keeps its own narrower mask, so a single changed color does not re-apply the others.
        if ((dirtyFlags & 0xe0e27c18L) != 0L) {
            ticksColor = (dirtyFlags & 0x80002008L) != 0L && alertModel != null ? alertModel.getAlertProgressTicksColor() : 0;
            if ((dirtyFlags & 0x80020008L) != 0L) {
                int backgroundColor = alertModel != null ? alertModel.getAlertInfoBackgroundColor() : 0;
                // The background is rebuilt as a rounded drawable sized for the background view
                // whenever the theme or its background color (0x20000) changes. A null theme gives
                // color 0.
                infoBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.backgroundView, 1.0F, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);
            } else {
                infoBackground = null;
            }
            if ((dirtyFlags & 0x80000808L) != 0L && alertModel != null) {
                distanceTextColor = alertModel.getAlertHeaderTextColor();
            } else {
                distanceTextColor = 0;
            }
            // This mask also contains alert view model bits 0x200000, 0x400000 and 0x800000,
            // because the outline color is passed into bindProgress together with the progress
            // values that share the mask.
            if ((dirtyFlags & 0x80e01018L) != 0L && alertModel != null) {
                outlineColor = alertModel.getAlertProgressBackgroundColor();
            } else {
                outlineColor = 0;
            }
            if ((dirtyFlags & 0x80004008L) != 0L && alertModel != null) {
                textColor = alertModel.getAlertValueTextColor();
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x80000408L) != 0L && alertModel != null) {
                distanceBackgroundColor = alertModel.getAlertPanelOuterColor();
            } else {
                distanceBackgroundColor = 0;
            }
        } else {
            infoBackground = null;
            distanceTextColor = 0;
            outlineColor = 0;
            ticksColor = 0;
            textColor = 0;
            distanceBackgroundColor = 0;
        }
        // Visibility constants follow View: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
        int gone = 8;
        // Branch-record bits: Long.MIN_VALUE is bit 63, marking right info displayable, and
        // 576460752303423488 is 2 to the 59th, marking that the label is displayed.
        long rightInfoDisplayableFlag = Long.MIN_VALUE;
        long reductionFlag = 576460752303423488L;
        int fadeDuration = 250;
        int fadeDelay = 2000;
        boolean leftInfoVisible = true;
        boolean rightInfoDisplayable;
        boolean displayInfoDistance;
        InformationToDisplay rightInfo;
        boolean ticksDisplayed;
        boolean infoDisplayed;
        String distanceText;
        String distanceUnitText;
        int progressValue;
        AlertProgressBarBehaviour progressBarBehaviour;
        String rightInfoTitle;
        String rightInfoValue;
        String rightInfoUnit;
        String leftInfoUnit;
        String leftInfoValue;
        int nameFadeDelay;
        int nameFadeDuration;
        int progressMax;
        Drawable rightInfoIcon;
        boolean reductionInProgress;
        int reductionAnimated;
        Drawable alertIcon;
        int nameVisibility;
        int nameMaxLines;
        boolean leftInfoDisplayable;
        String alertName;
        Drawable leftInfoIcon;
        InformationToDisplay leftInfo;
        String leftInfoTitle;
        int muteButtonVisibility;
        // 0xfffc10d8 unions every mask below that reads the alert view model, the theme, the
        // layout helper or the icon LiveData.
        if ((dirtyFlags & 0xfffc10d8L) != 0L) {
            // The name mask is the view model, property 431 (0x2000000) and full refresh.
            long nameDirtyFlags = dirtyFlags & 0x82000010L;
            if (nameDirtyFlags != 0L) {
                if (alertViewModel != null) {
                    alertName = alertViewModel.getLabel();
                } else {
                    alertName = null;
                }
                boolean nameHasSpace;
                if (alertName != null) {
                    nameHasSpace = alertName.contains(" ");
                } else {
                    nameHasSpace = false;
                }
                if (nameDirtyFlags != 0L) {
                    dirtyFlagsExtra |= nameHasSpace ? 8192L : 4096L;
                }
                // A label with a space may wrap freely, otherwise it stays on one line. For
                // example, "Speed camera" gets Integer.MAX_VALUE lines, while "Radar" or a null
                // label gets 1.
                if (nameHasSpace) {
                    nameMaxLines = Integer.MAX_VALUE;
                } else {
                    nameMaxLines = 1;
                }
            } else {
                alertName = null;
                nameMaxLines = 0;
            }
            // Properties 710 and 709 (0x80000 and 0x100000) refresh both distance strings
            // together, since they are written with a single styled-text call.
            if ((dirtyFlags & 0x80180010L) != 0L && alertViewModel != null) {
                distanceText = alertViewModel.getDistanceText();
                distanceUnitText = alertViewModel.getDistanceLabel();
            } else {
                distanceText = null;
                distanceUnitText = null;
            }
            long reductionDirtyFlags = dirtyFlags & 0x80000010L;
            if (reductionDirtyFlags != 0L) {
                if (alertViewModel != null) {
                    reductionInProgress = alertViewModel.shouldDisplayLabel();
                } else {
                    reductionInProgress = false;
                }
                if (reductionDirtyFlags != 0L) {
                    // Records bit 59 when the label is shown or bit 58 when it is not; the title
                    // becomes visible (0) only when shouldDisplayLabel is true.
                    dirtyFlags |= reductionInProgress ? 576460752303423488L : 288230376151711744L;
                }
                nameVisibility = reductionInProgress ? 0 : 8;
            } else {
                nameVisibility = 0;
                reductionInProgress = false;
            }
            long fadeDirtyFlags = dirtyFlags & 0x84000010L;
            if (fadeDirtyFlags != 0L) {
                if (fadeDirtyFlags != 0L) {
                    // Bit 39 asks the second stage to fetch shouldDisplayLabel again for the
                    // layout fade.
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlagsExtra = dirtyFlagsExtra | 0x200L | 0x20000L;
                }
                // These fixed values are used for the title fade-out whenever this mask is hit;
                // reductionAnimated 1 lets the layout fade below keep the label state.
                nameFadeDuration = 250;
                nameFadeDelay = 2000;
                reductionAnimated = 1;
            } else {
                reductionAnimated = 0;
                nameFadeDelay = 0;
                nameFadeDuration = 0;
            }
            if ((dirtyFlags & 0x80e01018L) != 0L && alertViewModel != null) {
                progressValue = alertViewModel.getProgressPercent();
                // The maximum is fixed at 100 to match getProgressPercent, but only when a view
                // model exists; otherwise both value and maximum are 0.
                progressMax = 100;
                progressBarBehaviour = alertViewModel.getProgressBarBehaviour();
            } else {
                progressBarBehaviour = null;
                progressValue = 0;
                progressMax = 0;
            }
            // The right info block also depends on the theme (icon), the layout helper (title),
            // property 392 and property 394 (0x40000000).
            if ((dirtyFlags & 0xc0040098L) != 0L) {
                if (alertViewModel != null) {
                    rightInfo = alertViewModel.getSecondaryInformation();
                } else {
                    rightInfo = null;
                }
                // The title is a resource id resolved through the layout helper. A missing info
                // object passes id 0, and a missing helper yields null text.
                if ((dirtyFlags & 0xc0000090L) != 0L) {
                    int titleId;
                    if (rightInfo != null) {
                        titleId = rightInfo.getTitleRes();
                    } else {
                        titleId = 0;
                    }
                    if (alertStatus != null) {
                        rightInfoTitle = alertStatus.resolveString(titleId);
                    } else {
                        rightInfoTitle = null;
                    }
                } else {
                    rightInfoTitle = null;
                }
                if ((dirtyFlags & 0xc0000010L) != 0L && rightInfo != null) {
                    rightInfoUnit = rightInfo.getUnit(false);
                    rightInfoValue = rightInfo.getValue();
                } else {
                    rightInfoValue = null;
                    rightInfoUnit = null;
                }
                long rightDisplayableDirtyFlags = dirtyFlags & 0xc0040010L;
                if (rightDisplayableDirtyFlags != 0L) {
                    if (rightInfo != null) {
                        rightInfoDisplayable = rightInfo.isVisible();
                    } else {
                        rightInfoDisplayable = false;
                    }
                    if (rightDisplayableDirtyFlags != 0L) {
                        // Bit 63 marks the right info displayable and bit 62 marks it not; bit 63
                        // later selects it for the tunnel check.
                        dirtyFlags |= rightInfoDisplayable ? Long.MIN_VALUE : 4611686018427387904L;
                    }
                } else {
                    rightInfoDisplayable = false;
                }
                if ((dirtyFlags & 0xc0000018L) != 0L) {
                    InformationToDisplay.IconType iconType;
                    if (rightInfo != null) {
                        iconType = rightInfo.getIconType();
                    } else {
                        iconType = null;
                    }
                    // Both the theme and the icon type may be null here; resolveIcon receives them
                    // as they are.
                    rightInfoIcon = IconDrawableResolverKt.resolveIcon(alertModel, iconType);
                } else {
                    rightInfoIcon = null;
                }
            } else {
                rightInfoIcon = null;
                rightInfo = null;
                rightInfoTitle = null;
                rightInfoValue = null;
                rightInfoUnit = null;
                rightInfoDisplayable = false;
            }
            long displayInfoDistanceDirtyFlags = dirtyFlags & 0x80040010L;
            if (displayInfoDistanceDirtyFlags != 0L) {
                if (alertViewModel != null) {
                    displayInfoDistance = alertViewModel.shouldDisplayDistance();
                } else {
                    displayInfoDistance = false;
                }
                if (displayInfoDistanceDirtyFlags != 0L) {
                    if (displayInfoDistance) {
                        // Extra bit 0x80, set when the distance should be displayed, later forces
                        // the tunnel-mode query in the second stage.
                        dirtyFlagsExtra |= 0x80L;
                    } else {
                        dirtyFlagsExtra |= 0x40L;
                    }
                }
            } else {
                displayInfoDistance = false;
            }
            // The left info mirrors the right, keyed on property 393 (0x20000000) in place of 394.
            if ((dirtyFlags & 0xa0040098L) != 0L) {
                if (alertViewModel != null) {
                    leftInfo = alertViewModel.getPrimaryInformation();
                } else {
                    leftInfo = null;
                }
                long leftDisplayableDirtyFlags = dirtyFlags & 0xa0040010L;
                if (leftDisplayableDirtyFlags != 0L) {
                    if (leftInfo != null) {
                        leftInfoDisplayable = leftInfo.isVisible();
                    } else {
                        leftInfoDisplayable = false;
                    }
                    if (leftDisplayableDirtyFlags != 0L) {
                        if (leftInfoDisplayable) {
                            // Bit 35 marks the left info displayable; it drives both the tunnel
                            // query and the extra bits 0x8000 and 0x4000.
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                } else {
                    leftInfoDisplayable = false;
                }
                if ((dirtyFlags & 0xa0000010L) != 0L && leftInfo != null) {
                    leftInfoValue = leftInfo.getValue();
                    leftInfoUnit = leftInfo.getUnit(false);
                } else {
                    leftInfoUnit = null;
                    leftInfoValue = null;
                }
                leftInfoIcon = (dirtyFlags & 0xa0000018L) != 0L ? IconDrawableResolverKt.resolveIcon(alertModel, leftInfo != null ? leftInfo.getIconType() : null) : null;
                if ((dirtyFlags & 0xa0000090L) != 0L) {
                    int titleId;
                    if (leftInfo != null) {
                        titleId = leftInfo.getTitleRes();
                    } else {
                        titleId = 0;
                    }
                    if (alertStatus != null) {
                        leftInfoTitle = alertStatus.resolveString(titleId);
                    } else {
                        leftInfoTitle = null;
                    }
                } else {
                    leftInfoTitle = null;
                }
            } else {
                leftInfoTitle = null;
                leftInfo = null;
                leftInfoIcon = null;
                leftInfoUnit = null;
                leftInfoValue = null;
                leftInfoDisplayable = false;
            }
            long muteButtonDirtyFlags = dirtyFlags & 0x88000010L;
            if (muteButtonDirtyFlags != 0L) {
                boolean muteButtonDisplayed;
                if (alertViewModel != null) {
                    muteButtonDisplayed = alertViewModel.isMuteOneClickDisplayed();
                } else {
                    muteButtonDisplayed = false;
                }
                if (muteButtonDirtyFlags != 0L) {
                    // A hidden mute button sets visibility 8; the same value is applied to the
                    // icon and the touch area so a hidden button cannot be tapped.
                    dirtyFlagsExtra |= muteButtonDisplayed ? 2048L : 1024L;
                }
                if (!muteButtonDisplayed) {
                    muteButtonVisibility = 8;
                } else {
                    muteButtonVisibility = 0;
                }
            } else {
                muteButtonVisibility = 0;
            }
            long ticksDirtyFlags = dirtyFlags & 0x81040010L;
            if (ticksDirtyFlags != 0L) {
                if (alertViewModel != null) {
                    ticksDisplayed = alertViewModel.isQuarterDisplayed();
                } else {
                    ticksDisplayed = false;
                }
                if (ticksDirtyFlags != 0L) {
                    // Bit 45 marks that the quarter ticks should be displayed and later triggers
                    // the tunnel query; bit 44 marks that they should not.
                    dirtyFlags |= ticksDisplayed ? 35184372088832L : 17592186044416L;
                }
            } else {
                ticksDisplayed = false;
            }
            if ((dirtyFlags & 0xd0040010L) != 0L) {
                if (alertViewModel != null) {
                    infoDisplayed = alertViewModel.shouldDisplayAt();
                } else {
                    infoDisplayed = false;
                }
                // The narrower mask 0x90040010 records bits 37 and 36 for the subtitle, and the
                // full mask records bits 41 and 40 for the background and right info.
                if ((dirtyFlags & 0x90040010L) != 0L) {
                    dirtyFlags |= infoDisplayed ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0xd0040010L) != 0L) {
                    dirtyFlags |= infoDisplayed ? 2199023255552L : 1099511627776L;
                }
            } else {
                infoDisplayed = false;
            }
            if ((dirtyFlags & 0x80000050L) != 0L) {
                LiveData<AlertIconState> alertIconState;
                if (alertViewModel != null) {
                    alertIconState = alertViewModel.getIconLiveData();
                } else {
                    alertIconState = null;
                }
                // Re-registering slot 6 each time the icon mask is hit follows the current view
                // model's LiveData; a null icon state leaves the image empty.
                updateLiveDataRegistration(6, alertIconState);
                AlertIconState iconState;
                if (alertIconState != null) {
                    iconState = alertIconState.getValue();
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
            leftInfoIcon = null;
            leftInfoTitle = null;
            alertName = null;
            leftInfo = null;
            alertIcon = null;
            rightInfoIcon = null;
            rightInfo = null;
            distanceText = null;
            distanceUnitText = null;
            progressBarBehaviour = null;
            rightInfoTitle = null;
            rightInfoValue = null;
            rightInfoUnit = null;
            leftInfoUnit = null;
            leftInfoValue = null;
            nameMaxLines = 0;
            nameFadeDuration = 0;
            nameFadeDelay = 0;
            nameVisibility = 0;
            leftInfoDisplayable = false;
            reductionInProgress = false;
            reductionAnimated = 0;
            progressMax = 0;
            rightInfoDisplayable = false;
            displayInfoDistance = false;
            infoDisplayed = false;
            ticksDisplayed = false;
            muteButtonVisibility = 0;
            progressValue = 0;
        }
        Drawable mutedDrawable;
        Drawable unmutedDrawable;
        // Only the selector for the current mute state is fetched: extra bit 0x20 gives the muted
        // selector and 0x10 the unmuted one.
        if ((dirtyFlagsExtra & 0x30L) != 0L) {
            mutedDrawable = (dirtyFlagsExtra & 0x20L) != 0L && alertModel != null ? alertModel.getAlertMuteSelector() : null;
            if ((dirtyFlagsExtra & 0x10L) != 0L && alertModel != null) {
                unmutedDrawable = alertModel.getAlertUnmuteSelector();
            } else {
                unmutedDrawable = null;
            }
        } else {
            mutedDrawable = null;
            unmutedDrawable = null;
        }
        boolean inTunnelMode;
        boolean notInTunnelMode;
        // Tunnel mode is only queried when some view that depends on it may be shown. That covers
        // ticks (bit 45), info (bits 41 and 37), a label fade (bit 39), displayable left info (bit
        // 35) or a displayed distance (extra 0x80).
        if ((dirtyFlags & 0x22a800000000L) != 0L || (dirtyFlagsExtra & 0x80L) != 0L) {
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                if (alertViewModel != null) {
                    reductionInProgress = alertViewModel.shouldDisplayLabel();
                }
                if ((dirtyFlags & 0x80000010L) != 0L) {
                    // Re-records bit 59 or 58 from the freshly read label state.
                    dirtyFlags |= !reductionInProgress ? 288230376151711744L : reductionFlag;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (alertViewModel != null) {
                    rightInfo = alertViewModel.getSecondaryInformation();
                }
                if (rightInfo != null) {
                    rightInfoDisplayable = rightInfo.isVisible();
                }
                if ((dirtyFlags & 0xc0040010L) != 0L) {
                    dirtyFlags |= !rightInfoDisplayable ? 4611686018427387904L : rightInfoDisplayableFlag;
                }
            }
            if ((dirtyFlags & 0x202800000000L) != 0L || (dirtyFlagsExtra & 0x80L) != 0L) {
                if (alertViewModel != null) {
                    inTunnelMode = alertViewModel.isInTunnelMode();
                } else {
                    inTunnelMode = false;
                }
                notInTunnelMode = !inTunnelMode;
                // Bit 63 means the right info is displayable; the tunnel state then decides
                // between bit 47 (not in tunnel) and bit 46 (in tunnel, which needs the
                // hide-extra-info check).
                if ((dirtyFlags & 0x8080000000000000L) != 0L) {
                    if (notInTunnelMode) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // For displayable left info, extra bit 0x8000 marks not in tunnel and 0x4000 marks
                // in tunnel, which triggers the hide-extra-info check below.
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    if (notInTunnelMode) {
                        dirtyFlagsExtra |= 0x8000L;
                    } else {
                        dirtyFlagsExtra |= 0x4000L;
                    }
                }
            } else {
                inTunnelMode = false;
                notInTunnelMode = false;
            }
        } else {
            inTunnelMode = false;
            notInTunnelMode = false;
        }
        long subtitleDirtyFlags = dirtyFlags & 0x90040010L;
        int subtitleVisibility;
        // The subtitle shows only when shouldDisplayAt is true and tunnel mode is off. It uses
        // INVISIBLE (4), not GONE, so it keeps its layout space; for example, info displayed while
        // in a tunnel gives visibility 4.
        if (subtitleDirtyFlags != 0L) {
            boolean subtitleShown;
            if (infoDisplayed) {
                subtitleShown = notInTunnelMode;
            } else {
                subtitleShown = false;
            }
            if (subtitleDirtyFlags != 0L) {
                dirtyFlags |= subtitleShown ? 8796093022208L : 4398046511104L;
            }
            subtitleVisibility = subtitleShown ? 0 : 4;
        } else {
            subtitleVisibility = 0;
        }
        long layoutFadeDirtyFlags = dirtyFlags & 0x84000010L;
        int layoutFadeDuration;
        int layoutFadeDelay;
        if (layoutFadeDirtyFlags != 0L) {
            // When no fade was set up in this pass, the label state is ignored so the layout fade
            // gets zero timing.
            if (reductionAnimated == 0) {
                reductionInProgress = false;
            }
            if (layoutFadeDirtyFlags != 0L) {
                long durationFlags;
                long delayFlags;
                if (reductionInProgress) {
                    durationFlags = dirtyFlags | 0x2000000000000L;
                    delayFlags = 2251799813685248L;
                } else {
                    durationFlags = dirtyFlags | 0x1000000000000L;
                    delayFlags = 1125899906842624L;
                }
                dirtyFlags = durationFlags | delayFlags;
            }
            // Example: with the label displayed, the layout fades in with duration 250 and delay
            // 2000; otherwise both are 0.
            layoutFadeDuration = !reductionInProgress ? 0 : fadeDuration;
            layoutFadeDelay = !reductionInProgress ? 0 : fadeDelay;
        } else {
            layoutFadeDuration = 0;
            layoutFadeDelay = 0;
        }
        long backgroundDirtyFlags = dirtyFlags & 0xd0040010L;
        boolean rightInfoWithInfo;
        if (backgroundDirtyFlags != 0L) {
            // The background's info state requires both shouldDisplayAt and a displayable right
            // info; bit 55 records the true case for the tunnel re-check below.
            if (infoDisplayed) {
                rightInfoWithInfo = rightInfoDisplayable;
            } else {
                rightInfoWithInfo = false;
            }
            if (backgroundDirtyFlags != 0L) {
                dirtyFlags |= rightInfoWithInfo ? 36028797018963968L : 18014398509481984L;
            }
        } else {
            rightInfoWithInfo = false;
        }
        long ticksVisibilityDirtyFlags = dirtyFlags & 0x81040010L;
        int ticksVisibility;
        if (ticksVisibilityDirtyFlags != 0L) {
            boolean ticksShown;
            // Ticks are shown only when quarters are enabled and tunnel mode is off; otherwise
            // they are GONE (8).
            if (ticksDisplayed) {
                ticksShown = notInTunnelMode;
            } else {
                ticksShown = false;
            }
            if (ticksVisibilityDirtyFlags != 0L) {
                dirtyFlags |= ticksShown ? 2305843009213693952L : 1152921504606846976L;
            }
            ticksVisibility = ticksShown ? 0 : 8;
        } else {
            ticksVisibility = 0;
        }
        // The drawable choice is guarded by the same mute mask as its write, so an unchanged mute
        // state leaves the icon alone.
        Drawable muteDrawable = (dirtyFlags & 0x8001820dL) != 0L ? muteSelected ? mutedDrawable : unmutedDrawable : noDrawable;
        long distanceDirtyFlags = dirtyFlags & 0x80040010L;
        int distanceVisibility;
        if (distanceDirtyFlags != 0L) {
            boolean distanceShown;
            // The distance is shown only when shouldDisplayDistance is true and tunnel mode is
            // off; otherwise it is GONE.
            if (displayInfoDistance) {
                distanceShown = notInTunnelMode;
            } else {
                distanceShown = false;
            }
            if (distanceDirtyFlags != 0L) {
                dirtyFlags |= distanceShown ? 144115188075855872L : 72057594037927936L;
            }
            distanceVisibility = distanceShown ? 0 : 8;
        } else {
            distanceVisibility = 0;
        }
        // Bit 55 can only have been set at the background step above, so the tunnel state is read
        // again here. The earlier inTunnelMode value is kept when the view model is null.
        long tunnelDirtyFlags = dirtyFlags & 0x8080000000000000L;
        if (tunnelDirtyFlags != 0L) {
            notInTunnelMode = !(alertViewModel != null ? alertViewModel.isInTunnelMode() : inTunnelMode);
            if (tunnelDirtyFlags != 0L) {
                if (notInTunnelMode) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                if (notInTunnelMode) {
                    dirtyFlagsExtra |= 0x8000L;
                } else {
                    dirtyFlagsExtra |= 0x4000L;
                }
            }
        }
        boolean rightInfoShown;
        // In tunnel mode with displayable right info, the right info stays visible only if
        // shouldHideExtraInfo returns false.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            if (alertViewModel != null) {
                rightInfo = alertViewModel.getSecondaryInformation();
            }
            if (rightInfo != null) {
                rightInfoShown = !alertViewModel.shouldHideExtraInfo();
            } else {
                rightInfoShown = false;
            }
        } else {
            rightInfoShown = false;
        }
        boolean leftInfoShownInTunnel;
        // The same tunnel rule applies to the left info, keyed on extra bit 0x4000.
        if ((dirtyFlagsExtra & 0x4000L) != 0L) {
            if (alertViewModel != null) {
                leftInfo = alertViewModel.getPrimaryInformation();
            }
            if (leftInfo != null) {
                leftInfoShownInTunnel = !alertViewModel.shouldHideExtraInfo();
            } else {
                leftInfoShownInTunnel = false;
            }
        } else {
            leftInfoShownInTunnel = false;
        }
        // Outside tunnel mode the right info is always shown; inside it, the hide-extra-info
        // result stands. Without bit 63 or 55 it is not shown.
        if ((dirtyFlags & 0x8080000000000000L) != 0L) {
            if (notInTunnelMode) {
                rightInfoShown = true;
            }
        } else {
            rightInfoShown = false;
        }
        // leftInfoVisible starts true. In tunnel mode it takes the hide-extra-info result, and
        // without bit 35 it becomes false.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            if (!notInTunnelMode) {
                leftInfoVisible = leftInfoShownInTunnel;
            }
        } else {
            leftInfoVisible = false;
        }
        long leftVisibilityDirtyFlags = dirtyFlags & 0xa0040010L;
        int leftInfoVisibility;
        if (leftVisibilityDirtyFlags != 0L) {
            // Example: displayable left info in tunnel mode with shouldHideExtraInfo true becomes
            // GONE; the same info outside tunnel mode is VISIBLE.
            if (!leftInfoDisplayable) {
                leftInfoVisible = false;
            }
            if (leftVisibilityDirtyFlags != 0L) {
                dirtyFlags |= leftInfoVisible ? 9007199254740992L : 4503599627370496L;
            }
            if (!leftInfoVisible) {
                leftInfoVisibility = 8;
            } else {
                leftInfoVisibility = 0;
            }
        } else {
            leftInfoVisibility = 0;
        }
        int backgroundVisibility;
        // The background is GONE unless both the info and the right info are on and the right info
        // is actually shown. For example, info on, right displayable and in tunnel mode with extra
        // info hidden gives GONE.
        if ((dirtyFlags & 0xd0040010L) != 0L && (rightInfoWithInfo ? !rightInfoShown : true)) {
            backgroundVisibility = 8;
        } else {
            backgroundVisibility = 0;
        }
        long rightVisibilityDirtyFlags = dirtyFlags & 0xc0040010L;
        int rightInfoVisibility;
        if (rightVisibilityDirtyFlags != 0L) {
            // A right info that is not displayable stays hidden whatever the tunnel check decided.
            if (!rightInfoDisplayable) {
                rightInfoShown = false;
            }
            if (rightVisibilityDirtyFlags != 0L) {
                dirtyFlags |= rightInfoShown ? 8589934592L : 4294967296L;
            }
            rightInfoVisibility = rightInfoShown ? 0 : gone;
        } else {
            rightInfoVisibility = 0;
        }
        if ((dirtyFlags & 0x80020008L) != 0L) {
            this.backgroundView.setBackground(infoBackground);
        }
        if ((dirtyFlags & 0xd0040010L) != 0L) {
            this.backgroundView.setVisibility(backgroundVisibility);
        }
        if ((dirtyFlags & 0x82000010L) != 0L) {
            // The text is only set when it differs, and the line limit is re-applied with it
            // because both come from the same label.
            TextViewBinding.setTextIfChanged(titleText, alertName);
            titleText.setMaxLines(nameMaxLines);
        }
        if ((dirtyFlags & 0x80004008L) != 0L) {
            titleText.setTextColor(textColor);
            outlineText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x80000010L) != 0L) {
            titleText.setVisibility(nameVisibility);
        }
        if ((0x80001008L & dirtyFlags) != 0L) {
            titleText.setOutlineColor(outlineColor);
            outlineText.setOutlineColor(outlineColor);
        }
        // This block runs only on a full refresh. It sets outline widths of 4, a vertical progress
        // bar, 5 ticks sized from dimension resources, top-rounded corners of radius 4.8 and the
        // mute click listener.
        if ((0x80000000L & dirtyFlags) != 0L) {
            titleText.setOutlineWidth(4.0F);
            outlineText.setOutlineWidth(4.0F);
            progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            ticksView.setTickCount(5);
            AlertTicksView ticksView = this.ticksView;
            ticksView.setTickHeight(ticksView.getResources()
                    .getDimension(R.dimen.alert_progress_bar_tick_height));
            // Alias of the same ticks view used for the tick width.
            AlertTicksView ticksView1 = ticksView;
            ticksView1.setTickWidth(ticksView1.getResources()
                    .getDimension(R.dimen.alert_progress_bar_tick_width));
            mboundView0.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            mboundView0.setRadiusDp(4.8F);
            TextViewUtils.setClickListenerWithBeep(mboundView7, mCallback3);
        }
        if ((dirtyFlags & 0x84000010L) != 0L) {
            // Both fades share mask 0x84000010, so the title fade-out and the layout fade-in are
            // always started in the same pass.
            AlertFader.fadeOut(titleText, alertViewModel, nameFadeDelay, nameFadeDuration);
            AlertFader.fadeIn(alertInfoLayout, alertViewModel, layoutFadeDelay, layoutFadeDuration);
        }
        if ((dirtyFlags & 0xa0040010L) != 0L) {
            firstOutlineText.getRoot().setVisibility(leftInfoVisibility);
        }
        if ((0xa0000090L & dirtyFlags) != 0L) {
            firstOutlineText.setText(leftInfoTitle);
        }
        if ((0xa0000018L & dirtyFlags) != 0L) {
            firstOutlineText.setIcon(leftInfoIcon);
        }
        if ((0x80000008L & dirtyFlags) != 0L) {
            // Both includes receive the theme only on a theme or full refresh; their own bindings
            // then apply it.
            firstOutlineText.setItem(alertModel);
            secondOutlineText.setItem(alertModel);
        }
        if ((0xa0000010L & dirtyFlags) != 0L) {
            firstOutlineText.setLabel(leftInfoValue);
            firstOutlineText.setSubtitle(leftInfoUnit);
        }
        if ((dirtyFlags & 0xc0040010L) != 0L) {
            secondOutlineText.getRoot().setVisibility(rightInfoVisibility);
        }
        if ((0xc0000090L & dirtyFlags) != 0L) {
            secondOutlineText.setText(rightInfoTitle);
        }
        if ((0xc0000018L & dirtyFlags) != 0L) {
            secondOutlineText.setIcon(rightInfoIcon);
        }
        if ((0xc0000010L & dirtyFlags) != 0L) {
            secondOutlineText.setLabel(rightInfoValue);
            secondOutlineText.setSubtitle(rightInfoUnit);
        }
        if ((dirtyFlags & 0x90040010L) != 0L) {
            outlineText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x80e01018L) != 0L) {
            // The outline color doubles as the progress color, which is why this write shares its
            // mask with the theme outline color.
            ProgressBarBindings.bindProgress(progressBar, progressValue, progressMax, outlineColor, progressBarBehaviour);
        }
        if ((dirtyFlags & 0x81040010L) != 0L) {
            ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x80002008L) != 0L) {
            ticksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x80000408L) != 0L) {
            // A new ColorDrawable is created whenever the panel outer color changes.
            mboundView1.setBackground(new ColorDrawable(distanceBackgroundColor));
        }
        if ((dirtyFlags & 0x80000808L) != 0L) {
            mboundView1.setTextColor(distanceTextColor);
        }
        if ((dirtyFlags & 0x80040010L) != 0L) {
            mboundView1.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 0x80180010L) != 0L) {
            TextView distanceView = mboundView1;
            // The distance and its unit are combined into one styled text, with the unit sized
            // from the s28 dimension.
            TextViewUtils.setStyledText(distanceView, distanceText, distanceUnitText, distanceView.getResources().getDimension(R.dimen.s28), 0.0F);
        }
        if ((0x80000050L & dirtyFlags) != 0L) {
            mboundView4.setImageDrawable(alertIcon);
        }
        if ((0x8001820dL & dirtyFlags) != 0L) {
            mboundView6.setImageDrawable(muteDrawable);
        }
        if ((0x80000005L & dirtyFlags) != 0L) {
            // View.setAlpha exists only from API level 11, so older builds keep the icon opaque
            // but still apply the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView6.setAlpha(muteAlpha);
            }
            mboundView6.setEnabled(muteEnabled);
        }
        if ((dirtyFlags & 0x88000010L) != 0L) {
            // The icon and its touch area always get the same visibility, so a hidden button never
            // takes taps.
            mboundView6.setVisibility(muteButtonVisibility);
            mboundView7.setVisibility(muteButtonVisibility);
        }
        // The children run last, so they apply the texts, icons and visibilities set on them
        // earlier in this pass.
        ViewDataBinding.executeBindingsOn(firstOutlineText);
        ViewDataBinding.executeBindingsOn(secondOutlineText);
    }

    @Override
    public final void setVisible(boolean visible) {
        // Only stores the flag; no dirty bit is set and no rebind is requested, so no view changes
        // from this call alone.
        this.active = visible;
    }

}
