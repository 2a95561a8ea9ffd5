/*
 * Binds an alert panel layout to a theme view model, an alert view model, that model's icon
 * LiveData and a mute view model. Setters and property-change callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values whose bits are set, and pushes them into the alert text, progress
 * bar, ticks, title, icon and mute views. The full-rebind bit set by invalidateAll is part of
 * every view mask, so the first pass after construction fills every view. Clicking the divider
 * toggles mute on the mute view model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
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

/**
 * Implements OnClickListener.Listener so the divider's listener, created with id 1, calls back
 * into onCallbackClick.
 */
public class AlertPanelNoExtraMobileBindingLandImpl extends AlertPanelNoExtraMobileBinding implements OnClickListener.Listener {

    /**
     * Maps the guideline's resource id to slot 8 of the array that mapBindings fills; the other
     * slots are read by index in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.alert_info_guideline_no_extra, 8);
    }
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the theme, alert, mute and icon LiveData objects as replaced
     * or fully changed. Bits 0x40 to 0x1000 are single theme properties, 0x2000 to 0x400000 are
     * single alert properties, 0x800000 is the mute property, and 0x1000000 means a full rebind.
     * The -1 start value is overwritten by invalidateAll in the constructor. executeBindings also
     * ORs higher bits into its local copy to record which branch a value took.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RoundedRectClippedFrameLayout roundedFrame;
    @NonNull
    private final TextView textView;
    @NonNull
    private final FitBottomImageView fitBottomImage;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final View divider;
    @Nullable
    private final View.OnClickListener clickListener;

    public AlertPanelNoExtraMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the root's view tree, and viewIdMap places the
        // guideline at index 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private AlertPanelNoExtraMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed objects and matches registration slots 0 to 3 used by
        // updateRegistration and updateLiveDataRegistration. The null arguments are views the base
        // class declares that this layout does not have.
        super(bindingComponent, root, 4
                , (Guideline) bindings[8]
                , (AutoResizeOutlineTextView) bindings[5]
                , (ColorizableProgressBar) bindings[2]
                , null
                , (AlertTicksView) bindings[3]
                , null
                , null
        );
        // Clearing each view's tag removes the layout tag that was used to locate it, so the tag
        // is free for other code.
        this.alertText.setTag(null);
        this.alertProgressBar.setTag(null);
        this.alertTicksView.setTag(null);
        this.roundedFrame = (RoundedRectClippedFrameLayout) bindings[0];
        this.roundedFrame.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.fitBottomImage = (FitBottomImageView) bindings[4];
        this.fitBottomImage.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        // Tagging the root with this binding lets later lookups on the root view return this
        // instance instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, which every view mask in executeBindings includes, so the
        // first pass applies all values and the one-time setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock the setters write with keeps this check consistent with a
        // setter running on another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because the full-rebind bit already covers every other bit.
        synchronized (this) {
            mDirtyFlags = 16777216L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base that a rebind is needed; false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeAlertViewModel((AlertViewModel) object, fieldId);
            case 2 :
                return onChangeAlertMuteViewModel((AlertMuteViewModel) object, fieldId);
            case 3 :
                return onChangeAlertViewModelAlertIcon((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit as setThemeViewModel, so everything built from the theme is
     * recomputed. Each other recognised id sets one bit that only the views using that theme
     * property test. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel themeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets the whole-object bit 0x2, and each listed property id sets its own bit from 0x2000
     * to 0x400000. For example, id 432 sets 0x100000, which only the alert text mask 0x1100002
     * contains, so only the alert text and its line limit are refreshed.
     */
    private boolean onChangeAlertViewModel(AlertViewModel alertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 703) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 889) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 63 sets 0x800000, which appears only in the mute mask 0x1801805, so it swaps the mute
     * icon without touching the alert views.
     */
    private boolean onChangeAlertMuteViewModel(AlertMuteViewModel alertMuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the icon LiveData sets 0x8, which together with 0x2 forms mask 0x100000a, the
     * only mask that reads the icon drawable.
     */
    private boolean onChangeAlertViewModelAlertIcon(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> AlertViewModelAlertIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (412 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (36 == variableId) {
            setAlertDisplayHelper((com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) variable);
        }
        else if (49 == variableId) {
            setAlertMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
    @Override
    public void setAlertDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper DisplayHelper) {
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the observer from the previous theme object to the new one in slot 0, so later
        // property changes arrive in onFieldChange case 0; a null theme leaves the slot with no
        // observed object.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners observing this binding itself, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel) {
        // Same pattern as setThemeViewModel, using slot 1 and bit 0x2. The icon LiveData
        // registration in slot 3 depends on this object, so executeBindings refreshes it later.
        updateRegistration(1, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setAlertMuteViewModel(@Nullable com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel AlertMuteViewModel) {
        // Uses slot 2 and bit 0x4; this is also the object that onCallbackClick toggles.
        updateRegistration(2, AlertMuteViewModel);
        this.mAlertMuteViewModel = AlertMuteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        AlertMuteViewModel alertMuteViewModel = mAlertMuteViewModel;
        if (alertMuteViewModel != null) {
            alertMuteViewModel.toggleMute();
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a change that arrives while views are
        // updating sets fresh bits and schedules another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertViewModel alertViewModel = mAlertViewModel;
        AlertMuteViewModel alertMuteViewModel = mAlertMuteViewModel;

        int ticksColor;
        int titleTextColor;
        int accentColor;
        int alertTextColor;
        int titleBackgroundColor;
        // Each theme color is fetched only if its own bits are dirty. Otherwise it stays 0, and
        // the setter below, guarded by the same mask, is skipped. A dirty bit with a null theme
        // yields 0, and that 0 is applied as the color.
        if ((dirtyFlags & 0x10707c3L) != 0) {
            ticksColor = (dirtyFlags & 0x1000201L) != 0 && themeViewModel != null ? themeViewModel.getTicksColor() : 0;
            titleTextColor = (dirtyFlags & 0x1000081L) != 0 && themeViewModel != null ? themeViewModel.getTitleTextColor() : 0;
            // accentColor shares mask 0x1070103 with the progress values because bindProgressBar
            // takes all of them, so a progress change also re-reads the accent.
            accentColor = (dirtyFlags & 0x1070103L) != 0 && themeViewModel != null ? themeViewModel.getAccentColor() : 0;
            alertTextColor = (dirtyFlags & 0x1000401L) != 0 && themeViewModel != null ? themeViewModel.getAlertTextColor() : 0;
            titleBackgroundColor = (dirtyFlags & 0x1000041L) != 0 && themeViewModel != null ? themeViewModel.getTitleBackgroundColor() : 0;
        } else {
            ticksColor = 0;
            titleTextColor = 0;
            accentColor = 0;
            alertTextColor = 0;
            titleBackgroundColor = 0;
        }

        String alertTextString;
        int alertTextMaxLines;
        int muteIconVisibility;
        boolean hasProgressTicks;
        String primaryText;
        String secondaryText;
        AlertProgressBarBehaviour progressBarBehaviour;
        int progressValue;
        int progressMax;
        int alertTextVisibility;
        int textAnimationDuration;
        int textAnimationDelay;
        Drawable alertIconDrawable;
        boolean hasTitleText;
        // 0x17fe10b is the union of the alert masks below. When none of its bits is set, every
        // derived value keeps its default and each guarded view update is skipped.
        if ((dirtyFlags & 0x17fe10bL) != 0) {
            long alertTextFlags = dirtyFlags & 0x1100002L;
            if (alertTextFlags != 0) {
                alertTextString = alertViewModel != null ? alertViewModel.getAlertText() : null;
                // Example: "Low fuel" contains a space, so the line limit is Integer.MAX_VALUE;
                // "Stop" has none and gets 1. A null model or null text counts as having no space.
                boolean alertTextHasSpace = alertTextString != null ? alertTextString.contains(" ") : false;
                if (alertTextFlags != 0) {
                    dirtyFlags |= alertTextHasSpace ? 68719476736L : 34359738368L;
                }
                // a single word stays on one line
                alertTextMaxLines = alertTextHasSpace ? Integer.MAX_VALUE : 1;
            } else {
                alertTextString = null;
                alertTextMaxLines = 0;
            }

            long muteIconFlags = dirtyFlags & 0x1400002L;
            if (muteIconFlags != 0) {
                boolean muteIconShown = alertViewModel != null ? alertViewModel.isMuteIconVisible() : false;
                if (muteIconFlags != 0) {
                    dirtyFlags |= muteIconShown ? 4294967296L : 2147483648L;
                }
                // A hidden mute icon uses GONE, so it also gives up its layout space.
                muteIconVisibility = muteIconShown ? View.VISIBLE : View.GONE;
            } else {
                muteIconVisibility = 0;
            }

            long ticksFlags = dirtyFlags & 0x1082002L;
            if (ticksFlags != 0) {
                hasProgressTicks = alertViewModel != null ? alertViewModel.hasProgressTicks() : false;
                if (ticksFlags != 0) {
                    dirtyFlags |= hasProgressTicks ? 1073741824L : 536870912L;
                }
            } else {
                hasProgressTicks = false;
            }

            // Primary and secondary text are read together because setStyledText takes both;
            // 0x4000 and 0x8000 are their property bits.
            if ((dirtyFlags & 0x100c002L) != 0 && alertViewModel != null) {
                primaryText = alertViewModel.getPrimaryText();
                secondaryText = alertViewModel.getSecondaryText();
            } else {
                primaryText = null;
                secondaryText = null;
            }

            if ((dirtyFlags & 0x1070103L) != 0 && alertViewModel != null) {
                progressBarBehaviour = alertViewModel.getProgressBarBehaviour();
                progressValue = alertViewModel.getProgressValue();
                progressMax = alertViewModel.getProgressMax();
            } else {
                progressBarBehaviour = null;
                progressValue = 0;
                progressMax = 0;
            }

            long alertTextVisibilityFlags = dirtyFlags & 0x1000002L;
            if (alertTextVisibilityFlags != 0) {
                boolean alertTextShown = alertViewModel != null ? alertViewModel.isAlertTextVisible() : false;
                if (alertTextVisibilityFlags != 0) {
                    dirtyFlags |= alertTextShown ? 1099511627776L : 549755813888L;
                }
                alertTextVisibility = alertTextShown ? View.VISIBLE : View.GONE;
            } else {
                alertTextVisibility = 0;
            }

            long animationFlags = dirtyFlags & 0x1200002L;
            // The duration 2000 and delay 250 are constants, passed again whenever the alert model
            // is replaced or property bit 0x200000 changes.
            if (animationFlags != 0) {
                if (animationFlags != 0) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x100000000000L;
                }
                textAnimationDuration = 2000;
                textAnimationDelay = 250;
            } else {
                textAnimationDuration = 0;
                textAnimationDelay = 0;
            }

            if ((dirtyFlags & 0x100000aL) != 0) {
                // Re-registering slot 3 follows the alert model to whatever LiveData it now
                // returns, so later value changes set bit 0x8. A null model or null LiveData
                // leaves the slot empty, and a null value gives a null drawable, which clears the
                // image.
                LiveData<AlertIconState> alertIconState = alertViewModel != null ? alertViewModel.getAlertIconState() : null;
                updateLiveDataRegistration(3, alertIconState);
                AlertIconState iconState = alertIconState != null ? alertIconState.getValue() : null;
                alertIconDrawable = iconState != null ? iconState.getDrawable() : null;
            } else {
                alertIconDrawable = null;
            }

            long titleFlags = dirtyFlags & 0x1002002L;
            if (titleFlags != 0) {
                hasTitleText = alertViewModel != null ? alertViewModel.hasTitleText() : false;
                if (titleFlags != 0) {
                    dirtyFlags |= hasTitleText ? 67108864L : 33554432L;
                }
            } else {
                hasTitleText = false;
            }
        } else {
            alertIconDrawable = null;
            alertTextString = null;
            primaryText = null;
            secondaryText = null;
            progressBarBehaviour = null;
            alertTextMaxLines = 0;
            muteIconVisibility = 0;
            hasProgressTicks = false;
            progressMax = 0;
            hasTitleText = false;
            progressValue = 0;
            alertTextVisibility = 0;
            textAnimationDuration = 0;
            textAnimationDelay = 0;
        }

        // The mask includes theme bits 0x800 and 0x1000 because the mute icons come from the
        // theme, plus 0x800000 for the mute property. muted defaults to false, so a null mute
        // model shows the unmuted icon.
        long muteFlags = dirtyFlags & 0x1801805L;
        boolean muted;
        if (muteFlags != 0) {
            muted = alertMuteViewModel != null ? alertMuteViewModel.isMuted() : false;
            if (muteFlags != 0) {
                if (muted) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            muted = false;
        }

        boolean notMinimized;
        // 0x44000000 are the branch bits set when hasTitleText or hasProgressTicks came out true,
        // so isMinimized is read only when the title or the ticks might be shown.
        if ((dirtyFlags & 0x44000000L) != 0) {
            notMinimized = !(alertViewModel != null ? alertViewModel.isMinimized() : false);
        } else {
            notMinimized = false;
        }

        Drawable unmutedIconDrawable;
        Drawable mutedIconDrawable;
        // Only the drawable matching the muted branch is fetched, so one rebind reads one icon
        // from the theme, not both.
        if ((dirtyFlags & 0x600000000L) != 0) {
            unmutedIconDrawable = (dirtyFlags & 0x200000000L) != 0 && themeViewModel != null ? themeViewModel.getUnmutedIconDrawable() : null;
            mutedIconDrawable = (dirtyFlags & 0x400000000L) != 0 && themeViewModel != null ? themeViewModel.getMutedIconDrawable() : null;
        } else {
            mutedIconDrawable = null;
            unmutedIconDrawable = null;
        }

        long titleVisibilityFlags = dirtyFlags & 0x1002002L;
        int titleVisibility;
        if (titleVisibilityFlags != 0) {
            // Example: title text present and not minimized gives VISIBLE; text present but
            // minimized, or no text, gives GONE.
            boolean titleShown = hasTitleText ? notMinimized : false;
            if (titleVisibilityFlags != 0) {
                dirtyFlags |= titleShown ? 274877906944L : 137438953472L;
            }
            titleVisibility = titleShown ? View.VISIBLE : View.GONE;
        } else {
            titleVisibility = 0;
        }

        long ticksVisibilityFlags = dirtyFlags & 0x1082002L;
        int ticksVisibility;
        if (ticksVisibilityFlags != 0) {
            // From here notMinimized means "ticks shown": it is true only when the model has ticks
            // and is not minimized. The title visibility was already computed above, so
            // overwriting the variable does not affect it.
            if (!hasProgressTicks) {
                notMinimized = false;
            }
            if (ticksVisibilityFlags != 0) {
                dirtyFlags |= notMinimized ? 4398046511104L : 2199023255552L;
            }
            ticksVisibility = notMinimized ? View.VISIBLE : View.GONE;
        } else {
            ticksVisibility = 0;
        }

        long muteDrawableFlags = dirtyFlags & 0x1801805L;
        // When muted is true the theme's muted drawable is used, otherwise the unmuted one.
        // Outside this mask the value is null, but the image update below is then skipped.
        Drawable muteIconDrawable = muteDrawableFlags != 0 ? muted ? mutedIconDrawable : unmutedIconDrawable : null;

        // Each block below uses the same mask as the value it applies, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x1100002L) != 0) {
            TextViewBindingAdapter.setText(this.alertText, alertTextString);
            this.alertText.setMaxLines(alertTextMaxLines);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {
            this.alertText.setTextColor(alertTextColor);
        }
        if ((dirtyFlags & 0x1000002L) != 0) {
            this.alertText.setVisibility(alertTextVisibility);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {
            this.alertText.setOutlineColor(accentColor);
        }
        // The divider's click listener is installed here too, so it is in place after the first
        // pass that the constructor's invalidateAll triggers.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // static view setup, only applied on a full rebind
            this.alertText.setOutlineWidth(4.0f);
            this.alertProgressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.alertTicksView.setTickCount(5);
            this.alertTicksView.setTickHeight(this.alertTicksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            this.alertTicksView.setTickWidth(this.alertTicksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            this.roundedFrame.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.roundedFrame.setRadiusDp(4.8f);
            DataBindingExtensions.setOnClickListener(this.divider, this.clickListener);
        }
        if ((dirtyFlags & 0x1200002L) != 0) {
            AlertViewBindingExtensions.bindAlertTextAnimation(this.alertText, alertViewModel, textAnimationDuration, textAnimationDelay, false);
        }
        if ((dirtyFlags & 0x1070103L) != 0) {
            // Value, maximum, accent color and behaviour are passed together, so a change to any
            // one of them redraws the bar using all four current values.
            MobileAlertViewBindingExtensions.bindProgressBar(this.alertProgressBar, progressValue, progressMax, accentColor, progressBarBehaviour);
        }
        if ((dirtyFlags & 0x1082002L) != 0) {
            this.alertTicksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {
            this.alertTicksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {
            // A new ColorDrawable is created each time the theme's title background bit is dirty.
            this.textView.setBackground(new ColorDrawable(titleBackgroundColor));
        }
        if ((dirtyFlags & 0x1000081L) != 0) {
            this.textView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x1002002L) != 0) {
            this.textView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x100c002L) != 0) {
            // The title is styled from both strings, with the s28 dimension resolved from the text
            // view's resources at bind time.
            DataBindingExtensions.setStyledText(this.textView, primaryText, secondaryText, this.textView.getResources().getDimension(R.dimen.s28), 0.0f);
        }
        if ((dirtyFlags & 0x100000aL) != 0) {
            this.fitBottomImage.setImageDrawable(alertIconDrawable);
        }
        if (muteDrawableFlags != 0) {
            this.iconView.setImageDrawable(muteIconDrawable);
        }
        if ((dirtyFlags & 0x1400002L) != 0) {
            this.iconView.setVisibility(muteIconVisibility);
        }
    }
}
