/*
 * Keeps an AutoAcceptButtonBar in step with thirteen variable ids and a MapThemeResources theme
 * object. Each setter stores its value, marks one bit in mDirtyFlags, notifies the property id and
 * schedules a rebind. Changes inside the theme object reach onFieldChange and mark bits the same
 * way. executeBindings then takes and clears the bits and pushes only the affected values into the
 * bar, so setters can be called in any order and several changes merge into one pass. The flags
 * are shared between the setters and the binding pass and are only touched under the instance
 * lock.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.binding.BindingTags;
import asset.copy.Command;

import com.fenlerix.android.R;
import com.fenlerix.android.view.AutoAcceptButtonBar;

public final class AutoAcceptButtonBarBindingImpl extends AutoAcceptButtonBarBinding {

    /**
     * Bit map: 0x1 theme object replaced or wholly changed, 0x2 title, 0x4 maxProgress, 0x8
     * setSecondaryAction, 0x10 tertiaryAction set by id 442, 0x20 textColor, 0x40 subtitle, 0x80
     * buttonColor, 0x100 setEnabled, 0x200 progress, 0x400 primaryAction, 0x800 setTertiaryAction,
     * 0x1000 setVisible, 0x2000/0x4000/0x8000 theme fields 100/777/101, and 0x10000 the
     * full-refresh bit contained in every mask in executeBindings. Starting at -1 leaves the
     * binding dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AutoAcceptButtonBarBindingImpl(DataBindingComponent b, View root) {
        // mapBindings walks the root for one bound view, and slot 0 is the button bar handed to
        // the base class as buttonBar.
        super(b, root, (AutoAcceptButtonBar) ViewDataBinding.mapBindings(b, root, 1, null, null)[0]
            );
        // Clears the tag the layout used to mark this view for mapping.
        buttonBar.setTag(null);

        // Stores this binding on the root view under BindingTags.dataBinding so it can be found
        // again from the view.
        root.setTag(BindingTags.dataBinding, this);

        // Sets only the 0x10000 bit, so the first executeBindings runs every branch, including
        // setButtonsTextStyle(1), which no other bit triggers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change has been recorded that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x10000 alone already passes every mask in
            // executeBindings.
            mDirtyFlags = 1L << 16;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the MapThemeResources registered by setViewModel; returning true tells the base
     * class the change needs a rebind, and false lets it be ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((MapThemeResources) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModelObj, int fieldId) {
        // fieldId 0 means the whole object changed and marks 0x1, which every theme-derived branch
        // tests; ids 100, 777 and 101 mark one bit each so only the left background, the progress
        // bar color or the right background is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 777) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Any other field id of the theme does not affect this bar.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps a variable id to its setter and returns false for an unknown id. A value of the
        // wrong type throws ClassCastException, and a null for maxProgress, progress, enabled or
        // visible throws NullPointerException when unboxed into the primitive parameter.
        boolean variableSet = true;
        if (448 == variableId) {
            setTitle((String) variable);
        }
        else if (856 == variableId) {
            setMaxProgress((Integer) variable);
        }
        else if (724 == variableId) {
            setSecondaryAction((Command) variable);
        }
        else if (442 == variableId) {
            // Id 442 does not go through setTertiaryAction: it writes tertiaryAction and marks
            // 0x10, which feeds setLeftAutoCallback, while id 726 calls setTertiaryAction, which
            // writes secondaryAction and marks 0x800 for setRightCallback.
            this.tertiaryAction = (Command) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(442);
            requestRebind();
        }
        else if (729 == variableId) {
            setTextColor((ColorStateList) variable);
        }
        else if (728 == variableId) {
            setSubtitle((String) variable);
        }
        else if (956 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else if (449 == variableId) {
            setButtonColor((ColorStateList) variable);
        }
        else if (723 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (72 == variableId) {
            setProgress((Integer) variable);
        }
        else if (445 == variableId) {
            setPrimaryAction((Command) variable);
        }
        else if (726 == variableId) {
            setTertiaryAction((Command) variable);
        }
        else if (727 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * progress reaches the bar through setAutoAcceptDelayMs under bit 0x200.
     */
    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }
    @Override
    public void setPrimaryAction(Command PrimaryAction) {
        this.primaryAction = PrimaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(445);
        requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(448);
        requestRebind();
    }
    @Override
    public void setButtonColor(ColorStateList ButtonColor) {
        this.buttonColor = ButtonColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(449);
        requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        // setEnabled writes visible and marks 0x100, which executeBindings passes to
        // setRightAutoAcceptEnabled; setVisible writes enabled and marks 0x1000, which goes to
        // setRightEnabled.
        this.visible = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(723);
        requestRebind();
    }
    @Override
    public void setSecondaryAction(Command SecondaryAction) {
        // Stored in cancelAction, which executeBindings passes to setRightAutoCallback.
        this.cancelAction = SecondaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(724);
        requestRebind();
    }
    @Override
    public void setTertiaryAction(Command TertiaryAction) {
        this.secondaryAction = TertiaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(726);
        requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.enabled = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(727);
        requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(728);
        requestRebind();
    }
    @Override
    public void setTextColor(ColorStateList TextColor) {
        this.textColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(729);
        requestRebind();
    }
    @Override
    public void setMaxProgress(int MaxProgress) {
        // maxProgress reaches the bar through setSeparatorColor under bit 0x4.
        this.maxProgress = MaxProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(856);
        requestRebind();
    }
    @Override
    public void setViewModel(MapThemeResources ViewModel) {
        // Registers the theme object in slot 0 so its change events reach onFieldChange; passing
        // null drops the listener on the previous object.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a change made during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        java.lang.String presenterTitle = title;
        int presenterMaxProgress = maxProgress;
        Command presenterCancelAction = cancelAction;
        Command presenterTertiaryAction = tertiaryAction;
        ColorStateList presenterTextColor = textColor;
        java.lang.String presenterSubtitle = subtitle;
        MapThemeResources viewModel = this.viewModel;
        ColorStateList presenterButtonColor = buttonColor;
        boolean presenterVisible = visible;
        int presenterAutoAcceptDelayMs = progress;
        Command presenterPrimaryAction = primaryAction;
        Command presenterSecondaryAction = secondaryAction;
        boolean presenterEnabled = enabled;
        // With no theme object these stay null and 0, so the bar is given null backgrounds and
        // color 0.
        Drawable viewModelButtonBarBackgroundLeft = null;
        int viewModelSeparatorColor = 0;
        Drawable viewModelButtonBarBackgroundRight = null;

        // 0x1e001 joins the full-refresh bit, the theme bit and the three theme field bits, and
        // each inner mask keeps only the field that drives its value. Example: a change to field
        // 777 sets 0x4000, so only the 0x14001 check passes and only the progress bar color is
        // re-read and applied.
        if ((dirtyFlags & 0x1e001L) != 0) {

                    if ((dirtyFlags & 0x12001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bottomButtonBarLeftButtonBackground
                            viewModelButtonBarBackgroundLeft = viewModel.getTopLeftCornerBackground();
                        }
                    }

                    if ((dirtyFlags & 0x14001L) != 0) {
                        if (viewModel != null) {
                            viewModelSeparatorColor = viewModel.getColor(R.color.RouteDetailStartEnabledColor);
                        }
                    }

                    if ((dirtyFlags & 0x18001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bottomButtonBarRightButtonBackground
                            viewModelButtonBarBackgroundRight = viewModel.getTopRightCornerBackground();
                        }
                    }
            }
        // Each setter below runs only when its source bit or the full-refresh bit is set; after
        // setTitle alone dirtyFlags is 0x2, so only setLeftText runs.
        if ((dirtyFlags & 0x10200L) != 0) {
            this.buttonBar.setAutoAcceptDelayMs(presenterAutoAcceptDelayMs);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // The text style depends on no variable, so it is applied only on a full refresh.
            this.buttonBar.setButtonsTextStyle(1);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            this.buttonBar.setLeftAutoCallback(presenterTertiaryAction);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.buttonBar.setLeftButtonBackground(viewModelButtonBarBackgroundLeft);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            this.buttonBar.setLeftCallback(presenterPrimaryAction);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            this.buttonBar.setLeftText(presenterTitle);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            this.buttonBar.setLeftTextColor(presenterButtonColor);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.buttonBar.setProgressBarColor(viewModelSeparatorColor);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            this.buttonBar.setRightAutoAcceptEnabled(presenterVisible);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            this.buttonBar.setRightAutoCallback(presenterCancelAction);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.buttonBar.setRightButtonBackground(viewModelButtonBarBackgroundRight);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            this.buttonBar.setRightCallback(presenterSecondaryAction);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            this.buttonBar.setRightEnabled(presenterEnabled);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            this.buttonBar.setRightText(presenterSubtitle);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.buttonBar.setRightTextColor(presenterTextColor);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            // maxProgress is passed unchanged as the separator color.
            this.buttonBar.setSeparatorColor(presenterMaxProgress);
        }
    }

}
