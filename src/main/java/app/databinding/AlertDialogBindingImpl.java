/*
 * Binds a dialog layout of fourteen views to two observable variables: a theme resources object
 * that supplies colours and backgrounds, and a dialog view model that supplies texts, visibility
 * flags, a dialog type, an icon and three button-state objects. Setters and onFieldChange record
 * each change as a bit in the dirty-flag longs under the instance lock and ask for a rebind.
 * executeBindings snapshots and clears those bits, computes only the values whose masks are dirty,
 * and writes only those values to the views. Each button-state object is observed in its own slot,
 * so a change to one button re-reads only that button's values. Clicks on the three buttons and on
 * the outer frame come back through onItemClick, which looks up the current view model at click
 * time.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.R;
import com.fenlerix.android.view.RoundImageView;
import com.fenlerix.android.view.TextImageButton;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import app.dialog.DialogButtonState;
import app.dialog.DialogSounds;
import app.dialog.DialogViewModel;
import app.dialog.icons.DialogIcons;
import app.listeners.PositionClickListener;
import app.sos.theme.RatingBarBinder;
import app.util2.ConditionalDrawableBuilder;
import app.util2.ConditionalTextBuilder;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import java.util.function.Supplier;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Extends the base binding, which holds the inherited view fields and the navigationItem and
 * welcomePresenter variables. Implements ClickCallback so the four PositionClickListener instances
 * report clicks back here, each with its own numeric id.
 */
public final class AlertDialogBindingImpl extends BaseFragmentBinding implements PositionClickListener.ClickCallback {
    // Dirty bits of the bound observables; the second field holds the overflow bits.
    private long dirtyFlags = -1L;
    /**
     * Starts with every bit set, like dirtyFlags, but invalidateAll sets it to zero and nothing in
     * this class sets its bits afterwards. executeBindings only adds bits to a local copy, so
     * pending work is carried by dirtyFlags.
     */
    private long dirtyFlagsHigh = -1L;
    /**
     * Taken from binding slot 1 and held here rather than in the base class; only its background
     * is bound, from the theme's dialog background drawable.
     */
    private final LinearLayout contentLayout;
    /**
     * Taken from binding slot 7. It receives the view model's getSubtitle text, the theme's error
     * colour and a visibility driven by isLoading.
     */
    private final TextView messageText;
    /**
     * Id 4 makes onItemClick run the action of getRetryButton. It is attached to cancelButton only
     * on a full invalidation.
     */
    private final PositionClickListener positiveButtonCallback;
    /**
     * Id 2 makes onItemClick run the action of getValidateButton. It is attached to connectButton.
     */
    private final PositionClickListener negativeButtonCallback;
    /**
     * Id 3 makes onItemClick run the action of getCloseButton. It is attached to offerButton.
     */
    private final PositionClickListener neutralButtonCallback;
    /**
     * Id 1 makes onItemClick call onOutsideClick. It is the plain click listener of the outer
     * contentFrame.
     */
    private final PositionClickListener backgroundCallback;
    
