/*
 * Binds a confirmation screen to a MobileThemeViewModel and a DrasaTroViewModel. The screen is a
 * PercentFrameLayout root holding a ViewPager, a FrameLayout and an AutoAcceptButtonBar. The
 * setters and onFieldChange only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, recomputes only the values whose masks match, and pushes them
 * into the views. Button presses on the bar come back through four VoidAction callbacks into
 * onExecute, which forwards them to the declaration model. The constructor ends with
 * invalidateAll, whose 0x8000 bit is the only one that installs those callbacks and the fixed bar
 * settings.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

import com.fenlerix.android.icoyote.view.declaration.DrasaTroConfirmationBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileDrasaTroConfirmationAnimationBindingExtensions;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;

/**
 * Implements VoidAction.Listener so that each callback handed to the bar reports its source id
 * back to onExecute on this binding.
 */
public class MainDrasaTroConfirmationMobileBindingLandImpl extends MainDrasaTroConfirmationMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener {

    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentFrameLayout percentRoot;
    @NonNull
    private final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    private final android.widget.FrameLayout confirmationFrame;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction leftAutoCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction leftCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction rightCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction rightAutoCallback;

    /**
     * mapBindings walks the root layout and collects the four tagged views into an array. The
     * private constructor unpacks it: index 0 is the root, 1 the pager, 2 the frame and 3 the
     * button bar, which goes to the superclass.
     */
    public MainDrasaTroConfirmationMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MainDrasaTroConfirmationMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots. Slot 0 holds the theme model and slot 1 the
        // declaration model, matching the indexes used by updateRegistration and the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.fenlerix.android.view.AutoAcceptButtonBar) bindings[3]
            );
        this.autoAcceptButtonBar.setTag(null);
        this.percentRoot = (androidx.percentlayout.widget.PercentFrameLayout) bindings[0];
        this.percentRoot.setTag(null);
        this.pager = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.pager.setTag(null);
        this.confirmationFrame = (android.widget.FrameLayout) bindings[2];
        this.confirmationFrame.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the data binding library
        // find the existing binding from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        leftAutoCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        leftCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        rightCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 4);
        rightAutoCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 3);
        // Until this call mDirtyFlags holds all ones from its initializer. invalidateAll replaces
        // that with the single 0x8000 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (35 == variableId) {
            setDeclarationViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Puts the new model in observed slot 0, so its property changes reach onFieldChange with
        // localFieldId 0. A null model is allowed.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every theme mask in executeBindings, so a new theme model
            // refreshes all theme-derived values. Through mask 0xc063 it also refreshes both
            // button text colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setDeclarationViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel declarationViewModel) {
        // Slot 1 and bit 0x2 play the same role for the declaration model. 0x2 appears in every
        // declaration mask, so a new model reapplies labels, visibilities, pager position and
        // auto-accept state.
        updateRegistration(1, declarationViewModel);
        this.declarationViewModel = declarationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeDeclarationViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, so it refreshes every theme-derived
        // value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeclarationViewModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel declarationViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 977) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 173) {
            // Sets two bits because the opposite-way value feeds two updates. 0x1000 matches mask
            // 0x9002 (pager page and bindOppositeWay), and 0x2000 matches 0xa002
            // (animateOppositeWay).
            synchronized(this) {
                    mDirtyFlags |= 0x3000L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock. A change signalled while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        DrasaTroViewModel declarationViewModel = this.declarationViewModel;
        int progressBarColor;
        int pageMargin;
        int separatorColor;
        Drawable leftButtonBackground;
        Drawable rightButtonBackground;
        Drawable pageMarginDrawable;
        int backgroundColor;
        // Each theme-derived value stays null or 0 unless its own bit, 0x1 or 0x8000 is set and a
        // theme model exists.
        if ((dirtyFlags & 0x839dL) != 0) {
            if ((dirtyFlags & 0x8009L) != 0) {
                if (themeViewModel != null) {
                    pageMarginDrawable = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.declaration_confirmation_line_dash);
                } else {
                    pageMarginDrawable = null;
                }
                if (pageMarginDrawable != null) {
                    // The margin equals the dash drawable's intrinsic width, so the gap between
                    // pages is as wide as the drawable drawn in it. With no drawable the margin is
                    // 0.
                    pageMargin = pageMarginDrawable.getIntrinsicWidth();
                } else {
                    pageMargin = 0;
                }
            } else {
                pageMarginDrawable = null;
                pageMargin = 0;
            }
            if ((dirtyFlags & 0x8201L) != 0 && themeViewModel != null) {
                separatorColor = themeViewModel.getAddFavoriteSeparatorColor();
            } else {
                separatorColor = 0;
            }
            if ((dirtyFlags & 0x8011L) != 0 && themeViewModel != null) {
                leftButtonBackground = themeViewModel.getTopLeftButtonDrawable();
            } else {
                leftButtonBackground = null;
            }
            progressBarColor = (dirtyFlags & 0x8081L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationConfirmationValidateProgressColor) : 0;
            if ((dirtyFlags & 0x8005L) != 0 && themeViewModel != null) {
                backgroundColor = themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationConfirmationBackgroundColor);
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x8101L) != 0 && themeViewModel != null) {
                rightButtonBackground = themeViewModel.getTopRightButtonDrawable();
            } else {
                rightButtonBackground = null;
            }
        } else {
            pageMarginDrawable = null;
            separatorColor = 0;
            leftButtonBackground = null;
            progressBarColor = 0;
            backgroundColor = 0;
            rightButtonBackground = null;
            pageMargin = 0;
        }
        int currentItem;
        boolean pagerOppositeWay;
        int oppositeWay;
        boolean declarationActive;
        int percentRootVisibility;
        String rightText;
        String leftText;
        boolean declarable;
        int confirmationFrameVisibility;
        int pagerVisibility;
        // Besides computing declaration values, this section ORs extra bits of 0x10000 and above
        // into the local dirtyFlags to steer later branches. For example, declarationActive true
        // adds 0x8000000 and 0x20000000, which later select both text colors.
        if ((dirtyFlags & 0xfc63L) != 0) {
            if ((dirtyFlags & 0xc063L) != 0) {
                if (declarationViewModel != null) {
                    declarationActive = declarationViewModel.isDeclarationActive();
                } else {
                    declarationActive = false;
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (declarationActive) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc063L) != 0) {
                    if (declarationActive) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                    }
                }
                // Labels follow declarationActive. When active, the left button shows R.string.no
                // and the right R.string.yes; otherwise they show R.string.cancel and
                // R.string.confirm.
                if ((dirtyFlags & 0xc002L) != 0) {
                    leftText = autoAcceptButtonBar.getResources()
                            .getString(declarationActive ? com.fenlerix.android.R.string.no
                            : com.fenlerix.android.R.string.cancel);
                    rightText = autoAcceptButtonBar.getResources()
                            .getString(declarationActive ? com.fenlerix.android.R.string.yes
                            : com.fenlerix.android.R.string.confirm);
                } else {
                    rightText = null;
                    leftText = null;
                }
            } else {
                rightText = null;
                declarationActive = false;
                leftText = null;
            }
            long bothDirectionsFlags = dirtyFlags & 0x8802L;
            if (bothDirectionsFlags != 0) {
                boolean bothDirections;
                if (declarationViewModel != null) {
                    bothDirections = declarationViewModel.isBothDirections();
                } else {
                    bothDirections = false;
                }
                if (bothDirectionsFlags != 0) {
                    if (bothDirections) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L;
                    }
                }
                // Exactly one container is visible. bothDirections true shows the pager (0,
                // View.VISIBLE) and hides the frame (8, View.GONE); false does the reverse. With
                // no model, bothDirections is false and the frame shows.
                pagerVisibility = bothDirections ? 0 : 8;
                confirmationFrameVisibility = bothDirections ? 8 : 0;
            } else {
                pagerVisibility = 0;
                confirmationFrameVisibility = 0;
            }
            // pagerOppositeWay feeds the animation under mask 0xa002, while oppositeWay below
            // feeds the page and frame under 0x9002. A 0x3000 change meets both masks.
            if ((dirtyFlags & 0xa002L) != 0 && declarationViewModel != null) {
                pagerOppositeWay = declarationViewModel.isOppositeWay();
            } else {
                pagerOppositeWay = false;
            }
            long oppositeWayFlags = dirtyFlags & 0x9002L;
            if (oppositeWayFlags != 0) {
                if (declarationViewModel != null) {
                    oppositeWay = declarationViewModel.isOppositeWay() ? 1 : 0;
                } else {
                    oppositeWay = 0;
                }
                if (oppositeWayFlags != 0) {
                    dirtyFlags |= oppositeWay != 0 ? 0x200000000L : 0x100000000L;
                }
                // An opposite way (1) selects page 0; otherwise 1 XOR 1 gives page 1.
                currentItem = oppositeWay ^ 1;
            } else {
                currentItem = 0;
                oppositeWay = 0;
            }
            // A declarable model adds 0x200000 and 0x800000000, the pair that lets the block at
            // the next mask test re-read declarationActive.
            if ((dirtyFlags & 0xc402L) != 0) {
                if (declarationViewModel != null) {
                    declarable = declarationViewModel.isDeclarable2();
                } else {
                    declarable = false;
                }
                if ((dirtyFlags & 0x8402L) != 0) {
                    dirtyFlags |= declarable ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xc402L) != 0) {
                    if (declarable) {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x800000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000000L;
                    }
                }
                // The root is hidden (8) only when a bit in 0x8402 is set and declarable is false.
                // A change to 0x4000 alone gives 0, but the root visibility is applied only under
                // 0x8402, so nothing is written then.
                percentRootVisibility = (dirtyFlags & 0x8402L) == 0 || declarable ? 0 : 8;
            } else {
                declarable = false;
                percentRootVisibility = 0;
            }
        } else {
            leftText = null;
            pagerVisibility = 0;
            declarable = false;
            rightText = null;
            percentRootVisibility = 0;
            confirmationFrameVisibility = 0;
            declarationActive = false;
            currentItem = 0;
            pagerOppositeWay = false;
            oppositeWay = 0;
        }
        boolean declarationInactive;
        // Runs only after a declarable model added its bits. It re-reads isDeclarationActive
        // because, when only bit 0x400 changed, the read under 0xc063 was skipped and
        // declarationActive still holds its default of false.
        if ((dirtyFlags & 0x800200000L) != 0) {
            if (declarationViewModel != null) {
                declarationActive = declarationViewModel.isDeclarationActive();
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (declarationActive) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0xc063L) != 0) {
                if (declarationActive) {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                declarationInactive = !declarationActive;
            } else {
                declarationInactive = false;
            }
        } else {
            declarationInactive = false;
        }
        // Auto-accept follows the current state and needs declarable. Declarable with
        // declarationActive false enables right auto-accept only; declarationActive true enables
        // left only. A model that is not declarable disables both.
        long autoAcceptFlags = dirtyFlags & 0xc402L;
        boolean rightAutoAcceptEnabled;
        boolean leftAutoAcceptEnabled;
        if (autoAcceptFlags != 0) {
            rightAutoAcceptEnabled = declarable ? declarationInactive : false;
            leftAutoAcceptEnabled = declarable ? declarationActive : false;
        } else {
            rightAutoAcceptEnabled = false;
            leftAutoAcceptEnabled = false;
        }
        int validateTextColor;
        int cancelTextColor;
        // Both colors are loaded whenever either state's bit pair was added, because the
        // assignment below swaps them between the two buttons.
        if ((dirtyFlags & 0x3c000000L) != 0) {
            if ((dirtyFlags & 0x24000000L) != 0 && themeViewModel != null) {
                cancelTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationConfirmationCancelTextColor);
            } else {
                cancelTextColor = 0;
            }
            if ((dirtyFlags & 0x18000000L) != 0 && themeViewModel != null) {
                validateTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationConfirmationValidateTextColor);
            } else {
                validateTextColor = 0;
            }
        } else {
            validateTextColor = 0;
            cancelTextColor = 0;
        }
        long textColorFlags = dirtyFlags & 0xc063L;
        int rightTextColor;
        int leftTextColor;
        if (textColorFlags != 0) {
            // Active puts the validate color on the left and the cancel color on the right;
            // inactive is the reverse. Without a theme model both stay 0.
            rightTextColor = declarationActive ? cancelTextColor : validateTextColor;
            leftTextColor = declarationActive ? validateTextColor : cancelTextColor;
        } else {
            leftTextColor = 0;
            rightTextColor = 0;
        }
        // Only a full rebind installs the four callbacks and the fixed settings (5000 ms
        // auto-accept delay, text style 1), because none of these depend on either model.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.autoAcceptButtonBar.setAutoAcceptDelayMs(5000);
            this.autoAcceptButtonBar.setButtonsTextStyle(1);
            autoAcceptButtonBar.setLeftAutoCallback(leftAutoCallback);
            autoAcceptButtonBar.setLeftCallback(leftCallback);
            autoAcceptButtonBar.setRightAutoCallback(rightAutoCallback);
            autoAcceptButtonBar.setRightCallback(rightCallback);
        }
        if (autoAcceptFlags != 0) {
            this.autoAcceptButtonBar.setLeftAutoAcceptEnabled(leftAutoAcceptEnabled);
            this.autoAcceptButtonBar.setRightAutoAcceptEnabled(rightAutoAcceptEnabled);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            autoAcceptButtonBar.setLeftButtonBackground(leftButtonBackground);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.autoAcceptButtonBar.setLeftText(leftText);
            this.autoAcceptButtonBar.setRightText(rightText);
        }
        if (textColorFlags != 0) {
            this.autoAcceptButtonBar.setLeftTextColor(leftTextColor);
            // The right color goes through ColorStateList.valueOf, which gives the same color in
            // every state.
            this.autoAcceptButtonBar.setRightTextColor(ColorStateList.valueOf(rightTextColor));
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.autoAcceptButtonBar.setProgressBarColor(progressBarColor);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.autoAcceptButtonBar.setRightButtonBackground(rightButtonBackground);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            // The right button is enabled exactly when the model is declarable. A null model
            // counts as not declarable, which disables the button.
            this.autoAcceptButtonBar.setRightEnabled(declarable);
            this.percentRoot.setVisibility(percentRootVisibility);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            this.autoAcceptButtonBar.setSeparatorColor(separatorColor);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // A new ColorDrawable is built on every background change.
            this.percentRoot.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            this.pager.setVisibility(pagerVisibility);
            this.confirmationFrame.setVisibility(confirmationFrameVisibility);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            this.pager.setCurrentItem(currentItem);
            // The pager page and bindOppositeWay are updated together from the same oppositeWay
            // value.
            DrasaTroConfirmationBindingExtensions.bindOppositeWay(this.confirmationFrame, declarationViewModel, oppositeWay != 0);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.pager.setPageMargin(pageMargin);
            this.pager.setPageMarginDrawable(pageMarginDrawable);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            MobileDrasaTroConfirmationAnimationBindingExtensions.animateOppositeWay(this.pager, declarationViewModel, pagerOppositeWay);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel declarationViewModel = this.declarationViewModel;
        // A null model makes every press a no-op. A source id with no case does nothing.
        boolean declarationViewModelJavaLangObjectNull = false;
        declarationViewModelJavaLangObjectNull = (declarationViewModel) != (null);

        switch(sourceId) {
            case 1: {
                if (declarationViewModelJavaLangObjectNull) {
                    declarationViewModel.reset();
                }
                break;
            }
            case 2: {
                if (declarationViewModelJavaLangObjectNull) {
                    declarationViewModel.reset();
                }
                break;
            }
            case 4: {
                if (declarationViewModelJavaLangObjectNull) {
                    declarationViewModel.validateDeclaration();
                }
                break;
            }
            case 3: {
                if (declarationViewModelJavaLangObjectNull) {
                    declarationViewModel.confirmOppositeDeclaration();
                }
                break;
            }
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
