/*
 * Binds a fourteen-view dialog layout to a MobileThemeViewModel and a DefaultDialogViewModel, and
 * sends clicks on the overlay container and three buttons back to the view model. Change callbacks
 * from the two variables, and from the view model's three ButtonViewModel objects, each OR one bit
 * into mDirtyFlags under the object lock and return true so a rebind is requested. executeBindings
 * then copies and clears the flags and recomputes only the values whose bit mask meets the copy.
 * The theme supplies colours, backgrounds and drawables; the view model supplies texts,
 * visibilities and the separator flags that choose the button backgrounds. Bit 0x100000000000000,
 * set by invalidateAll, is part of every mask tested against dirtyFlags, so a full invalidation
 * refreshes every view.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.dialog.DialogTypeDisplayHelper;
import com.fenlerix.android.view.dialog.ButtonViewModel;
import com.fenlerix.android.view.dialog.DefaultDialogViewModel;
import com.fenlerix.android.view.dialog.DialogDataBindingExtensions;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.utils.DrawableFilter;
import com.fenlerix.androidCommons.utils.StringFilter;

import themebinding.ThemeBoundCallback;

import ratingbinding.RatingChangeListener;

/**
 * Implements the listener interface so the four click listener objects built in the constructor
 * can call onCallbackClick with their source id.
 */
