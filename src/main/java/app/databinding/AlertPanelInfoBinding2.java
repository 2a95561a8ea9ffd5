/*
 * Binds an alert panel's views to an AlertViewModel, a MapThemeResources theme, an
 * AlertLayoutHelper and a visible flag. Setters and observer callbacks only record which inputs
 * changed, as bits in dirtyFlags, and then ask for a rebind. executeBindings later takes a
 * snapshot of those bits and clears them. For the dirty inputs only, it derives colours, texts,
 * icons, progress and visibilities and writes just the views they affect. Two included layouts,
 * firstOutlineText and secondOutlineText, show the primary and secondary information and are
 * flushed at the end of each pass. Outside the constructor, the flag words are only touched under
 * synchronized (this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import alert.icon.AlertIconState;
import alerting2.AlertFader;
import alerting2.AlertLayoutHelper;
import app.bindingadapters.TextViewBinding;
import app.icon2.IconDrawableResolverKt;
import app.icon2.ProgressBarBindings;
import app.binding.BindingTags;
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
 * Each bit of dirtyFlags stands for one input, and each view update in executeBindings is guarded
 * by a mask of the bits it depends on, so a change touches only the views that read it.
 */
public final class AlertPanelInfoBinding2 extends AlertBinding3 {
    /**
     * Thirteen binding slots are declared; slot 5 holds two included layouts, and slots 10 to 12
     * hold views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps view ids without a binding tag to the slots 10, 11 and 12, so mapBindings can place
     * them in the array.
     */
    private static final SparseIntArray viewIds;
    /**
     * Root view of the layout, taken from slot 0; it is configured once on full invalidation with
     * top corners and a radius.
     */
    private final RoundedRectClippedFrameLayout clippedFrame;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 follow local field ids 0 to 5, and 64 is the layout helper. 0x80
     * is the visible flag, 0x100 to 0x800 are theme properties and 0x1000 to 0x200000 are view
     * model properties. 0x400000 is set by invalidateAll. Bits 23 and up are set only on the local
     * copy inside executeBindings, to carry intermediate results.
     */
    private long dirtyFlags;
    /**
     * Reset to 0 by invalidateAll and by executeBindings and never given another bit, so it only
     * matters from the constructor until invalidateAll runs.
     */
    private long dirtyFlagsExtra;

