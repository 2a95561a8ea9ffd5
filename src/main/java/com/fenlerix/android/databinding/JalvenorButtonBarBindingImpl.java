/*
 * Binds a bar of two text buttons and a separator view to a theme model and a jalvenor model.
 * Setters and property callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the theme getters those bits call
 * for, and writes each affected view. Button text, bold typeface and click listeners are set only
 * on the full pass. Clicks come back through onCallbackClick, which calls whatever jalvenor model
 * is set at the moment of the click.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;

/**
 * Implementing OnClickListener.Listener lets the two OnClickListener callbacks built in the
 * constructor hand clicks, tagged by a source id, to onCallbackClick.
 */
public class JalvenorButtonBarBindingImpl extends JalvenorButtonBarBinding implements OnClickListener.Listener {

    /**
     * These views are entries 1 to 3 of the mapped bindings array; entry 0, the
     * PercentRelativeLayout root, only has its tag cleared and is not kept.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root's view tree and collects 4 tagged views into an array by index;
     * the include and view-id tables are both null.
     */
    public JalvenorButtonBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private JalvenorButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the jalvenor model and slot 1 the theme.
        super(bindingComponent, root, 2
            );
        ((PercentRelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // find this instance from the view.
        root.setTag(R.id.dataBinding, this);
        // Both callbacks are created once and reused. Their ids, 2 and 1, are the sourceId values
        // that onCallbackClick switches on.
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // By this point the field initializer has already set mDirtyFlags to all ones.
        // invalidateAll replaces that with the single 0x80 bit, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any pending bits. 0x80 alone is enough because every
        // mask in executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, including 0x1 from a jalvenor model change, even
     * though that bit changes no view.
     */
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
     * Routes a generic variable id to the typed setter: 734 is the jalvenor model and 938 the
     * theme. Any other id returns false, so the caller learns this layout has no such variable. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (734 == variableId) {
            setJalveNorViewModel((JalveNorViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJalveNorViewModel(@Nullable com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel JalveNorViewModel) {
        // Flag 0x1 is in no mask of executeBindings, so a new jalvenor model updates no view.
        // Clicks read the field directly instead.
        updateRegistration(0, JalveNorViewModel);
        // updateRegistration has already moved the slot 0 listener from the old model to this one,
        // so property changes of the new model reach onFieldChange.
        this.jalveNorViewModel = JalveNorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(734);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Slot 1 observes the theme. A null theme removes the listener and leaves every theme
        // value computed in executeBindings as null.
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * Maps a change on an observed object to dirty bits. For the theme, ids 723 to 727 each mark
     * one view property, from 723 setting 0x4 for the left button background through 727 setting
     * 0x40 for the separator. Returning true makes the base class request a rebind. Returning
     * false ignores the change, as happens for any jalvenor property id other than 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means that every property of the observed object changed
        switch (localFieldId) {
            case 0 :
                JalveNorViewModel jalveNorViewModel = (JalveNorViewModel) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                MobileThemeViewModel themeViewModel = (MobileThemeViewModel) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                else if (fieldId == 723) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 724) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                else if (fieldId == 725) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                else if (fieldId == 726) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                else if (fieldId == 727) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes that arrive while views are
        // being written set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable themeViewModelBottomBarJalveNorSeparatorDrawableAndroidGraphicsDrawableDrawableAny = null;
        ColorStateList themeViewModelBottomBarJalveNorLeftTextColorAndroidContentResColorStateList = null;
        Drawable themeViewModelTopLeftButtonSelectorDrawableAndroidGraphicsDrawableDrawableAny = null;
        ColorStateList themeViewModelBottomBarJalveNorStartColorAndroidContentResColorStateList = null;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        Drawable themeViewModelTopRightButtonSelectorDrawableAndroidGraphicsDrawableDrawableAny = null;

        // 0xfe covers the theme bits (0x2 to 0x40) and invalidate-all. A jalvenor model change
        // alone (0x1) skips every theme read.
        if ((dirtyFlags & 0xfeL) != 0) {


            // Each inner mask is 0x80 | 0x2 | one property bit. For example, theme property 727
            // sets 0x40; 0x40 & 0xc2 is non-zero, so only the separator drawable is read again.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.getBottomBarJalveNorSeparatorDrawable()
                        themeViewModelBottomBarJalveNorSeparatorDrawableAndroidGraphicsDrawableDrawableAny = themeViewModel.getBottomBarJalveNorSeparatorDrawable();
                    }
            }
            if ((dirtyFlags & 0x86L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.getTopLeftButtonSelectorDrawable()
                        themeViewModelTopLeftButtonSelectorDrawableAndroidGraphicsDrawableDrawableAny = themeViewModel.getTopLeftButtonSelectorDrawable();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.getTopRightButtonSelectorDrawable()
                        themeViewModelTopRightButtonSelectorDrawableAndroidGraphicsDrawableDrawableAny = themeViewModel.getTopRightButtonSelectorDrawable();
                    }
            }
            // The right button color resource is resolved through the theme and wrapped in a
            // one-entry ColorStateList keyed on the enabled state.
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (themeViewModel != null) {
                        int bottomBarJalveNorRightColor = themeViewModel.getColor(com.fenlerix.android.R.color.BottomBarJalveNorRight);
                        int[][] states = {{android.R.attr.state_enabled}};
                        int[] colors = {bottomBarJalveNorRightColor};
                        themeViewModelBottomBarJalveNorStartColorAndroidContentResColorStateList = new ColorStateList(states, colors);
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                    if (themeViewModel != null) {
                        int bottomBarJalveNorLeftColor = themeViewModel.getColor(com.fenlerix.android.R.color.BottomBarJalvenorLeft);
                        int[][] states = {{android.R.attr.state_enabled}};
                        int[] colors = {bottomBarJalveNorLeftColor};
                        themeViewModelBottomBarJalveNorLeftTextColorAndroidContentResColorStateList = new ColorStateList(states, colors);
                    }
            }
        }
        // View writes run after all reads and use the same masks as the reads, so each view is
        // touched only when a value it shows may have changed.
        if ((dirtyFlags & 0x86L) != 0) {
            this.mboundView1.setBackground(themeViewModelTopLeftButtonSelectorDrawableAndroidGraphicsDrawableDrawableAny);
        }
        // Text, bold typeface and click listeners depend on neither model, so only the full pass
        // (0x80) sets them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(com.fenlerix.android.R.string.close));
            this.mboundView1.setTypeface(null, android.graphics.Typeface.BOLD);
            this.mboundView2.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(com.fenlerix.android.R.string.stop_route_short));
            this.mboundView2.setTypeface(null, android.graphics.Typeface.BOLD);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.mboundView1.setTextColor(themeViewModelBottomBarJalveNorLeftTextColorAndroidContentResColorStateList);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.mboundView2.setBackground(themeViewModelTopRightButtonSelectorDrawableAndroidGraphicsDrawableDrawableAny);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView2.setTextColor(themeViewModelBottomBarJalveNorStartColorAndroidContentResColorStateList);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView3.setBackground(themeViewModelBottomBarJalveNorSeparatorDrawableAndroidGraphicsDrawableDrawableAny);
        }
    }

    /**
     * The model is read at click time, so a model set after the last rebind is still used. A click
     * with no model set does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // source 1 is the close button, source 2 the stop route button
        switch (sourceId) {
            case 1: {
                JalveNorViewModel jalveNorViewModel = this.jalveNorViewModel;
                if (jalveNorViewModel != null) {
                    jalveNorViewModel.setOpen(false);
                }
                break;
            }
            case 2: {
                JalveNorViewModel jalveNorViewModel = this.jalveNorViewModel;
                if (jalveNorViewModel != null) {
                    jalveNorViewModel.dismiss();
                }
                break;
            }
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0x80 before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jalveNorViewModel
        flag 1 (0x2L): themeViewModel
        flag 2 (0x4L): themeViewModel property 723, left button background
        flag 3 (0x8L): themeViewModel property 724, left button text color
        flag 4 (0x10L): themeViewModel property 725, right button background
        flag 5 (0x20L): themeViewModel property 726, right button text color
        flag 6 (0x40L): themeViewModel property 727, separator background
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