public class DialogMobileBindingImpl extends DialogMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Pending-change bits. 0x1, 0x2 and 0x4 mark the second, third and first button objects as
     * replaced or wholly changed; 0x8 and 0x10 do the same for the theme and the view model.
     * 0x20–0x80000 are per-property button changes, 0x100000–0x4000000000 theme properties,
     * 0x8000000000–0x80000000000000 view model properties, and 0x100000000000000 a full
     * invalidation. The field starts with all bits set until the constructor's invalidateAll
     * overwrites it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. No change handler sets it, and invalidateAll and executeBindings both zero
     * it, so only its initial -1 can be non-zero, and only until the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags_2 = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.TextView subtitleView;
    // listeners
    @Nullable
    private final View.OnClickListener closeClickListener;
    /**
     * Listener with source id 2, which onCallbackClick routes to the view model's first button.
     */
    @Nullable
    private final View.OnClickListener firstButtonClickListener;
    /**
     * Listener with source id 3, which is routed to the second button.
     */
    @Nullable
    private final View.OnClickListener secondButtonClickListener;
    /**
     * Listener with source id 4, which is routed to the third button.
     */
    @Nullable
    private final View.OnClickListener thirdButtonClickListener;

    /**
     * mapBindings walks the root and collects the 14 tagged views into an array indexed by layout
     * position; the private constructor then casts each slot into its field.
     */
    public DialogMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, null));
    }
    /**
     * The 5 passed to super is the number of observable slots, matching the local field ids 0–4
     * that onFieldChange dispatches. Each array index must hold the view type it is cast to here,
     * or construction fails with a ClassCastException.
     */
    private DialogMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (com.rennorex.android.layout.TextImageButton) bindings[9]
            , (com.rennorex.android.layout.TextImageButton) bindings[11]
            , (com.rennorex.android.layout.TextImageButton) bindings[13]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (eu.rennorex.android.view.RoundImageView) bindings[2]
            , (android.widget.RatingBar) bindings[6]
            );
        // Every one of the 14 mapped views has its tag cleared, including contentLayout and
        // subtitleView, which are assigned further down.
        this.title.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.progressBar.setTag(null);
        this.message.setTag(null);
        this.container.setTag(null);
        this.buttonBar.setTag(null);
        this.topSeparator.setTag(null);
        this.bottomSeparator.setTag(null);
        this.icon.setTag(null);
        // Indexes 1 and 7 are not passed to the superclass, so this class holds them itself;
        // executeBindings sets the content background on the first and the subtitle text, colour
        // and visibility on the second.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.ratingBar.setTag(null);
        // Storing this binding under the data binding id on the root lets the library find the
        // binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        closeClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // The integer given to each listener is the source id that onCallbackClick switches on: 1
        // is the overlay container, 2 the first button, 3 the second and 4 the third.
        firstButtonClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        secondButtonClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        thirdButtonClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are assigned, because the full-invalidation bit set here
        // is what makes the first executeBindings attach them and compute every other value.
        invalidateAll();
    }

    /**
     * Assigns both words instead of ORing into them, so only the full-invalidation bit is left.
     * That bit is part of every mask executeBindings tests against dirtyFlags, so the next pass
     * recomputes and reapplies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000000000L;
                mDirtyFlags_2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either word holds bits that executeBindings has not yet consumed;
     * executeBindings clears both under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
        }
        return false;
    }

    // field ids are the generated BR constants
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 is the second button, 1
        // the third, 2 the first, 3 the theme and 4 the view model. A true result means a bit was
        // set and a rebind is needed. Unknown slots return false, and so do property ids the
        // handler does not list; neither changes any flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondButton((com.fenlerix.android.view.dialog.ButtonViewModel) variable, fieldId);
            case 1 :
                return onChangeViewModelThirdButton((com.fenlerix.android.view.dialog.ButtonViewModel) variable, fieldId);
            case 2 :
                return onChangeViewModelFirstButton((com.fenlerix.android.view.dialog.ButtonViewModel) variable, fieldId);
            case 3 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable, fieldId);
            case 4 :
                return onChangeViewModel((com.fenlerix.android.view.dialog.DefaultDialogViewModel) variable, fieldId);
        }
        return false;
    }
    /**
     * Maps the third button's properties to bits 0x2 and 0x400–0x4000; the first and second button
     * handlers map the same five ids to other bits, so each button is tracked on its own. Field id
     * 0, which data binding uses when every property changed, sets the slot bit 0x2, and 0x2
     * appears in every third-button mask. Example: id 109 sets 0x4000, which is in the visibility
     * mask 0x100000000004012 but not in the text mask 0x100000000003c12, so only the visibility is
     * recomputed.
     */
    private boolean onChangeViewModelThirdButton(com.fenlerix.android.view.dialog.ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the first button, with bits 0x4 and 0x8000–0x80000. Its text mask
     * 0x100000000078014 covers ids 219, 218, 213 and 113, while id 109 (0x80000) reaches only the
     * visibility mask 0x100000000080014.
     */
    private boolean onChangeViewModelFirstButton(com.fenlerix.android.view.dialog.ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the second button, with bits 0x1 and 0x20–0x200. The text mask
     * 0x1000000000001f1 takes 0x20–0x100, and the visibility mask 0x100000000000211 takes 0x200
     * (id 109).
     */
    private boolean onChangeViewModelSecondButton(com.fenlerix.android.view.dialog.ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 213) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of nineteen theme property ids maps to its own bit from 0x100000 to 0x4000000000, so
     * only the affected colour or drawable is refreshed. Example: id 202 sets 0x100000, which lies
     * inside the theme block's outer mask 0x1c002eff9f00018 and the overlay mask
     * 0x100000000100008, so the overlay colour is read again and the container gets a new
     * ColorDrawable.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 696) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 204) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Seventeen property ids map to bits 0x8000000000–0x80000000000000. Ids 618, 619 and 671
     * instead set 0x4, 0x1 and 0x2, the same bits as a whole change of the first, second and third
     * button slots. The changed button is then fetched from the view model again and re-registered
     * by the updateRegistration calls in executeBindings.
     */
    private boolean onChangeViewModel(com.fenlerix.android.view.dialog.DefaultDialogViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 1007) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 978) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 944) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 945) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == 892) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 581) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 936) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 888) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == 924) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == 692) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == 1017) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == 1018) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        else if (fieldId == 884) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == 842) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        else if (fieldId == 618) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 619) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 671) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 938 and 1004 select the theme and view model setters, and the cast throws if the object
     * has the wrong type. Any other id leaves the binding unchanged and returns false, meaning
     * this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (1004 == variableId) {
            setViewModel((com.fenlerix.android.view.dialog.DefaultDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration moves the slot-3 observer from the old theme to the new one, or drops it
     * for null, before the field is replaced. Bit 0x8 is part of every theme-derived mask, so all
     * theme values are recomputed, and notifyPropertyChanged(938) tells observers of this binding
     * that its theme variable changed.
     */
    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(3, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    /**
     * Same order as setTheme, for slot 4: the observer moves to the new view model, and bit 0x10
     * marks every view-model-derived value dirty, including the three button fetches and the
     * rating listener.
     */
    @Override
    public void setViewModel(@Nullable com.fenlerix.android.view.dialog.DefaultDialogViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1004);
        requestRebind();
    }

    /**
     * Every case reads mViewModel when the click happens, so the click reaches whichever view
     * model is current. Nothing happens if that view model is null, or if the requested button is
     * null.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                DefaultDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onOverlayClicked();
                }
                break;
            }
            // The button is looked up through the view model on each click rather than being
            // cached, so a button replaced after binding still gets its clicks.
            case 2: {
                DefaultDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ButtonViewModel viewModelFirstButton = viewModel.getFirstButton();
                    if (viewModelFirstButton != null) {
                        viewModelFirstButton.onClick();
                    }
                }
                break;
            }
            case 3: {
                DefaultDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ButtonViewModel viewModelSecondButton = viewModel.getSecondButton();
                    if (viewModelSecondButton != null) {
                        viewModelSecondButton.onClick();
                    }
                }
                break;
            }
            case 4: {
                DefaultDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ButtonViewModel viewModelThirdButton = viewModel.getThirdButton();
                    if (viewModelThirdButton != null) {
                        viewModelThirdButton.onClick();
                    }
                }
                break;
            }
        }
    }

    /**
     * Works in three stages: compute theme values, compute view model values, then apply each
     * value to its view when that value's mask meets the flag copy. A mask is the OR of every bit
     * whose change can alter the value. For example, the title text mask 0x100400000000010
     * combines full invalidation, view model property 581 (0x400000000000) and the view model
     * object bit 0x10.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_2;
        // The flags are copied and zeroed inside one lock. A change that arrives while views are
        // being updated therefore sets fresh bits and causes another pass, instead of being
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0L;
        }
        // Both variables are read once into locals, so a setter that runs during this pass takes
        // effect in the next pass.
        MobileThemeViewModel theme = mTheme;
        DefaultDialogViewModel viewModel = mViewModel;
        int positivePressedTextColor;
        int errorColor;
        Drawable buttonBarBackground;
        ThemeBoundCallback secondButtonBackgroundWithFirst;
        ThemeBoundCallback secondButtonBackgroundWithThird;
        Drawable contentBackground;
        int separatorColor;
        int overlayColor;
        int positiveTextColor;
        int neutralPressedTextColor;
        int neutralTextColor;
        int negativePressedTextColor;
        int negativeTextColor;
        ThemeBoundCallback secondButtonBackgroundWithBoth;
        DrawableFilter secondButtonBackgroundFilter;
        int textColor;
        // Each theme value is fetched only if its own bit, the theme bit 0x8 or the invalidation
        // bit is set, and only when a theme exists; otherwise it becomes 0 or null. The apply step
        // for each value uses the same mask, so a skipped value is never written, but a null theme
        // with a dirty mask writes 0 or null.
        if ((dirtyFlags & 0x1c002eff9f00018L) != 0L) {
            if ((dirtyFlags & 0x100000400000008L) != 0L && theme != null) {
                neutralTextColor = theme.getColor(com.fenlerix.android.R.color.DialogNeutralButtonTextColor);
            } else {
                neutralTextColor = 0;
            }
            negativePressedTextColor = (dirtyFlags & 0x100000010000008L) != 0L && theme != null
                    ? theme.getColor(com.fenlerix.android.R.color.DialogNegativeButtonPressedTextColor) : 0;
            errorColor = (dirtyFlags & 0x100000000800008L) != 0L && theme != null
                    ? theme.getColor(com.fenlerix.android.R.color.LoginErrorColor) : 0;
            neutralPressedTextColor = (dirtyFlags & 0x100000800000008L) != 0L && theme != null
                    ? theme.getColor(com.fenlerix.android.R.color.DialogNeutralButtonPressedTextColor) : 0;
            // The candidates for the second button's background are built only when a bit in
            // 0x1c00003c0000018 is set. That covers four theme properties
            // (0x40000000–0x200000000), view model properties 842 and 289, the theme bit, the view
            // model bit and invalidation. With no theme, all four callbacks are null.
            if ((dirtyFlags & 0x1c00003c0000018L) != 0L) {
                ThemeBoundCallback secondButtonDefaultBackground;
                if (theme != null) {
                    secondButtonBackgroundWithThird = new ThemeBoundCallback(theme, 0);
                    secondButtonBackgroundWithFirst = new ThemeBoundCallback(theme, 5);
                    secondButtonBackgroundWithBoth = new ThemeBoundCallback(theme, 3);
                    secondButtonDefaultBackground = new ThemeBoundCallback(theme, 7);
                } else {
                    secondButtonDefaultBackground = null;
                    secondButtonBackgroundWithThird = null;
                    secondButtonBackgroundWithFirst = null;
                    secondButtonBackgroundWithBoth = null;
                }
                // the second button's background depends on which neighbouring separators are shown
                Boolean always = Boolean.TRUE;
                // The filter starts with an always-true condition and the default callback. The
                // candidates that depend on the separators are added once both separator flags
                // have been read, and get() near the end of the pass produces the drawable.
                secondButtonBackgroundFilter = DrawableFilter.create(always);
                secondButtonBackgroundFilter.add(always, secondButtonDefaultBackground);
            } else {
                secondButtonBackgroundFilter = null;
                secondButtonBackgroundWithThird = null;
                secondButtonBackgroundWithFirst = null;
                secondButtonBackgroundWithBoth = null;
            }
            if ((dirtyFlags & 0x100000008000008L) != 0L && theme != null) {
                negativeTextColor = theme.getColor(com.fenlerix.android.R.color.DialogNegativeButtonTextColor);
            } else {
                negativeTextColor = 0;
            }
            separatorColor = (dirtyFlags & 0x100000020000008L) != 0L && theme != null
                    ? theme.getColor(com.fenlerix.android.R.color.DialogSeparatorColor) : 0;
            if ((dirtyFlags & 0x100000000400008L) != 0L && theme != null) {
                textColor = theme.getColor(com.fenlerix.android.R.color.DialogTextColor);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x100004000000008L) != 0L && theme != null) {
                positivePressedTextColor = theme.getColor(com.fenlerix.android.R.color.DialogPositiveButtonPressedTextColor);
            } else {
                positivePressedTextColor = 0;
            }
            if ((dirtyFlags & 0x100000000100008L) != 0L && theme != null) {
                overlayColor = theme.getColor(com.fenlerix.android.R.color.DialogOverlayBackgroundColor);
            } else {
                overlayColor = 0;
            }
            if ((dirtyFlags & 0x100002000000008L) != 0L && theme != null) {
                positiveTextColor = theme.getColor(com.fenlerix.android.R.color.DialogPositiveButtonTextColor);
            } else {
                positiveTextColor = 0;
            }
            if ((dirtyFlags & 0x100000000200008L) != 0L && theme != null) {
                contentBackground = theme.getDrawable(com.fenlerix.android.R.drawable.dialog_background);
            } else {
                contentBackground = null;
            }
            buttonBarBackground = (dirtyFlags & 0x100000001000008L) != 0L && theme != null ? theme.getButtonBarBackground() : null;
        } else {
            negativeTextColor = 0;
            textColor = 0;
            secondButtonBackgroundWithFirst = null;
            secondButtonBackgroundWithBoth = null;
            neutralPressedTextColor = 0;
            negativePressedTextColor = 0;
            secondButtonBackgroundWithThird = null;
            neutralTextColor = 0;
            secondButtonBackgroundFilter = null;
            contentBackground = null;
            separatorColor = 0;
            overlayColor = 0;
            positivePressedTextColor = 0;
            positiveTextColor = 0;
            errorColor = 0;
            buttonBarBackground = null;
        }
        boolean secondSeparatorVisible;
        String firstButtonText;
        boolean firstSeparatorVisible;
        DialogType type;
        Drawable iconDrawable;
        int messageVisibility;
        int firstSeparatorVisibility;
        int subtitleVisibility;
        CharSequence messageText;
        int ratingVisibility;
        boolean titleAllCaps;
        int progressVisibility;
        int secondSeparatorVisibility;
        boolean dialogVisible;
        int buttonBarVisibility;
        int thirdButtonVisibility;
        CharSequence titleText;
        boolean iconRoundEnabled;
        CharSequence subtitleText;
        boolean messageAllCaps;
        int secondButtonVisibility;
        int titleVisibility;
        int firstButtonVisibility;
        String secondButtonText;
        String thirdButtonText;
        // View model block, entered when any button, view model, theme-type or invalidation bit is
        // set. Each value is read only under its own mask, and every view model read falls back to
        // false or null when no view model is bound.
        if ((dirtyFlags & 0x1ffff93c60fffffL) != 0L) {
            firstSeparatorVisibility = View.GONE;
            // A hidden message uses GONE so it takes no space, while the subtitle below uses
            // INVISIBLE and keeps its space.
            if ((dirtyFlags & 0x100200000000010L) != 0L) {
                boolean viewModelMessageVisible;
                if (viewModel != null) {
                    viewModelMessageVisible = viewModel.isMessageVisible();
                } else {
                    viewModelMessageVisible = false;
                }
                // The local words also collect branch markers. Bits ORed into dirtyFlags_2 record
                // which way a condition went, and some of them steer later steps. The marker bits
                // ORed into dirtyFlags sit above every mask tested afterwards, so they never
                // change a later test. Neither local copy is written back to the fields.
                dirtyFlags_2 |= viewModelMessageVisible ? 0x100L : 0x80L;
                if (!viewModelMessageVisible) {
                    messageVisibility = View.GONE;
                } else {
                    messageVisibility = View.VISIBLE;
                }
            } else {
                messageVisibility = 0;
            }
            if ((dirtyFlags & 0x110000000000010L) != 0L) {
                boolean viewModelSubtitleVisible;
                if (viewModel != null) {
                    viewModelSubtitleVisible = viewModel.isSubtitleVisible();
                } else {
                    viewModelSubtitleVisible = false;
                }
                dirtyFlags_2 |= viewModelSubtitleVisible ? 0x400000L : 0x200000L;
                if (!viewModelSubtitleVisible) {
                    subtitleVisibility = View.INVISIBLE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitleVisibility = 0;
            }
            messageText = (dirtyFlags & 0x100080000000010L) != 0L && viewModel != null ? viewModel.getMessage() : null;
            // The second button is fetched whenever anything about it or the view model is dirty,
            // and is registered in slot 0 so that later property changes of the current button
            // reach onChangeViewModelSecondButton. Registering null drops the observer of the
            // previous button.
            if ((dirtyFlags & 0x1000000000003f1L) != 0L) {
                ButtonViewModel viewModelSecondButton;
                if (viewModel != null) {
                    viewModelSecondButton = viewModel.getSecondButton();
                } else {
                    viewModelSecondButton = null;
                }
                updateRegistration(0, viewModelSecondButton);
                if ((dirtyFlags & 0x1000000000001f1L) != 0L) {
                    boolean retry;
                    boolean close;
                    boolean ok;
                    String text;
                    if (viewModelSecondButton != null) {
                        text = viewModelSecondButton.getText();
                        retry = viewModelSecondButton.isRetry();
                        close = viewModelSecondButton.isClose();
                        ok = viewModelSecondButton.isOk();
                    } else {
                        retry = false;
                        close = false;
                        ok = false;
                        text = null;
                    }
                    // The button's own text is added under an always-true condition, followed by
                    // the close, retry and ok resource strings, each under its own flag.
                    // StringFilter.get() decides which candidate becomes the button text; with no
                    // button, all three flags are false and the text candidate is null.
                    Boolean always = Boolean.TRUE;
                    StringFilter textFilter = StringFilter.create(always);
                    textFilter.add(always, text);
                    textFilter.add(close, this.secondButton.getResources().getString(com.fenlerix.android.R.string.close));
                    textFilter.add(retry, this.secondButton.getResources().getString(com.fenlerix.android.R.string.retry));
                    textFilter.add(ok, this.secondButton.getResources().getString(com.fenlerix.android.R.string.ok));
                    secondButtonText = textFilter.get();
                } else {
                    secondButtonText = null;
                }
                // A missing button counts as not visible, so its view is set to GONE.
                if ((dirtyFlags & 0x100000000000211L) != 0L) {
                    boolean visible;
                    if (viewModelSecondButton != null) {
                        visible = viewModelSecondButton.isVisible();
                    } else {
                        visible = false;
                    }
                    if (visible) {
                        dirtyFlags_2 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    if (!visible) {
                        secondButtonVisibility = View.GONE;
                    } else {
                        secondButtonVisibility = View.VISIBLE;
                    }
                } else {
                    secondButtonVisibility = 0;
                }
            } else {
                secondButtonText = null;
                secondButtonVisibility = 0;
            }
            // All-caps defaults to false when no view model is bound; the title is only updated
            // under this same mask, and only on API 14 or later.
            if ((dirtyFlags & 0x100800000000010L) != 0L && viewModel != null) {
                titleAllCaps = viewModel.isTitleAllCaps();
            } else {
                titleAllCaps = false;
            }
            if ((dirtyFlags & 0x102000000000010L) != 0L) {
                boolean viewModelProgressVisible;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.isProgressVisible();
                } else {
                    viewModelProgressVisible = false;
                }
                dirtyFlags_2 |= viewModelProgressVisible ? 0x400L : 0x200L;
                if (!viewModelProgressVisible) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x101000000000010L) != 0L) {
                boolean viewModelTitleVisible;
                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.isTitleVisible();
                } else {
                    viewModelTitleVisible = false;
                }
                dirtyFlags_2 |= viewModelTitleVisible ? 0x10000L : 0x8000L;
                if (!viewModelTitleVisible) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleVisibility = 0;
            }
            // Same fetch, register and derive sequence as the second button, using slot 1 and the
            // third button's masks 0x100000000003c12 for text and 0x100000000004012 for
            // visibility.
            if ((dirtyFlags & 0x100000000007c12L) != 0L) {
                ButtonViewModel viewModelThirdButton;
                if (viewModel != null) {
                    viewModelThirdButton = viewModel.getThirdButton();
                } else {
                    viewModelThirdButton = null;
                }
                updateRegistration(1, viewModelThirdButton);
                if ((dirtyFlags & 0x100000000003c12L) != 0L) {
                    boolean retry;
                    boolean close;
                    boolean ok;
                    String text;
                    if (viewModelThirdButton != null) {
                        retry = viewModelThirdButton.isRetry();
                        text = viewModelThirdButton.getText();
                        close = viewModelThirdButton.isClose();
                        ok = viewModelThirdButton.isOk();
                    } else {
                        retry = false;
                        text = null;
                        close = false;
                        ok = false;
                    }
                    Boolean always = Boolean.TRUE;
                    StringFilter textFilter = StringFilter.create(always);
                    textFilter.add(always, text);
                    textFilter.add(close, this.thirdButton.getResources().getString(com.fenlerix.android.R.string.close));
                    textFilter.add(retry, this.thirdButton.getResources().getString(com.fenlerix.android.R.string.retry));
                    textFilter.add(ok, this.thirdButton.getResources().getString(com.fenlerix.android.R.string.ok));
                    thirdButtonText = textFilter.get();
                } else {
                    thirdButtonText = null;
                }
                if ((dirtyFlags & 0x100000000004012L) != 0L) {
                    boolean visible;
                    if (viewModelThirdButton != null) {
                        visible = viewModelThirdButton.isVisible();
                    } else {
                        visible = false;
                    }
                    dirtyFlags |= visible ? 0x4000000000000000L : 0x2000000000000000L;
                    if (!visible) {
                        thirdButtonVisibility = View.GONE;
                    } else {
                        thirdButtonVisibility = View.VISIBLE;
                    }
                } else {
                    thirdButtonVisibility = 0;
                }
            } else {
                thirdButtonText = null;
                thirdButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x100400000000010L) != 0L && viewModel != null) {
                titleText = viewModel.getTitle();
            } else {
                titleText = null;
            }
            // The dialog type feeds both the icon and bindDialogVisibility, so its mask is the
            // union of their masks, 0x100028000000018 and 0x100018000000010.
            if ((dirtyFlags & 0x100038000000018L) != 0L && viewModel != null) {
                type = viewModel.getType();
            } else {
                type = null;
            }
            // Rounding is on unless the view model disables it. With no view model, "disabled"
            // defaults to false, so rounding is enabled.
            if ((dirtyFlags & 0x100040000000010L) != 0L) {
                iconRoundEnabled = !(viewModel != null ? viewModel.isIconRoundingDisabled() : false);
            } else {
                iconRoundEnabled = false;
            }
            if ((dirtyFlags & 0x104000000000010L) != 0L) {
                boolean viewModelRatingVisible;
                if (viewModel != null) {
                    viewModelRatingVisible = viewModel.isRatingVisible();
                } else {
                    viewModelRatingVisible = false;
                }
                dirtyFlags_2 |= viewModelRatingVisible ? 0x40000L : 0x20000L;
                if (!viewModelRatingVisible) {
                    ratingVisibility = View.GONE;
                } else {
                    ratingVisibility = View.VISIBLE;
                }
            } else {
                ratingVisibility = 0;
            }
            // The second separator flag is read under the union of three masks: the bottom
            // separator's visibility, the second button's background candidates and
            // anySeparatorVisible.
            if ((dirtyFlags & 0x1c00013c6000018L) != 0L) {
                if (viewModel != null) {
                    secondSeparatorVisible = viewModel.isSecondSeparatorVisible();
                } else {
                    secondSeparatorVisible = false;
                }
                if ((dirtyFlags & 0x140000000000010L) != 0L) {
                    dirtyFlags |= secondSeparatorVisible ? 0x1000000000000000L : 0x800000000000000L;
                }
                // When the second separator is hidden, marker 0x80000 tells the step after this
                // block to make sure firstSeparatorVisible has been read, because
                // anySeparatorVisible then depends on it.
                if ((dirtyFlags & 0x1c0001006000018L) != 0L) {
                    if (secondSeparatorVisible) {
                        dirtyFlags_2 |= 0x100000L;
                    } else {
                        dirtyFlags_2 |= 0x80000L;
                    }
                }
                // Falling back to VISIBLE when this mask is clear does no harm, because
                // bottomSeparator's visibility is only applied under the same mask.
                if ((dirtyFlags & 0x140000000000010L) != 0L && !secondSeparatorVisible) {
                    secondSeparatorVisibility = View.GONE;
                } else {
                    secondSeparatorVisibility = View.VISIBLE;
                }
            } else {
                secondSeparatorVisible = false;
                secondSeparatorVisibility = 0;
            }
            // The visibility flag and the dialog type are handed together to bindDialogVisibility
            // on the container, under mask 0x100018000000010.
            dialogVisible = (dirtyFlags & 0x100018000000010L) != 0L && viewModel != null ? viewModel.isDialogVisible() : false;
            if ((dirtyFlags & 0x120000000000010L) != 0L) {
                boolean viewModelButtonBarVisible;
                if (viewModel != null) {
                    viewModelButtonBarVisible = viewModel.isButtonBarVisible();
                } else {
                    viewModelButtonBarVisible = false;
                }
                dirtyFlags_2 |= viewModelButtonBarVisible ? 0x40L : 0x20L;
                if (!viewModelButtonBarVisible) {
                    buttonBarVisibility = View.GONE;
                } else {
                    buttonBarVisibility = View.VISIBLE;
                }
            } else {
                buttonBarVisibility = 0;
            }
            // Same sequence for the first button, using slot 2, text mask 0x100000000078014 and
            // visibility mask 0x100000000080014.
            if ((dirtyFlags & 0x1000000000f8014L) != 0L) {
                ButtonViewModel viewModelFirstButton;
                if (viewModel != null) {
                    viewModelFirstButton = viewModel.getFirstButton();
                } else {
                    viewModelFirstButton = null;
                }
                updateRegistration(2, viewModelFirstButton);
                if ((dirtyFlags & 0x100000000078014L) != 0L) {
                    boolean close;
                    boolean ok;
                    boolean retry;
                    String text;
                    if (viewModelFirstButton != null) {
                        close = viewModelFirstButton.isClose();
                        ok = viewModelFirstButton.isOk();
                        text = viewModelFirstButton.getText();
                        retry = viewModelFirstButton.isRetry();
                    } else {
                        close = false;
                        text = null;
                        ok = false;
                        retry = false;
                    }
                    Boolean always = Boolean.TRUE;
                    StringFilter textFilter = StringFilter.create(always);
                    textFilter.add(always, text);
                    textFilter.add(close, this.firstButton.getResources().getString(com.fenlerix.android.R.string.close));
                    textFilter.add(retry, this.firstButton.getResources().getString(com.fenlerix.android.R.string.retry));
                    textFilter.add(ok, this.firstButton.getResources().getString(com.fenlerix.android.R.string.ok));
                    firstButtonText = textFilter.get();
                } else {
                    firstButtonText = null;
                }
                if ((dirtyFlags & 0x100000000080014L) != 0L) {
                    boolean visible;
                    if (viewModelFirstButton != null) {
                        visible = viewModelFirstButton.isVisible();
                    } else {
                        visible = false;
                    }
                    dirtyFlags |= visible ? 0x400000000000000L : 0x200000000000000L;
                    if (!visible) {
                        firstButtonVisibility = View.GONE;
                    } else {
                        firstButtonVisibility = View.VISIBLE;
                    }
                } else {
                    firstButtonVisibility = 0;
                }
            } else {
                firstButtonText = null;
                firstButtonVisibility = 0;
            }
            messageAllCaps = (dirtyFlags & 0x100100000000010L) != 0L && viewModel != null ? viewModel.isMessageAllCaps() : false;
            // resolveIcon receives the type, the view model's icon (null without a view model) and
            // the theme, which may be null, so a change to any of the three resolves the drawable
            // again.
            iconDrawable = (dirtyFlags & 0x100028000000018L) != 0L
                    ? DialogTypeDisplayHelper.resolveIcon(type, viewModel != null ? viewModel.getIcon() : null, theme) : null;
            // The first separator flag is read only under the second-button background mask. That
            // mask contains the top separator's mask 0x180000000000010, so the flag is always
            // known when topSeparator's visibility is applied.
            long secondButtonBackgroundDirty = dirtyFlags & 0x1c00003c0000018L;
            if (secondButtonBackgroundDirty != 0L) {
                if (viewModel != null) {
                    firstSeparatorVisible = viewModel.isFirstSeparatorVisible();
                } else {
                    firstSeparatorVisible = false;
                }
                long firstSeparatorDirty = dirtyFlags & 0x180000000000010L;
                if (firstSeparatorDirty != 0L) {
                    dirtyFlags_2 |= firstSeparatorVisible ? 0x4L : 0x2L;
                }
                if (secondButtonBackgroundDirty != 0L) {
                    dirtyFlags_2 |= firstSeparatorVisible ? 0x4000L : 0x2000L;
                }
                // Candidates reach the filter in this order: default, then with-first and
                // with-third, each under its separator flag, then with-both in the next step once
                // both flags are known.
                if (secondButtonBackgroundFilter != null) {
                    secondButtonBackgroundFilter.add(firstSeparatorVisible, secondButtonBackgroundWithFirst);
                }
                if (secondButtonBackgroundFilter != null) {
                    secondButtonBackgroundFilter.add(secondSeparatorVisible, secondButtonBackgroundWithThird);
                }
                // firstSeparatorVisibility starts as GONE. It becomes VISIBLE when the flag is
                // true, and also when the top separator's own mask is clear; that case is never
                // applied, because topSeparator is only updated under that mask.
                if (firstSeparatorDirty == 0L || firstSeparatorVisible) {
                    firstSeparatorVisibility = View.VISIBLE;
                }
            } else {
                secondButtonBackgroundFilter = null;
                firstSeparatorVisibility = 0;
                firstSeparatorVisible = false;
            }
            subtitleText = (dirtyFlags & 0x108000000000010L) != 0L && viewModel != null ? viewModel.getSubtitle() : null;
        } else {
            firstButtonText = null;
            secondButtonText = null;
            secondButtonBackgroundFilter = null;
            thirdButtonText = null;
            firstButtonVisibility = 0;
            secondButtonVisibility = 0;
            titleAllCaps = false;
            titleText = null;
            titleVisibility = 0;
            subtitleText = null;
            messageAllCaps = false;
            progressVisibility = 0;
            thirdButtonVisibility = 0;
            firstSeparatorVisible = false;
            secondSeparatorVisible = false;
            type = null;
            iconDrawable = null;
            iconRoundEnabled = false;
            messageVisibility = 0;
            firstSeparatorVisibility = 0;
            subtitleVisibility = 0;
            messageText = null;
            ratingVisibility = 0;
            secondSeparatorVisibility = 0;
            dialogVisible = false;
            buttonBarVisibility = 0;
        }
        // Marker 0x80000 can be set by theme bits 0x2000000, 0x4000000 or 0x1000000000, which are
        // outside the second-button background mask, so firstSeparatorVisible may not have been
        // read yet. It is read here because anySeparatorVisible needs it whenever the second
        // separator is hidden.
        if ((dirtyFlags_2 & 0x80000L) != 0L) {
            if (viewModel != null) {
                firstSeparatorVisible = viewModel.isFirstSeparatorVisible();
            }
            if ((dirtyFlags & 0x180000000000010L) != 0L) {
                dirtyFlags_2 |= !firstSeparatorVisible ? 0x2L : 0x4L;
            }
            if ((dirtyFlags & 0x1c00003c0000018L) != 0L) {
                dirtyFlags_2 |= !firstSeparatorVisible ? 0x2000L : 0x4000L;
            }
        }
        boolean anySeparatorVisible;
        // True when either separator is shown. Markers 0x10 or 0x8 and 0x1000 or 0x800 then
        // request the right, single or left button backgrounds from the theme.
        if ((dirtyFlags & 0x1c0001006000018L) != 0L) {
            if (secondSeparatorVisible) {
                anySeparatorVisible = true;
            } else {
                anySeparatorVisible = firstSeparatorVisible;
            }
            if ((dirtyFlags & 0x1c0001004000018L) != 0L) {
                if (anySeparatorVisible) {
                    dirtyFlags_2 |= 0x10L;
                } else {
                    dirtyFlags_2 |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x1c0000006000018L) != 0L) {
                dirtyFlags_2 |= anySeparatorVisible ? 0x1000L : 0x800L;
            }
        } else {
            anySeparatorVisible = false;
        }
        // bothSeparatorsVisible is the logical AND of the two flags and adds the last candidate;
        // get() then turns the filled filter into the second button's drawable.
        long secondButtonBackgroundDirty = dirtyFlags & 0x1c00003c0000018L;
        Drawable secondButtonBackground;
        if (secondButtonBackgroundDirty != 0L) {
            boolean bothSeparatorsVisible = firstSeparatorVisible ? secondSeparatorVisible : false;
            if (secondButtonBackgroundFilter != null) {
                secondButtonBackgroundFilter.add(bothSeparatorsVisible, secondButtonBackgroundWithBoth);
            }
            if (secondButtonBackgroundFilter != null) {
                secondButtonBackground = secondButtonBackgroundFilter.get();
            } else {
                secondButtonBackground = null;
            }
        } else {
            secondButtonBackground = null;
        }
        Drawable thirdButtonBackground;
        Drawable singleButtonBackground;
        Drawable firstButtonBackground;
        // Example: first separator shown, second hidden. anySeparatorVisible is true, markers 0x10
        // and 0x1000 are set, the third button gets getRightButtonBackground() and the first gets
        // getLeftButtonBackground(). With both hidden, markers 0x8 and 0x800 fetch
        // getSingleButtonBackground() for both buttons. Each fetch yields null without a theme.
        if ((dirtyFlags_2 & 0x1818L) != 0L) {
            thirdButtonBackground = (dirtyFlags_2 & 0x10L) != 0L && theme != null ? theme.getRightButtonBackground() : null;
            if ((dirtyFlags_2 & 0x808L) != 0L && theme != null) {
                singleButtonBackground = theme.getSingleButtonBackground();
            } else {
                singleButtonBackground = null;
            }
            firstButtonBackground = (dirtyFlags_2 & 0x1000L) != 0L && theme != null ? theme.getLeftButtonBackground() : null;
        } else {
            firstButtonBackground = null;
            thirdButtonBackground = null;
            singleButtonBackground = null;
        }
        // When no separator is shown, the single-button background replaces the right one.
        long thirdButtonBackgroundDirty = dirtyFlags & 0x1c0001004000018L;
        if (thirdButtonBackgroundDirty != 0L) {
            if (!anySeparatorVisible) {
                thirdButtonBackground = singleButtonBackground;
            }
        } else {
            thirdButtonBackground = null;
        }
        // When no separator is shown, the single-button background replaces the left one for the
        // first button too.
        long firstButtonBackgroundDirty = dirtyFlags & 0x1c0000006000018L;
        if (firstButtonBackgroundDirty != 0L) {
            if (!anySeparatorVisible) {
                firstButtonBackground = singleButtonBackground;
            }
        } else {
            firstButtonBackground = null;
        }
        // Apply stage: each view property is written only if its mask meets the flag copy, using
        // the values computed above.
        if ((dirtyFlags & 0x100400000000010L) != 0L) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // TextView.setAllCaps needs API 14, so older platforms skip it.
        if ((dirtyFlags & 0x100800000000010L) != 0L && ViewDataBinding.getBuildSdkInt() >= 14) {
            this.title.setAllCaps(titleAllCaps);
        }
        // The title and the message share the theme's dialog text colour.
        if ((dirtyFlags & 0x100000000400008L) != 0L) {
            this.title.setTextColor(textColor);
            this.message.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x101000000000010L) != 0L) {
            this.title.setVisibility(titleVisibility);
        }
        if (firstButtonBackgroundDirty != 0L) {
            this.firstButton.setBackground(firstButtonBackground);
        }
        // The listener objects are final, so they are attached only on a full invalidation rather
        // than on every pass; the container's listener reports overlay clicks.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            DataBindingExtensions.setOnClickListener(this.firstButton, firstButtonClickListener);
            DataBindingExtensions.setOnClickListener(this.secondButton, secondButtonClickListener);
            DataBindingExtensions.setOnClickListener(this.thirdButton, thirdButtonClickListener);
            this.container.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x100000000078014L) != 0L) {
            this.firstButton.setText(firstButtonText);
        }
        // The first button uses the theme's negative colours, the second its neutral colours and
        // the third its positive colours, each with a separate pressed colour.
        if ((dirtyFlags & 0x100000008000008L) != 0L) {
            this.firstButton.setTextColor(negativeTextColor);
        }
        if ((dirtyFlags & 0x100000000080014L) != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((dirtyFlags & 0x100000010000008L) != 0L) {
            this.firstButton.setTextColorPressed(negativePressedTextColor);
        }
        if (secondButtonBackgroundDirty != 0L) {
            this.secondButton.setBackground(secondButtonBackground);
        }
        if ((dirtyFlags & 0x1000000000001f1L) != 0L) {
            this.secondButton.setText(secondButtonText);
        }
        if ((dirtyFlags & 0x100000400000008L) != 0L) {
            this.secondButton.setTextColor(neutralTextColor);
        }
        if ((dirtyFlags & 0x100000000000211L) != 0L) {
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        if ((dirtyFlags & 0x100000800000008L) != 0L) {
            this.secondButton.setTextColorPressed(neutralPressedTextColor);
        }
        if (thirdButtonBackgroundDirty != 0L) {
            this.thirdButton.setBackground(thirdButtonBackground);
        }
        if ((dirtyFlags & 0x100000000003c12L) != 0L) {
            this.thirdButton.setText(thirdButtonText);
        }
        if ((dirtyFlags & 0x100002000000008L) != 0L) {
            this.thirdButton.setTextColor(positiveTextColor);
        }
        if ((dirtyFlags & 0x100000000004012L) != 0L) {
            this.thirdButton.setVisibility(thirdButtonVisibility);
        }
        if ((dirtyFlags & 0x100004000000008L) != 0L) {
            this.thirdButton.setTextColorPressed(positivePressedTextColor);
        }
        if ((dirtyFlags & 0x102000000000010L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x100080000000010L) != 0L) {
            TextViewBindingAdapter.setText(this.message, messageText);
        }
        if ((dirtyFlags & 0x100100000000010L) != 0L && ViewDataBinding.getBuildSdkInt() >= 14) {
            this.message.setAllCaps(messageAllCaps);
        }
        if ((dirtyFlags & 0x100200000000010L) != 0L) {
            this.message.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x100000000100008L) != 0L) {
            // The overlay colour is wrapped in a new ColorDrawable each time it changes.
            this.container.setBackground(new ColorDrawable(overlayColor));
        }
        if ((dirtyFlags & 0x100018000000010L) != 0L) {
            DialogDataBindingExtensions.bindDialogVisibility(this.container, dialogVisible, type);
        }
        if ((dirtyFlags & 0x100000001000008L) != 0L) {
            this.buttonBar.setBackground(buttonBarBackground);
        }
        if ((dirtyFlags & 0x120000000000010L) != 0L) {
            this.buttonBar.setVisibility(buttonBarVisibility);
        }
        // Both separators take one theme colour, each through its own ColorDrawable.
        if ((dirtyFlags & 0x100000020000008L) != 0L) {
            this.topSeparator.setBackground(new ColorDrawable(separatorColor));
            this.bottomSeparator.setBackground(new ColorDrawable(separatorColor));
        }
        // The top separator follows the first separator flag and the bottom one follows the
        // second, each under its own view model property bit.
        if ((dirtyFlags & 0x180000000000010L) != 0L) {
            this.topSeparator.setVisibility(firstSeparatorVisibility);
        }
        if ((dirtyFlags & 0x140000000000010L) != 0L) {
            this.bottomSeparator.setVisibility(secondSeparatorVisibility);
        }
        if ((dirtyFlags & 0x100028000000018L) != 0L) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x100040000000010L) != 0L) {
            this.icon.setRoundEnable(iconRoundEnabled);
        }
        if ((dirtyFlags & 0x100000000200008L) != 0L) {
            this.contentLayout.setBackground(contentBackground);
        }
        if ((dirtyFlags & 0x108000000000010L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // The subtitle's text colour comes from the theme's error colour.
        if ((dirtyFlags & 0x100000000800008L) != 0L) {
            this.subtitleView.setTextColor(errorColor);
        }
        if ((dirtyFlags & 0x110000000000010L) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x104000000000010L) != 0L) {
            this.ratingBar.setVisibility(ratingVisibility);
        }
        // A new RatingChangeListener wrapping the current view model is attached whenever the view
        // model is set or everything is invalidated; when no view model is bound, it receives
        // null.
        if ((dirtyFlags & 0x100000000000010L) != 0L) {
            this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(viewModel));
        }
    }
}
