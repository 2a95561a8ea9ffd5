/*
 * Binds the level crossing discovery layout to a theme view model and a click action. Setters and
 * observed theme property changes OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears that mask under the lock, re-reads only the theme values whose bits are
 * set and writes them to the matching views. Button clicks reach onCallbackClick through a
 * generated listener, which runs whatever action is current at click time.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class ActivityDiscoveryLevelCrossingBindingImpl extends ActivityDiscoveryLevelCrossingBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the discovery text view in slot 4 of the bindings array so mapBindings finds it by
        // its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.level_crossing_discovery_text, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityDiscoveryLevelCrossingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects views into five slots, 0 to 4. There is no guideline slot, which is why null is
        // passed for it below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityDiscoveryLevelCrossingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , null
            );
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.levelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 comes back as sourceId in onCallbackClick; it is the only click source in
        // this layout.
        mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone forces every view update, because each mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1062 and 991 are the same ids that setVoidAction and setThemeViewModel announce through
        // notifyPropertyChanged. Any other id returns false and sets nothing.
        if (1062 == variableId) {
            setVoidAction((com.fenlerix.utils.VoidAction) variable);
        }
        else if (991 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoidAction(@Nullable com.fenlerix.utils.VoidAction VoidAction) {
        this.voidAction = VoidAction;
        synchronized(this) {
            // No update in executeBindings tests bit 1, because onCallbackClick reads the action
            // field directly when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Registering the model as local field 0 routes its property changes to onFieldChange. A
        // new model replaces the earlier registration.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0 is part of all five theme masks, so a new model refreshes every themed value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(991);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field 0 means the whole model changed and sets bit 0. Ids 659, 655, 315 and 317 set bits
        // 2 to 5, and each refreshes only the view that reads that property. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 655) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means bits set during this pass are kept
            // for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable closeIdMessage = null;
        android.graphics.drawable.Drawable dialogPositiveDrawable = null;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        android.graphics.drawable.Drawable dialogLevelFontColor = null;
        int colorFontTitleLevelCrossing = 0;
        android.content.res.ColorStateList dialogTitleTextColor = null;

        // 0x7d covers bits 0 and 2 to 6, so a change to bit 1 alone skips every theme read.
        if ((dirtyFlags & 0x7dL) != 0) {


            if (((dirtyFlags & 0x61L) != 0)) {
                    // With a null model the locals keep their defaults, so the views receive null
                    // drawables, a null colour list and a text colour of 0.
                    if (themeViewModel != null) {
                        dialogTitleTextColor = themeViewModel.getButtonTextColor();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (themeViewModel != null) {
                        colorFontTitleLevelCrossing = themeViewModel.getTextColor();
                    }
            }
            if (((dirtyFlags & 0x41L) != 0)) {
                    if (themeViewModel != null) {
                        closeIdMessage = themeViewModel.getBackgroundDrawable();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {
                    if (themeViewModel != null) {
                        dialogPositiveDrawable = themeViewModel.getButtonBackground();
                    }
            }
            if (((dirtyFlags & 0x49L) != 0)) {
                    if (themeViewModel != null) {
                        dialogLevelFontColor = themeViewModel.getThemeDrawable(R.drawable.onboarding_level_crossing_discovery);
                    }
            }
        }
        // Example: a change to property 655 sets 0x8, which only mask 0x49 matches, so only the
        // image drawable is reloaded and reset while the button and texts keep their values.
        if ((dirtyFlags & 0x51L) != 0) {

            this.button.setBackground(dialogPositiveDrawable);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.button.setTextColor(dialogTitleTextColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.imageView.setImageDrawable(dialogLevelFontColor);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.levelText.setTextColor(colorFontTitleLevelCrossing);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView0.setBackground(closeIdMessage);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // The action is read once into a local, so the null check and the call use the same
        // reference; with no action set, the click does nothing.
        com.fenlerix.utils.VoidAction voidAction = this.voidAction;
        // voidAction != null
        boolean voidActionJavaLangObjectNull = false;



        voidActionJavaLangObjectNull = (voidAction) != (null);
        if (voidActionJavaLangObjectNull) {


            voidAction.execute();
        }
    }
    // pending changes: bit 0 themeViewModel, bit 1 voidAction, bits 2-5 observed properties, bit 6 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
