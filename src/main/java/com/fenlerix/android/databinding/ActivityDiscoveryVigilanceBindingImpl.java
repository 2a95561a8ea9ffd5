/*
 * Binds the vigilance discovery screen's views to a MobileThemeViewModel and wires its button to a
 * VoidAction, using androidx data binding. Setters and property-change callbacks only record bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected theme values into the views. Bit 0x1 marks a new theme view
 * model, 0x2 a new action, 0x4 to 0x80 single theme property changes, and 0x100 a full
 * invalidation. The button's listener runs whichever action is set at click time.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

public class ActivityDiscoveryVigilanceBindingImpl extends ActivityDiscoveryVigilanceBinding implements OnClickListener.Listener {

    /**
     * Maps views that carry an id but no binding expression to their slot in the bindings array;
     * vigilance_discovery_text lands in slot 6, which the constructor passes on as a TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vigilance_discovery_text, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 7-slot array: slots 0 to 5 come from the layout's binding
     * tags and slot 6 from sViewsWithIds.
     */
    public ActivityDiscoveryVigilanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityDiscoveryVigilanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration of the
        // theme view model in setThemeViewModel; the final null fills the guideline parameter, for
        // which this layout supplies no view.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , null
            );
        // Clears the tags used for binding lookup now that mapping is done, leaving the views'
        // tags free.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.button.setTag(null);
        this.secondImageView.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Must come after the fields above are assigned, since the rebind it schedules touches
        // every bound view and the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: 0x100 alone lies inside every mask executeBindings tests, so
        // one rebind refreshes all views and reattaches the click listener.
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        // Any id other than the two handled returns false, telling the caller the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (1062 == variableId) {
            setVoidAction((com.fenlerix.utils.VoidAction) variable);
        }
        else if (991 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoidAction(@Nullable com.fenlerix.utils.VoidAction VoidAction) {
        // No mask in executeBindings tests 0x2; a new action takes effect because onCallbackClick
        // reads this field at click time.
        this.voidAction = VoidAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the property-change listener in local slot 0 onto the new model and off any
        // previous one, so later property changes reach onFieldChange; a null model leaves nothing
        // observed.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(991);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 662) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 989) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 659) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 661) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing it under the lock means changes arriving during the rebind
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        Drawable drawableImg = null;
        int discoveryContentTextColor = 0;
        ColorStateList buttonTextColorStateList = null;
        int discoveryButtonTextColor = 0;
        Drawable drawableSecondImage = null;
        Drawable rootBackground = null;
        Drawable buttonBackground = null;

        // 0x1fd is every tracked bit except 0x2, so when only the action changed nothing is read
        // from the view model.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // Each mask pairs the model bit 0x1 and full-invalidation bit 0x100 with one property
            // bit, e.g. 0x105 = 0x100 | 0x4 | 0x1; with a null model the value stays null or 0 and
            // is still written to the view below.
            if ((dirtyFlags & 0x105L) != 0 && themeViewModel != null) {
                drawableImg = themeViewModel.getDrawable(R.drawable.onboarding_vigilance_discovery_rectangle_exclusive);
            }
            if ((dirtyFlags & 0x109L) != 0 && themeViewModel != null) {
                discoveryContentTextColor = themeViewModel.getDiscoveryContentTextColor();
            }
            if ((dirtyFlags & 0x181L) != 0 && themeViewModel != null) {
                buttonTextColorStateList = themeViewModel.getButtonTextColorStateList();
            }
            if ((dirtyFlags & 0x111L) != 0 && themeViewModel != null) {
                discoveryButtonTextColor = themeViewModel.getDiscoveryButtonTextColor();
            }
            if ((dirtyFlags & 0x121L) != 0 && themeViewModel != null) {
                drawableSecondImage = themeViewModel.getDrawable(R.drawable.onboarding_vigilance_discovery);
            }
            if ((dirtyFlags & 0x101L) != 0 && themeViewModel != null) {
                rootBackground = themeViewModel.getScreenBackground();
            }
            if ((dirtyFlags & 0x141L) != 0 && themeViewModel != null) {
                buttonBackground = themeViewModel.getButtonBackground();
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.imageView.setImageDrawable(drawableImg);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView0.setBackground(rootBackground);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.mboundView2.setTextColor(discoveryContentTextColor);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.button.setBackground(buttonBackground);
        }
        // mCallback3 never changes, so only a full invalidation attaches it.
        if ((dirtyFlags & 0x100L) != 0) {
            this.button.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.button.setTextColor(buttonTextColorStateList);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.secondImageView.setImageDrawable(drawableSecondImage);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.subtitleText.setTextColor(discoveryButtonTextColor);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // voidAction != null
        boolean voidActionJavaLangObjectNull = false;
        // Copies the field once so the null check and the call use the same action even if
        // setVoidAction runs meanwhile; with no action set a click does nothing.
        com.fenlerix.utils.VoidAction voidAction = this.voidAction;

        voidActionJavaLangObjectNull = (voidAction) != (null);
        if (voidActionJavaLangObjectNull) {

            voidAction.execute();
        }
    }
    // dirty flags, all set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
