/*
 * Binds the vigilance warning: the root background and message color come from the theme, and the
 * image comes from the view model's icon LiveData. The theme occupies observer slot 0 and the icon
 * LiveData slot 1. Setters and change callbacks set dirty bits, and executeBindings takes a
 * snapshot of them and applies only the views whose masks match. Bit 0x20 is the full refresh and
 * is part of every mask (0x39, 0x29, 0x31, 0x26).
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.vigilance.VigilanceViewModel;
import com.fenlerix.androidCommons.livedata.DrawableLiveData;

public class VigilanceWarningMobileBindingImpl extends VigilanceWarningMobileBinding  {

    /**
     * The guideline has an id but no binding expression, so mapBindings puts it at index 3 of the
     * four-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public VigilanceWarningMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VigilanceWarningMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are used: 0 for the theme and 1 for the icon LiveData.
        super(bindingComponent, root, 2
            , (Guideline) bindings[3]
            , (Guideline) null
            , (FitBottomImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Index 0 is the root ConstraintLayout, kept here because its background is bound.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.messageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Variable id 938 goes to the theme and 1006 to the vigilance view model; other ids return
        // false.
        if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (1006 == variableId) {
            setVigilanceViewModel((VigilanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setVigilanceViewModel(@Nullable VigilanceViewModel VigilanceViewModel) {
        // Only the reference is stored and bit 0x4 set; the icon LiveData it exposes is registered
        // later, in executeBindings.
        this.mVigilanceViewModel = VigilanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1006);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeVigilanceViewModelIcon((DrawableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Theme property 53 sets 0x8, which feeds the background mask 0x29, and 58 sets 0x10, which
     * feeds the message color mask 0x31; id 0 sets 0x1, which both masks include.
     */
    private boolean onChangeTheme(MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVigilanceViewModelIcon(DrawableLiveData vigilanceViewModelIcon, int fieldId) {
        // A new icon value sets 0x2, which only the image mask 0x26 includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int themeAlertProgressBackgroundColor = 0;
        int themeAlertTitleTextColorDefaultColor = 0;
        LiveData vigilanceViewModelIcon = null;
        Drawable vigilanceViewModelIconGetValue = null;
        MobileThemeViewModel theme = mTheme;
        VigilanceViewModel vigilanceViewModel = mVigilanceViewModel;

        if ((dirtyFlags & 0x39L) != 0) {
                // With a null theme both colors stay 0.
                if ((dirtyFlags & 0x29L) != 0 && theme != null) {
                    // read theme.alertProgressBackgroundColor
                    themeAlertProgressBackgroundColor = theme.getAlertProgressBackgroundColor();
                }
                if ((dirtyFlags & 0x31L) != 0 && theme != null) {
                    // read theme.alertTitleTextColor
                    themeAlertTitleTextColorDefaultColor = theme.getAlertTitleTextColor();
                }
        }
        // Example: a new icon value sets 0x2. Since 0x2 & 0x39 is 0, the theme reads are skipped,
        // and since 0x2 & 0x26 is 0x2, the image is rebound.
        if ((dirtyFlags & 0x26L) != 0) {
                if (vigilanceViewModel != null) {
                    // read vigilanceViewModel.icon
                    vigilanceViewModelIcon = vigilanceViewModel.getIcon();
            }
            // Slot 1 is registered again on each pass, so a replaced view model moves the observer
            // to its new LiveData; a null view model clears the slot.
            updateLiveDataRegistration(1, vigilanceViewModelIcon);
                // The value is cast to Drawable, and a null value leaves setImageDrawable clearing
                // the image.
                if (vigilanceViewModelIcon != null) {
                    // read vigilanceViewModel.icon.getValue()
                    vigilanceViewModelIconGetValue = (Drawable) vigilanceViewModelIcon.getValue();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.imageView.setImageDrawable(vigilanceViewModelIconGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A new ColorDrawable is built on each refresh; a color of 0 gives a transparent
            // background.
            this.mboundView0.setBackground(new ColorDrawable(themeAlertProgressBackgroundColor));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.messageView.setTextColor(themeAlertTitleTextColorDefaultColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
