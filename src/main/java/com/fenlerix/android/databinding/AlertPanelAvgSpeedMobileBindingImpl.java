/*
 * Binds an average-speed alert panel layout to theme, activity and alert state through Android
 * data binding. Setters and change callbacks record what changed by ORing bits into mDirtyFlags
 * under the instance lock and then request a rebind. executeBindings later takes and clears those
 * bits, derives colors, texts, visibilities and fade timings from the current view models, and
 * writes to a view only when one of the bits it depends on is set. Two included info-panel
 * bindings get their texts, theme and visibility from here and are flushed at the end of each
 * pass. Bit 0x200000 means "everything", and every write block's mask contains it, so a full
 * invalidation refreshes all views.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.alert.AlertDataBindingExtensions;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertTicksView;
import com.fenlerix.android.icoyote.view.alert.AlertViewBindingExtensions;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

/**
 * Concrete binding that resolves the 13 view slots of the layout into the base-class fields and
 * keeps them in step with the bound variables.
 */
public class AlertPanelAvgSpeedMobileBindingImpl extends AlertPanelAvgSpeedMobileBinding  {

    /**
     * Slot 5 hosts two copies of the same info-panel layout, placed in slots 8 and 9, which become
     * leftPanel and rightPanel.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding tag are found by their id and placed in slots 10 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, new String[] {"alert_panel_info_mobile", "alert_panel_info_mobile"},
                new int[] {8, 9},
                new int[] {R.layout.alert_panel_info_mobile, R.layout.alert_panel_info_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_alert_view_avg_speed, 10);
        sViewsWithIds.put(R.id.alert_info_guideline_avg_speed, 11);
        sViewsWithIds.put(R.id.alert_speed_panel_guideline_avg_speed, 12);
    }
    /**
     * Outer view from slot 0; it only gets its corner shape and radius, in the full-invalidation
     * pass.
     */
    @NonNull
    private final RoundedRectClippedFrameLayout rootLayout3;

