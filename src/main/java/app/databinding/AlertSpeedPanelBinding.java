/*
 * Binds a speed-alert panel's views to a theme-resources object, an alert view model, that model's
 * icon LiveData and a displayed flag, tracking what has changed as bits in one dirty mask. Setters
 * and onFieldChange OR bits into the mask under the object lock and request a rebind.
 * executeBindings then snapshots and clears the mask, reads only the inputs whose bits are set,
 * and derives visibilities, colors, progress and fade timings. It pushes them onto the views and
 * the two included info layouts, and the constructor's invalidateAll makes the first pass apply
 * everything, including one-time setup.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import alert.MapThemeResources;
import alert.icon.AlertIconState;
import alerting2.AlertFader;
import alerting2.AlertLayoutHelper;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import app.icon2.ProgressBarBindings;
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
import com.fenlerix.android.alert.AlertDataBindingExtensions;

/**
 * Holds the dirty-bit bookkeeping and the binding pass for the panel; the view fields it writes to
 * (backgroundView, titleText, leftTick, rightTick and the rest) are received through the
 * superclass constructor.
 */
public final class AlertSpeedPanelBinding extends AlertViewBinding2 {

    /**
     * Describes which binding slots are filled by included layouts rather than by views in this
     * layout; filled once in the static block and shared by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots so mapBindings can find views that have ids but no binding
     * expressions of their own.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0 to 21 mark which inputs changed: 1 and 4 the two included bindings, 2 the theme
     * object, 8 the view model, 16 the mute model, 32 the icon LiveData, 64 the displayed flag,
     * 256 to 2048 individual theme fields, 4096 to 1048576 individual view-model fields, and
     * 0x200000 a full rebind. Higher bits appear only in the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    private final RoundedRectClippedFrameLayout roundedFrame;

    static {
        // Thirteen slots match the 13 passed to mapBindings in the public constructor; slot 5, the
        // container, holds two includes of the same info layout placed in slots 8 and 9, which the
        // private constructor casts to leftTick and rightTick.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(5, new String[] {"alert_panel_info_mobile", "alert_panel_info_mobile"},
                new int[] {8, 9},
                new int[] {R.layout.alert_panel_info_mobile, R.layout.alert_panel_info_mobile});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 12 sit after the included layouts; the first and last of these ids are the
        // two anchors executeBindings chooses between for the bottom image.
        sViewsWithIds.put(R.id.main_alert_view_avg_speed, 10);
        sViewsWithIds.put(R.id.alert_info_guideline_avg_speed, 11);
        sViewsWithIds.put(R.id.alert_speed_panel_guideline_avg_speed, 12);
    }

    public AlertSpeedPanelBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the 13 slot objects, which the
        // private constructor then casts to their field types by index.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AlertSpeedPanelBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 6 passed up is the number of observable local field ids, matching the cases 0 to 5
        // handled in onFieldChange; each bindings index here must agree with the slot numbers set
        // up in the static block.
        super(dataBindingComponent, root, 6, (View) bindings[7], (AutoResizeOutlineTextView) bindings[4], (OutlineTextBinding) bindings[8], (OutlineTextBinding) bindings[9], (OutlineTextView) bindings[6], (ColorizableProgressBar) bindings[1], (AlertTicksView) bindings[2], (FitBottomImageView) bindings[3], (ConstraintLayout) bindings[5]);
        // Clearing the tags that mapBindings used to locate each view leaves them free for other
        // use once binding is wired.
        backgroundView.setTag(null);
        titleText.setTag(null);
        // Registering the included bindings lets their pending state and lifecycle follow this
        // binding, as hasPendingBindings and setLifecycleOwner rely on.
        setContainedBinding(leftTick);
        setContainedBinding(rightTick);
        distanceText.setTag(null);
        progressBar.setTag(null);
        ticksView.setTag(null);
        bottomImage.setTag(null);
        roundedFrame = (RoundedRectClippedFrameLayout) bindings[0];
        roundedFrame.setTag(null);
        container.setTag(null);
        // Tagging the root with this binding lets later lookups from the root view return this
        // instance instead of binding again.
        root.setTag(BindingTags.dataBinding, this);
        // Called last so every field above is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The mask is read under the same lock the setters use, so a bit set concurrently is
        // either seen here or by the next executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // The included layouts keep their own dirty state, so a pending change in either one
        // counts as pending for the panel even when this mask is zero.
        if (leftTick.hasPendingBindings()) {
            return true;
        }
        if (rightTick.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough because 0x200000 is part of every mask tested
            // in executeBindings, so this one bit makes the next pass refresh every view and run
            // the setup block.
            dirtyFlags = 2097152L;
        }
        // The includes are invalidated too so their own bindings refresh in the same pass that
        // executeBindings finishes with executeBindingsOn.
        leftTick.invalidateAll();
        rightTick.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = false;
                OutlineTextBinding outlineTextBinding1 = (OutlineTextBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    result = true;
                }
                return result;
            case 1:
                result = false;
                MapThemeResources mapThemeResources = (MapThemeResources) object;
                // fieldId 0 marks the whole theme object (bit 2); the other four properties each
                // get their own bit so only the views that use that color refresh, for example
                // fieldId 54 sets 512, which falls in the 0x200202 mask that drives the ticks
                // color.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    result = true;
                } else if (fieldId == 53) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    result = true;
                }  else if (fieldId == 54) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    result = true;
                } else if (fieldId == 38) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    result = true;
                } else if (fieldId == 45) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                    result = true;
                }
                return result;
            case 2:
                result = false;
                OutlineTextBinding outlineTextBinding2 = (OutlineTextBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    result = true;
                }
                return result;
            case 3:
                result = false;
                AlertViewModel alertViewModel2 = (AlertViewModel) object;
                // fieldId 0 sets the general view-model bit 8, which every view-model mask in
                // executeBindings includes; each other property sets one bit from 4096 up, for
                // example fieldId 392 sets 65536, which reaches the distance, ticks, primary and
                // secondary masks.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    result = true;
                } else if (fieldId == 682) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                    result = true;
                }  else if (fieldId == 686) {
                    synchronized (this) {
                        dirtyFlags |= 8192L;
                    }
                    result = true;
                } else if (fieldId == 681) {
                    synchronized (this) {
                        dirtyFlags |= 16384L;
                    }
                    result = true;
                } else if (fieldId == 213) {
                    synchronized (this) {
                        dirtyFlags |= 32768L;
                    }
                    result = true;
                } else if (fieldId == 392) {
                    synchronized (this) {
                        dirtyFlags |= 65536L;
                    }
                    result = true;
                } else if (fieldId == 431) {
                    synchronized (this) {
                        dirtyFlags |= 131072L;
                    }
                    result = true;
                } else if (fieldId == 372) {
                    synchronized (this) {
                        dirtyFlags |= 262144L;
                    }
                    result = true;
                } else if (fieldId == 393) {
                    synchronized (this) {
                        dirtyFlags |= 524288L;
                    }
                    result = true;
                } else if (fieldId == 394) {
                    synchronized (this) {
                        dirtyFlags |= 1048576L;
                    }
                    result = true;
                }
                return result;
            case 4:
                result = false;
                AlertMuteViewModel alertMuteViewModel2 = (AlertMuteViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    result = true;
                }
                return result;
            case 5:
                LiveData<AlertIconState> liveData;

                result = false;
                // Slot 5 is the icon LiveData registered by updateLiveDataRegistration in
                // executeBindings; a new value sets bit 32, which with bit 8 forms the 0x200028
                // mask that rebinds the bottom image.
                liveData = (LiveData)object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    result = true;
                }

                return result;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycledOwner) {
        super.setLifecycleOwner(lifecycledOwner);
        leftTick.setLifecycleOwner(lifecycledOwner);
        rightTick.setLifecycleOwner(lifecycledOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (405 == variableId) {
            setDisplayed((Boolean) object);
        } else if (956 == variableId) {
            setAlertModel((MapThemeResources) object);
        } else if (61 == variableId) {
            setAlertViewModel((AlertViewModel) object);
        } else if (49 == variableId) {
            setAlertPresenter((AlertMuteViewModel) object);
        } else {
            if (36 != variableId) { return false; } else { setAlertInfo((AlertLayoutHelper) object); }
        }
        return true;
    }

    @Override
    public final void setAlertInfo(AlertLayoutHelper alertLayoutHelper) {}

    @Override
    public final void setAlertPresenter(AlertMuteViewModel alertMuteViewModel) {
        // Only stores the field; it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        alertPresenter = alertMuteViewModel;
    }

    @Override
    public final void setAlertViewModel(AlertViewModel viewModel) {

        // Re-registering slot 3 moves change observation to the new model, so later property
        // changes arrive in onFieldChange case 3.
        updateRegistration(3, viewModel);
        alertViewModel = viewModel;

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bit 8 alone is enough to refresh every view-model-driven view, since each view-model
            // mask in executeBindings includes it.
            dirtyFlags |= 8L;
            this.dirtyFlags = dirtyFlags;
        }

        // 61 is the same id setVariable routes to this setter, so observers of this binding see
        // the change under that id.
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void setDisplayed(boolean displayed) {

        isDisplayed = displayed;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bit 64 is tested only by the 0x200040 mask, so changing the flag moves the bottom
            // image's top anchor and nothing else.
            dirtyFlags |= 64L;
            this.dirtyFlags = dirtyFlags;
        }

        notifyPropertyChanged(405);
        requestRebind();
    }

    @Override
    public final void setAlertModel(MapThemeResources themeResources) {

        // Registering slot 1 lets theme property changes arrive in onFieldChange case 1 with their
        // per-color bits.
        updateRegistration(1, themeResources);
        this.alertModel = themeResources;

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Bit 2 is part of every theme mask in executeBindings, so replacing the object
            // refreshes all colors, the background and both includes' items.
            dirtyFlags |= 2L;
            this.dirtyFlags = dirtyFlags;
        }

        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Snapshot and clear happen under one lock so changes arriving while views are being
        // updated set fresh bits and trigger another pass rather than being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean displayed = isDisplayed;
        MapThemeResources themeResources = alertModel;
        AlertViewModel viewModel = alertViewModel;
        // Selects the bottom image's top anchor: with the flag true it anchors to the speed-panel
        // guideline, otherwise to the main alert view; when neither bit 64 nor 0x200000 is set the
        // anchor stays 0 and is not applied.
        long displayedFlags = flags & 0x200040L;
        int anchorId;
        if (displayedFlags != 0L) {
            if (displayedFlags != 0L) {
                flags |= displayed ? 2147483648L : 1073741824L;
            }
            if (displayed) {
                anchorId = R.id.alert_speed_panel_guideline_avg_speed;
            } else {
                anchorId = R.id.main_alert_view_avg_speed;
            }
        } else {
            anchorId = 0;
        }
        int outlineColor;
        Drawable backgroundDrawable;
        int textColor;
        int ticksColor;
        // Theme colors are read only when their own bit, bit 2 or the full-rebind bit is set; with
        // a null theme each color falls back to 0, and the background drawable is still built,
        // with color 0.
        if ((0x207f0aL & flags) != 0L) {
            if ((flags & 0x200202L) != 0L && themeResources != null) {
                ticksColor = themeResources.getAlertProgressTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((flags & 0x20710aL) != 0L && themeResources != null) {
                outlineColor = themeResources.getAlertProgressBackgroundColor();
            } else {
                outlineColor = 0;
            }
            if ((flags & 0x200402L) != 0L && themeResources != null) {
                textColor = themeResources.getAlertValueTextColor();
            } else {
                textColor = 0;
            }
            if ((flags & 0x200802L) != 0L) {
                int backgroundColor = themeResources != null ? themeResources.getAlertInfoBackgroundColor() : 0;
                backgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(backgroundView, 1.0F, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);
            } else {
                backgroundDrawable = null;
            }
        } else {
            ticksColor = 0;
            outlineColor = 0;
            textColor = 0;
            backgroundDrawable = null;
        }
        // The 2000 and 250 values are the fade duration and delay in milliseconds; the two long
        // constants are the branch bits for distance shown and title displayed reused further
        // down.
        int longDuration = 2000;
        long distanceShownBit = 2251799813685248L;
        long titleShownBit = 8796093022208L;
        int shortDuration = 250;
        boolean primaryVisible = true;
        String titleString;
        boolean ticksShown;
        int progressMax;
        boolean distanceHidden;
        boolean distanceShown;
        boolean titleDisplayed;
        int fadeEnabled;
        boolean primaryAvailable;
        int titleVisibility;
        String secondaryUnit;
        int distanceVisibility;
        int titleFadeDuration;
        int titleFadeDelay;
        AlertProgressBarBehaviour progressBehaviour;
        int progress;
        Drawable iconDrawable;
        boolean secondaryAvailable;
        String primaryUnit;
        String secondaryValue;
        InformationToDisplay secondaryInfo;
        InformationToDisplay primaryInfo;
        String primaryValue;
        // Reads every view-model value that a set bit calls for; when the primary block runs it
        // leaves via break and keeps its values, while every other path falls through to the
        // resets after the block that clear the primary fields.
        readViewModel: {
            if ((0x3ff12aL & flags) != 0L) {
                // The title text refreshes only for bit 8, fieldId 431's bit 131072 or the
                // full-rebind bit; a null model gives a null label.
                titleString = (flags & 0x220008L) != 0L && viewModel != null ? viewModel.getLabel() : null;
                long ticksFlags = flags & 0x218008L;
                if (ticksFlags != 0L) {
                    if (viewModel != null) {
                        ticksShown = viewModel.isQuarterDisplayed();
                    } else {
                        ticksShown = false;
                    }
                    if (ticksFlags != 0L) {
                        // Bits above 21 are branch markers recorded in the local copy so later
                        // steps know which outcome was taken; they never reach the stored mask.
                        flags |= ticksShown ? 8589934592L : 4294967296L;
                    }
                } else {
                    ticksShown = false;
                }
                // With a model present the progress is a percentage against a maximum of 100;
                // without one both are 0.
                if ((flags & 0x20710aL) != 0L && viewModel != null) {
                    progressBehaviour = viewModel.getProgressBarBehaviour();
                    progress = viewModel.getProgressPercent();
                    progressMax = 100;
                } else {
                    progressBehaviour = null;
                    progress = 0;
                    progressMax = 0;
                }
                if ((flags & 0x210008L) != 0L) {
                    if (viewModel != null) {
                        // Distance is read from the model as a hidden flag and negated; without a
                        // model it counts as shown, because distanceHidden defaults to false.
                        distanceHidden = !viewModel.shouldDisplayDistance();
                    } else {
                        distanceHidden = false;
                    }
                    distanceShown = !distanceHidden;
                    if ((flags & 0x2000000000000L) != 0L) {
                        if (distanceShown) {
                            flags |= 0x800000000L;
                        } else {
                            flags |= 0x400000000L;
                        }
                    }
                    if ((flags & 0x2000000L) != 0L) {
                        if (distanceShown) {
                            flags |= 0x800000000000L;
                        } else {
                            flags |= 0x400000000000L;
                        }
                    }
                    if ((flags & 0x210008L) != 0L) {
                        flags |= distanceShown ? 2251799813685248L : 1125899906842624L;
                    }
                    if (!distanceShown) {
                        // Distance text uses invisible (4) rather than gone, so the text keeps its
                        // space in the layout when hidden.
                        distanceVisibility = 4;
                    } else {
                        distanceVisibility = 0;
                    }
                } else {
                    distanceHidden = false;
                    distanceShown = false;
                    distanceVisibility = 0;
                }
                long titleFlags = flags & 0x200008L;
                if (titleFlags != 0L) {
                    if (viewModel != null) {
                        titleDisplayed = viewModel.shouldDisplayLabel();
                    } else {
                        titleDisplayed = false;
                    }
                    if (titleFlags != 0L) {
                        flags |= titleDisplayed ? 8796093022208L : 4398046511104L;
                    }
                    if (titleDisplayed) {
                        titleVisibility = 0;
                    } else {
                        // The title uses gone (8) when not to be displayed, so it gives up its
                        // space.
                        titleVisibility = 8;
                    }
                } else {
                    titleVisibility = 0;
                    titleDisplayed = false;
                }
                long fadeFlags = flags & 0x240008L;
                if (fadeFlags != 0L) {
                    if (fadeFlags != 0L) {
                        // Whenever the fade mask matches, fading is enabled with the title fading
                        // over 2000 ms after 250 ms; the branch bits set here let the later pass
                        // re-read the title flag.
                        flags = flags | 0x8000000L | 0x20000000L | 0x20000000000000L;
                    }
                    titleFadeDuration = 2000;
                    titleFadeDelay = 250;
                    fadeEnabled = 1;
                } else {
                    fadeEnabled = 0;
                    titleFadeDuration = 0;
                    titleFadeDelay = 0;
                }
                long secondaryFlags = flags & 0x310008L;
                if (secondaryFlags != 0L) {
                    if (viewModel != null) {
                        secondaryInfo = viewModel.getSecondaryInformation();
                    } else {
                        secondaryInfo = null;
                    }
                    if (secondaryInfo != null) {
                        // Secondary information counts as available only when the model supplies
                        // it and it reports itself visible; a null model or null info gives false.
                        secondaryAvailable = secondaryInfo.isVisible();
                    } else {
                        secondaryAvailable = false;
                    }
                    if (secondaryFlags != 0L) {
                        if (secondaryAvailable) {
                            flags |= 0x2000000000000L;
                        } else {
                            flags |= 0x1000000000000L;
                        }
                    }
                    if ((flags & 0x300008L) != 0L && secondaryInfo != null) {
                        secondaryValue = secondaryInfo.getValue();
                        secondaryUnit = secondaryInfo.getUnit(false);
                    } else {
                        secondaryValue = null;
                        secondaryUnit = null;
                    }
                } else {
                    secondaryInfo = null;
                    secondaryAvailable = false;
                    secondaryValue = null;
                    secondaryUnit = null;
                }
                if ((flags & 0x200028L) != 0L) {
                    LiveData<AlertIconState> iconData;
                    if (viewModel != null) {
                        iconData = viewModel.getIconLiveData();
                    } else {
                        iconData = null;
                    }
                    // Re-registering slot 5 each time keeps observation on whatever LiveData the
                    // current model returns, so its later value changes reach onFieldChange case
                    // 5.
                    updateLiveDataRegistration(5, iconData);
                    AlertIconState iconState;
                    if (iconData != null) {
                        iconState = iconData.getValue();
                    } else {
                        iconState = null;
                    }
                    if (iconState != null) {
                        iconDrawable = iconState.getDrawable();
                    } else {
                        iconDrawable = null;
                    }
                } else {
                    iconDrawable = null;
                }
                long primaryFlags = flags & 0x290008L;
                if (primaryFlags != 0L) {
                    if (viewModel != null) {
                        primaryInfo = viewModel.getPrimaryInformation();
                    } else {
                        primaryInfo = null;
                    }
                    if ((flags & 0x280008L) != 0L && primaryInfo != null) {
                        primaryUnit = primaryInfo.getUnit(false);
                        primaryValue = primaryInfo.getValue();
                    } else {
                        primaryUnit = null;
                        primaryValue = null;
                    }
                    if (primaryInfo != null) {
                        primaryAvailable = primaryInfo.isVisible();
                    } else {
                        primaryAvailable = false;
                    }
                    if (primaryFlags != 0L) {
                        if (primaryAvailable) {
                            flags |= 0x2000000L;
                        } else {
                            flags |= 0x1000000L;
                        }
                    }
                    // Leaving the labeled block here skips the resets below so the primary values
                    // just read are kept.
                    break readViewModel;
                }
            } else {
                secondaryAvailable = false;
                ticksShown = false;
                progress = 0;
                progressMax = 0;
                distanceHidden = false;
                distanceShown = false;
                distanceVisibility = 0;
                titleVisibility = 0;
                titleDisplayed = false;
                fadeEnabled = 0;
                titleFadeDuration = 0;
                titleFadeDelay = 0;
                titleString = null;
                secondaryInfo = null;
                progressBehaviour = null;
                secondaryValue = null;
                secondaryUnit = null;
                iconDrawable = null;
            }
            // Reached when the outer mask or the primary mask did not match; the primary fields
            // then default to hidden with no text.
            primaryAvailable = false;
            primaryUnit = null;
            primaryInfo = null;
            primaryValue = null;
        }
        // Second pass: distanceShown and titleDisplayed were only computed when their own masks
        // matched, so when a branch bit from the first pass (ticks shown, primary or secondary
        // available, fade enabled) needs them, they are read again directly from the model.
        if ((flags & 0x200020a000000L) != 0L) {
            if ((flags & 0x2000202000000L) != 0L) {
                // Same rule as the first pass: shown unless the model says not to display
                // distance; without a model the earlier distanceHidden value is reused.
                distanceShown = !(viewModel != null ? !viewModel.shouldDisplayDistance() : distanceHidden);
                if ((flags & 0x2000000000000L) != 0L) {
                    if (distanceShown) {
                        flags |= 0x800000000L;
                    } else {
                        flags |= 0x400000000L;
                    }
                }
                if ((flags & 0x2000000L) != 0L) {
                    if (distanceShown) {
                        flags |= 0x800000000000L;
                    } else {
                        flags |= 0x400000000000L;
                    }
                }
                if ((flags & 0x210008L) != 0L) {
                    flags |= !distanceShown ? 1125899906842624L : distanceShownBit;
                }
            }
            if ((flags & 0x8000000L) != 0L) {
                if (viewModel != null) {
                    titleDisplayed = viewModel.shouldDisplayLabel();
                }
                if ((flags & 0x200008L) != 0L) {
                    flags |= !titleDisplayed ? 4398046511104L : titleShownBit;
                }
            }
        }
        // The container fades in over 2000 ms after 250 ms only when the title is displayed;
        // otherwise both are 0. Example: shouldDisplayLabel true gives 2000 and 250, false gives 0
        // and 0.
        long containerFadeFlags = flags & 0x240008L;
        int containerFadeDuration;
        int containerFadeDelay;
        if (containerFadeFlags != 0L) {
            if (fadeEnabled == 0) {
                titleDisplayed = false;
            }
            if (containerFadeFlags != 0L) {
                long withTitleBit;
                long durationBits;
                if (titleDisplayed) {
                    withTitleBit = flags | 0x2000000000L;
                    durationBits = 549755813888L;
                } else {
                    withTitleBit = flags | 0x1000000000L;
                    durationBits = 274877906944L;
                }
                flags = withTitleBit | durationBits;
            }
            containerFadeDuration = !titleDisplayed ? 0 : longDuration;
            containerFadeDelay = !titleDisplayed ? 0 : shortDuration;
        } else {
            containerFadeDuration = 0;
            containerFadeDelay = 0;
        }
        long ticksVisibilityFlags = flags & 0x218008L;
        int ticksVisibility;
        // Ticks show only when the model asks for quarters and distance is shown; otherwise they
        // are gone (8). Example: quarters true, distance hidden gives 8.
        if (ticksVisibilityFlags != 0L) {
            boolean showTicks;
            if (ticksShown) {
                showTicks = distanceShown;
            } else {
                showTicks = false;
            }
            if (ticksVisibilityFlags != 0L) {
                flags |= showTicks ? 35184372088832L : 17592186044416L;
            }
            ticksVisibility = showTicks ? 0 : 8;
        } else {
            ticksVisibility = 0;
        }
        boolean secondaryVisible;
        // Reached only when secondary information is available and distance is hidden; the
        // secondary item then stays visible unless the model asks to hide extra information.
        if ((flags & 0x400000000L) != 0L) {
            if (viewModel != null) {
                secondaryInfo = viewModel.getSecondaryInformation();
            }
            if (secondaryInfo != null) {
                secondaryVisible = !viewModel.shouldHideExtraInfo();
            } else {
                secondaryVisible = false;
            }
        } else {
            secondaryVisible = false;
        }
        boolean primaryAlwaysVisible;
        // Same check for the primary item, reached only when it is available and distance is
        // hidden.
        if ((flags & 0x400000000000L) != 0L) {
            if (viewModel != null) {
                primaryInfo = viewModel.getPrimaryInformation();
            }
            if (primaryInfo != null) {
                primaryAlwaysVisible = !viewModel.shouldHideExtraInfo();
            } else {
                primaryAlwaysVisible = false;
            }
        } else {
            primaryAlwaysVisible = false;
        }
        // Combining the steps, each item is visible exactly when it is available and either
        // distance is shown or extra information is not hidden. Example: available, distance
        // hidden, shouldHideExtraInfo true gives gone (8).
        if ((flags & 0x2000000000000L) != 0L) {
            if (distanceShown) {
                secondaryVisible = true;
            }
        } else {
            secondaryVisible = false;
        }
        if ((flags & 0x2000000L) != 0L) {
            if (!distanceShown) {
                primaryVisible = primaryAlwaysVisible;
            }
        } else {
            primaryVisible = false;
        }
        long primaryVisibilityFlags = flags & 0x290008L;
        int primaryVisibility;
        if (primaryVisibilityFlags != 0L) {
            // Unavailable primary information always ends gone, overriding the default of true set
            // at the top.
            if (!primaryAvailable) {
                primaryVisible = false;
            }
            if (primaryVisibilityFlags != 0L) {
                flags |= primaryVisible ? 2199023255552L : 1099511627776L;
            }
            if (!primaryVisible) {
                primaryVisibility = 8;
            } else {
                primaryVisibility = 0;
            }
        } else {
            primaryVisibility = 0;
        }
        long secondaryVisibilityFlags = flags & 0x310008L;
        int secondaryVisibility;
        if (secondaryVisibilityFlags != 0L) {
            if (!secondaryAvailable) {
                secondaryVisible = false;
            }
            if (secondaryVisibilityFlags != 0L) {
                flags |= secondaryVisible ? 8388608L : 4194304L;
            }
            secondaryVisibility = secondaryVisible ? 0 : 8;
        } else {
            secondaryVisibility = 0;
        }
        // From here each view is written only when its mask matches, so a change to one input
        // touches only the views that depend on it.
        if ((flags & 0x200802L) != 0L) {
            backgroundView.setBackground(backgroundDrawable);
        }
        if ((flags & 0x310008L) != 0L) {
            // The background and the right include share one visibility, so the backing shape
            // appears only together with the secondary item.
            backgroundView.setVisibility(secondaryVisibility);
            rightTick.getRoot().setVisibility(secondaryVisibility);
        }
        if ((flags & 0x220008L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleString);
        }
        if ((flags & 0x200402L) != 0L) {
            titleText.setTextColor(textColor);
            distanceText.setTextColor(textColor);
        }
        if ((flags & 0x200008L) != 0L) {
            titleText.setVisibility(titleVisibility);
        }
        if ((0x200102L & flags) != 0L) {
            titleText.setOutlineColor(outlineColor);
            distanceText.setOutlineColor(outlineColor);
        }
        // Bit 0x200000 is only set by invalidateAll(), so this runs the one-time setup.
        if ((0x200000L & flags) != 0L) {
            titleText.setOutlineWidth(4.0F);
            leftTick.setText(getRoot().getResources().getString(R.string.alertview_poi_title_average_speed_zone_radar));
            leftTick.setSubtitle(null);
            rightTick.setText(getRoot().getResources().getString(R.string.alertview_poi_title_recommended_zone_radar));
            rightTick.setSubtitle(null);
            distanceText.setOutlineWidth(4.0F);
            progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            ticksView.setTickCount(5);
            AlertTicksView ticks = ticksView;
            ticks.setTickHeight(ticks.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            AlertTicksView ticks1 = ticksView;
            ticks1.setTickWidth(ticks1.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            roundedFrame.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            roundedFrame.setRadiusDp(4.8F);
        }
        if ((flags & 0x240008L) != 0L) {
            // The title and the container are animated together with matched timings, the
            // container's depending on whether the title is displayed.
            AlertFader.fadeOut(titleText, viewModel, titleFadeDuration, titleFadeDelay);
            AlertFader.fadeIn(container, viewModel, containerFadeDuration, containerFadeDelay);
        }
        if ((flags & 0x290008L) != 0L) {
            // The left include shows the primary information and the right include the secondary,
            // with the same visibility rule for each.
            leftTick.getRoot().setVisibility(primaryVisibility);
        }
        if ((0x200002L & flags) != 0L) {
            // Both includes receive the same theme object so their styling follows the panel's.
            leftTick.setItem(themeResources);
            rightTick.setItem(themeResources);
        }
        if ((flags & 0x280008L) != 0L) {
            leftTick.setLabel(primaryValue);
            leftTick.setSubtitle(primaryUnit);
        }
        if ((flags & 0x300008L) != 0L) {
            rightTick.setLabel(secondaryValue);
            rightTick.setSubtitle(secondaryUnit);
        }
        if ((flags & 0x210008L) != 0L) {
            distanceText.setVisibility(distanceVisibility);
        }
        if ((0x20710aL & flags) != 0L) {
            // The progress bar is rebound whenever the model's progress properties, theme fields
            // 53 or the view model change; the background color doubles as the bar's color
            // argument.
            ProgressBarBindings.bindProgress(progressBar, progress, progressMax, outlineColor, progressBehaviour);
        }
        if ((flags & 0x218008L) != 0L) {
            ticksView.setVisibility(ticksVisibility);
        }
        if ((0x200202L & flags) != 0L) {
            ticksView.setTicksColor(ticksColor);
        }
        if ((flags & 0x200028L) != 0L) {
            bottomImage.setImageDrawable(iconDrawable);
        }
        if ((flags & 0x200040L) != 0L) {
            // Applied only when bit 64 or the full-rebind bit is set, since anchorId is 0
            // otherwise.
            AlertDataBindingExtensions.setTopConstraintMargin(bottomImage, anchorId);
        }
        // The includes run their own pending bindings last so the labels, items and subtitles set
        // above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(leftTick);
        ViewDataBinding.executeBindingsOn(rightTick);
    }
}
