/*
 * Binds a declaration-confirmation screen to two observable view models: a theme model that
 * supplies colours and drawables, and a declaration model that supplies state and receives button
 * actions. Setters and property-change callbacks only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes those bits, recomputes only the values whose masks
 * match, and pushes them into the button bar, pager, content frame and percent layout. Taps and
 * auto-accept timeouts on the button bar come back through onExecute. That method forwards them to
 * the current declaration model by source id.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.declaration.DrasaTroConfirmationBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileDrasaTroConfirmationAnimationBindingExtensions;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;

/**
 * Views come from a four-slot binding array; bindings[3] is handed to the superclass as
 * autoAcceptButtonBar. Observable slot 0 holds the theme model and slot 1 holds the declaration
 * model, matching the indices used by updateRegistration and onFieldChange.
 */
public class MainDrasaTroConfirmationMobileBindingImpl extends MainDrasaTroConfirmationMobileBinding implements VoidAction.Listener {

    // views
    @NonNull
    private final PercentFrameLayout percentLayout;
    @NonNull
    private final ViewPager pager;
    @NonNull
    private final FrameLayout contentFrame;
    // variables
    @Nullable
    private final com.fenlerix.utils.VoidAction rightCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction leftCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction rightAutoCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction leftAutoCallback;

    public MainDrasaTroConfirmationMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views of the inflated layout into an array indexed
        // as the private constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private MainDrasaTroConfirmationMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observable slots this binding tracks: the theme model and
        // the declaration model.
        super(bindingComponent, root, 2
            , (AutoAcceptButtonBar) bindings[3]
            );
        // Clearing the tags used to locate views during mapBindings leaves them free for other
        // uses; storing this binding on the root under the data binding id lets the library find
        // the binding from the view.
        this.autoAcceptButtonBar.setTag(null);
        this.percentLayout = (PercentFrameLayout) bindings[0];
        this.percentLayout.setTag(null);
        this.pager = (ViewPager) bindings[1];
        this.pager.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        rightCallback = new VoidAction(this, 4);
        leftCallback = new VoidAction(this, 2);
        rightAutoCallback = new VoidAction(this, 3);
        leftAutoCallback = new VoidAction(this, 1);
        // invalidateAll runs last, after every view and callback field is assigned, so the first
        // executeBindings finds them set.
        invalidateAll();
    }

    /**
     * Bit 0x8000 appears in every mask of the first two blocks of executeBindings. Setting only
     * this bit therefore recomputes and reapplies everything, including the one-time button bar
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is still set; executeBindings clears them all at the
     * start of its pass.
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
     * Id 938 routes to the theme model and id 35 to the declaration model. Any other id returns
     * false, so the caller can tell the variable was not taken. A wrong object type for a matched
     * id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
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
    public void setDeclarationViewModel(@Nullable DrasaTroViewModel DeclarationViewModel) {
        updateRegistration(1, DeclarationViewModel);
        this.mDeclarationViewModel = DeclarationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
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
                return onChangeDeclarationViewModel((DrasaTroViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model changed (0x1); each other id marks one bit read by one mask
     * in executeBindings. Example: id 160 sets 0x4, and 0x4 & 0x8005 is nonzero, so only the
     * percent layout background is recomputed and reapplied.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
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
    /**
     * Uses the same pattern for the declaration model. Id 135 sets 0x400 for declarable-driven
     * state, and id 977 sets 0x800 for the pager and content-frame swap.
     */
    private boolean onChangeDeclarationViewModel(DrasaTroViewModel DeclarationViewModel, int fieldId) {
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
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        DrasaTroViewModel declarationViewModel = mDeclarationViewModel;
        boolean declarationViewModelJavaLangObjectNull = false;

        declarationViewModelJavaLangObjectNull = (declarationViewModel) != (null);
        if (declarationViewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    declarationViewModel.reset();
                    break;
                }
                case 2: {
                    declarationViewModel.reset();
                    break;
                }
                case 3: {
                    declarationViewModel.confirmOppositeDeclaration();
                    break;
                }
                case 4: {
                    declarationViewModel.validateDeclaration();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags inside the lock means any change arriving during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        DrasaTroViewModel declarationViewModel = mDeclarationViewModel;

        int progressColor;
        int lineDashWidth;
        int separatorColor;
        Drawable leftButtonDrawable;
        Drawable rightButtonDrawable;
        Drawable lineDashDrawable;
        int backgroundColor;
        // Theme-derived values are computed only when a theme bit or 0x8000 is set. With no theme
        // model each falls back to null or 0, which the setters below then apply.
        if ((dirtyFlags & 0x839dL) != 0) {
            if ((dirtyFlags & 0x8009L) != 0) {
                if (themeViewModel != null) {
                    lineDashDrawable = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.declaration_confirmation_line_dash);
                } else {
                    lineDashDrawable = null;
                }
                // The pager page margin uses the divider drawable's own width, so the dash fills
                // the gap between pages exactly.
                if (lineDashDrawable != null) {
                    lineDashWidth = lineDashDrawable.getIntrinsicWidth();
                } else {
                    lineDashWidth = 0;
                }
            } else {
                lineDashDrawable = null;
                lineDashWidth = 0;
            }
            if ((dirtyFlags & 0x8201L) != 0 && themeViewModel != null) {
                separatorColor = themeViewModel.getAddFavoriteSeparatorColor();
            } else {
                separatorColor = 0;
            }
            if ((dirtyFlags & 0x8011L) != 0 && themeViewModel != null) {
                leftButtonDrawable = themeViewModel.getTopLeftButtonDrawable();
            } else {
                leftButtonDrawable = null;
            }
            progressColor = (dirtyFlags & 0x8081L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationConfirmationValidateProgressColor) : 0;
            if ((dirtyFlags & 0x8005L) != 0 && themeViewModel != null) {
                backgroundColor = themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationConfirmationBackgroundColor);
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x8101L) != 0 && themeViewModel != null) {
                rightButtonDrawable = themeViewModel.getTopRightButtonDrawable();
            } else {
                rightButtonDrawable = null;
            }
        } else {
            lineDashDrawable = null;
            separatorColor = 0;
            leftButtonDrawable = null;
            progressColor = 0;
            backgroundColor = 0;
            rightButtonDrawable = null;
            lineDashWidth = 0;
        }

        int currentItem;
        boolean transitionDeclarationActive;
        boolean declarationActive;
        boolean bothDirections;
        int percentLayoutVisibility;
        String rightText;
        String leftText;
        boolean declarable;
        int contentFrameVisibility;
        int pagerVisibility;
        // Declaration-derived block. Bits at 0x10000 and above are never set by listeners. They
        // are ORed into the local copy to record which branch of a condition was taken, and later
        // blocks test them to decide what to compute.
        if ((dirtyFlags & 0xfc63L) != 0) {
            if ((dirtyFlags & 0xc063L) != 0) {
                if (declarationViewModel != null) {
                    bothDirections = declarationViewModel.isBothDirections();
                } else {
                    bothDirections = false;
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (bothDirections) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc063L) != 0) {
                    if (bothDirections) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                    }
                }
                // Both texts are loaded through the button bar's resources. Asking both directions
                // gives the pair no/yes; otherwise cancel/confirm.
                if ((dirtyFlags & 0xc002L) != 0) {
                    leftText = autoAcceptButtonBar.getResources()
                            .getString(bothDirections ? com.fenlerix.android.R.string.no
                            : com.fenlerix.android.R.string.cancel);
                    rightText = autoAcceptButtonBar.getResources()
                            .getString(bothDirections ? com.fenlerix.android.R.string.yes
                            : com.fenlerix.android.R.string.confirm);
                } else {
                    rightText = null;
                    leftText = null;
                }
            } else {
                rightText = null;
                bothDirections = false;
                leftText = null;
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                boolean oppositeWay;
                if (declarationViewModel != null) {
                    oppositeWay = declarationViewModel.isOppositeWay();
                } else {
                    oppositeWay = false;
                }
                // Visibility 0 is VISIBLE and 8 is GONE. Taking the opposite way shows the pager
                // and hides the content frame; otherwise the reverse.
                if (oppositeWay) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L;
                }
                pagerVisibility = oppositeWay ? 0 : 8;
                contentFrameVisibility = oppositeWay ? 8 : 0;
            } else {
                pagerVisibility = 0;
                contentFrameVisibility = 0;
            }
            if ((dirtyFlags & 0xa002L) != 0 && declarationViewModel != null) {
                transitionDeclarationActive = declarationViewModel.isDeclarationActive();
            } else {
                transitionDeclarationActive = false;
            }
            if ((dirtyFlags & 0x9002L) != 0) {
                if (declarationViewModel != null) {
                    declarationActive = declarationViewModel.isDeclarationActive();
                } else {
                    declarationActive = false;
                }
                // An active declaration selects pager page 0, an inactive one page 1.
                dirtyFlags |= declarationActive ? 0x200000000L : 0x100000000L;
                currentItem = declarationActive ? 0 : 1;
            } else {
                currentItem = 0;
                declarationActive = false;
            }
            if ((dirtyFlags & 0xc402L) != 0) {
                if (declarationViewModel != null) {
                    declarable = declarationViewModel.isDeclarable();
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
                // When declarable bits are present, the percent layout is shown only if the
                // declaration is declarable, otherwise hidden. The value is applied only under the
                // same 0x8402 mask below.
                percentLayoutVisibility = (dirtyFlags & 0x8402L) == 0 || declarable ? 0 : 8;
            } else {
                declarable = false;
                percentLayoutVisibility = 0;
            }
        } else {
            leftText = null;
            pagerVisibility = 0;
            declarable = false;
            rightText = null;
            percentLayoutVisibility = 0;
            contentFrameVisibility = 0;
            bothDirections = false;
            currentItem = 0;
            transitionDeclarationActive = false;
            declarationActive = false;
        }

        boolean notBothDirections;
        // Runs only when the declarable branch set 0x200000 or 0x800000000 on this pass. It
        // re-reads both-directions so notBothDirections is valid even if the first block skipped
        // that read.
        if ((dirtyFlags & 0x800200000L) != 0) {
            if (declarationViewModel != null) {
                bothDirections = declarationViewModel.isBothDirections();
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (bothDirections) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0xc063L) != 0) {
                if (bothDirections) {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                notBothDirections = !bothDirections;
            } else {
                notBothDirections = false;
            }
        } else {
            notBothDirections = false;
        }

        long autoAcceptFlags = dirtyFlags & 0xc402L;
        boolean rightAutoAcceptEnabled;
        boolean leftAutoAcceptEnabled;
        // Auto-accept can only be on for a declarable declaration, and only on one side. For
        // example, declarable true and bothDirections false turns on right auto-accept and turns
        // off left.
        if (autoAcceptFlags != 0) {
            rightAutoAcceptEnabled = declarable ? notBothDirections : false;
            leftAutoAcceptEnabled = declarable ? bothDirections : false;
        } else {
            rightAutoAcceptEnabled = false;
            leftAutoAcceptEnabled = false;
        }

        int validateTextColor;
        int cancelTextColor;
        // The branch bits set from bothDirections decide which colours are loaded. Either branch
        // sets one bit in 0x24000000 and one in 0x18000000, so both cancel and validate colours
        // are fetched whenever the text colours are due.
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
            // the colors swap when both directions are asked
            rightTextColor = bothDirections ? cancelTextColor : validateTextColor;
            leftTextColor = bothDirections ? validateTextColor : cancelTextColor;
        } else {
            leftTextColor = 0;
            rightTextColor = 0;
        }

        // Only an invalidateAll pass carries 0x8000 alone, so the fixed setup runs once per full
        // refresh: a 5000 ms auto-accept delay, text style 1, and the four callback wrappers.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.autoAcceptButtonBar.setAutoAcceptDelayMs(5000);
            this.autoAcceptButtonBar.setButtonsTextStyle(1);
            this.autoAcceptButtonBar.setLeftAutoCallback(this.leftAutoCallback);
            this.autoAcceptButtonBar.setLeftCallback(this.leftCallback);
            this.autoAcceptButtonBar.setRightAutoCallback(this.rightAutoCallback);
            this.autoAcceptButtonBar.setRightCallback(this.rightCallback);
        }
        if (autoAcceptFlags != 0) {
            this.autoAcceptButtonBar.setLeftAutoAcceptEnabled(leftAutoAcceptEnabled);
            this.autoAcceptButtonBar.setRightAutoAcceptEnabled(rightAutoAcceptEnabled);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.autoAcceptButtonBar.setLeftButtonBackground(leftButtonDrawable);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.autoAcceptButtonBar.setLeftText(leftText);
            this.autoAcceptButtonBar.setRightText(rightText);
        }
        if (textColorFlags != 0) {
            this.autoAcceptButtonBar.setLeftTextColor(leftTextColor);
            // The right text colour is passed as a single-colour ColorStateList, the left as a
            // plain int.
            this.autoAcceptButtonBar.setRightTextColor(ColorStateList.valueOf(rightTextColor));
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.autoAcceptButtonBar.setProgressBarColor(progressColor);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.autoAcceptButtonBar.setRightButtonBackground(rightButtonDrawable);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            // The right button's enabled state and the percent layout's visibility follow the same
            // declarable value, so a non-declarable declaration disables confirming and hides that
            // layout.
            this.autoAcceptButtonBar.setRightEnabled(declarable);
            this.percentLayout.setVisibility(percentLayoutVisibility);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            this.autoAcceptButtonBar.setSeparatorColor(separatorColor);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // A new ColorDrawable is built on each matching pass; with no theme model the colour
            // is 0.
            this.percentLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            this.pager.setVisibility(pagerVisibility);
            this.contentFrame.setVisibility(contentFrameVisibility);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            this.pager.setCurrentItem(currentItem);
            // The page index and the confirmation content are updated together from the same
            // declarationActive value.
            DrasaTroConfirmationBindingExtensions.bindConfirmationView(this.contentFrame, declarationViewModel, declarationActive);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.pager.setPageMargin(lineDashWidth);
            this.pager.setPageMarginDrawable(lineDashDrawable);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            // The transition helper gets the pager, the model and the active state read on this
            // pass; it runs only when bit 0x2000 (field 173), the model or 0x8000 changed.
            MobileDrasaTroConfirmationAnimationBindingExtensions.confirmationTransition(this.pager, declarationViewModel, transitionDeclarationActive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
