/*
 * Drives a top bar made of a title, a left icon and button shown only while a primary action
 * exists, and a right pair shown only while a secondary action exists. Colors and drawables come
 * from a theme view model. setVariable stores each variable and sets its dirty bit. Only the theme
 * is observed, through slot 0, so its property changes also set bits via onChangeThemeViewModel.
 * executeBindings takes and clears the flags under the lock and rewrites just the views whose bits
 * are set. The two click listeners are built once and look up the current action at click time.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.view.DataBindingExtensions;
import com.fenlerix.utils.VoidAction;

public class SimpleResTopBarBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final ImageView leftButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView rightButton;
    @NonNull
    private final ImageView rightIcon;
    // variables
    @Nullable
    private VoidAction primaryAction;
    @Nullable
    private VoidAction secondaryAction;
    @Nullable
    private String text;
    @Nullable
    private ThemeViewModel themeViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * The listeners carry source ids 2 and 1, which _internalCallbackOnClick uses to pick the
     * secondary or primary action.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;

    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * The 1 passed to the superclass is the number of observer slots, and only the theme uses one.
     * sViewsWithIds is null because each of the six views has a binding.
     */
    public SimpleResTopBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.leftButton = (ImageView) bindings[2];
        this.leftButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rightButton = (ImageView) bindings[4];
        this.rightButton.setTag(null);
        this.rightIcon = (ImageView) bindings[5];
        this.rightIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new OnClickListener(this, 2);
        this.primaryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x80 is in every mask tested in executeBindings. It is also the only bit that binds the
     * click listeners, which never change after construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Ids 516, 520 and 814 just store the value and set bits 0x2, 0x4 and 0x8. Id 810 also moves
     * observer slot 0 to the new theme and sets 0x1. Any other id returns false and changes
     * nothing, and a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (516 == variableId) {
            this.primaryAction = (VoidAction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(516);
            super.requestRebind();
        }
        else if (520 == variableId) {
            this.secondaryAction = (VoidAction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(520);
            super.requestRebind();
        }
        else if (814 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(814);
            super.requestRebind();
        }
        else if (810 == variableId) {
            ThemeViewModel model = (ThemeViewModel) variable;
            updateRegistration(0, model);
            this.themeViewModel = model;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Id 0, a whole-model change, reuses 0x1. Id 817 sets 0x10 for the root background, 821 sets
     * 0x20 for the button backgrounds, and 461 sets 0x40 for the title color. The icons have only
     * mask 0x81, so they are re-read only when the theme is replaced, reports id 0, or everything
     * is invalidated.
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 817) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 821) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 461) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags together keeps bits raised during the pass for the next
     * rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        VoidAction primaryAction = this.primaryAction;
        VoidAction secondaryAction = this.secondaryAction;
        String text = this.text;
        ThemeViewModel themeViewModel = this.themeViewModel;
        // primaryAction != null
        boolean primaryActionJavaLangObjectNull = false;
        // secondaryAction != null
        boolean secondaryActionJavaLangObjectNull = false;
        // primaryAction == null ? View.GONE : View.VISIBLE
        int primaryActionNullViewGONEViewVISIBLE = 0;
        // secondaryAction == null ? View.GONE : View.VISIBLE
        int secondaryActionNullViewGONEViewVISIBLE = 0;
        Drawable buttonBackground = null;
        Drawable rightIconDrawable = null;
        Drawable leftIconDrawable = null;
        Drawable background = null;
        int titleTextColor = 0;

        // 0 is View.VISIBLE and 8 is View.GONE. With primaryAction null the value is 8, so the
        // left icon and button both disappear. Setting an action later sets 0x2, recomputes 0, and
        // shows both again.
        if ((dirtyFlags & 0x82L) != 0) {

                // read primaryAction != null
                primaryActionJavaLangObjectNull = (primaryAction) != (null);
            if((dirtyFlags & 0x82L) != 0) {
                if(primaryActionJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            primaryActionNullViewGONEViewVISIBLE = ((primaryActionJavaLangObjectNull) ? (0) : (8));
        }
        // Works like the primary side: a null secondaryAction yields 8 and hides the right button
        // and icon.
        if ((dirtyFlags & 0x84L) != 0) {

                // read secondaryAction != null
                secondaryActionJavaLangObjectNull = (secondaryAction) != (null);
            if((dirtyFlags & 0x84L) != 0) {
                if(secondaryActionJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            secondaryActionNullViewGONEViewVISIBLE = ((secondaryActionJavaLangObjectNull) ? (0) : (8));
        }
        // 0xf1 is the union of the four theme masks below. With a null theme every drawable stays
        // null and the title color stays 0.
        if ((dirtyFlags & 0xf1L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0 && themeViewModel != null) {
                buttonBackground = themeViewModel.getTopBarButtonBackground();
            }
            // Both icons share mask 0x81 and are always fetched together.
            if ((dirtyFlags & 0x81L) != 0 && themeViewModel != null) {
                rightIconDrawable = themeViewModel.getTopBarRightIcon();
                leftIconDrawable = themeViewModel.getTopBarLeftIcon();
            }
            if ((dirtyFlags & 0x91L) != 0 && themeViewModel != null) {
                background = themeViewModel.getTopBarBackground();
            }
            if ((dirtyFlags & 0xc1L) != 0 && themeViewModel != null) {
                titleTextColor = themeViewModel.getTopBarTitleColor();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, background);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only the icons receive click listeners. The buttons beside them get visibility and
            // background here, but no listener.
            DataBindingExtensions.bindOnClick(this.leftIcon, primaryClickListener);
            DataBindingExtensions.bindOnClick(this.rightIcon, secondaryClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.leftIcon.setVisibility(primaryActionNullViewGONEViewVISIBLE);
            this.leftButton.setVisibility(primaryActionNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, leftIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightIconDrawable);
        }
        // Both buttons are given the same Drawable object.
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewBindingAdapter.setBackground(this.leftButton, buttonBackground);
            ViewBindingAdapter.setBackground(this.rightButton, buttonBackground);
        }
        // A text that was never set reaches setText as null.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.rightButton.setVisibility(secondaryActionNullViewGONEViewVISIBLE);
            this.rightIcon.setVisibility(secondaryActionNullViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // primaryAction != null
        boolean primaryActionJavaLangObjectNull = false;
        // primaryAction
        VoidAction primaryAction = this.primaryAction;
        // secondaryAction != null
        boolean secondaryActionJavaLangObjectNull = false;
        // secondaryAction
        VoidAction secondaryAction = this.secondaryAction;

        // sourceId is the id given to each OnClickListener in the constructor: 1 runs
        // primaryAction and 2 runs secondaryAction. The action is read from its field when the
        // click happens, so a value stored by setVariable takes effect before the next rebind. A
        // null action makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // primaryAction != null
                primaryActionJavaLangObjectNull = (primaryAction) != (null);
                if (primaryActionJavaLangObjectNull) {

                    primaryAction.execute();
                }
                break;
            }
            case 2: {
                // secondaryAction != null
                secondaryActionJavaLangObjectNull = (secondaryAction) != (null);
                if (secondaryActionJavaLangObjectNull) {

                    secondaryAction.execute();
                }
                break;
            }
        }
    }
}
