/*
 * Binds one SOS call row to a theme model and an SOS item model. The theme supplies the row
 * background, button pictogram and label color; the item supplies the label resource and the call
 * type; both feed the type icon drawn by MobileSosBindingExtensions.setSosIcon. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind, while executeBindings snapshots and
 * clears them and updates only the views whose masks match. A row click reaches onCallbackClick,
 * which calls onItemClicked on whichever item model is bound at that moment.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileSosBindingExtensions;
import com.fenlerix.android.mobile.sos.SOSCallEntry;
import com.fenlerix.android.mobile.viewmodels.sos.SosItemViewModel;

public class CallItemBindingImpl extends CallItemBinding implements OnClickListener.Listener {

    /**
     * Starts with all bits set so the binding counts as pending before invalidateAll narrows it to
     * 0x80; guarded by the lock on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * One listener object, built with this binding as its Listener and callback id 1; because it
     * never changes, it is attached only under bit 0x80.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public CallItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts below fix the index order: 0 is the root layout, 1 the type icon, 2 the label
        // and 3 the pictogram.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CallItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.pictoView.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must be assigned before the first bind, which attaches it under bit 0x80.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask, including the click-listener mask that tests it
                // alone, so this single bit reruns everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (907 == variableId) {
            setSosItemViewModel((SosItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSosItemViewModel(@Nullable SosItemViewModel SosItemViewModel) {
        // Slot 1 is the item model, so its later property changes reach onFieldChange with
        // localFieldId 1.
        updateRegistration(1, SosItemViewModel);
        this.mSosItemViewModel = SosItemViewModel;
        synchronized(this) {
            // 0x2 is in the label mask 0xc2 and the type mask 0xa3, so a new item refreshes the
            // label and the type icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(907);
        super.requestRebind();
    }
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // 0x1 is in the text color, background, pictogram and type masks; the type icon needs
            // it because setSosIcon also receives the theme model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeSosItemViewModel((SosItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 counts as a change to the whole model, the same bit as replacing it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 903) {
            // 0x4 is tested only by mask 0x85, the row background.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 913) {
            // 0x8 is tested only by mask 0x89, the label text color.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 908) {
            // 0x10 is tested only by mask 0x91, the button pictogram.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSosItemViewModel(SosItemViewModel SosItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 904) {
            // 0x20 is tested only by mask 0xa3, so a type change redraws just the type icon.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 944) {
            // 0x40 is tested only by mask 0xc2, the label.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together means updates that arrive during this pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        ColorStateList labelViewAndroidTextColorCallTextColor = null;
        Drawable rootLayoutAndroidBackgroundCallBackgroundIcon = null;
        int sosItemViewModelLabel = 0;
        SOSCallEntry.SosCallEntryType sosItemViewModelType = null;
        SosItemViewModel sosItemViewModel = mSosItemViewModel;
        Drawable pictoViewAndroidSrcCallButtonIcon = null;

        // Worked case: theme property 913 changes, leaving 0x8. 0x8 & 0xbf is nonzero and 0x8 &
        // 0x89 is nonzero, while 0x85, 0x91, 0xe3 and the other write masks give 0, so only the
        // text color is read and applied.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.callTextColor
                        labelViewAndroidTextColorCallTextColor = themeViewModel.getCallTextColor();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    // Without a theme model, the background and pictogram receive null drawables.
                    if (themeViewModel != null) {
                        // read themeViewModel.callBackgroundIcon
                        rootLayoutAndroidBackgroundCallBackgroundIcon = themeViewModel.getCallBackgroundIcon();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.callButtonIcon
                        pictoViewAndroidSrcCallButtonIcon = themeViewModel.getCallButtonIcon();
                    }
            }
        }
        if ((dirtyFlags & 0xe3L) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                    if (sosItemViewModel != null) {
                        // read sosItemViewModel.label
                        sosItemViewModelLabel = sosItemViewModel.getLabel();
                    }
            }
            if ((dirtyFlags & 0xa3L) != 0) {

                    // Without an item model, the type handed to setSosIcon stays null.
                    if (sosItemViewModel != null) {
                        // read sosItemViewModel.type
                        sosItemViewModelType = sosItemViewModel.getType();
                    }
            }
        }
        // The type icon is redrawn when the type, the item model or the theme model changes,
        // because setSosIcon uses both models.
        if ((dirtyFlags & 0xa3L) != 0) {
            MobileSosBindingExtensions.setSosIcon(this.iconView, sosItemViewModelType, themeViewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.rootLayout.setBackground(rootLayoutAndroidBackgroundCallBackgroundIcon);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on a full invalidate, since the same listener serves every item bound
            // later.
            DataBindingExtensions.setOnClickListener(this.rootLayout, mCallback1);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.pictoView.setImageDrawable(pictoViewAndroidSrcCallButtonIcon);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The label is an int, so this is TextView.setText(int), which loads the string
            // resource with that id.
            this.labelView.setText(sosItemViewModelLabel);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.labelView.setTextColor(labelViewAndroidTextColorCallTextColor);
        }
    }

    @Override
    public final void onCallbackClick(int callbackId, View callbackArg_0) {
        boolean sosItemViewModelJavaLangObjectNull = false;
        SosItemViewModel sosItemViewModel = mSosItemViewModel;

        sosItemViewModelJavaLangObjectNull = (sosItemViewModel) != (null);
        if (sosItemViewModelJavaLangObjectNull) {
            sosItemViewModel.onItemClicked();
        }
    }
}