    static {
        // Under slot 5, two copies of the same include layout become binding slots 8 and 9, which
        // the constructor passes on as the two OutlineTextBinding children.
        includes.setIncludes(5, new String[]{"alert_panel_info_mobile", "alert_panel_info_mobile"}, new int[]{8, 9}, new int[]{com.fenlerix.android.R.layout.alert_panel_info_mobile, com.fenlerix.android.R.layout.alert_panel_info_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(com.fenlerix.android.R.id.main_alert_view, 10);
        viewIds.put(com.fenlerix.android.R.id.alert_info_guideline, 11);
        viewIds.put(com.fenlerix.android.R.id.alert_speed_panel_guideline, 12);
    }

    public AlertPanelInfoBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 13-element array by tag and by the
        // viewIds table; the private constructor then casts each slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includes, viewIds));
    }

    // The views are looked up once and handed to the superclass.
    private AlertPanelInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 tells the base class how many local observable fields (ids 0 to 5) this binding
        // can register; the slots are cast to the types the superclass constructor takes.
        super(bindingComponent, view, 6, (View) bindings[7], (AutoResizeOutlineTextView) bindings[4], (OutlineTextBinding) bindings[8], (OutlineTextBinding) bindings[9], (OutlineTextView) bindings[6], (ColorizableProgressBar) bindings[1], (AlertTicksView) bindings[2], (FitBottomImageView) bindings[3], (ConstraintLayout) bindings[5]);
        this.dirtyFlags = -1;
        this.dirtyFlagsExtra = -1;
        // Clears the tags that mapBindings used to find the views, once each view has been stored.
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        // Registers the included bindings as children, so they share this binding's lifecycle
        // owner and rebind scheduling.
        setContainedBinding(this.firstOutlineText);
        setContainedBinding(this.secondOutlineText);
        this.outlineText.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.alertImage.setTag(null);
        RoundedRectClippedFrameLayout roundedRectClippedFrameLayout = (RoundedRectClippedFrameLayout) bindings[0];
        this.clippedFrame = roundedRectClippedFrameLayout;
        roundedRectClippedFrameLayout.setTag(null);
        this.alertLayout.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding so it can be looked
        // up from the view.
        view.setTag(BindingTags.dataBinding, this);
        // Replaces the -1 placeholders with the single full-invalidation bit and schedules the
        // first pass, so every view is written once.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own pending bits are read under the lock; the two included bindings are also checked,
        // because they keep their own dirty state.
        synchronized (this) {
            if (this.dirtyFlags != 0 || this.dirtyFlagsExtra != 0) {
                return true;
            }
        }
        if (this.firstOutlineText.hasPendingBindings() || this.secondOutlineText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4194304 is 0x400000, and every view-update mask in executeBindings contains that
            // bit, so one full invalidation rewrites all views and the one-time setup.
            this.dirtyFlags = 4194304;
            this.dirtyFlagsExtra = 0;
        }
        // The children are invalidated too, so their own views are rebuilt when executeBindingsOn
        // runs at the end of the next pass.
        this.firstOutlineText.invalidateAll();
        this.secondOutlineText.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the local field id it was registered under: 2 comes from
        // setThemeResources, 3 from setAlertViewModel and 5 from the icon LiveData in
        // executeBindings. A true result makes the framework schedule a rebind.
        if (localFieldId == 0) {
            return onChangeSettings((AlertMuteViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeOutlineText((OutlineTextBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeAlertModel((MapThemeResources) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModel((AlertViewModel) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeLowerTick((OutlineTextBinding) object, fieldId);
        }
        // Any id outside 0 to 5 is ignored and reports no change.
        if (localFieldId != 5) {
            return false;
        }
        return onChangeViewModelAlertIconState((LiveData) object, fieldId);
    }

    private boolean onChangeSettings(AlertMuteViewModel alertMuteViewModel, int fieldId) {
        // Only field id 0, the whole-object notification, is handled; any other property change on
        // this object is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeOutlineText(OutlineTextBinding outlineTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field id 0 marks the whole theme dirty (bit 4). Ids 53, 54, 38 and 45 mark bits 0x100 to
     * 0x800, which feed the outline colour, ticks colour, text colour and border drawable
     * respectively. Any other id returns false, so no rebind is scheduled.
     */
    private boolean onChangeAlertModel(MapThemeResources mapThemeResources, int fieldId) {
        boolean handled = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 53) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 54) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 38) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 45) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Field id 0 marks the whole view model dirty (bit 8). Each listed property id sets one bit
     * from 0x1000 to 0x200000, so only the views reading that property are rewritten. For example,
     * id 372 sets 0x40000, which drives the fade calls. Unknown ids return false.
     */
    private boolean onChangeViewModel(AlertViewModel alertViewModel, int fieldId) {
        boolean handled = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 682) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 686) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 681) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 213) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 392) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 431) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
        } else if (fieldId == 372) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
        } else if (fieldId == 78) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
        } else if (fieldId == 393) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
        } else if (fieldId == 394) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Fired by the icon LiveData registered as local field 5; bit 32 makes the next pass reread
     * the current AlertIconState and set the image drawable.
     */
    private boolean onChangeViewModelAlertIconState(LiveData<AlertIconState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLowerTick(OutlineTextBinding outlineTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so their LiveData observers follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstOutlineText.setLifecycleOwner(lifecycleOwner);
        this.secondOutlineText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller can tell the variable is not part of
        // this layout. Id 405 is cast to Boolean and then unboxed, so a null value throws
        // NullPointerException.
        if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        } else if (36 == variableId) {
            setLayoutHelper((AlertLayoutHelper) variable);
        } else if (405 == variableId) {
            setVisible((Boolean) variable);
        } else if (956 == variableId) {
            setThemeResources((MapThemeResources) variable);
        } else if (61 != variableId) {
            return false;
        } else {
            setAlertViewModel((AlertViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setMuteViewModel(AlertMuteViewModel alertMuteViewModel) {
        // Only stores the reference; it sets no dirty bit and schedules no rebind, and
        // executeBindings does not read this field.
        this.muteViewModel = alertMuteViewModel;
    }

    @Override
    public final void setLayoutHelper(AlertLayoutHelper alertLayoutHelper) {
        // The helper is a plain field with no observer, so only calling this setter again makes
        // the panel re-resolve the label strings through it (bit 64).
        this.layoutHelper = alertLayoutHelper;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setAlertViewModel(AlertViewModel alertViewModel) {
        // Moves the local field 3 observer to the new view model, so its property changes reach
        // onChangeViewModel; a null argument just removes the old registration.
        updateRegistration(3, alertViewModel);
        this.alertViewModel = alertViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void setVisible(boolean visible) {
        // Bit 0x80 only affects which view the alert image's top margin is anchored to.
        this.active = visible;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(405);
        requestRebind();
    }

    @Override
    public final void setThemeResources(MapThemeResources mapThemeResources) {
        // Moves the local field 2 observer to the new theme before marking bit 4, so its property
        // notifications reach onChangeAlertModel.
        updateRegistration(2, mapThemeResources);
        this.themeResources = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock: any change that arrives while the views are being
            // written sets fresh bits and triggers another pass, instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
            this.dirtyFlagsExtra = 0;
        }
        AlertLayoutHelper alertLayoutHelper = this.layoutHelper;
        boolean isVisible = this.active;
        MapThemeResources mapThemeResources = this.themeResources;
        AlertViewModel alertViewModel = this.alertViewModel;
        // Example: setVisible(true) sets 0x80, so the anchor becomes alert_speed_panel_guideline;
        // when not visible it is main_alert_view. The anchor is applied only at the end.
        long visibleDirty = dirty & 0x400080L;
        int iconAnchorId;
        if (visibleDirty != 0L) {
            if (visibleDirty != 0L) {
                dirty |= isVisible ? 72057594037927936L : 36028797018963968L;
            }
            if (isVisible) {
                iconAnchorId = com.fenlerix.android.R.id.alert_speed_panel_guideline;
            } else {
                iconAnchorId = com.fenlerix.android.R.id.main_alert_view;
            }
        } else {
            iconAnchorId = 0;
        }
        Drawable iconDrawable = null;
        InformationToDisplay secondaryInfo = null;
        Drawable borderDrawable;
        int outlineColor;
        int textColor;
        int ticksColor;
        // Theme-derived values; each inner test uses its own mask, so a change to one theme
        // property reloads only that colour. A null theme yields 0 for every colour.
        if ((0x707f0cL & dirty) != 0L) {
            if ((dirty & 0x400204L) != 0L && mapThemeResources != null) {
                ticksColor = mapThemeResources.getAlertProgressTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((dirty & 0x400804L) != 0L) {
                // With no theme the border drawable is still built, with colour 0.
                int borderColor = mapThemeResources != null ? mapThemeResources.getAlertPanelOuterColor() : 0;
                borderDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.backgroundView, 1.0f, RoundedRectDrawableUtils.Corner.ALL, borderColor);
            } else {
                borderDrawable = null;
            }
            // The progress background colour is also used as the text outline colour and passed to
            // the progress bar, which is why view model progress bits 0x1000 to 0x4000 are in this
            // mask.
            if ((dirty & 0x40710cL) != 0L && mapThemeResources != null) {
                outlineColor = mapThemeResources.getAlertProgressBackgroundColor();
            } else {
                outlineColor = 0;
            }
            if ((dirty & 0x400404L) != 0L && mapThemeResources != null) {
                textColor = mapThemeResources.getAlertValueTextColor();
            } else {
                textColor = 0;
            }
        } else {
            borderDrawable = null;
            outlineColor = 0;
            ticksColor = 0;
            textColor = 0;
        }
        // Constants reused below: 250 and 2000 are the fade durations, and 8 is the View.GONE
        // visibility value.
        long secondaryDisplayableBit = 4503599627370496L;
        int shortFade = 250;
        int longFade = 2000;
        long labelVisibleBit = 281474976710656L;
        boolean primaryShown = true;
        int hiddenVisibility = 8;
        int labelMaxLines;
        boolean labelVisible;
        int labelVisibility;
        boolean ticksVisible;
        boolean detailsVisible;
        boolean primaryDisplayable;
        String secondaryValue;
        int progressValue;
        AlertProgressBarBehaviour alertProgressBarBehaviour;
        String secondaryUnit;
        boolean secondaryDisplayable;
        Drawable secondaryIcon;
        String primaryUnit;
        String primaryValue;
        String secondaryLabel;
        InformationToDisplay primaryInfo;
        int labelFadeShort;
        int labelFadeLong;
        String labelText;
        int progressMax;
        int fadeEnabled;
        Drawable primaryIcon;
        String primaryLabel;
        // View model section. Each boolean that gates a later && sets one of two high bits on the
        // local copy, one for true and one for false. Later steps test only the bit that means the
        // second operand is still needed.
        if ((dirty & 0x7ff16cL) != 0L) {
            long labelDirty = dirty & 0x420008L;
            if (labelDirty != 0L) {
                if (alertViewModel != null) {
                    labelText = alertViewModel.getLabel();
                } else {
                    labelText = null;
                }
                boolean hasSpace;
                // Example: the label "Speed limit" contains a space, so
                // setMaxLines(Integer.MAX_VALUE) lets it wrap; a one-word label is limited to 1
                // line, and a null label counts as having no space.
                if (labelText != null) {
                    hasSpace = labelText.contains(" ");
                } else {
                    hasSpace = false;
                }
                if (labelDirty != 0L) {
                    dirty |= hasSpace ? 1152921504606846976L : 576460752303423488L;
                }
                labelMaxLines = hasSpace ? Integer.MAX_VALUE : 1;
            } else {
                labelText = null;
                labelMaxLines = 0;
            }
            long labelVisibleDirty = dirty & 0x400008L;
            if (labelVisibleDirty != 0L) {
                if (alertViewModel != null) {
                    labelVisible = alertViewModel.shouldDisplayLabel();
                } else {
                    labelVisible = false;
                }
                if (labelVisibleDirty != 0L) {
                    dirty |= labelVisible ? 281474976710656L : 140737488355328L;
                }
                // Maps shouldDisplayLabel to View.VISIBLE (0) or View.GONE (8).
                labelVisibility = labelVisible ? 0 : 8;
            } else {
                labelVisibility = 0;
                labelVisible = false;
            }
            long fadeDirty = dirty & 0x440008L;
            if (fadeDirty != 0L) {
                if (fadeDirty != 0L) {
                    dirty = dirty | 0x40000000L | 0x400000000000000L;
                }
                labelFadeShort = 250;
                labelFadeLong = 2000;
                fadeEnabled = 1;
            } else {
                labelFadeLong = 0;
                fadeEnabled = 0;
                labelFadeShort = 0;
            }
            // Progress is read as a percentage against a fixed maximum of 100; with no view model,
            // value, maximum and behaviour are all 0 or null.
            if ((dirty & 0x40710cL) != 0L && alertViewModel != null) {
                progressValue = alertViewModel.getProgressPercent();
                progressMax = 100;
                alertProgressBarBehaviour = alertViewModel.getProgressBarBehaviour();
            } else {
                alertProgressBarBehaviour = null;
                progressValue = 0;
                progressMax = 0;
            }
            if ((dirty & 0x61004cL) != 0L) {
                if (alertViewModel != null) {
                    secondaryInfo = alertViewModel.getSecondaryInformation();
                } else {
                    secondaryInfo = null;
                }
                if ((dirty & 0x600048L) != 0L) {
                    // A missing secondary item gives title resource 0, which is still passed to
                    // resolveString; with no layout helper, the label is null.
                    int secondaryLabelId = secondaryInfo != null ? secondaryInfo.getTitleRes() : 0;
                    if (alertLayoutHelper != null) {
                        secondaryLabel = alertLayoutHelper.resolveString(secondaryLabelId);
                    } else {
                        secondaryLabel = null;
                    }
                } else {
                    secondaryLabel = null;
                }
                if ((dirty & 0x600008L) != 0L && secondaryInfo != null) {
                    secondaryUnit = secondaryInfo.getUnit(false);
                    secondaryValue = secondaryInfo.getValue();
                } else {
                    secondaryValue = null;
                    secondaryUnit = null;
                }
                // secondaryDisplayable sets bit 52 when true or bit 51 when false. Bit 52 later
                // triggers the tunnel-mode check that decides secondaryShown.
                long secondaryDisplayableDirty = dirty & 0x610008L;
                if (secondaryDisplayableDirty != 0L) {
                    if (secondaryInfo != null) {
                        secondaryDisplayable = secondaryInfo.isVisible();
                    } else {
                        secondaryDisplayable = false;
                    }
                    if (secondaryDisplayableDirty != 0L) {
                        dirty |= secondaryDisplayable ? 4503599627370496L : 2251799813685248L;
                    }
                } else {
                    secondaryDisplayable = false;
                }
                // resolveIcon is called even with a null theme or a null icon type, so any
                // fallback is left to resolveIcon.
                if ((dirty & 0x60000cL) != 0L) {
                    InformationToDisplay.IconType iconType;
                    if (secondaryInfo != null) {
                        iconType = secondaryInfo.getIconType();
                    } else {
                        iconType = null;
                    }
                    secondaryIcon = IconDrawableResolverKt.resolveIcon(mapThemeResources, iconType);
                } else {
                    secondaryIcon = null;
                }
            } else {
                secondaryIcon = null;
                secondaryLabel = null;
                secondaryValue = null;
                secondaryInfo = null;
                secondaryUnit = null;
                secondaryDisplayable = false;
            }
            if ((dirty & 0x51004cL) != 0L) {
                if (alertViewModel != null) {
                    primaryInfo = alertViewModel.getPrimaryInformation();
                } else {
                    primaryInfo = null;
                }
                long primaryDisplayableDirty = dirty & 0x510008L;
                if (primaryDisplayableDirty != 0L) {
                    if (primaryInfo != null) {
                        primaryDisplayable = primaryInfo.isVisible();
                    } else {
                        primaryDisplayable = false;
                    }
                    if (primaryDisplayableDirty != 0L) {
                        if (primaryDisplayable) {
                            dirty |= 0x4000000L;
                        } else {
                            dirty |= 0x2000000L;
                        }
                    }
                } else {
                    primaryDisplayable = false;
                }
                if ((dirty & 0x500008L) != 0L && primaryInfo != null) {
                    primaryValue = primaryInfo.getValue();
                    primaryUnit = primaryInfo.getUnit(false);
                } else {
                    primaryUnit = null;
                    primaryValue = null;
                }
                // The primary icon is resolved from the current theme, so a theme change (bit 4)
                // also refreshes it.
                primaryIcon = (dirty & 0x50000cL) != 0L ? IconDrawableResolverKt.resolveIcon(mapThemeResources, primaryInfo != null ? primaryInfo.getIconType() : null) : null;
                if ((dirty & 0x500048L) != 0L) {
                    int primaryLabelId;
                    if (primaryInfo != null) {
                        primaryLabelId = primaryInfo.getTitleRes();
                    } else {
                        primaryLabelId = 0;
                    }
                    if (alertLayoutHelper != null) {
                        primaryLabel = alertLayoutHelper.resolveString(primaryLabelId);
                    } else {
                        primaryLabel = null;
                    }
                } else {
                    primaryLabel = null;
                }
            } else {
                primaryLabel = null;
                primaryInfo = null;
                primaryIcon = null;
                primaryUnit = null;
                primaryValue = null;
                primaryDisplayable = false;
            }
            long ticksVisibleDirty = dirty & 0x418008L;
            if (ticksVisibleDirty != 0L) {
                if (alertViewModel != null) {
                    ticksVisible = alertViewModel.isQuarterDisplayed();
                } else {
                    ticksVisible = false;
                }
                if (ticksVisibleDirty != 0L) {
                    dirty |= ticksVisible ? 68719476736L : 34359738368L;
                }
            } else {
                ticksVisible = false;
            }
            // shouldDisplayDistance sets bit 28 for the details text test and bit 32 for the
            // border test when true; both bits force the tunnel-mode or secondary lookups below.
            if ((dirty & 0x690008L) != 0L) {
                if (alertViewModel != null) {
                    detailsVisible = alertViewModel.shouldDisplayDistance();
                } else {
                    detailsVisible = false;
                }
                if ((dirty & 0x490008L) != 0L) {
                    dirty |= detailsVisible ? 268435456L : 134217728L;
                }
                if ((dirty & 0x690008L) != 0L) {
                    dirty |= detailsVisible ? 4294967296L : 2147483648L;
                }
            } else {
                detailsVisible = false;
            }
            if ((dirty & 0x400028L) != 0L) {
                LiveData<AlertIconState> liveData;
                if (alertViewModel != null) {
                    liveData = alertViewModel.getIconLiveData();
                } else {
                    liveData = null;
                }
                // Moves the local field 5 observer to the current icon LiveData, so a later
                // postValue marks bit 32. A null LiveData only drops the old observer.
                updateLiveDataRegistration(5, liveData);
                AlertIconState alertIconState;
                if (liveData != null) {
                    alertIconState = liveData.getValue();
                } else {
                    alertIconState = null;
                }
                // A null LiveData value, or a state with no drawable, clears the image.
                if (alertIconState != null) {
                    iconDrawable = alertIconState.getDrawable();
                }
            }
        } else {
            primaryIcon = null;
            labelText = null;
            primaryLabel = null;
            primaryInfo = null;
            primaryUnit = null;
            primaryValue = null;
            secondaryLabel = null;
            secondaryIcon = null;
            secondaryValue = null;
            secondaryUnit = null;
            alertProgressBarBehaviour = null;
            iconDrawable = null;
            primaryDisplayable = false;
            labelFadeShort = 0;
            labelFadeLong = 0;
            labelMaxLines = 0;
            labelVisibility = 0;
            labelVisible = false;
            secondaryDisplayable = false;
            fadeEnabled = 0;
            progressMax = 0;
            detailsVisible = false;
            ticksVisible = false;
            progressValue = 0;
        }
        boolean compact;
        boolean notCompact;
        // Second stage, entered only when one of bits 26, 28, 30, 32 or 36 was set above. It fills
        // in values that the first stage skipped because their own input bits were clean.
        if ((dirty & 0x1154000000L) != 0L) {
            if ((dirty & 0x40000000L) != 0L) {
                if (alertViewModel != null) {
                    labelVisible = alertViewModel.shouldDisplayLabel();
                }
                if ((dirty & 0x400008L) != 0L) {
                    dirty |= !labelVisible ? 140737488355328L : labelVisibleBit;
                }
            }
            // Bit 32 means details are shown, so the border needs secondaryDisplayable even when
            // only 0x80000 changed and the secondary item was not fetched above.
            if ((dirty & 0x100000000L) != 0L) {
                if (alertViewModel != null) {
                    secondaryInfo = alertViewModel.getSecondaryInformation();
                }
                if (secondaryInfo != null) {
                    secondaryDisplayable = secondaryInfo.isVisible();
                }
                if ((dirty & 0x610008L) != 0L) {
                    dirty |= !secondaryDisplayable ? 2251799813685248L : secondaryDisplayableBit;
                }
            }
            // compact is isInTunnelMode(), fetched only when ticks, details or the primary row
            // need it; without a view model it stays false.
            if ((dirty & 0x1014000000L) != 0L) {
                if (alertViewModel != null) {
                    compact = alertViewModel.isInTunnelMode();
                } else {
                    compact = false;
                }
                notCompact = !compact;
                // Bit 52 is already set here when the secondary item is displayable; bit 38 (not
                // compact) or bit 37 (compact) selects how secondaryShown is decided below.
                if ((dirty & 0x10400000000000L) != 0L) {
                    if (notCompact) {
                        dirty |= 0x4000000000L;
                    } else {
                        dirty |= 0x2000000000L;
                    }
                }
                if ((dirty & 0x4000000L) != 0L) {
                    if (notCompact) {
                        dirty |= 0x4000000000000000L;
                    } else {
                        dirty |= 0x2000000000000000L;
                    }
                }
            } else {
                compact = false;
                notCompact = false;
            }
        } else {
            compact = false;
            notCompact = false;
        }
        // Details text is shown only when shouldDisplayDistance is true and tunnel mode is off;
        // otherwise it uses View.INVISIBLE (4), not GONE.
        long detailsDirty = dirty & 0x490008L;
        int detailsVisibility;
        if (detailsDirty != 0L) {
            boolean detailsShown;
            if (detailsVisible) {
                detailsShown = notCompact;
            } else {
                detailsShown = false;
            }
            if (detailsDirty != 0L) {
                dirty |= detailsShown ? 17179869184L : 8589934592L;
            }
            detailsVisibility = detailsShown ? 0 : 4;
        } else {
            detailsVisibility = 0;
        }
        // The title always fades out with 2000 and 250. The container fades in with the same
        // durations only when the label is displayed, and with 0 and 0 otherwise.
        long containerFadeDirty = dirty & 0x440008L;
        int containerFadeShort;
        int containerFadeLong;
        if (containerFadeDirty != 0L) {
            if (fadeEnabled == 0) {
                labelVisible = false;
            }
            if (containerFadeDirty != 0L) {
                long flagsWithState;
                long durationBit;
                if (labelVisible) {
                    flagsWithState = dirty | 0x10000000000L;
                    durationBit = 4398046511104L;
                } else {
                    flagsWithState = dirty | 0x8000000000L;
                    durationBit = 2199023255552L;
                }
                dirty = flagsWithState | durationBit;
            }
            containerFadeShort = !labelVisible ? 0 : shortFade;
            containerFadeLong = !labelVisible ? 0 : longFade;
        } else {
            containerFadeShort = 0;
            containerFadeLong = 0;
        }
        long borderCandidateDirty = dirty & 0x690008L;
        boolean borderCandidate;
        if (borderCandidateDirty != 0L) {
            if (detailsVisible) {
                borderCandidate = secondaryDisplayable;
            } else {
                borderCandidate = false;
            }
            if (borderCandidateDirty != 0L) {
                dirty |= borderCandidate ? 70368744177664L : 35184372088832L;
            }
        } else {
            borderCandidate = false;
        }
        // Ticks are shown only when isQuarterDisplayed is true and tunnel mode is off, giving 0,
        // or else View.GONE (8).
        long ticksDirty = dirty & 0x418008L;
        int ticksVisibility;
        if (ticksDirty != 0L) {
            boolean ticksShown;
            if (ticksVisible) {
                ticksShown = notCompact;
            } else {
                ticksShown = false;
            }
            if (ticksDirty != 0L) {
                dirty |= ticksShown ? 1125899906842624L : 562949953421312L;
            }
            ticksVisibility = ticksShown ? 0 : 8;
        } else {
            ticksVisibility = 0;
        }
        long compactDirty = dirty & 0x10400000000000L;
        if (compactDirty != 0L) {
            notCompact = !(alertViewModel != null ? alertViewModel.isInTunnelMode() : compact);
            if (compactDirty != 0L) {
                if (notCompact) {
                    dirty |= 0x4000000000L;
                } else {
                    dirty |= 0x2000000000L;
                }
            }
            if ((dirty & 0x4000000L) != 0L) {
                if (notCompact) {
                    dirty |= 0x4000000000000000L;
                } else {
                    dirty |= 0x2000000000000000L;
                }
            }
        }
        boolean secondaryShown;
        // In tunnel mode the secondary row stays visible only if a secondary item exists and
        // shouldHideExtraInfo() is false.
        if ((dirty & 0x2000000000L) != 0L) {
            if (alertViewModel != null) {
                secondaryInfo = alertViewModel.getSecondaryInformation();
            }
            if (secondaryInfo != null) {
                secondaryShown = !alertViewModel.shouldHideExtraInfo();
            } else {
                secondaryShown = false;
            }
        } else {
            secondaryShown = false;
        }
        boolean primaryWhenCompact;
        // The same hide-extra rule decides the primary row in tunnel mode, using the primary item.
        if ((dirty & 0x2000000000000000L) != 0L) {
            if (alertViewModel != null) {
                primaryInfo = alertViewModel.getPrimaryInformation();
            }
            if (primaryInfo != null) {
                primaryWhenCompact = !alertViewModel.shouldHideExtraInfo();
            } else {
                primaryWhenCompact = false;
            }
        } else {
            primaryWhenCompact = false;
        }
        // Net rule: secondaryShown = notCompact || (item present && !shouldHideExtraInfo()).
        // Example: tunnel on and shouldHideExtraInfo true gives false; tunnel off always gives
        // true.
        if ((dirty & 0x10400000000000L) != 0L) {
            if (notCompact) {
                secondaryShown = true;
            }
        } else {
            secondaryShown = false;
        }
        // primaryShown starts true. In tunnel mode it takes the hide-extra result; without bit 26
        // it is false.
        if ((dirty & 0x4000000L) != 0L) {
            if (!notCompact) {
                primaryShown = primaryWhenCompact;
            }
        } else {
            primaryShown = false;
        }
        // Example: primary displayable, tunnel mode on and shouldHideExtraInfo true give
        // primaryShown false, so the first included root gets 8; with tunnel mode off it gets 0.
        long primaryDirty = dirty & 0x510008L;
        int primaryVisibility;
        if (primaryDirty != 0L) {
            if (!primaryDisplayable) {
                primaryShown = false;
            }
            if (primaryDirty != 0L) {
                dirty |= primaryShown ? 17592186044416L : 8796093022208L;
            }
            if (!primaryShown) {
                primaryVisibility = 8;
            } else {
                primaryVisibility = 0;
            }
        } else {
            primaryVisibility = 0;
        }
        // The border needs details, secondaryDisplayable and secondaryShown all true; otherwise
        // the background view gets View.GONE (8).
        long borderDirty = dirty & 0x690008L;
        int borderVisibility;
        if (borderDirty != 0L) {
            boolean borderShown;
            if (borderCandidate) {
                borderShown = secondaryShown;
            } else {
                borderShown = false;
            }
            if (borderDirty != 0L) {
                dirty |= borderShown ? 18014398509481984L : 9007199254740992L;
            }
            borderVisibility = borderShown ? 0 : 8;
        } else {
            borderVisibility = 0;
        }
        // A secondary item that is not displayable is hidden regardless of tunnel mode.
        long secondaryDirty = dirty & 0x610008L;
        int secondaryVisibility;
        if (secondaryDirty != 0L) {
            if (!secondaryDisplayable) {
                secondaryShown = false;
            }
            if (secondaryDirty != 0L) {
                dirty |= secondaryShown ? 16777216L : 8388608L;
            }
            secondaryVisibility = secondaryShown ? 0 : hiddenVisibility;
        } else {
            secondaryVisibility = 0;
        }
        // View writes follow; each is guarded by the mask of the inputs its value was derived
        // from, so the mask matches the computation above.
        if ((dirty & 0x400804L) != 0L) {
            this.backgroundView.setBackground(borderDrawable);
        }
        if ((dirty & 0x690008L) != 0L) {
            this.backgroundView.setVisibility(borderVisibility);
        }
        // setTextIfChanged is used for the text while maxLines is always reapplied.
        if ((dirty & 0x420008L) != 0L) {
            TextViewBinding.setTextIfChanged(this.titleText, labelText);
            this.titleText.setMaxLines(labelMaxLines);
        }
        if ((dirty & 0x400404L) != 0L) {
            this.titleText.setTextColor(textColor);
            this.outlineText.setTextColor(textColor);
        }
        if ((dirty & 0x400008L) != 0L) {
            this.titleText.setVisibility(labelVisibility);
        }
        if ((0x400104L & dirty) != 0L) {
            this.titleText.setOutlineColor(outlineColor);
            this.outlineText.setOutlineColor(outlineColor);
        }
        // One-time configuration that only full invalidation reaches: a 4f outline width, vertical
        // progress, 5 ticks sized from dimension resources, and a clipped frame with top corners
        // and a 4.8 dp radius.
        if ((0x400000L & dirty) != 0L) {
            this.titleText.setOutlineWidth(4.0f);
            this.outlineText.setOutlineWidth(4.0f);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(com.fenlerix.android.R.dimen.alert_progress_bar_tick_height));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(com.fenlerix.android.R.dimen.alert_progress_bar_tick_width));
            this.clippedFrame.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.clippedFrame.setRadiusDp(4.8f);
        }
        // Both fade helpers receive the view model along with the durations computed above.
        if ((dirty & 0x440008L) != 0L) {
            AlertFader.fadeOut(this.titleText, alertViewModel, labelFadeLong, labelFadeShort);
            AlertFader.fadeIn(this.alertLayout, alertViewModel, containerFadeLong, containerFadeShort);
        }
        if ((dirty & 0x510008L) != 0L) {
            this.firstOutlineText.getRoot().setVisibility(primaryVisibility);
        }
        if ((0x500048L & dirty) != 0L) {
            this.firstOutlineText.setText(primaryLabel);
        }
        if ((dirty & 0x50000cL) != 0L) {
            this.firstOutlineText.setIcon(primaryIcon);
        }
        // Both included bindings receive the theme as their item whenever the theme changes, so
        // their own colours follow it.
        if ((0x400004L & dirty) != 0L) {
            this.firstOutlineText.setItem(mapThemeResources);
            this.secondOutlineText.setItem(mapThemeResources);
        }
        if ((dirty & 0x500008L) != 0L) {
            this.firstOutlineText.setLabel(primaryValue);
            this.firstOutlineText.setSubtitle(primaryUnit);
        }
        if ((dirty & 0x610008L) != 0L) {
            this.secondOutlineText.getRoot().setVisibility(secondaryVisibility);
        }
        if ((dirty & 0x600048L) != 0L) {
            this.secondOutlineText.setText(secondaryLabel);
        }
        if ((0x60000cL & dirty) != 0L) {
            this.secondOutlineText.setIcon(secondaryIcon);
        }
        if ((dirty & 0x600008L) != 0L) {
            this.secondOutlineText.setLabel(secondaryValue);
            this.secondOutlineText.setSubtitle(secondaryUnit);
        }
        if ((dirty & 0x490008L) != 0L) {
            this.outlineText.setVisibility(detailsVisibility);
        }
        // The progress bar gets value, maximum, outline colour and behaviour in one call; all are
        // 0 or null when their inputs are absent.
        if ((0x40710cL & dirty) != 0L) {
            ProgressBarBindings.bindProgress(this.progressBar, progressValue, progressMax, outlineColor, alertProgressBarBehaviour);
        }
        if ((dirty & 0x418008L) != 0L) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((0x400204L & dirty) != 0L) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((dirty & 0x400028L) != 0L) {
            this.alertImage.setImageDrawable(iconDrawable);
        }
        if ((dirty & 0x400080L) != 0L) {
            AlertDataBindingExtensions.setTopConstraintMargin(this.alertImage, iconAnchorId);
        }
        // Flushes the included bindings now, so their views match this pass before it returns.
        ViewDataBinding.executeBindingsOn(this.firstOutlineText);
        ViewDataBinding.executeBindingsOn(this.secondOutlineText);
    }
}