    /**
     * mapBindings walks the inflated root and collects the 14 views the layout marked for binding
     * into an array indexed by binding slot. The private constructor then picks views out of that
     * array by position.
     */
    public AlertDialogBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, null, null));
    }

    private AlertDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The array positions must match the layout's slots. Slot 0 is the root FrameLayout, slots
        // 1 and 7 stay in this class, and the rest go to the base class.
        super(component, root, (TextView) bindings[4], (TextImageButton) bindings[9], (TextImageButton) bindings[11],
                (TextImageButton) bindings[13], (ProgressBar) bindings[5], (TextView) bindings[3],
                (FrameLayout) bindings[0], (LinearLayout) bindings[8], (View) bindings[10], (View) bindings[12],
                (RoundImageView) bindings[2], (RatingBar) bindings[6]);
        // Each bound view has its lookup tag cleared once mapBindings has found it, so the tag
        // slot no longer carries binding data.
        titleView.setTag(null);
        connectButton.setTag(null);
        offerButton.setTag(null);
        cancelButton.setTag(null);
        loadingBar.setTag(null);
        subtitleView.setTag(null);
        contentFrame.setTag(null);
        buttonRow.setTag(null);
        topDivider.setTag(null);
        bottomDivider.setTag(null);
        roundImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.messageText = (TextView) bindings[7];
        this.messageText.setTag(null);
        ratingBar.setTag(null);
        // Storing this binding on the root under BindingTags.dataBinding lets code holding only
        // the root view get the binding back.
        root.setTag(BindingTags.dataBinding, this);
        // These ids must match the branches of onItemClick: 1 is outer click, 2 is validate, 3 is
        // close and 4 is retry. Swapping a number here sends a tap to another button's action.
        this.positiveButtonCallback = new PositionClickListener(this, 4);
        this.negativeButtonCallback = new PositionClickListener(this, 2);
        this.neutralButtonCallback = new PositionClickListener(this, 3);
        this.backgroundCallback = new PositionClickListener(this, 1);
        // Called last, after every final field is assigned, because the scheduled binding pass
        // reads those fields and the callbacks.
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both longs are read under the same lock that setters, onFieldChange and
            // executeBindings use, so a half-written pair of flags is never seen.
            return this.dirtyFlags != 0L || this.dirtyFlagsHigh != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 72057594037927936 is 2^56, that is 0x100000000000000. Every mask tested in
            // executeBindings includes this bit, so after invalidateAll one pass recomputes and
            // rewrites every view value, and the click listeners are attached only in such a pass.
            this.dirtyFlags = 72057594037927936L;
            this.dirtyFlagsHigh = 0L;
        }
        // Schedules a binding pass instead of running executeBindings right away, so several
        // invalidations before the pass are merged into one.
        requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(int index, Object value, int fieldId) {
        DialogButtonState buttonState;
        switch (index) {
            // Slot 0 holds the object returned by getCloseButton. Field 0, the whole-object
            // change, sets 1L. Fields 215, 214, 209 and 109 feed the button text mask 0x1f1, and
            // field 105 feeds the visibility mask 0x211.
            case 0:
                buttonState = (DialogButtonState) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else if (fieldId == 215) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 214) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else if (fieldId == 209) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else if (fieldId == 109) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    if (fieldId != 105) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                }
                return true;
            
            // Slot 1 is the retry button shown on cancelButton. Its bits are 2L and 0x400 to
            // 0x4000. The text is rebuilt under mask 0x3c12 and the visibility under 0x4012, both
            // together with the view model and full-invalidation bits.
            case 1:
                buttonState = (DialogButtonState) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else if (fieldId == 215) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else if (fieldId == 214) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else if (fieldId == 209) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else if (fieldId == 109) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                } else {
                    if (fieldId != 105) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                }
                return true;
            
            // Slot 2 is the validate button shown on connectButton. Its bits are 4L and 0x8000 to
            // 0x80000. The text mask uses 0x78014 and the visibility mask uses 0x80014.
            case 2:
                buttonState = (DialogButtonState) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (fieldId == 215) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                } else if (fieldId == 214) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                } else if (fieldId == 209) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000L;
                    }
                } else if (fieldId == 109) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000L;
                    }
                } else {
                    if (fieldId != 105) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000L;
                    }
                }
                return true;
            
            // The theme object has bit 8L for itself and one bit for each of its 19 tracked
            // fields, bits 20 through 38. For example, field 198 sets 0x100000, which only the
            // overlay mask 0x100000000100008 reads, so it repaints only contentFrame's background.
            case 3:
                MapThemeResources mapThemeResources = (MapThemeResources) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else if (fieldId == 198) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100000L;
                    }
                } else if (fieldId == 185) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200000L;
                    }
                } else if (fieldId == 204) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400000L;
                    }
                } else if (fieldId == 703) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800000L;
                    }
                } else if (fieldId == 186) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000000L;
                    }
                } else if (fieldId == 188) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000000L;
                    }
                } else if (fieldId == 202) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000000L;
                    }
                } else if (fieldId == 195) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000000L;
                    }
                } else if (fieldId == 194) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000000L;
                    }
                } else if (fieldId == 201) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000000L;
                    }
                } else if (fieldId == 191) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000000L;
                    }
                } else if (fieldId == 189) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000000L;
                    }
                } else if (fieldId == 193) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100000000L;
                    }
                } else if (fieldId == 203) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200000000L;
                    }
                } else if (fieldId == 197) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400000000L;
                    }
                } else if (fieldId == 196) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800000000L;
                    }
                } else if (fieldId == 192) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000000000L;
                    }
                } else if (fieldId == 200) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000000000L;
                    }
                } else {
                    if (fieldId != 199) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000000000L;
                    }
                }
                return true;
            
            case 4:
                // The view model has bit 0x10 for itself and bits 39 through 55 for its fields.
                // For example, field 579 sets 2^46, the only field bit in the title-text mask
                // 0x100400000000010.
                DialogViewModel dialogViewModel = (DialogViewModel) value;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else if (fieldId == 205) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000000000L;
                    }
                } else if (fieldId == 1029) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000000000L;
                    }
                } else if (fieldId == 148) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000000000L;
                    }
                } else if (fieldId == 998) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000000000L;
                    }
                } else if (fieldId == 962) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000000000L;
                    }
                } else if (fieldId == 963) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100000000000L;
                    }
                } else if (fieldId == 898) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200000000000L;
                    }
                } else if (fieldId == 579) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400000000000L;
                    }
                } else if (fieldId == 954) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800000000000L;
                    }
                } else if (fieldId == 894) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000000000000L;
                    }
                } else if (fieldId == 943) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000000000000L;
                    }
                } else if (fieldId == 699) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000000000000L;
                    }
                } else if (fieldId == 1040) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000000000000L;
                    }
                } else if (fieldId == 1041) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000000000000L;
                    }
                } else if (fieldId == 890) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000000000000L;
                    }
                } else if (fieldId == 848) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000000000000L;
                    }
                } else if (fieldId == 285) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000000000000L;
                    }
                } else if (fieldId == 616) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (fieldId == 617) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    if (fieldId != 675) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                }
                return true;
            
            default:
                // Only slots 0 to 4 are registered, so any other index is ignored.
                return false;
        }
    }
    
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 956 is the theme and 1026 is the view model. Any other id returns false, so
        // the caller knows this layout does not bind it. A value of the wrong type fails at the
        // cast.
        if (956 == variableId) {
            setNavigationItem((MapThemeResources) value);
        }
        else {
            if (1026 != variableId) {
                return false;
            }
            setPresenter((DialogViewModel) value);
        }
        return true;
    }
    
    @Override
    public final void setNavigationItem(MapThemeResources navigationItem) {
        // Moves slot 3's observer from the old theme object to the new one, so the new object's
        // field changes reach case 3. Setting 8L then dirties every mask that mentions the theme,
        // without touching the field bits.
        updateRegistration(3, navigationItem);
        this.navigationItem = navigationItem;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    
    @Override
    public final void setPresenter(DialogViewModel presenter) {
        // Same sequence as for the theme, but in slot 4 with bit 0x10. Since 0x10 is in nearly
        // every presenter-driven mask, assigning any presenter, even the same one again,
        // recomputes almost all texts and visibilities.
        updateRegistration(4, presenter);
        this.welcomePresenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1026);
        requestRebind();
    }
    
    @Override
    public final void onItemClick(int index) {
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index == 4) {
                        DialogViewModel dialogViewModel = this.welcomePresenter;
                        boolean hasPresenter = dialogViewModel != null;
                        if (hasPresenter) {
                            DialogButtonState dialogButtonState = dialogViewModel.getRetryButton();
                            boolean hasButton = dialogButtonState != null;
                            if (hasButton) {
                                dialogButtonState.runAction();
                            }
                        }
                    }
                } else {
                    DialogViewModel dialogViewModel = this.welcomePresenter;
                    boolean hasPresenter = dialogViewModel != null;
                    if (hasPresenter) {
                        DialogButtonState dialogButtonState = dialogViewModel.getCloseButton();
                        boolean hasButton = dialogButtonState != null;
                        if (hasButton) {
                            dialogButtonState.runAction();
                        }
                    }
                }
            } else {
                DialogViewModel dialogViewModel = this.welcomePresenter;
                boolean hasPresenter = dialogViewModel != null;
                if (hasPresenter) {
                    DialogButtonState dialogButtonState = dialogViewModel.getValidateButton();
                    boolean hasButton = dialogButtonState != null;
                    if (hasButton) {
                        dialogButtonState.runAction();
                    }
                }
            }
        } else {
            DialogViewModel dialogViewModel = this.welcomePresenter;
            boolean hasPresenter = dialogViewModel != null;
            if (hasPresenter) {
                dialogViewModel.onOutsideClick();
            }
        }
    }
    
    @Override
    protected final void executeBindings() {
        long flags;
        long flagsHigh;
        // Snapshotting and clearing inside one lock means a change made while this pass runs sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            flagsHigh = this.dirtyFlagsHigh;
            this.dirtyFlagsHigh = 0L;
        }
        // Both variables are read once, so the whole pass uses one consistent pair even if a
        // setter runs on another thread meanwhile.
        MapThemeResources navigationItem = this.navigationItem;
        DialogViewModel presenter = this.welcomePresenter;
        Drawable buttonRowBackground;
        int positiveButtonPressedTextColor;
        int positiveButtonTextColor;
        Drawable contentBackground;
        int overlayBackgroundColor;
        Supplier<Drawable> leftBackground;
        int errorTextColor;
        int neutralButtonPressedTextColor;
        int neutralButtonTextColor;
        int negativeButtonPressedTextColor;
        int negativeButtonTextColor;
        Supplier<Drawable> middleBackground;
        Supplier<Drawable> rightBackground;
        ConditionalDrawableBuilder neutralBackgroundBuilder;
        int dialogTextColor;
        int separatorColor;
        // The theme block runs when any theme bit, the presenter bit or the full-invalidation bit
        // is set. Each colour is read only when its own mask is dirty and the theme is non-null,
        // otherwise it is 0. For example, the neutral text colour mask 0x100000400000008 is 2^56
        // plus theme field 197 (2^34) plus the theme object bit 8.
        if ((0x1c002eff9f00018L & flags) != 0L) {
            neutralButtonTextColor = (flags & 0x100000400000008L) != 0L && navigationItem != null
                    ? navigationItem.getColor(R.color.DialogNeutralButtonTextColor) : 0;
            negativeButtonPressedTextColor = (flags & 0x100000010000008L) != 0L && navigationItem != null
                    ? navigationItem.getColor(R.color.DialogNegativeButtonPressedTextColor) : 0;
            errorTextColor = (flags & 0x100000000800008L) != 0L && navigationItem != null
                    ? navigationItem.getColor(R.color.LoginErrorColor) : 0;
            neutralButtonPressedTextColor = (flags & 0x100000800000008L) != 0L && navigationItem != null
                    ? navigationItem.getColor(R.color.DialogNeutralButtonPressedTextColor) : 0;
            // The neutral-button background mask 0x1c00003c0000018 covers theme fields 191, 189,
            // 193 and 203 (bits 30 to 33), view-model fields 848 and 285 (bits 54 and 55), both
            // objects and full invalidation. The builder is created only when this mask is dirty.
            if ((0x1c00003c0000018L & flags) != 0L) {
                Supplier<Drawable> defaultBackground;
                if (navigationItem != null) {
                    // The theme's four neutral-button background suppliers (BR 189/191/193/203),
                    // shrinker-merged holders, run as lambdas: single = bottom corners, a button
                    // only on the left = bottom-right corner, only on the right = bottom-left,
                    // both = no corner (the state list of the button colours).
                    rightBackground = navigationItem::getDialogBottomLeftBackground;
                    leftBackground = navigationItem::getDialogBottomRightBackground;
                    middleBackground = () -> StateListDrawableBuilder.create()
                            .addState(new ColorDrawable(navigationItem.getColor(R.color.DialogButtonBackgroundColorNotPressed)), StateListDrawableBuilder.State.NOT_PRESSED)
                            .addState(new ColorDrawable(navigationItem.getColor(R.color.DialogButtonBackgroundColorPressed)), StateListDrawableBuilder.State.PRESSED)
                            .build();
                    defaultBackground = navigationItem::getDialogBottomCornerBackground;
                } else {
                    defaultBackground = null;
                    rightBackground = null;
                    leftBackground = null;
                    middleBackground = null;
                }
                // The default bottom-corner supplier is added with no condition. The left, right
                // and middle candidates are added later, once the view-model flags are known. With
                // no theme, every supplier is null.
                Boolean always = Boolean.TRUE;
                neutralBackgroundBuilder = ConditionalDrawableBuilder.create();
                neutralBackgroundBuilder.ifMatches(always, defaultBackground);
            } else {
                neutralBackgroundBuilder = null;
                rightBackground = null;
                leftBackground = null;
                middleBackground = null;
            }
            negativeButtonTextColor = (flags & 0x100000008000008L) != 0L && navigationItem != null
                    ? navigationItem.getColor(R.color.DialogNegativeButtonTextColor) : 0;
            if ((flags & 0x100000020000008L) != 0L && navigationItem != null) {
                separatorColor = navigationItem.getColor(R.color.DialogSeparatorColor);
            } else {
                separatorColor = 0;
            }
            if ((flags & 0x100000000400008L) != 0L && navigationItem != null) {
                dialogTextColor = navigationItem.getColor(R.color.DialogTextColor);
            } else {
                dialogTextColor = 0;
            }
            if ((flags & 0x100004000000008L) != 0L && navigationItem != null) {
                positiveButtonPressedTextColor = navigationItem.getColor(R.color.DialogPositiveButtonPressedTextColor);
            } else {
                positiveButtonPressedTextColor = 0;
            }
            if ((flags & 0x100000000100008L) != 0L && navigationItem != null) {
                overlayBackgroundColor = navigationItem.getColor(R.color.DialogOverlayBackgroundColor);
            } else {
                overlayBackgroundColor = 0;
            }
            // Unlike the other colours, this one comes from a dedicated theme getter rather than
            // from a colour resource id.
            positiveButtonTextColor = (flags & 0x100002000000008L) != 0L && navigationItem != null
                    ? navigationItem.getDialogPositiveTextColor() : 0;
            // Null when the theme is null or the mask is clean. A clean mask also skips the write,
            // so the null is only written when the theme itself is null.
            contentBackground = (flags & 0x100000000200008L) != 0L && navigationItem != null
                    ? navigationItem.getDialogBackgroundDrawable() : null;
            buttonRowBackground = (flags & 0x100000001000008L) != 0L && navigationItem != null
                    ? navigationItem.getDialogBottomButtonBackground() : null;
        } else {
            // These defaults are never written to views: each theme value is written under exactly
            // the mask that computed it, and all those masks are clean here.
            dialogTextColor = 0;
            errorTextColor = 0;
            separatorColor = 0;
            overlayBackgroundColor = 0;
            positiveButtonPressedTextColor = 0;
            buttonRowBackground = null;
            positiveButtonTextColor = 0;
            contentBackground = null;
            neutralBackgroundBuilder = null;
            middleBackground = null;
            neutralButtonTextColor = 0;
            neutralButtonPressedTextColor = 0;
            negativeButtonPressedTextColor = 0;
            negativeButtonTextColor = 0;
            leftBackground = null;
            rightBackground = null;
        }
        int negativeButtonVisibility;
        boolean negativeButtonShown;
        DialogType dialogType;
        Drawable iconDrawable;
        CharSequence message;
        int subtitleVisibility;
        int topDividerVisibility;
        int messageVisibility;
        CharSequence subtitle;
        int neutralButtonVisibility;
        boolean titleAllCaps;
        boolean roundEnabled;
        int loadingVisibility;
        int bottomDividerVisibility;
        boolean soundEnabled;
        int buttonRowVisibility;
        int positiveButtonVisibility;
        CharSequence title;
        int ratingVisibility;
        boolean subtitleAllCaps;
        boolean positiveButtonShown;
        int titleVisibility;
        String negativeButtonText;
        String neutralButtonText;
        String positiveButtonText;
        // The view model is read by the layout's BR ids (dialog_mobile): views 3, 4 and 7 show the
        // title, the message (getText) and the rating warning (getSubtitle, shown while isLoading);
        // the spinner follows isPending, the rating bar isCustomLayout, the first/second divider
        // hasValidateWithAlternatives/hasCloseAndRetry, the beep isVisible. Local names are older.
        // A null presenter reads as all false and null. This hides the title, subtitle, message,
        // loading bar, rating bar, button row and all three buttons whenever their masks are
        // dirty.
        if ((flags & 0x1ffff93c60fffffL) != 0L) {
            // Example: mask 0x100200000000010 is field 898 (2^45), the presenter bit and full
            // invalidation. If hasTitle is false, or the presenter is null, subtitleView gets 8
            // (GONE); otherwise it gets 0 (VISIBLE).
            long subtitleFlags = flags & 0x100200000000010L;
            // Starts as GONE and is switched to VISIBLE in the neutral-background step when its
            // own mask is clean or hasValidateWithAlternatives is true. So topDivider is hidden
            // only when that mask is dirty and the flag is false.
            topDividerVisibility = 8;
            if (subtitleFlags != 0L) {
                boolean subtitleVisible;
                if (presenter != null) {
                    subtitleVisible = presenter.hasTitle();
                } else {
                    subtitleVisible = false;
                }
                if (subtitleFlags != 0L) {
                    flagsHigh |= subtitleVisible ? 256L : 128L;
                }
                if (!subtitleVisible) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            // messageText follows isLoading through field 1041 (2^52). It becomes 4 (INVISIBLE)
            // rather than GONE, so the message keeps its space in the layout while hidden.
            long messageFlags = flags & 0x110000000000010L;
            if (messageFlags != 0L) {
                boolean messageVisible;
                if (presenter != null) {
                    messageVisible = presenter.isLoading();
                } else {
                    messageVisible = false;
                }
                if (messageFlags != 0L) {
                    flagsHigh |= messageVisible ? 4194304L : 2097152L;
                }
                if (!messageVisible) {
                    messageVisibility = 4;
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            // subtitleView shows presenter.getTitle, driven by field 962 (2^43). titleView further
            // down shows presenter.getText.
            subtitle = (flags & 0x100080000000010L) != 0L && presenter != null ? presenter.getTitle() : null;
            // The close-button getter is called again whenever the presenter, the close button
            // itself or any of its fields is dirty. This lets a newly returned button-state object
            // be picked up and observed.
            if ((flags & 0x1000000000003f1L) != 0L) {
                DialogButtonState neutralButtonState = presenter != null ? presenter.getCloseButton() : null;
                // Re-registering slot 0 on each read moves the observer to whichever object the
                // model returns now, so changes on a button object the model has dropped no longer
                // trigger rebinds.
                updateRegistration(0, neutralButtonState);
                if ((flags & 0x1000000000001f1L) != 0L) {
                    String text;
                    boolean retry;
                    boolean close;
                    boolean ok;
                    if (neutralButtonState != null) {
                        text = neutralButtonState.getLabel();
                        retry = neutralButtonState.isRetryButton();
                        close = neutralButtonState.isCloseButton();
                        ok = neutralButtonState.isValidateButton();
                    } else {
                        close = false;
                        ok = false;
                        text = null;
                        retry = false;
                    }
                    // Candidate texts are added in order: the state's own label with no condition,
                    // then the close, retry and ok string resources when the matching flag is
                    // true. getText chooses among them, and a null state gives only a null label
                    // and false flags.
                    Boolean always = Boolean.TRUE;
                    ConditionalTextBuilder textBuilder = ConditionalTextBuilder.create();
                    textBuilder.ifMatches(always, text);
                    textBuilder.ifMatches(close, offerButton.getResources().getString(R.string.close));
                    textBuilder.ifMatches(retry, offerButton.getResources().getString(R.string.retry));
                    textBuilder.ifMatches(ok, offerButton.getResources().getString(R.string.ok));
                    neutralButtonText = textBuilder.getText();
                } else {
                    neutralButtonText = null;
                }
                // Visibility mask 0x211 covers field 105 and the two object bits. A missing or
                // unconfigured close button gives 8 (GONE), so offerButton disappears rather than
                // showing an empty label.
                long neutralVisibleFlags = flags & 0x100000000000211L;
                if (neutralVisibleFlags != 0L) {
                    boolean visible;
                    if (neutralButtonState != null) {
                        visible = neutralButtonState.isConfigured();
                    } else {
                        visible = false;
                    }
                    if (neutralVisibleFlags != 0L) {
                        if (visible) {
                            flagsHigh |= 1L;
                        } else {
                            flags |= 0x8000000000000000L;
                        }
                    }
                    if (!visible) {
                        neutralButtonVisibility = 8;
                    } else {
                        neutralButtonVisibility = 0;
                    }
                } else {
                    neutralButtonVisibility = 0;
                }
            } else {
                neutralButtonText = null;
                neutralButtonVisibility = 0;
            }
            // Field 954 (2^47). A null presenter gives false, so the title is not forced into
            // capitals.
            if ((flags & 0x100800000000010L) != 0L && presenter != null) {
                titleAllCaps = presenter.isTextAllCaps();
            } else {
                titleAllCaps = false;
            }
            // The spinner follows isPending through field 943 (2^49). It is GONE when false or
            // when there is no presenter.
            long loadingFlags = flags & 0x102000000000010L;
            if (loadingFlags != 0L) {
                boolean loadingVisible;
                if (presenter != null) {
                    loadingVisible = presenter.isPending();
                } else {
                    loadingVisible = false;
                }
                if (loadingFlags != 0L) {
                    flagsHigh |= loadingVisible ? 1024L : 512L;
                }
                if (!loadingVisible) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // titleView is shown only when hasText is true (field 894, 2^48). A null presenter
            // hides it.
            long titleFlags = flags & 0x101000000000010L;
            if (titleFlags != 0L) {
                boolean titleVisible;
                if (presenter != null) {
                    titleVisible = presenter.hasText();
                } else {
                    titleVisible = false;
                }
                if (titleFlags != 0L) {
                    flagsHigh |= titleVisible ? 65536L : 32768L;
                }
                if (!titleVisible) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
            }
            // Same pattern as the close button, but using slot 1, getRetryButton and
            // cancelButton's resources for the fallback strings.
            if ((flags & 0x100000000007c12L) != 0L) {
                DialogButtonState positiveButtonState = presenter != null ? presenter.getRetryButton() : null;
                updateRegistration(1, positiveButtonState);
                if ((flags & 0x100000000003c12L) != 0L) {
                    boolean retry;
                    String text;
                    boolean close;
                    boolean ok;
                    if (positiveButtonState != null) {
                        retry = positiveButtonState.isRetryButton();
                        text = positiveButtonState.getLabel();
                        close = positiveButtonState.isCloseButton();
                        ok = positiveButtonState.isValidateButton();
                    } else {
                        retry = false;
                        text = null;
                        close = false;
                        ok = false;
                    }
                    Boolean always = Boolean.TRUE;
                    ConditionalTextBuilder textBuilder = ConditionalTextBuilder.create();
                    textBuilder.ifMatches(always, text);
                    textBuilder.ifMatches(close, cancelButton.getResources().getString(R.string.close));
                    textBuilder.ifMatches(retry, cancelButton.getResources().getString(R.string.retry));
                    textBuilder.ifMatches(ok, cancelButton.getResources().getString(R.string.ok));
                    positiveButtonText = textBuilder.getText();
                } else {
                    positiveButtonText = null;
                }
                // Mask 0x4012 is field 105 of slot 1 plus the retry-object and presenter bits. An
                // absent or unconfigured retry button makes cancelButton GONE.
                long positiveVisibleFlags = 0x100000000004012L & flags;
                if (positiveVisibleFlags != 0L) {
                    boolean visible;
                    if (positiveButtonState != null) {
                        visible = positiveButtonState.isConfigured();
                    } else {
                        visible = false;
                    }
                    if (positiveVisibleFlags != 0L) {
                        flags |= visible ? 4611686018427387904L : 2305843009213693952L;
                    }
                    if (!visible) {
                        positiveButtonVisibility = 8;
                    } else {
                        positiveButtonVisibility = 0;
                    }
                } else {
                    positiveButtonVisibility = 0;
                }
            } else {
                positiveButtonText = null;
                positiveButtonVisibility = 0;
            }
            // Field 579 (2^46) drives the title text, so changing only that field rewrites
            // titleView and nothing else.
            if ((0x100400000000010L & flags) != 0L && presenter != null) {
                title = presenter.getText();
            } else {
                title = null;
            }
            // The type is read under the union of two masks: the icon mask, which uses fields 205
            // and 148 plus the theme, and the beep mask, which uses fields 205 and 1029. The union
            // is fields 205, 1029 and 148 (bits 39 to 41).
            if ((flags & 0x100038000000018L) != 0L && presenter != null) {
                dialogType = presenter.getType();
            } else {
                dialogType = null;
            }
            // Rounding is the inverse of isCustomType (a custom icon stays square). A null presenter counts as not square, so
            // rounding is on.
            roundEnabled = (flags & 0x100040000000010L) != 0L
                    ? !(presenter != null ? presenter.isCustomType() : false) : false;
            // The rating bar follows isCustomLayout through field 699 (2^50) and is GONE when it
            // is false or the presenter is null.
            long ratingFlags = flags & 0x104000000000010L;
            if (ratingFlags != 0L) {
                boolean ratingVisible;
                if (presenter != null) {
                    ratingVisible = presenter.isCustomLayout();
                } else {
                    ratingVisible = false;
                }
                if (ratingFlags != 0L) {
                    flagsHigh |= ratingVisible ? 262144L : 131072L;
                }
                if (!ratingVisible) {
                    ratingVisibility = 8;
                } else {
                    ratingVisibility = 0;
                }
            } else {
                ratingVisibility = 0;
            }
            // hasCloseAndRetry is read under a mask that covers the bottom divider and all three
            // button backgrounds, since each of them depends on it.
            if ((flags & 0x1c00013c6000018L) != 0L) {
                if (presenter != null) {
                    positiveButtonShown = presenter.hasCloseAndRetry();
                } else {
                    positiveButtonShown = false;
                }
                // The bottom divider mask 0x140000000000010 uses field 848 (2^54). The divider is
                // GONE only when this mask is dirty and hasCloseAndRetry is false; otherwise it is
                // VISIBLE.
                if ((flags & 0x140000000000010L) != 0L) {
                    flags |= positiveButtonShown ? 1152921504606846976L : 576460752303423488L;
                }
                // In flagsHigh, 0x80000 is set only when hasCloseAndRetry is false. It makes the
                // side-button check below read hasValidateWithAlternatives again, in case the
                // neutral-background step did not read it.
                if ((flags & 0x1c0001006000018L) != 0L) {
                    if (positiveButtonShown) {
                        flagsHigh |= 0x100000L;
                    } else {
                        flagsHigh |= 0x80000L;
                    }
                }
                if ((flags & 0x140000000000010L) != 0L && !positiveButtonShown) {
                    bottomDividerVisibility = 8;
                } else {
                    bottomDividerVisibility = 0;
                }
            } else {
                positiveButtonShown = false;
                bottomDividerVisibility = 0;
            }
            // The beep flag comes from isVisible under mask 0x100018000000010, which is fields 205
            // and 1029 with no theme bit. A theme change therefore never replays the beep.
            soundEnabled = (flags & 0x100018000000010L) != 0L && presenter != null ? presenter.isVisible() : false;
            // The button row follows hasButtons through field 890 (2^53). Hiding it with GONE
            // collapses the whole row whatever each button's own visibility is.
            long buttonRowFlags = flags & 0x120000000000010L;
            if (buttonRowFlags != 0L) {
                boolean buttonRowVisible;
                if (presenter != null) {
                    buttonRowVisible = presenter.hasButtons();
                } else {
                    buttonRowVisible = false;
                }
                if (buttonRowFlags != 0L) {
                    flagsHigh |= buttonRowVisible ? 64L : 32L;
                }
                if (!buttonRowVisible) {
                    buttonRowVisibility = 8;
                } else {
                    buttonRowVisibility = 0;
                }
            } else {
                buttonRowVisibility = 0;
            }
            // Same pattern in slot 2: getValidateButton feeds connectButton. Text mask 0x78014
            // uses fields 215, 214, 209 and 109, and visibility mask 0x80014 uses field 105.
            if ((flags & 0x1000000000f8014L) != 0L) {
                DialogButtonState negativeButtonState = presenter != null ? presenter.getValidateButton() : null;
                updateRegistration(2, negativeButtonState);
                if ((flags & 0x100000000078014L) != 0L) {
                    boolean close;
                    boolean ok;
                    String text;
                    boolean retry;
                    if (negativeButtonState != null) {
                        close = negativeButtonState.isCloseButton();
                        ok = negativeButtonState.isValidateButton();
                        text = negativeButtonState.getLabel();
                        retry = negativeButtonState.isRetryButton();
                    } else {
                        close = false;
                        text = null;
                        ok = false;
                        retry = false;
                    }
                    Boolean always = Boolean.TRUE;
                    ConditionalTextBuilder textBuilder = ConditionalTextBuilder.create();
                    textBuilder.ifMatches(always, text);
                    textBuilder.ifMatches(close, connectButton.getResources().getString(R.string.close));
                    textBuilder.ifMatches(retry, connectButton.getResources().getString(R.string.retry));
                    textBuilder.ifMatches(ok, connectButton.getResources().getString(R.string.ok));
                    negativeButtonText = textBuilder.getText();
                } else {
                    negativeButtonText = null;
                }
                long negativeVisibleFlags = 0x100000000080014L & flags;
                if (negativeVisibleFlags != 0L) {
                    boolean visible;
                    if (negativeButtonState != null) {
                        visible = negativeButtonState.isConfigured();
                    } else {
                        visible = false;
                    }
                    if (negativeVisibleFlags != 0L) {
                        flags |= visible ? 288230376151711744L : 144115188075855872L;
                    }
                    if (!visible) {
                        negativeButtonVisibility = 8;
                    } else {
                        negativeButtonVisibility = 0;
                    }
                } else {
                    negativeButtonVisibility = 0;
                }
            } else {
                negativeButtonText = null;
                negativeButtonVisibility = 0;
            }
            // subtitleView's caps flag comes from isTitleAllCaps (field 963, 2^44). titleView's
            // caps flag came from isTextAllCaps.
            subtitleAllCaps = (0x100100000000010L & flags) != 0L && presenter != null ? presenter.isTitleAllCaps() : false;
            // The icon is resolved from the type, the model's icon and the theme together. It is
            // recomputed when field 205, field 148, the presenter or the theme changes, and a null
            // presenter passes a null icon.
            iconDrawable = (0x100028000000018L & flags) != 0L
                    ? DialogIcons.resolveIcon(dialogType, presenter != null ? presenter.getIcon() : null, navigationItem) : null;
            // hasValidateWithAlternatives drives both the top divider and the neutral background,
            // so it is read when their shared mask is dirty.
            long neutralBackgroundFlags = flags & 0x1c00003c0000018L;
            if (neutralBackgroundFlags != 0L) {
                if (presenter != null) {
                    negativeButtonShown = presenter.hasValidateWithAlternatives();
                } else {
                    negativeButtonShown = false;
                }
                // Top divider mask 0x180000000000010 uses field 285 (2^55).
                long topDividerFlags = flags & 0x180000000000010L;
                if (topDividerFlags != 0L) {
                    flagsHigh |= negativeButtonShown ? 4L : 2L;
                }
                if (neutralBackgroundFlags != 0L) {
                    flagsHigh |= negativeButtonShown ? 16384L : 8192L;
                }
                // The left candidate, backed by the theme's bottom-right supplier, is added when
                // hasValidateWithAlternatives is true. The right candidate, backed by the
                // bottom-left supplier, is added when hasCloseAndRetry is true. A null builder
                // adds nothing.
                if (neutralBackgroundBuilder != null) {
                    neutralBackgroundBuilder.ifMatches(negativeButtonShown, leftBackground);
                } else {
                    neutralBackgroundBuilder = null;
                }
                if (neutralBackgroundBuilder != null) {
                    neutralBackgroundBuilder.ifMatches(positiveButtonShown, rightBackground);
                } else {
                    neutralBackgroundBuilder = null;
                }
                // A clean top-divider mask leaves VISIBLE here, but that value is not written
                // because the write below uses the same mask.
                if (topDividerFlags == 0L || negativeButtonShown) {
                    topDividerVisibility = 0;
                }
            } else {
                neutralBackgroundBuilder = null;
                topDividerVisibility = 0;
                negativeButtonShown = false;
            }
            // messageText shows getSubtitle, driven by field 1040 (2^51).
            message = (flags & 0x108000000000010L) != 0L && presenter != null ? presenter.getSubtitle() : null;
        } else {
            positiveButtonText = null;
            title = null;
            subtitleAllCaps = false;
            negativeButtonShown = false;
            positiveButtonShown = false;
            loadingVisibility = 0;
            positiveButtonVisibility = 0;
            dialogType = null;
            message = null;
            iconDrawable = null;
            roundEnabled = false;
            subtitleVisibility = 0;
            topDividerVisibility = 0;
            messageVisibility = 0;
            subtitle = null;
            ratingVisibility = 0;
            bottomDividerVisibility = 0;
            soundEnabled = false;
            buttonRowVisibility = 0;
            neutralButtonText = null;
            negativeButtonVisibility = 0;
            negativeButtonText = null;
            titleVisibility = 0;
            neutralBackgroundBuilder = null;
            titleAllCaps = false;
            neutralButtonVisibility = 0;
        }
        // When hasCloseAndRetry came out false, the side-button decision needs
        // hasValidateWithAlternatives even if its own mask was clean. A null presenter keeps the
        // earlier value, which is false unless the neutral step read it.
        if ((flagsHigh & 0x80000L) != 0L) {
            if (presenter != null) {
                negativeButtonShown = presenter.hasValidateWithAlternatives();
            }
            if ((flags & 0x180000000000010L) != 0L) {
                flagsHigh |= !negativeButtonShown ? 2L : 4L;
            }
            if ((flags & 0x1c00003c0000018L) != 0L) {
                flagsHigh |= !negativeButtonShown ? 8192L : 16384L;
            }
        }
        boolean sideButtonShown;
        // A side button counts as shown when hasCloseAndRetry or hasValidateWithAlternatives is
        // true. Example: false and true gives true, so flagsHigh gets 0x10 and 0x1000 and the
        // bottom-left and bottom-right drawables are fetched below.
        if ((flags & 0x1c0001006000018L) != 0L) {
            if (positiveButtonShown) {
                sideButtonShown = true;
            } else {
                sideButtonShown = negativeButtonShown;
            }
            // Only bits 0x10, 0x8, 0x1000 and 0x800 of flagsHigh are consumed below. They choose
            // which theme drawables are fetched for cancelButton and connectButton.
            if ((flags & 0x1c0001004000018L) != 0L) {
                if (sideButtonShown) {
                    flagsHigh |= 0x10L;
                } else {
                    flagsHigh |= 8L;
                }
            }
            if ((flags & 0x1c0000006000018L) != 0L) {
                flagsHigh |= sideButtonShown ? 4096L : 2048L;
            }
        } else {
            sideButtonShown = false;
        }
        long neutralBackgroundDirty = flags & 0x1c00003c0000018L;
        Drawable neutralBackground;
        if (neutralBackgroundDirty != 0L) {
            // From here positiveButtonShown means both flags are true. It is used only for the
            // middle candidate, so narrowing it does not change any earlier decision.
            if (!negativeButtonShown) {
                positiveButtonShown = false;
            }
            // Middle background only applies when buttons are shown on both sides.
            if (neutralBackgroundBuilder != null) {
                neutralBackgroundBuilder.ifMatches(positiveButtonShown, middleBackground);
            } else {
                neutralBackgroundBuilder = null;
            }
            if (neutralBackgroundBuilder != null) {
                // The builder resolves the candidates added so far: the default, left, right and
                // middle entries. A clean neutral mask leaves the background null, and that null
                // is never written.
                neutralBackground = neutralBackgroundBuilder.getDrawable();
            } else {
                neutralBackground = null;
            }
        } else {
            neutralBackground = null;
        }
        Drawable positiveBackground;
        Drawable singleBackground;
        Drawable negativeBackground;
        // Mask 0x1818 is the union of bits 0x10, 0x8, 0x800 and 0x1000. Example: with no side
        // button, 0x8 and 0x800 are set and both buttons get the theme's bottom-corner background;
        // with a side button, cancelButton gets the bottom-right drawable and connectButton the
        // bottom-left one.
        if ((flagsHigh & 0x1818L) != 0L) {
            positiveBackground = (flagsHigh & 0x10L) != 0L && navigationItem != null
                    ? navigationItem.getDialogBottomRightBackground() : null;
            if ((flagsHigh & 0x808L) != 0L && navigationItem != null) {
                singleBackground = navigationItem.getDialogBottomCornerBackground();
            } else {
                singleBackground = null;
            }
            negativeBackground = (flagsHigh & 0x1000L) != 0L && navigationItem != null
                    ? navigationItem.getDialogBottomLeftBackground() : null;
        } else {
            negativeBackground = null;
            positiveBackground = null;
            singleBackground = null;
        }
        // The positive mask 0x1c0001004000018 uses theme fields 202 (2^26) and 192 (2^36) plus
        // fields 285 and 848. When no side button is shown, cancelButton falls back to the single
        // bottom-corner drawable.
        long positiveBackgroundDirty = flags & 0x1c0001004000018L;
        if (positiveBackgroundDirty != 0L) {
            if (!sideButtonShown) {
                positiveBackground = singleBackground;
            }
        } else {
            positiveBackground = null;
        }
        // The negative mask 0x1c0000006000018 uses theme fields 188 and 202 (bits 25 and 26). The
        // same fallback to the single drawable applies to connectButton.
        long negativeBackgroundDirty = flags & 0x1c0000006000018L;
        if (negativeBackgroundDirty != 0L) {
            if (!sideButtonShown) {
                negativeBackground = singleBackground;
            }
        } else {
            negativeBackground = null;
        }
        if ((flags & 0x100400000000010L) != 0L) {
            TextViewBinding.setTextIfChanged(titleView, title);
        }
        // TextView.setAllCaps exists only from API level 14, so the call is skipped on older
        // builds and the title is left as is.
        if ((flags & 0x100800000000010L) != 0L && getBuildSdkInt() >= 14) {
            titleView.setAllCaps(titleAllCaps);
        }
        // The theme's dialog text colour is shared by titleView and subtitleView. messageText gets
        // the error colour instead.
        if ((0x100000000400008L & flags) != 0L) {
            titleView.setTextColor(dialogTextColor);
            subtitleView.setTextColor(dialogTextColor);
        }
        if ((0x101000000000010L & flags) != 0L) {
            titleView.setVisibility(titleVisibility);
        }
        if (negativeBackgroundDirty != 0L) {
            connectButton.setBackground(negativeBackground);
        }
        // Click listeners are attached only on a full invalidation. They read this.welcomePresenter when
        // a click happens, so replacing the presenter needs no new listeners.
        if ((0x100000000000000L & flags) != 0L) {
            // Each button is paired with the callback whose id selects its own action:
            // connectButton with validate, offerButton with close, cancelButton with retry.
            TextViewUtils.setClickListenerWithBeep(connectButton, negativeButtonCallback);
            TextViewUtils.setClickListenerWithBeep(offerButton, neutralButtonCallback);
            TextViewUtils.setClickListenerWithBeep(cancelButton, positiveButtonCallback);
            // A tap on the frame around the content reports id 1, which calls onOutsideClick on
            // the current model.
            contentFrame.setOnClickListener(backgroundCallback);
        }
        // connectButton's text is written whenever the validate object, one of its four text
        // fields or the presenter changes, even if the resulting string is the same.
        if ((0x100000000078014L & flags) != 0L) {
            connectButton.setText(negativeButtonText);
        }
        if ((0x100000008000008L & flags) != 0L) {
            connectButton.setTextColor(negativeButtonTextColor);
        }
        if ((0x100000000080014L & flags) != 0L) {
            connectButton.setVisibility(negativeButtonVisibility);
        }
        if ((flags & 0x100000010000008L) != 0L) {
            connectButton.setTextColorPressed(negativeButtonPressedTextColor);
        }
        // The composed neutral drawable is written only under the shared neutral mask, so
        // offerButton keeps its previous background when only unrelated bits change.
        if (neutralBackgroundDirty != 0L) {
            offerButton.setBackground(neutralBackground);
        }
        if ((flags & 0x1000000000001f1L) != 0L) {
            offerButton.setText(neutralButtonText);
        }
        if ((0x100000400000008L & flags) != 0L) {
            offerButton.setTextColor(neutralButtonTextColor);
        }
        if ((flags & 0x100000000000211L) != 0L) {
            offerButton.setVisibility(neutralButtonVisibility);
        }
        if ((flags & 0x100000800000008L) != 0L) {
            offerButton.setTextColorPressed(neutralButtonPressedTextColor);
        }
        if (positiveBackgroundDirty != 0L) {
            cancelButton.setBackground(positiveBackground);
        }
        if ((0x100000000003c12L & flags) != 0L) {
            cancelButton.setText(positiveButtonText);
        }
        if ((0x100002000000008L & flags) != 0L) {
            cancelButton.setTextColor(positiveButtonTextColor);
        }
        if ((0x100000000004012L & flags) != 0L) {
            cancelButton.setVisibility(positiveButtonVisibility);
        }
        if ((0x100004000000008L & flags) != 0L) {
            cancelButton.setTextColorPressed(positiveButtonPressedTextColor);
        }
        if ((flags & 0x102000000000010L) != 0L) {
            loadingBar.setVisibility(loadingVisibility);
        }
        if ((flags & 0x100080000000010L) != 0L) {
            TextViewBinding.setTextIfChanged(subtitleView, subtitle);
        }
        if ((0x100100000000010L & flags) != 0L && getBuildSdkInt() >= 14) {
            subtitleView.setAllCaps(subtitleAllCaps);
        }
        if ((flags & 0x100200000000010L) != 0L) {
            subtitleView.setVisibility(subtitleVisibility);
        }
        if ((0x100000000100008L & flags) != 0L) {
            // The theme's overlay colour is converted into a colour drawable and set as
            // contentFrame's background.
            ViewBindingAdapter.setBackground(contentFrame, Converters.convertColorToDrawable(overlayBackgroundColor));
        }
        // Called whenever the presenter object, its dialog type or its visibility (the beep plays when shown)
        // changes, and on every full invalidation including the first bind. Assigning the same
        // presenter again therefore calls it again.
        if ((0x100018000000010L & flags) != 0L) {
            DialogSounds.playDialogBeep(soundEnabled, dialogType);
        }
        if ((0x100000001000008L & flags) != 0L) {
            buttonRow.setBackground(buttonRowBackground);
        }
        if ((0x120000000000010L & flags) != 0L) {
            buttonRow.setVisibility(buttonRowVisibility);
        }
        if ((0x100000020000008L & flags) != 0L) {
            // Both dividers receive the same separator colour in one step, so they always match
            // after a theme change.
            ViewBindingAdapter.setBackground(topDivider, Converters.convertColorToDrawable(separatorColor));
            ViewBindingAdapter.setBackground(bottomDivider, Converters.convertColorToDrawable(separatorColor));
        }
        if ((flags & 0x180000000000010L) != 0L) {
            topDivider.setVisibility(topDividerVisibility);
        }
        if ((flags & 0x140000000000010L) != 0L) {
            bottomDivider.setVisibility(bottomDividerVisibility);
        }
        if ((0x100028000000018L & flags) != 0L) {
            // A null drawable, from a null type, icon or theme, clears the image.
            roundImage.setImageDrawable(iconDrawable);
        }
        if ((0x100040000000010L & flags) != 0L) {
            roundImage.setRoundEnable(roundEnabled);
        }
        if ((0x100000000200008L & flags) != 0L) {
            // contentLayout's background is the theme's dialog background drawable, and it is null
            // when there is no theme.
            contentLayout.setBackground(contentBackground);
        }
        if ((0x108000000000010L & flags) != 0L) {
            TextViewBinding.setTextIfChanged(messageText, message);
        }
        if ((flags & 0x100000000800008L) != 0L) {
            // messageText uses the theme's login error colour rather than the dialog text colour.
            messageText.setTextColor(errorTextColor);
        }
        if ((flags & 0x110000000000010L) != 0L) {
            messageText.setVisibility(messageVisibility);
        }
        if ((0x104000000000010L & flags) != 0L) {
            ratingBar.setVisibility(ratingVisibility);
        }
        if ((flags & 0x100000000000010L) != 0L) {
            // The rating listener is rebound only when the presenter object is replaced or on a
            // full invalidation. Field changes alone never rebind it, and a null presenter is
            // passed through as is.
            RatingBarBinder.bindRatingListener(ratingBar, presenter);
        }
    }
}
