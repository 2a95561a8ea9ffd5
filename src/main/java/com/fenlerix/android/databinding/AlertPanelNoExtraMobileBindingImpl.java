/*
 * Binds a top-rounded alert panel (an outlined title, a vertical progress bar, tick marks and a
 * bottom icon) to a theme view model, an alert view model and an enabled flag. Observed property
 * changes, and the setters, set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the same lock, reads only the values whose bits are set, and
 * pushes them to the views. The constructor ends with invalidateAll, so the first pass applies
 * every value and the one-time view setup.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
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

public class AlertPanelNoExtraMobileBindingImpl extends AlertPanelNoExtraMobileBinding  {

    /**
     * Maps the three layout ids that have no binding expression to their slots 5 to 7 in the array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * One bit per source of change: 0x1 to 0x10 are the theme, the alert model, the mute model,
     * the icon LiveData and the enabled flag. 0x40 to 0x8000 are single observed properties, and
     * 0x10000 is a full invalidation. It is guarded by synchronized(this) and starts as all ones
     * until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RoundedRectClippedFrameLayout mRootFrame;

    static {
        sViewsWithIds.put(R.id.main_alert_view_no_extra, 5);
        sViewsWithIds.put(R.id.alert_info_guideline_no_extra, 6);
        sViewsWithIds.put(R.id.alert_speed_panel_guideline_no_extra, 7);
    }

    public AlertPanelNoExtraMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots: indices 0 to 4 are the tagged views and 5 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AlertPanelNoExtraMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (Guideline) bindings[6]
                , (AutoResizeOutlineTextView) bindings[4]
                , (ColorizableProgressBar) bindings[1]
                , (Guideline) bindings[7]
                , (AlertTicksView) bindings[2]
                , (FitBottomImageView) bindings[3]
                , (ConstraintLayout) bindings[5]
        );

        // Clearing the layout tags leaves each view's tag free for runtime use once binding is
        // done.
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.bottomIcon.setTag(null);
        mRootFrame = (RoundedRectClippedFrameLayout) bindings[0];
        mRootFrame.setTag(null);

        // Stores this binding on the root view so that a later lookup from the root returns this
        // instance rather than inflating a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from any change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set, and every apply mask in executeBindings
            // includes 0x10000, so the next pass rewrites every view.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration or
        // updateLiveDataRegistration: slot 0 is the theme, 1 the alert model and 3 the icon
        // LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeAlertViewModel((AlertViewModel) object, fieldId);
            case 2 :
                return onChangeAlertMuteViewModel((AlertMuteViewModel) object, fieldId);
            case 3 :
                return onChangeAlertIconState((LiveData<AlertIconState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeViewModel(MobileThemeViewModel object, int fieldId) {
        // Field id 0 stands for a change to the object as a whole. Any id not listed returns
        // false, so those property changes cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModel(AlertViewModel object, int fieldId) {
        // Each listed property sets its own bit, so only the views that depend on it are
        // rewritten. For example, 432 sets 0x4000, which is in the text mask 0x14002 but not in
        // the progress mask 0x10e43.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertMuteViewModel(AlertMuteViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertIconState(LiveData<AlertIconState> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (412 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((AlertViewModel) variable);
        }
        else if (49 == variableId) {
            setAlertMuteViewModel((AlertMuteViewModel) variable);
        }
        else if (36 == variableId) {
            setAlertDisplayHelper((AlertDisplayHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertDisplayHelper(@Nullable AlertDisplayHelper AlertDisplayHelper) {
    }
    @Override
    public void setAlertMuteViewModel(@Nullable AlertMuteViewModel AlertMuteViewModel) {
        this.mAlertMuteViewModel = AlertMuteViewModel;
    }
    @Override
    public void setAlertViewModel(@Nullable AlertViewModel AlertViewModel) {
        // Registering slot 1 moves the property listener from the old model to the new one before
        // the field is replaced.
        updateRegistration(1, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            // Bit 0x2 lies in every alert-dependent mask, so a new model refreshes text,
            // visibility, ticks, progress, animation and icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(412);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(0, MobileThemeViewModel);
        this.mThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = mEnabled;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertViewModel alertViewModel = mAlertViewModel;

        // view the bottom icon is constrained to
        int bottomIconConstraintTarget;
        if ((dirtyFlags & 0x10010L) != 0) {
            if ((dirtyFlags & 0x10010L) != 0) {
                if (enabled) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // Example: setEnabled(false) sets only 0x10, so this pass picks
            // main_alert_view_no_extra and only the constraint step at the end runs.
            if (enabled) {
                bottomIconConstraintTarget = R.id.alert_speed_panel_guideline_no_extra;
            } else {
                bottomIconConstraintTarget = R.id.main_alert_view_no_extra;
            }
        } else {
            bottomIconConstraintTarget = 0;
        }

        int themeTextColor;
        int themeAlertColor;
        int themeTicksColor;
        // The mask includes the alert bits 0x2 and 0xe00 because the progress bar needs the alert
        // color whenever its values change. A null theme yields 0 for all three colors.
        if ((dirtyFlags & 0x10fc3L) != 0) {
            if ((dirtyFlags & 0x10081L) != 0 && themeViewModel != null) {
                themeTicksColor = themeViewModel.getTicksColor();
            } else {
                themeTicksColor = 0;
            }
            if ((dirtyFlags & 0x10e43L) != 0 && themeViewModel != null) {
                themeAlertColor = themeViewModel.getAlertColor();
            } else {
                themeAlertColor = 0;
            }
            if ((dirtyFlags & 0x10101L) != 0 && themeViewModel != null) {
                themeTextColor = themeViewModel.getTextColor();
            } else {
                themeTextColor = 0;
            }
        } else {
            themeTextColor = 0;
            themeAlertColor = 0;
            themeTicksColor = 0;
        }

        int goneVisibility = View.GONE;
        Drawable alertIconDrawable = null;
        String alertText;
        int titleMaxLines;
        boolean ticksVisible;
        AlertProgressBarBehaviour progressBarBehaviour;
        int progressBarMax;
        int progressBarValue;
        int titleVisibility;
        int textAnimationInterval;
        int textAnimationDuration;
        // This is the union of all alert-dependent masks. When none of them is dirty, every value
        // falls to the defaults in the else branch and none is applied.
        if ((dirtyFlags & 0x1fe4bL) != 0) {
            long textFlags = dirtyFlags & 0x14002L;
            if (textFlags != 0) {
                if (alertViewModel != null) {
                    alertText = alertViewModel.getAlertText();
                } else {
                    alertText = null;
                }
                boolean hasSeveralWords;
                if (alertText != null) {
                    // Example: a title made of two words contains a space, so it is allowed to
                    // wrap. A single word, or a null text, is limited to one line.
                    hasSeveralWords = alertText.contains(" ");
                } else {
                    hasSeveralWords = false;
                }
                if (textFlags != 0) {
                    dirtyFlags |= hasSeveralWords ? 0x400000L : 0x200000L;
                }
                // a text with several words may wrap, a single word stays on one line
                titleMaxLines = hasSeveralWords ? Integer.MAX_VALUE : 1;
            } else {
                alertText = null;
                titleMaxLines = 0;
            }

            long ticksFlags = dirtyFlags & 0x13002L;
            // Bits 0x1000 and 0x2000 from the alert model select this group. When the ticks are
            // visible, bit 0x100000 is set so that isTicksHidden is read below. Otherwise it is
            // never read.
            if (ticksFlags != 0) {
                if (alertViewModel != null) {
                    ticksVisible = alertViewModel.isTicksVisible();
                } else {
                    ticksVisible = false;
                }
                if (ticksFlags != 0) {
                    if (ticksVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                ticksVisible = false;
            }

            // All three progress values are read together because bindProgressBar takes them in a
            // single call.
            if ((dirtyFlags & 0x10e43L) != 0 && alertViewModel != null) {
                progressBarBehaviour = alertViewModel.getProgressBarBehaviour();
                progressBarValue = alertViewModel.getProgressBarValue();
                progressBarMax = alertViewModel.getProgressBarMax();
            } else {
                progressBarBehaviour = null;
                progressBarValue = 0;
                progressBarMax = 0;
            }

            long titleVisibilityFlags = dirtyFlags & 0x10002L;
            if (titleVisibilityFlags != 0) {
                boolean hasAlert;
                if (alertViewModel != null) {
                    hasAlert = alertViewModel.hasAlert();
                } else {
                    hasAlert = false;
                }
                if (titleVisibilityFlags != 0) {
                    dirtyFlags |= hasAlert ? 0x4000000L : 0x2000000L;
                }
                // A null alert model counts as no alert, so the title is hidden with GONE.
                if (!hasAlert) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleVisibility = 0;
            }

            long animationFlags = dirtyFlags & 0x18002L;
            // Bit 0x8000 or a new alert model restarts the text animation with fixed timing
            // values.
            if (animationFlags != 0) {
                if (animationFlags != 0) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L;
                }
                textAnimationDuration = 2000;
                textAnimationInterval = 250;
            } else {
                textAnimationDuration = 0;
                textAnimationInterval = 0;
            }

            if ((dirtyFlags & 0x1000aL) != 0) {
                LiveData<AlertIconState> alertIconStateData;
                if (alertViewModel != null) {
                    // Slot 3 is pointed at whatever LiveData the current model returns, so a new
                    // icon state sets 0x8 and rebinds only the icon.
                    alertIconStateData = alertViewModel.getAlertIconState();
                } else {
                    alertIconStateData = null;
                }
                updateLiveDataRegistration(3, alertIconStateData);
                AlertIconState alertIconState;
                if (alertIconStateData != null) {
                    alertIconState = alertIconStateData.getValue();
                } else {
                    alertIconState = null;
                }
                // A missing LiveData, value or model leaves the drawable null, which clears the
                // image at the apply step.
                if (alertIconState != null) {
                    alertIconDrawable = alertIconState.getDrawable();
                }
            }
        } else {
            alertText = null;
            progressBarBehaviour = null;
            alertIconDrawable = null;
            titleMaxLines = 0;
            textAnimationInterval = 0;
            progressBarValue = 0;
            titleVisibility = 0;
            ticksVisible = false;
            progressBarMax = 0;
            textAnimationDuration = 0;
        }

        boolean showTicks;
        // Example: visible ticks with isTicksHidden false give VISIBLE. If the ticks are not
        // visible, or isTicksHidden is true, the result is GONE.
        if ((dirtyFlags & 0x100000L) != 0) {
            showTicks = !(alertViewModel != null ? alertViewModel.isTicksHidden() : false);
        } else {
            showTicks = false;
        }
        long ticksFlags = dirtyFlags & 0x13002L;
        int ticksVisibility;
        if (ticksFlags != 0) {
            if (!ticksVisible) {
                showTicks = false;
            }
            if (ticksFlags != 0) {
                dirtyFlags |= showTicks ? 0x10000000L : 0x8000000L;
            }
            ticksVisibility = showTicks ? View.VISIBLE : goneVisibility;
        } else {
            ticksVisibility = 0;
        }

        if ((dirtyFlags & 0x14002L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, alertText);
            this.titleText.setMaxLines(titleMaxLines);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.titleText.setTextColor(themeTextColor);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.titleText.setOutlineColor(themeAlertColor);
        }
        // These fixed settings are applied only on a full invalidation, which in practice is the
        // first pass after construction.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.titleText.setOutlineWidth(4.0f);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            this.mRootFrame.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.mRootFrame.setRadiusDp(4.8f);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // This runs for a new model or for bit 0x8000, and it passes the model itself so the
            // helper can read the current text.
            AlertViewBindingExtensions.animateAlertText(this.titleText, alertViewModel, textAnimationDuration, textAnimationInterval, false);
        }
        if ((dirtyFlags & 0x10e43L) != 0) {
            // This is rebound when the theme's alert color (0x40) or any of the model bits 0x200,
            // 0x400 and 0x800 change.
            MobileAlertViewBindingExtensions.bindProgressBar(this.progressBar, progressBarValue, progressBarMax, themeAlertColor, progressBarBehaviour);
        }
        if ((dirtyFlags & 0x13002L) != 0) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.ticksView.setTicksColor(themeTicksColor);
        }
        if ((dirtyFlags & 0x1000aL) != 0) {
            this.bottomIcon.setImageDrawable(alertIconDrawable);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            // Bit 0x10 alone decides this step, so toggling enabled re-anchors the icon without
            // touching the other views.
            AlertDataBindingExtensions.setConstraintTarget(this.bottomIcon, bottomIconConstraintTarget);
        }
    }
}
