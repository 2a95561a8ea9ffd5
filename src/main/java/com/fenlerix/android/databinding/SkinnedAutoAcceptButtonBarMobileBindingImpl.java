/*
 * Keeps an AutoAcceptButtonBar in step with a set of bound values and an observed theme view model
 * by tracking pending changes as bits in one long mask. Each setter, or setVariable by numeric id,
 * stores its value, sets its bit, notifies property listeners and requests a rebind. Property
 * changes on the theme view model arrive through onFieldChange and set one bit per property id.
 * executeBindings later takes and clears the mask under the instance lock and pushes only the
 * changed values onto the bar; bit 0x10000, set by invalidateAll, is part of every mask there, so
 * a full rebind reapplies everything.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.utils.VoidAction;

public class SkinnedAutoAcceptButtonBarMobileBindingImpl extends SkinnedAutoAcceptButtonBarMobileBinding {

    // One bit per variable or observed property waiting to be rebound
    private long dirtyFlags = -1L;
    // Bound by id 443; the base class declares no field or setter for it
    private VoidAction autoAcceptAction;
    /**
     * Builds the binding over a root view that is itself the bar: mapBindings fills a one-slot
     * array whose slot 0 is the root, with no included layouts and no id-only views.
     */
    public SkinnedAutoAcceptButtonBarMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to the base constructor is the number of observable slots; slot 0 is the
        // theme view model registered in setViewModel.
        super(bindingComponent, root, 1
                , (AutoAcceptButtonBar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Clears the layout tag used to locate the view, so the tag is free for other uses once
        // binding is set up.
        this.buttonBar.setTag(null);
        // Stores this binding on the root under the data binding tag, so the binding can later be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first executeBindings applies every value, including
        // those still at their defaults.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set; the flags are read under the same lock the
        // setters use.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than OR-ing into it; 0x10000 alone is enough, because every
            // test in executeBindings includes it.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object other, int fieldId) {
        // Local field 0 is the only observable slot, the theme view model. Returning true tells
        // the base class to schedule a rebind; false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MobileThemeViewModel) other, fieldId);
        }
        return false;
    }
    /**
     * Maps theme property ids to the bits executeBindings tests: 104 sets 0x2000 (accept button
     * background, mask 0x12001), 771 sets 0x4000 (progress bar color, 0x14001), 105 sets 0x8000
     * (decline button background, 0x18001). Id 0 sets 0x1, which matches all three masks. Any
     * other id returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(MobileThemeViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties of the observable
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 771) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id to the typed setters. A value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (448 == variableId) {
            setTitle((String) variable);
        }
        else if (851 == variableId) {
            // setCountdown takes an int, so a null Integer here throws NullPointerException on
            // unboxing; the same holds for ids 716, 74 and 720 below.
            setCountdown((Integer) variable);
        }
        else if (717 == variableId) {
            setDeclineAction((VoidAction) variable);
        }
        else if (443 == variableId) {
            // Id 443 has no setter in the base class, so it is handled inline. It follows the same
            // store, mark bit 0x10, notify and rebind steps as the other setters.
            this.autoAcceptAction = (VoidAction) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(443);
            super.requestRebind();
        }
        else if (722 == variableId) {
            setTextTint((ColorStateList) variable);
        }
        else if (721 == variableId) {
            setSubtitle((String) variable);
        }
        else if (938 == variableId) {
            setViewModel((MobileThemeViewModel) variable);
        }
        else if (449 == variableId) {
            setBackgroundTint((ColorStateList) variable);
        }
        else if (716 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (74 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (445 == variableId) {
            setAcceptAction((VoidAction) variable);
        }
        else if (719 == variableId) {
            setIgnoreAction((VoidAction) variable);
        }
        else if (720 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            // Unknown ids leave every value untouched and return false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconRes(int IconRes) {
        // Like every setter below, this only records the value and bit 0x200; the view itself
        // changes in the next executeBindings pass.
        this.iconRes = IconRes;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setAcceptAction(@Nullable VoidAction AcceptAction) {
        this.acceptAction = AcceptAction;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(448);
        super.requestRebind();
    }
    @Override
    public void setBackgroundTint(@Nullable ColorStateList BackgroundTint) {
        this.backgroundTint = BackgroundTint;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(716);
        super.requestRebind();
    }
    @Override
    public void setDeclineAction(@Nullable VoidAction DeclineAction) {
        this.declineAction = DeclineAction;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(717);
        super.requestRebind();
    }
    @Override
    public void setIgnoreAction(@Nullable VoidAction IgnoreAction) {
        this.ignoreAction = IgnoreAction;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(719);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(720);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(721);
        super.requestRebind();
    }
    @Override
    public void setTextTint(@Nullable ColorStateList TextTint) {
        this.textTint = TextTint;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(722);
        super.requestRebind();
    }
    @Override
    public void setCountdown(int Countdown) {
        this.countdown = Countdown;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MobileThemeViewModel ViewModel) {
        // Moves the slot-0 observer from the previous view model to this one, so its property
        // changes reach onFieldChange. Passing null removes observation.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches all three theme masks in executeBindings, so a new model recomputes
            // both button backgrounds and the progress color.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. A setter that runs during
        // binding sets a fresh bit that the next pass handles, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies each field once, so every view update in this pass uses the same values even if a
        // setter runs meanwhile.
        String title = this.title;
        int countdown = this.countdown;
        VoidAction declineAction = this.declineAction;
        VoidAction autoAcceptAction = this.autoAcceptAction;
        ColorStateList textTint = this.textTint;
        String subtitle = this.subtitle;
        MobileThemeViewModel viewModel = this.viewModel;
        ColorStateList backgroundTint = this.backgroundTint;
        boolean enabled = this.enabled;
        int iconRes = this.iconRes;
        VoidAction acceptAction = this.acceptAction;
        VoidAction ignoreAction = this.ignoreAction;
        boolean highlighted = this.highlighted;
        long dirtyFlagsForTitle = dirtyFlags & 0x10002L;
        long dirtyFlagsForCountdown = dirtyFlags & 0x10004L;
        long dirtyFlagsForDeclineAction = dirtyFlags & 0x10008L;
        long dirtyFlagsForAutoAcceptAction = dirtyFlags & 0x10010L;
        long dirtyFlagsForTextTint = dirtyFlags & 0x10020L;
        long dirtyFlagsForSubtitle = dirtyFlags & 0x10040L;

        Drawable viewModelAcceptIconResource = null;
        Drawable viewModelDeclineIconResource = null;
        int viewModelProgressBarColor = 0;

        // 0x1e001 is the union of the three theme masks, so the view model getters are only called
        // when one of their values can have changed.
        if ((dirtyFlags & 0x1e001L) != 0) {
            // With a null view model, the icon stays null and the color stays 0. For example,
            // after setViewModel(null), bit 0x1 matches 0x12001 and the bar receives a null left
            // background.
            if ((dirtyFlags & 0x12001L) != 0 && viewModel != null) {
                viewModelAcceptIconResource = viewModel.getAcceptIconResource();
            }
            if ((dirtyFlags & 0x14001L) != 0 && viewModel != null) {
                viewModelProgressBarColor = viewModel.getColor(com.fenlerix.android.R.color.RouteDetailStartEnabledColor);
            }
            if ((dirtyFlags & 0x18001L) != 0 && viewModel != null) {
                viewModelDeclineIconResource = viewModel.getDeclineIconResource();
            }
        }
        long dirtyFlagsForBackgroundTint = dirtyFlags & 0x10080L;
        long dirtyFlagsForEnabled = dirtyFlags & 0x10100L;
        long dirtyFlagsForAcceptAction = dirtyFlags & 0x10400L;
        long dirtyFlagsForIgnoreAction = dirtyFlags & 0x10800L;
        long dirtyFlagsForHighlighted = dirtyFlags & 0x11000L;

        // Bit 0x200 comes only from setIconRes; otherwise this call runs on a full rebind.
        if ((dirtyFlags & 0x10200L) != 0) {
            this.buttonBar.setAutoAcceptDelayMs(iconRes);
        }
        // Only invalidateAll sets 0x10000 by itself, so this fixed text style is applied only on a
        // full rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.buttonBar.setButtonsTextStyle(1);
        }
        if (dirtyFlagsForAutoAcceptAction != 0) {
            this.buttonBar.setLeftAutoCallback(autoAcceptAction);
        }
        // Runs when the model is replaced (0x1), when property 104 changes (0x2000), or on a full
        // rebind (0x10000).
        if ((dirtyFlags & 0x12001L) != 0) {
            this.buttonBar.setLeftButtonBackground(viewModelAcceptIconResource);
        }
        if ((dirtyFlagsForAcceptAction) != 0) {
            this.buttonBar.setLeftCallback(acceptAction);
        }
        if ((dirtyFlagsForTitle) != 0) {
            this.buttonBar.setLeftText(title);
        }
        if ((dirtyFlagsForBackgroundTint) != 0) {
            this.buttonBar.setLeftTextColor(backgroundTint);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.buttonBar.setProgressBarColor(viewModelProgressBarColor);
        }
        if ((dirtyFlagsForEnabled) != 0) {
            this.buttonBar.setRightAutoAcceptEnabled(enabled);
        }
        if ((dirtyFlagsForDeclineAction) != 0) {
            this.buttonBar.setRightAutoCallback(declineAction);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.buttonBar.setRightButtonBackground(viewModelDeclineIconResource);
        }
        if ((dirtyFlagsForIgnoreAction) != 0) {
            this.buttonBar.setRightCallback(ignoreAction);
        }
        if ((dirtyFlagsForHighlighted) != 0) {
            this.buttonBar.setRightEnabled(highlighted);
        }
        if ((dirtyFlagsForSubtitle) != 0) {
            this.buttonBar.setRightText(subtitle);
        }
        if ((dirtyFlagsForTextTint) != 0) {
            this.buttonBar.setRightTextColor(textTint);
        }
        if ((dirtyFlagsForCountdown) != 0) {
            this.buttonBar.setSeparatorColor(countdown);
        }
    }
}
