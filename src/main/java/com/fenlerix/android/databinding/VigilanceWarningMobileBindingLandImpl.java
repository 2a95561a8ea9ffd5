/*
 * Binds the landscape vigilance warning layout to two inputs: a theme view model, which colours
 * the root background and the message text, and a vigilance view model, whose icon LiveData fills
 * the image view. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then updates just the views whose bit
 * mask matches. The theme is observed as local field 0 from its setter, while the icon LiveData
 * becomes local field 1 only after executeBindings has run with a view model set.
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

public class VigilanceWarningMobileBindingLandImpl extends VigilanceWarningMobileBinding  {

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 3 and 4 of the array built by mapBindings are found through these view ids, and
        // the private constructor casts them to the two Guidelines.
        viewIdMap.put(R.id.guideline, 3);
        viewIdMap.put(R.id.guideline_top, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public VigilanceWarningMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root view; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private VigilanceWarningMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields: 0 for the theme and 1 for the icon
        // LiveData, the two ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (FitBottomImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.messageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, so the binding can
        // be looked up from its root, before the first rebind is requested.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is contained in every mask executeBindings tests
                // (0x29, 0x31, 0x26), so all three view updates run on the next pass; from the
                // constructor it also replaces the all-ones start value.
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

    /**
     * Routes id 938 to setTheme and 1006 to setVigilanceViewModel; any other id returns false
     * without touching state, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
    public void setTheme(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Moves local field 0 onto the new theme, so that its later property changes reach
        // onChangeTheme.
        updateRegistration(0, ThemeViewModel);
        this.theme = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setVigilanceViewModel(@Nullable VigilanceViewModel VigilanceViewModel) {
        // Registers nothing itself; the view model's icon LiveData is fetched and observed only
        // inside executeBindings, which bit 0x4 (within mask 0x26) makes run.
        this.vigilanceViewModel = VigilanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1006);
        requestRebind();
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
     * Field id 0 marks the whole theme dirty (0x1). Id 53 sets 0x8, which only the background step
     * (mask 0x29) reads, and 58 sets 0x10, which only the text-colour step (mask 0x31) reads.
     * Other ids return false.
     */
    private boolean onChangeTheme(MobileThemeViewModel theme, int fieldId) {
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
    /**
     * A change to the icon LiveData arrives with field id 0 and sets 0x2, which only the icon step
     * (mask 0x26) reads.
     */
    private boolean onChangeVigilanceViewModelIcon(DrawableLiveData VigilanceViewModelIcon, int fieldId) {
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
        // Copying and clearing the flags under the lock keeps bits set by setters during this pass
        // in mDirtyFlags for the next rebind, instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel theme = this.theme;
        // With a null theme both colours stay 0, so the root gets a fully transparent
        // ColorDrawable and the message text colour is set to 0.
        int theme_alertProgressBackgroundColor = 0;
        int theme_messageView_textColor = 0;
        VigilanceViewModel vigilanceViewModel = this.vigilanceViewModel;
        Drawable vigilanceViewModelIcon = null;

        if ((dirtyFlags & 0x39L) != 0) {
                boolean theme_Boolean = theme != null;
            if((dirtyFlags & 0x29L) != 0) {
                if(theme_Boolean) {
                        theme_alertProgressBackgroundColor = theme.getAlertProgressBackgroundColor();
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(theme_Boolean) {
                        theme_messageView_textColor = theme.getAlertTitleTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {
                LiveData<Drawable> vigilanceViewModelIcon1_vigilanceViewModelIcon = null;
                if (vigilanceViewModel != null) {
                    vigilanceViewModelIcon1_vigilanceViewModelIcon = vigilanceViewModel.getIcon();
                }
                // Points local field 1 at the current icon LiveData, or at null when there is
                // none, so its later value changes come back as onFieldChange with local id 1.
                updateLiveDataRegistration(1, vigilanceViewModelIcon1_vigilanceViewModelIcon);

                // A missing view model, LiveData or value leaves the drawable null, and the image
                // view is then given null.
                if (vigilanceViewModelIcon1_vigilanceViewModelIcon != null) {
                    vigilanceViewModelIcon = vigilanceViewModelIcon1_vigilanceViewModelIcon.getValue();
                }
        }
        // Example: onChangeTheme with field id 53 leaves only 0x8; 0x8 & 0x29 is nonzero while 0x8
        // & 0x31 and 0x8 & 0x26 are zero, so only the root background is replaced.
        if ((dirtyFlags & 0x29L) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(theme_alertProgressBackgroundColor));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.messageView.setTextColor(theme_messageView_textColor);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.imageView.setImageDrawable(vigilanceViewModelIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