    /**
     * Bits 0x1 to 0x20 mark the six observed objects, 0x40 marks active, 0x100 to 0x800 mark theme
     * properties, 0x1000 to 0x100000 mark alert view model properties, and 0x200000 marks all.
     * Higher bits are only ever set on the local copy inside executeBindings to record which
     * branch a value took. Read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public AlertPanelAvgSpeedMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-entry array indexed by the slot numbers
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AlertPanelAvgSpeedMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 sizes the observed-object slots, matching local field ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (View) bindings[7]
            , (Guideline) bindings[11]
            , (AutoResizeOutlineTextView) bindings[4]
            , (AlertPanelInfoMobileBinding) bindings[8]
            , (AlertPanelInfoMobileBinding) bindings[9]
            , (OutlineTextView) bindings[6]
            , (ColorizableProgressBar) bindings[1]
            , (Guideline) bindings[12]
            , (AlertTicksView) bindings[2]
            , (FitBottomImageView) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[5]
            );
        // Removes the tags the layout used to mark bound views, now that those views are held in
        // fields.
        this.guideline.setTag(null);
        this.infoPanel.setTag(null);
        // Registers each included panel binding as a child of this one.
        setContainedBinding(leftPanel);
        setContainedBinding(rightPanel);
        this.speedValueView.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.rootLayout3 = (RoundedRectClippedFrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-invalidation bit so the first executeBindings pass writes every view,
        // including the constant setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough, because 0x200000 is part of every mask
            // that executeBindings tests.
            mDirtyFlags = 0x200000L;
        }
        // The included panels keep their own dirty state, so they have to be invalidated on their
        // own.
        leftPanel.invalidateAll();
        rightPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in either included panel counts, since executeBindings flushes both
        // children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both panels; LiveData registrations such as the icon state need
        // an owner in order to observe.
        super.setLifecycleOwner(lifecycleOwner);
        leftPanel.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is routed to its typed setter; an unknown id returns false so the caller
        // can tell the variable is not part of this layout. A null for the active id fails when it
        // is unboxed to boolean.
        if (412 == variableId) {
            setActive((Boolean) variable);
        } else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else if (61 == variableId) {
            setAlertViewModel((AlertViewModel) variable);
        } else if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        } else if (36 == variableId) {
            setDisplayHelper((AlertDisplayHelper) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration (1 theme, 3 alert view model)
        // and updateLiveDataRegistration (5 icon state). Any id not listed returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftPanel((AlertPanelInfoMobileBinding) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeRightPanel((AlertPanelInfoMobileBinding) object, fieldId);
            case 3 :
                return onChangeAlertViewModel((AlertViewModel) object, fieldId);
            case 4 :
                return onChangeMuteViewModel((AlertMuteViewModel) object, fieldId);
            case 5 :
                return onChangeAlertViewModelIconViewModel((LiveData<AlertIconState>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the catch-all change notice; it sets bit 0x1, which makes the binding dirty
     * and triggers a rebind.
     */
    private boolean onChangeLeftPanel(AlertPanelInfoMobileBinding LeftPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A catch-all change (0x2) recomputes every theme value. A single property only refreshes what
     * depends on it: 53 sets 0x100 for the outline color and progress bar, 54 sets 0x200 for the
     * ticks color, 38 sets 0x400 for the text color and 45 sets 0x800 for the separator drawable.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightPanel(AlertPanelInfoMobileBinding RightPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 676, 680 and 675 set bits for the progress bar, 217 for ticks, 396 for speed visibility
     * (which also feeds ticks and both panels), 432 for the info text, 374 for fading, 397 for the
     * left panel and 398 for the right panel. Info visibility and the icon LiveData are re-read
     * only on the catch-all bit 0x8 or a full invalidation.
     */
    private boolean onChangeAlertViewModel(AlertViewModel AlertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Catch-all change on the mute view model sets bit 0x10.
     */
    private boolean onChangeMuteViewModel(AlertMuteViewModel MuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the observed icon LiveData emits; bit 0x20 makes the next pass re-read its value
     * and update the icon.
     */
    private boolean onChangeAlertViewModelIconViewModel(LiveData<AlertIconState> AlertViewModelIconViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMuteViewModel(@Nullable AlertMuteViewModel MuteViewModel) {
        this.muteViewModel = MuteViewModel;
    }
    @Override
    public void setAlertViewModel(@Nullable AlertViewModel AlertViewModel) {
        // updateRegistration moves the slot-3 listener from the previous view model to the new
        // one, so the old one's notices no longer arrive here. Bit 0x8 is in every mask derived
        // from the alert view model, so a new model recomputes all of those values.
        updateRegistration(3, AlertViewModel);
        this.alertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setActive(boolean Active) {
        this.active = Active;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }
    @Override
    public void setDisplayHelper(@Nullable AlertDisplayHelper DisplayHelper) {
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Observes the new theme in slot 1; bit 0x2 also makes the pass hand the theme to both
        // included panels.
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean active = this.active;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertViewModel alertViewModel = this.alertViewModel;

        // Example: active is true and 0x40 is set, so the icon is constrained to the speed-panel
        // guideline; when active is false it is constrained to the main alert view.
        long activeDirtyFlags = dirtyFlags & 0x200040L;
        int iconTopConstraintId;
        if (activeDirtyFlags != 0) {
            if (activeDirtyFlags != 0) {
                // Records the branch taken on the local copy only; mDirtyFlags is never touched
                // here.
                dirtyFlags |= active ? 2147483648L : 1073741824L;
            }
            if (active) {
                iconTopConstraintId = R.id.alert_speed_panel_guideline_avg_speed;
            } else {
                iconTopConstraintId = R.id.main_alert_view_avg_speed;
            }
        } else {
            iconTopConstraintId = 0;
        }

        int outlineColor;
        Drawable separatorDrawable;
        int textColor;
        int ticksColor;
        // Each theme color is read only when its own bit, 0x2 or 0x200000 is set. A null theme
        // yields color 0.
        if ((dirtyFlags & 0x207f0aL) != 0) {
            if ((dirtyFlags & 0x200202L) != 0 && themeViewModel != null) {
                ticksColor = themeViewModel.getTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((dirtyFlags & 0x20710aL) != 0 && themeViewModel != null) {
                outlineColor = themeViewModel.getOutlineColor();
            } else {
                outlineColor = 0;
            }
            if ((dirtyFlags & 0x200402L) != 0 && themeViewModel != null) {
                textColor = themeViewModel.getTextColor();
            } else {
                textColor = 0;
            }
            // The separator is a rounded rectangle with radius 1.0 on all corners in the separator
            // color; it is still built, with color 0, when there is no theme.
            if ((dirtyFlags & 0x200802L) != 0) {
                int separatorColor = themeViewModel != null ? themeViewModel.getSeparatorColor() : 0;
                separatorDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(guideline, 1.0F, RoundedRectDrawableUtils.Corner.ALL, separatorColor);
            } else {
                separatorDrawable = null;
            }
        } else {
            ticksColor = 0;
            outlineColor = 0;
            textColor = 0;
            separatorDrawable = null;
        }

        boolean leftPanelShown = true;
        boolean leftPanelEnabled;
        String rightPanelUnit;
        int progress;
        boolean ticksDisplayed;
        InformationToDisplay leftPanelInfo;
        int infoPanelVisibility;
        int fadeOutDuration;
        boolean infoVisible;
        int speedVisibility;
        boolean speedShown;
        boolean speedHidden;
        int progressMax;
        InformationToDisplay rightPanelInfo;
        String infoText;
        int fadeOutDelay;
        boolean rightPanelEnabled;
        int fadeEnabled;
        AlertProgressBarBehaviour progressBarBehaviour;
        Drawable iconDrawable;
        String leftPanelUnit;
        String rightPanelValue;
        String leftPanelValue;
        // This gate also covers theme bits 0x2 and 0x100, because the progress values are read
        // under the same mask as the outline color: both feed applyProgressBehaviour together.
        if ((dirtyFlags & 0x3ff12aL) != 0) {
            if ((dirtyFlags & 0x220008L) != 0 && alertViewModel != null) {
                infoText = alertViewModel.getInfoText();
            } else {
                infoText = null;
            }
            // Ticks depend on both the ticks flag (0x8000) and speed visibility (0x10000); their
            // final visibility is decided further down once speedShown is known.
            long ticksDirtyFlags = dirtyFlags & 0x218008L;
            if (ticksDirtyFlags != 0) {
                if (alertViewModel != null) {
                    ticksDisplayed = alertViewModel.isTicksDisplayed();
                } else {
                    ticksDisplayed = false;
                }
                if (ticksDirtyFlags != 0) {
                    dirtyFlags |= ticksDisplayed ? 8589934592L : 4294967296L;
                }
            } else {
                ticksDisplayed = false;
            }
            // Progress, its maximum and the behaviour are all read together, and all are zero or
            // null without a view model.
            if ((dirtyFlags & 0x20710aL) != 0 && alertViewModel != null) {
                progressBarBehaviour = alertViewModel.getProgressBarBehaviour();
                progress = alertViewModel.getProgress();
                progressMax = alertViewModel.getProgressMax();
            } else {
                progress = 0;
                progressMax = 0;
                progressBarBehaviour = null;
            }
            // A null view model counts as speed not hidden, so the speed view ends up VISIBLE.
            if ((dirtyFlags & 0x210008L) != 0) {
                if (alertViewModel != null) {
                    speedHidden = alertViewModel.isSpeedHidden();
                } else {
                    speedHidden = false;
                }
                speedShown = !speedHidden;
                if ((dirtyFlags & 0x2000000000000L) != 0) {
                    if (speedShown) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (speedShown) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x210008L) != 0) {
                    dirtyFlags |= speedShown ? 2251799813685248L : 1125899906842624L;
                }
                // INVISIBLE keeps the speed view's space in the layout, while the info panel below
                // uses GONE and releases its space.
                if (speedShown) {
                    speedVisibility = View.VISIBLE;
                } else {
                    speedVisibility = View.INVISIBLE;
                }
            } else {
                speedHidden = false;
                speedShown = false;
                speedVisibility = 0;
            }
            // Info visibility is refreshed only by the catch-all bit 0x8 or a full invalidation.
            long infoDirtyFlags = dirtyFlags & 0x200008L;
            if (infoDirtyFlags != 0) {
                if (alertViewModel != null) {
                    infoVisible = alertViewModel.isInfoVisible();
                } else {
                    infoVisible = false;
                }
                if (infoDirtyFlags != 0) {
                    dirtyFlags |= infoVisible ? 8796093022208L : 4398046511104L;
                }
                if (infoVisible) {
                    infoPanelVisibility = View.VISIBLE;
                } else {
                    infoPanelVisibility = View.GONE;
                }
            } else {
                infoPanelVisibility = 0;
                infoVisible = false;
            }
            // Whenever fading is dirty, fade-out always runs for 2000 after a delay of 250, and
            // bit 0x8000000 is recorded so the second pass re-reads info visibility.
            long fadeDirtyFlags = dirtyFlags & 0x240008L;
            if (fadeDirtyFlags != 0) {
                if (fadeDirtyFlags != 0) {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L | 0x20000000000000L;
                }
                fadeOutDuration = 2000;
                fadeOutDelay = 250;
                fadeEnabled = 1;
            } else {
                fadeOutDuration = 0;
                fadeOutDelay = 0;
                fadeEnabled = 0;
            }
            // A panel is enabled by its information's isVisible; a missing view model or missing
            // information disables it.
            long rightPanelDirtyFlags = dirtyFlags & 0x310008L;
            if (rightPanelDirtyFlags != 0) {
                if (alertViewModel != null) {
                    rightPanelInfo = alertViewModel.getRightPanelInformation();
                } else {
                    rightPanelInfo = null;
                }
                if (rightPanelInfo != null) {
                    rightPanelEnabled = rightPanelInfo.isVisible();
                } else {
                    rightPanelEnabled = false;
                }
                if (rightPanelDirtyFlags != 0) {
                    if (rightPanelEnabled) {
                        // Records that the right panel is enabled so the second pass knows to look
                        // up isAlwaysVisible when the speed is hidden.
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x300008L) != 0 && rightPanelInfo != null) {
                    rightPanelValue = rightPanelInfo.getValue();
                    // getUnit(false) is used for both panels' unit text.
                    rightPanelUnit = rightPanelInfo.getUnit(false);
                } else {
                    rightPanelValue = null;
                    rightPanelUnit = null;
                }
            } else {
                rightPanelEnabled = false;
                rightPanelInfo = null;
                rightPanelValue = null;
                rightPanelUnit = null;
            }
            // Re-registers slot 5 on the current view model's icon LiveData, so emissions from the
            // previous model's LiveData stop reaching this binding. A null LiveData, an unset
            // value or a null state all lead to a null drawable, which clears the icon.
            if ((dirtyFlags & 0x200028L) != 0) {
                LiveData<AlertIconState> iconStateData;
                if (alertViewModel != null) {
                    iconStateData = alertViewModel.getIconState();
                } else {
                    iconStateData = null;
                }
                updateLiveDataRegistration(5, iconStateData);
                AlertIconState iconState;
                if (iconStateData != null) {
                    iconState = iconStateData.getValue();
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
            // Mirrors the right-panel block; bit 0x2000000 records that the left panel is enabled.
            long leftPanelDirtyFlags = dirtyFlags & 0x290008L;
            if (leftPanelDirtyFlags != 0) {
                if (alertViewModel != null) {
                    leftPanelInfo = alertViewModel.getLeftPanelInformation();
                } else {
                    leftPanelInfo = null;
                }
                if ((dirtyFlags & 0x280008L) != 0 && leftPanelInfo != null) {
                    leftPanelUnit = leftPanelInfo.getUnit(false);
                    leftPanelValue = leftPanelInfo.getValue();
                } else {
                    leftPanelValue = null;
                    leftPanelUnit = null;
                }
                if (leftPanelInfo != null) {
                    leftPanelEnabled = leftPanelInfo.isVisible();
                } else {
                    leftPanelEnabled = false;
                }
                if (leftPanelDirtyFlags != 0) {
                    if (leftPanelEnabled) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                leftPanelEnabled = false;
                leftPanelValue = null;
                leftPanelUnit = null;
                leftPanelInfo = null;
            }
        } else {
            leftPanelUnit = null;
            leftPanelEnabled = false;
            leftPanelValue = null;
            fadeOutDuration = 0;
            infoPanelVisibility = 0;
            fadeOutDelay = 0;
            infoText = null;
            rightPanelValue = null;
            rightPanelEnabled = false;
            leftPanelInfo = null;
            ticksDisplayed = false;
            rightPanelInfo = null;
            progressMax = 0;
            speedHidden = false;
            speedShown = false;
            iconDrawable = null;
            infoVisible = false;
            progressBarBehaviour = null;
            fadeEnabled = 0;
            progress = 0;
            speedVisibility = 0;
            rightPanelUnit = null;
        }

        // The panel-enabled bits are only set after the speed block has already run, so speed
        // visibility is computed again here to record the speed-hidden bits the panel decisions
        // test.
        if ((dirtyFlags & 0x200020a000000L) != 0) {
            if ((dirtyFlags & 0x2000202000000L) != 0) {
                speedShown = !(alertViewModel != null ? alertViewModel.isSpeedHidden() : speedHidden);
                if ((dirtyFlags & 0x2000000000000L) != 0) {
                    if (speedShown) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (speedShown) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0x210008L) != 0) {
                    dirtyFlags |= speedShown ? 2251799813685248L : 1125899906842624L;
                }
            }
            // Fading needs info visibility even when only the fade bit is dirty, so it is read
            // again from the view model.
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (alertViewModel != null) {
                    infoVisible = alertViewModel.isInfoVisible();
                }
                if ((dirtyFlags & 0x200008L) != 0) {
                    dirtyFlags |= infoVisible ? 8796093022208L : 4398046511104L;
                }
            }
        }

        long fadeDirtyFlags = dirtyFlags & 0x240008L;
        int fadeInDelay;
        int fadeInDuration;
        // Fade-in timing follows info visibility. Example: info visible gives delay 250 and
        // duration 2000; info hidden gives 0 and 0, so the root appears at once.
        if (fadeDirtyFlags != 0) {
            if (fadeEnabled == 0) {
                infoVisible = false;
            }
            if (fadeDirtyFlags != 0) {
                if (infoVisible) {
                    dirtyFlags = dirtyFlags | 0x2000000000L | 549755813888L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 274877906944L;
                }
            }
            fadeInDelay = infoVisible ? 250 : 0;
            fadeInDuration = infoVisible ? 2000 : 0;
        } else {
            fadeInDelay = 0;
            fadeInDuration = 0;
        }

        long ticksDirtyFlags = dirtyFlags & 0x218008L;
        int ticksVisibility;
        // Ticks show only when the view model wants them and the speed is shown. Example: ticks
        // displayed but speed hidden gives GONE.
        if (ticksDirtyFlags != 0) {
            boolean ticksShown;
            if (ticksDisplayed) {
                ticksShown = speedShown;
            } else {
                ticksShown = false;
            }
            if (ticksDirtyFlags != 0) {
                dirtyFlags |= ticksShown ? 35184372088832L : 17592186044416L;
            }
            ticksVisibility = ticksShown ? View.VISIBLE : View.GONE;
        } else {
            ticksVisibility = 0;
        }

        boolean rightPanelShown;
        // Example: right panel enabled, speed hidden and isAlwaysVisible true gives shown; with
        // isAlwaysVisible false it gives GONE. When the speed is shown, an enabled panel is always
        // shown.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (alertViewModel != null) {
                rightPanelInfo = alertViewModel.getRightPanelInformation();
            }
            if (rightPanelInfo != null) {
                rightPanelShown = rightPanelInfo.isAlwaysVisible();
            } else {
                rightPanelShown = false;
            }
        } else {
            rightPanelShown = false;
        }
        boolean leftPanelAlwaysVisible;
        // Left panel uses the same rule: enabled and either speed shown or always visible.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (alertViewModel != null) {
                leftPanelInfo = alertViewModel.getLeftPanelInformation();
            }
            if (leftPanelInfo != null) {
                leftPanelAlwaysVisible = leftPanelInfo.isAlwaysVisible();
            } else {
                leftPanelAlwaysVisible = false;
            }
        } else {
            leftPanelAlwaysVisible = false;
        }
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (speedShown) {
                rightPanelShown = true;
            }
        } else {
            rightPanelShown = false;
        }
        // leftPanelShown starts as true, so an enabled left panel stays shown when the speed is
        // shown; only a hidden speed falls back to isAlwaysVisible.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (!speedShown) {
                leftPanelShown = leftPanelAlwaysVisible;
            }
        } else {
            leftPanelShown = false;
        }

        long leftPanelDirtyFlags = dirtyFlags & 0x290008L;
        int leftPanelVisibility;
        if (leftPanelDirtyFlags != 0) {
            // A disabled panel is GONE whatever the speed state.
            if (!leftPanelEnabled) {
                leftPanelShown = false;
            }
            if (leftPanelDirtyFlags != 0) {
                dirtyFlags |= leftPanelShown ? 2199023255552L : 1099511627776L;
            }
            if (!leftPanelShown) {
                leftPanelVisibility = View.GONE;
            } else {
                leftPanelVisibility = View.VISIBLE;
            }
        } else {
            leftPanelVisibility = 0;
        }

        long rightPanelDirtyFlags = dirtyFlags & 0x310008L;
        int rightPanelVisibility;
        if (rightPanelDirtyFlags != 0) {
            if (!rightPanelEnabled) {
                rightPanelShown = false;
            }
            if (rightPanelDirtyFlags != 0) {
                dirtyFlags |= rightPanelShown ? 8388608L : 4194304L;
            }
            rightPanelVisibility = rightPanelShown ? View.VISIBLE : View.GONE;
        } else {
            rightPanelVisibility = 0;
        }

        if ((dirtyFlags & 0x200802L) != 0) {
            // The separator reuses the slot-7 view, whose visibility below follows the right
            // panel's.
            this.guideline.setBackground(separatorDrawable);
        }
        if ((dirtyFlags & 0x310008L) != 0) {
            this.guideline.setVisibility(rightPanelVisibility);
            this.rightPanel.getRoot().setVisibility(rightPanelVisibility);
        }
        if ((dirtyFlags & 0x220008L) != 0) {
            TextViewBindingAdapter.setText(this.infoPanel, infoText);
        }
        if ((dirtyFlags & 0x200402L) != 0) {
            this.infoPanel.setTextColor(textColor);
            this.speedValueView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            this.infoPanel.setVisibility(infoPanelVisibility);
        }
        if ((dirtyFlags & 0x200102L) != 0) {
            this.infoPanel.setOutlineColor(outlineColor);
            this.speedValueView.setOutlineColor(outlineColor);
        }
        // Constant setup runs only on full invalidation: outline widths, panel titles from string
        // resources, cleared panel icons, a vertical progress bar, five ticks with resource
        // dimensions, and a top-only rounded outer view with radius 4.8 dp.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.infoPanel.setOutlineWidth(4.0f);
            this.leftPanel.setPrimaryText(getRoot().getResources().getString(R.string.alertview_poi_title_average_speed_zone_radar));
            this.leftPanel.setIconDrawable(null);
            this.rightPanel.setPrimaryText(getRoot().getResources().getString(R.string.alertview_poi_title_recommended_zone_radar));
            this.rightPanel.setIconDrawable(null);
            this.speedValueView.setOutlineWidth(4.0f);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            this.rootLayout3.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.rootLayout3.setRadiusDp(4.8f);
        }
        if ((dirtyFlags & 0x240008L) != 0) {
            // Both calls receive the alert view model together with the timings worked out above.
            AlertViewBindingExtensions.fadeOut(this.infoPanel, alertViewModel, fadeOutDuration, fadeOutDelay, false);
            AlertViewBindingExtensions.fadeIn(this.rootLayout, alertViewModel, fadeInDuration, fadeInDelay, false);
        }
        if ((dirtyFlags & 0x290008L) != 0) {
            this.leftPanel.getRoot().setVisibility(leftPanelVisibility);
        }
        // Handing the theme to the included panels lets them style themselves with the same
        // colors.
        if ((dirtyFlags & 0x200002L) != 0) {
            this.leftPanel.setThemeViewModel(themeViewModel);
            this.rightPanel.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x280008L) != 0) {
            this.leftPanel.setSecondaryText(leftPanelValue);
            this.leftPanel.setTertiaryText(leftPanelUnit);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            this.rightPanel.setSecondaryText(rightPanelValue);
            this.rightPanel.setTertiaryText(rightPanelUnit);
        }
        if ((dirtyFlags & 0x210008L) != 0) {
            this.speedValueView.setVisibility(speedVisibility);
        }
        if ((dirtyFlags & 0x20710aL) != 0) {
            // Uses the outline color as well as the progress values, which is why theme bit 0x100
            // is part of this mask.
            MobileAlertViewBindingExtensions.applyProgressBehaviour(this.progressBar, progress, progressMax, outlineColor, progressBarBehaviour);
        }
        if ((dirtyFlags & 0x218008L) != 0) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x200202L) != 0) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x200028L) != 0) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            // iconTopConstraintId is 0 unless active or a full invalidation was dirty, and this
            // block runs only in those cases.
            AlertDataBindingExtensions.setTopConstraintMargin(this.iconView, iconTopConstraintId);
        }
        // Children are flushed last so the variables set on them above are applied in this same
        // pass.
        executeBindingsOn(this.leftPanel);
        executeBindingsOn(this.rightPanel);
    }
}
