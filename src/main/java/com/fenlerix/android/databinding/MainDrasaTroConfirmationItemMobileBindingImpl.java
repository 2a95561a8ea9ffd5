/*
 * Binds a declaration-confirmation row to a theme view model, a show-details flag and a
 * declaration view model, and writes their values into the row's views. Each setter and each
 * observed property change ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes those bits and clears them under the instance lock, and recomputes only the values whose
 * masks overlap them. The theme supplies drawables and the text color, the declaration view model
 * supplies the icon, label, active state and both-directions flag, and showDetails decides which
 * arrow images are visible. A click on the root FrameLayout calls toggleOppositeWay on the
 * declaration view model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;

/**
 * Implements OnClickListener.Listener so that the one click callback created here, source id 1,
 * arrives at onCallbackClick.
 */
public class MainDrasaTroConfirmationItemMobileBindingImpl extends MainDrasaTroConfirmationItemMobileBinding implements OnClickListener.Listener {

    /**
     * Lists views that have no binding expression but that mapBindings must still find:
     * declaration_confirmation_rectangle goes to slot 9 of the bindings array, which the
     * constructor casts to ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.declaration_confirmation_rectangle, 9);
    }
    // Bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    /**
     * The root FrameLayout from slot 0. Its only binding is the click listener.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created once in the constructor and attached to the root during a full rebind. It forwards
     * clicks to onCallbackClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public MainDrasaTroConfirmationItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots, 0 through 9. Tagged views fill slots 0 to 8 and
        // sViewsWithIds supplies slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MainDrasaTroConfirmationItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observer slots, which matches the slots 0, 1 and 2 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, once each view is held in a
        // field.
        this.iconImageView.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.microPhoneAnimationView.setTag(null);
        this.acknowledgeButton.setTag(null);
        this.ignoreButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.muteButton.setTag(null);
        this.muteIcon.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so the binding can
        // be looked up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills every view. Until that
        // pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x4000 is in every mask tested in executeBindings,
                // so this bit alone forces a complete pass and makes any finer bits redundant.
                mDirtyFlags = 0x4000L;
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
        // Returns true only for the three variable ids this layout uses. Any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (415 == variableId) {
            // The value for id 415 must be a non-null Boolean, because it is unboxed into the
            // primitive parameter of setShowDetails.
            setShowDetails((Boolean) variable);
        }
        else if (35 == variableId) {
            setDeclarationViewModel((DrasaTroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registering the theme in local slot 1 routes its property-change callbacks to
        // onChangeThemeViewModel. Passing null drops the earlier registration.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x2 is in every theme-derived mask (0x4042, 0x4082, 0x4102, 0x4202, 0x4012,
            // 0x4402 and 0x4836), so a new theme reloads every drawable and the text color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(boolean showDetails) {
        // A plain boolean needs no observer registration. Bit 0x8 drives the arrow visibility
        // masks 0x4008 and 0x500c.
        this.mShowDetails = showDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(415);
        super.requestRebind();
    }
    @Override
    public void setDeclarationViewModel(@Nullable DrasaTroViewModel DeclarationViewModel) {
        // Slot 2 observes the declaration view model itself. Its icon-state LiveData is registered
        // separately, in slot 0, during executeBindings.
        updateRegistration(2, DeclarationViewModel);
        this.mDeclarationViewModel = DeclarationViewModel;
        synchronized(this) {
            // Bit 0x4 is in the icon, label, background and visibility masks, so replacing the
            // view model refreshes every declaration-derived view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change mapped to a dirty bit, and the base class then schedules
        // a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeclarationViewModelIconState((LiveData<AlertIconState>) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeDeclarationViewModel((DrasaTroViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeclarationViewModelIconState(LiveData<AlertIconState> DeclarationViewModelIconState, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Bit 0x1 feeds only the icon mask
        // 0x4005.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as setThemeViewModel.
        // Every other recognised id sets one bit that only the matching masks read. For example,
        // 167 sets 0x10, which is in 0x4012 and 0x4836, so it refreshes both rectangle
        // backgrounds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 162) {
            // Bit 0x20 is only in the background mask 0x4836 and the outer mask 0x6837. This
            // change reselects the ignoreButton background without reloading any arrow.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 144 sets 0x800 (active state and background), 977 sets 0x1000 (unselected-arrow
     * visibility through 0x500c) and 165 sets 0x2000 (validation label through 0x6004). Any other
     * id is ignored.
     */
    private boolean onChangeDeclarationViewModel(DrasaTroViewModel DeclarationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 977) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots the flags and clears them under the lock, so a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        boolean showDetails = mShowDetails;
        DrasaTroViewModel declarationViewModel = mDeclarationViewModel;
        Drawable arrowUpDrawable;
        Drawable arrowDownUnselectedDrawable;
        Drawable arrowDownDrawable;
        int textColor;
        Drawable declareRectangleDrawable;
        Drawable arrowUpUnselectedDrawable;
        // 0x47d2 is the union of the theme-only masks. When none of them is dirty, every theme
        // value stays null or 0 and is never applied, because each view write below checks the
        // same mask.
        if ((0x47d2L & dirtyFlags) != 0L) {
            // Without a theme the drawable is null, so the image is cleared when this mask is
            // dirty.
            arrowUpDrawable = (dirtyFlags & 0x4042L) != 0L && themeViewModel != null
                    ? themeViewModel.onDrawable(R.drawable.declaration_confirmation_arrow_up) : null;
            arrowDownUnselectedDrawable = (dirtyFlags & 0x4202L) != 0L && themeViewModel != null
                    ? themeViewModel.onDrawable(R.drawable.declaration_confirmation_arrow_down_unselected) : null;
            arrowDownDrawable = (dirtyFlags & 0x4082L) != 0L && themeViewModel != null
                    ? themeViewModel.onDrawable(R.drawable.declaration_confirmation_arrow_down) : null;
            if ((dirtyFlags & 0x4012L) != 0L && themeViewModel != null) {
                declareRectangleDrawable = themeViewModel.getDeclareRectangleDrawable();
            } else {
                declareRectangleDrawable = null;
            }
            if ((dirtyFlags & 0x4102L) != 0L && themeViewModel != null) {
                arrowUpUnselectedDrawable = themeViewModel.onDrawable(R.drawable.declaration_confirmation_arrow_up_unselected);
            } else {
                arrowUpUnselectedDrawable = null;
            }
            // The value is 0 when there is no theme, and setTextColor(0) then applies a fully
            // transparent color.
            textColor = (dirtyFlags & 0x4402L) != 0L && themeViewModel != null
                    ? themeViewModel.getColor(R.color.DeclarationConfirmationTextColor) : 0;
        } else {
            textColor = 0;
            arrowUpDrawable = null;
            arrowUpUnselectedDrawable = null;
            arrowDownUnselectedDrawable = null;
            arrowDownDrawable = null;
            declareRectangleDrawable = null;
        }
        // In this method 8 is View.GONE and 0 is View.VISIBLE.
        int hiddenVisibility = 8;
        int arrowDownVisibility;
        int arrowUpVisibility;
        boolean hideDetails;
        if ((dirtyFlags & 0x500cL) != 0L) {
            if ((dirtyFlags & 0x4008L) != 0L) {
                long flags;
                long extraFlags;
                if (showDetails) {
                    flags = dirtyFlags | 0x10000L;
                    extraFlags = 262144L;
                } else {
                    flags = dirtyFlags | 0x8000L;
                    extraFlags = 131072L;
                }
                dirtyFlags = flags | extraFlags;
            }
            if ((dirtyFlags & 0x500cL) != 0L) {
                dirtyFlags |= showDetails ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x4008L) != 0L) {
                // Exactly one of the two selected arrows is visible. With details shown, labelText
                // is visible and muteButton is gone; with details hidden it is the reverse.
                arrowDownVisibility = showDetails ? 0 : 8;
                arrowUpVisibility = showDetails ? 8 : 0;
            } else {
                arrowDownVisibility = 0;
                arrowUpVisibility = 0;
            }
            hideDetails = !showDetails;
            if ((dirtyFlags & 0x500cL) != 0L) {
                dirtyFlags |= hideDetails ? 268435456L : 134217728L;
            }
        } else {
            arrowDownVisibility = 0;
            arrowUpVisibility = 0;
            hideDetails = false;
        }
        Drawable iconDrawable;
        boolean declarationActive;
        String validationLabel;
        // 0x6837 unites the label, icon and background masks. If none of them is dirty, the
        // declaration values default to null or false.
        if ((dirtyFlags & 0x6837L) != 0L) {
            validationLabel = (dirtyFlags & 0x6004L) != 0L && declarationViewModel != null
                    ? declarationViewModel.getValidationLabel2() : null;
            // The icon mask 0x4005 covers a new declaration view model (0x4) and a new value in
            // the current LiveData (0x1).
            if ((dirtyFlags & 0x4005L) != 0L) {
                LiveData<AlertIconState> iconStateData;
                if (declarationViewModel != null) {
                    iconStateData = declarationViewModel.getIconState();
                } else {
                    iconStateData = null;
                }
                // Registers slot 0 again on each pass, which moves the observer to the LiveData of
                // the current view model, so a replaced view model no longer notifies this
                // binding. Null removes the observer.
                updateLiveDataRegistration(0, iconStateData);
                AlertIconState iconState;
                if (iconStateData != null) {
                    iconState = iconStateData.getValue();
                } else {
                    iconState = null;
                }
                if (iconState != null) {
                    iconDrawable = iconState.getDynamicIconDrawable();
                } else {
                    iconDrawable = null;
                }
            } else {
                iconDrawable = null;
            }
            // An active declaration sets 0x100000, which loads the critical background. An
            // inactive one sets 0x80000, which loads the ordinary rectangle drawable.
            long backgroundFlags = dirtyFlags & 0x4836L;
            if (backgroundFlags != 0L) {
                if (declarationViewModel != null) {
                    declarationActive = declarationViewModel.isDeclarationActive();
                } else {
                    declarationActive = false;
                }
                if (backgroundFlags != 0L) {
                    if (declarationActive) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                declarationActive = false;
            }
        } else {
            declarationActive = false;
            iconDrawable = null;
            validationLabel = null;
        }
        Drawable rectangleBackground;
        // Example: only field 144 changes (0x800) and the declaration is inactive. 0x80000 is set,
        // so the rectangle drawable is fetched here even though its own mask 0x4012 is clean. It
        // then becomes the ignoreButton background, while acknowledgeButton keeps its old one.
        if ((dirtyFlags & 0x180000L) != 0L) {
            rectangleBackground = (dirtyFlags & 0x100000L) != 0L && themeViewModel != null
                    ? themeViewModel.onDrawable(R.drawable.critical_declare_rectangle_background) : null;
            declareRectangleDrawable = (dirtyFlags & 0x80000L) != 0L && themeViewModel != null
                    ? themeViewModel.getDeclareRectangleDrawable() : declareRectangleDrawable;
        } else {
            rectangleBackground = null;
        }
        boolean hideArrowDownUnselected = true;
        boolean notBothDirections;
        // Whenever 0x500c is dirty, this test passes. If showDetails is true, the hideDetails step
        // set 0x8000000; if false, the showDetails step set 0x800000. A null declaration view
        // model counts as not both directions, which hides both unselected arrows.
        if ((dirtyFlags & 0x8800000L) != 0L) {
            notBothDirections = !(declarationViewModel != null ? declarationViewModel.isBothDirections() : false);
        } else {
            notBothDirections = false;
        }
        // An active declaration keeps the critical drawable chosen above. Otherwise the ordinary
        // rectangle drawable is used.
        if ((dirtyFlags & 0x4836L) != 0L) {
            if (!declarationActive) {
                rectangleBackground = declareRectangleDrawable;
            }
        } else {
            rectangleBackground = null;
        }
        long visibilityFlags = dirtyFlags & 0x500cL;
        int arrowUpUnselectedVisibility;
        int arrowDownUnselectedVisibility;
        if (visibilityFlags != 0L) {
            boolean hideArrowUpUnselected;
            // The unselected up arrow shows only when details are hidden and both directions are
            // allowed; the unselected down arrow shows only when details are shown and both are
            // allowed. Example: showDetails true and isBothDirections true give notBothDirections
            // false, so muteIcon becomes 8 and titleText becomes 0.
            if (showDetails) {
                hideArrowUpUnselected = true;
            } else {
                hideArrowUpUnselected = notBothDirections;
            }
            if (!hideDetails) {
                hideArrowDownUnselected = notBothDirections;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= hideArrowUpUnselected ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x500cL) != 0L) {
                dirtyFlags |= hideArrowDownUnselected ? 4194304L : 2097152L;
            }
            arrowUpUnselectedVisibility = hideArrowUpUnselected ? 8 : 0;
            arrowDownUnselectedVisibility = !hideArrowDownUnselected ? 0 : hiddenVisibility;
        } else {
            arrowDownUnselectedVisibility = 0;
            arrowUpUnselectedVisibility = 0;
        }
        // Each view is written only when its own mask overlaps the snapshot, so untouched views
        // keep their current values.
        if ((dirtyFlags & 0x4005L) != 0L) {
            this.iconImageView.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x4082L) != 0L) {
            this.labelText.setImageDrawable(arrowDownDrawable);
        }
        if ((dirtyFlags & 0x4008L) != 0L) {
            this.labelText.setVisibility(arrowDownVisibility);
            this.muteButton.setVisibility(arrowUpVisibility);
        }
        if ((0x4202L & dirtyFlags) != 0L) {
            this.titleText.setImageDrawable(arrowDownUnselectedDrawable);
        }
        if ((dirtyFlags & 0x500cL) != 0L) {
            this.titleText.setVisibility(arrowDownUnselectedVisibility);
            this.muteIcon.setVisibility(arrowUpUnselectedVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.microPhoneAnimationView, validationLabel);
        }
        if ((0x4402L & dirtyFlags) != 0L) {
            this.microPhoneAnimationView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4012L) != 0L) {
            this.acknowledgeButton.setBackground(declareRectangleDrawable);
        }
        if ((dirtyFlags & 0x4836L) != 0L) {
            this.ignoreButton.setBackground(rectangleBackground);
        }
        // The listener is attached only on a full rebind (0x4000), which the constructor triggers.
        // That is enough because the callback object never changes.
        if ((0x4000L & dirtyFlags) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((0x4042L & dirtyFlags) != 0L) {
            this.muteButton.setImageDrawable(arrowUpDrawable);
        }
        if ((dirtyFlags & 0x4102L) != 0L) {
            this.muteIcon.setImageDrawable(arrowUpUnselectedDrawable);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Reads the view model at click time, so the current one is toggled. With none set, the
        // click does nothing. sourceId is not checked because this is the only callback.
        DrasaTroViewModel declarationViewModel = mDeclarationViewModel;
        if (declarationViewModel != null) {
            declarationViewModel.toggleOppositeWay();
        }
    }
}
