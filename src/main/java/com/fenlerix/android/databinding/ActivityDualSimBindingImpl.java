/*
 * Binds the dual-SIM screen's views to two observable objects. The theme view model supplies the
 * icon, text colors, button styles and root background, and the dual-SIM view model receives the
 * two button clicks. Setters and property-change callbacks OR bits into mDirtyFlags under the
 * object lock and ask the library for a rebind. executeBindings later takes and clears those bits
 * and touches only the views whose masks intersect them. Bit 0x200, set by invalidateAll during
 * construction, makes the first pass write every view and attach both click listeners. The slot
 * numbers passed to updateRegistration must match the cases in onFieldChange.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.dualsim.DualSimViewModel;

/**
 * Implementing OnClickListener.Listener lets both click listeners built in the constructor route
 * clicks back into onCallbackClick, told apart by source id.
 */
public class ActivityDualSimBindingImpl extends ActivityDualSimBinding implements OnClickListener.Listener {

    // region Fields

    // View click action listeners
    @Nullable
    private final View.OnClickListener mSecondAction;
    /**
     * mFirstAction is source id 1 and is attached to noPush; mSecondAction is source id 2 and is
     * attached to push.
     */
    @Nullable
    private final View.OnClickListener mFirstAction;
    // 0x1: dual SIM view model, 0x2: theme view model, 0x4-0x100: theme properties, 0x200: rebind everything
    private long mDirtyFlags;
    /**
     * Kept here rather than in the base class; it comes from slot 3 of the mapped array and is
     * only recolored, never given text.
     */
    @NonNull
    private final TextView statusText;

    // endregion

    // region Constructors

    public ActivityDualSimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the tagged views under root. Slot 0 is the
        // ConstraintLayout and slot 3 is kept here as statusText; the others go to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ActivityDualSimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects, matching slots 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        , (Button) bindings[5]
        , (ImageView) bindings[1]
        , (Button) bindings[4]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
        // All bits stay set only until invalidateAll below replaces them with the single
        // full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the tags the layout used to locate these views, now that they are held in fields.
        this.push.setTag(null);
        this.icon.setTag(null);
        this.noPush.setTag(null);
        this.messageText.setTag(null);
        this.root.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mSecondAction = new OnClickListener(this, 2);
        mFirstAction = new OnClickListener(this, 1);
        // Sets bit 0x200 and requests the first binding pass.
        invalidateAll();
    }

    // endregion

    // region Data Binding operations

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits that no view mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices: every mask in executeBindings includes 0x200, so this one
            // bit forces all reads and writes.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the dual-SIM model and 1 for
        // the theme. Returning false tells the library nothing here changed, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDualSimViewModel((DualSimViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDualSimViewModel(DualSimViewModel dualSimViewModel, int fieldId) {
        // Only fieldId 0, the library's all-properties id, is handled. Bit 0x1 appears in no mask
        // in executeBindings, so this schedules a pass that updates no view. The model matters
        // only when a click arrives.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each theme property id gets its own bit, so executeBindings rereads just that value. For
     * example, fieldId 639 sets 0x4, which only the 0x206 mask tests, so only the icon drawable is
     * reread and reapplied. Unrecognized ids return false and trigger no pass.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel themeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == 639) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == 644) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 643) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 313) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 314) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 311) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the generic entry that takes numeric variable ids. It returns false for an id
        // this layout does not declare, so the caller can tell the variable was ignored.
        if (228 == variableId) {
            setDualSimViewModel((DualSimViewModel) variable);
        }
        else if (939 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // endregion

    // region Getters & Setters

    @Override
    public void setDualSimViewModel(@Nullable DualSimViewModel dualSimViewModel) {
        // Moves the slot 0 observer to the new object, so a replaced model stops reporting changes
        // here. Passing null leaves the slot unobserved.
        updateRegistration(0, dualSimViewModel);
        this.mDualSimViewModel = dualSimViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of the binding itself about the new variable;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        updateRegistration(1, themeViewModel);
        this.mThemeViewModel = themeViewModel;
        synchronized(this) {
            // 0x2 is part of every theme-value mask, so a new theme object causes all eight theme
            // values to be reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(939);
        requestRebind();
    }

    // endregion

    // region Listeners

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // Source ids come from the constructor. Id 1 is noPush's listener and calls
        // onSecondaryButtonClicked; id 2 is push's listener and calls onPrimaryButtonClicked. With
        // a null model the click does nothing.
        switch(sourceId) {
            case 1: {
                // dualSimViewModel != null
                boolean dualSimViewModelJavaLangObjectNull = false;
                // The field is read at click time, so the most recently set model is the one
                // called, whether or not a binding pass has run since.
                DualSimViewModel dualSimViewModel = this.mDualSimViewModel;

                dualSimViewModelJavaLangObjectNull = (dualSimViewModel) != (null);
                if (dualSimViewModelJavaLangObjectNull) {
                    dualSimViewModel.onSecondaryButtonClicked();
                }
                break;
            }
            case 2: {
                // dualSimViewModel != null
                boolean dualSimViewModelJavaLangObjectNull = false;
                DualSimViewModel dualSimViewModel = this.mDualSimViewModel;

                dualSimViewModelJavaLangObjectNull = (dualSimViewModel) != (null);
                if (dualSimViewModelJavaLangObjectNull) {
                    dualSimViewModel.onPrimaryButtonClicked();
                }
                break;
            }
        }
    }

    // endregion

    // region Internal

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change flagged while this pass runs
        // stays in mDirtyFlags, keeps hasPendingBindings true and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        Drawable viewIconDrawable = null;
        Drawable viewPrimaryButtonBackground = null;
        Drawable themeViewModelGetSecondaryButtonBackground = null;
        int viewMessageTextTextColor = 0;
        ColorStateList viewSecondaryButtonTextColor = null;
        int viewStatusTextTextColor = 0;
        Drawable viewRootBackground = null;
        ColorStateList viewPrimaryButtonTextColor = null;
        MobileThemeViewModel themeViewModel = this.mThemeViewModel;

        // 0x3fe covers the theme bit 0x2, the seven property bits 0x4 to 0x100, and 0x200. Only
        // the dual-SIM bit 0x1 is left out, so a change to that model alone skips every read.
        if ((dirtyFlags & 0x3feL) != 0) {

            // Each read below needs the whole-theme bit 0x2, the full-rebind bit 0x200 or its own
            // property bit; here 0x206 is 0x200 | 0x4 | 0x2. With a null theme the locals keep
            // null or 0, and those defaults are still written to the views below.
            if ((dirtyFlags & 0x206L) != 0 && themeViewModel != null) {

                    // read themeViewModel.getThemedDrawable(onboarding_dual_sim)
                    viewIconDrawable = themeViewModel.getThemedDrawable(com.fenlerix.android.R.drawable.onboarding_dual_sim);
            }

            if ((dirtyFlags & 0x202L) != 0 && themeViewModel != null) {

                    // read themeViewModel.getBackground()
                    viewRootBackground = themeViewModel.getBackground();
            }

            if ((dirtyFlags & 0x222L) != 0 && themeViewModel != null) {

                    // read themeViewModel.getSecondaryButtonBackground()
                    themeViewModelGetSecondaryButtonBackground = themeViewModel.getSecondaryButtonBackground();
            }

            if ((dirtyFlags & 0x302L) != 0 && themeViewModel != null) {

                    // read themeViewModel.getPrimaryButtonTextColor()
                    viewPrimaryButtonTextColor = themeViewModel.getPrimaryButtonTextColor();
            }

            if ((dirtyFlags & 0x282L) != 0 && themeViewModel != null) {

                    // read themeViewModel.getPrimaryButtonBackground()
                    viewPrimaryButtonBackground = themeViewModel.getPrimaryButtonBackground();
            }

            if ((dirtyFlags & 0x242L) != 0 && themeViewModel != null) {

                    // read themeViewModel.getSecondaryButtonTextColor()
                    viewSecondaryButtonTextColor = themeViewModel.getSecondaryButtonTextColor();
            }

            if ((dirtyFlags & 0x212L) != 0 && themeViewModel != null) {

                    // read themeViewModel.getSecondaryTextColor()
                    viewStatusTextTextColor = themeViewModel.getSecondaryTextColor();
            }

            if ((dirtyFlags & 0x20aL) != 0 && themeViewModel != null) {

                    // read themeViewModel.getTextColor()
                    viewMessageTextTextColor = themeViewModel.getTextColor();
            }
        }
        // Writes use the same masks as the reads, so a view is touched exactly when its value was
        // reread. A null drawable removes the background.
        if ((dirtyFlags & 0x282L) != 0) {

            this.push.setBackground(viewPrimaryButtonBackground);
        }
        // Listeners are attached only on a full rebind. Because they are fixed objects made once
        // in the constructor, later passes need not reattach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.push.setOnClickListener(mSecondAction);
            this.noPush.setOnClickListener(mFirstAction);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.push.setTextColor(viewPrimaryButtonTextColor);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            this.icon.setImageDrawable(viewIconDrawable);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.noPush.setBackground(themeViewModelGetSecondaryButtonBackground);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.noPush.setTextColor(viewSecondaryButtonTextColor);
        }
        // If the theme is null, the color stays 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x20aL) != 0) {

            this.messageText.setTextColor(viewMessageTextTextColor);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.root.setBackground(viewRootBackground);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            this.statusText.setTextColor(viewStatusTextTextColor);
        }
    }

    // endregion
}
