/*
 * Binds the mobile My Account screen to two models. A MobileMyAccountViewModel supplies LiveData
 * values that drive visibility, texts and star icons, and a MapThemeResources supplies colors,
 * drawables and backgrounds. Changes reach the views through a dirty-bit word: setters and
 * onFieldChange set bits, requestRebind schedules executeBindings, and executeBindings snapshots
 * and clears the bits, then touches only the views whose mask matches. Bit 33 is the full-rebind
 * bit; invalidateAll sets it and every update mask includes it. Taps go through ten
 * PositionClickListener objects that route to onItemClick, and an included top-bar binding
 * receives the label, the theme model and two Command objects that forward to the view model.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import app.listeners.PositionClickListener;

/**
 * Implements ClickCallback so that the ten PositionClickListener fields, each built with this
 * binding and a position number, can route taps back through onItemClick.
 */
public final class MobileMyAccountBinding extends MyAccountBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes the single included layout, simple_string_top_bar_mobile, within the 35 bound
     * views. The static block fills it in, and mapBindings uses it to create includedBinding at
     * index 33.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(35);

    /**
     * Maps view ids to slots in the bound-view array so mapBindings can find those views by id.
     * Here it holds only my_account_status_layout, at index 34.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bound views with no counterpart in the superclass. They are cached here because
     * executeBindings sets their visibility or click listener.
     */
    private final View buttonOverlay;

    /**
     * Ten click listeners, one per tappable view. The number each one carries matches a case in
     * onItemClick. They are built once in the constructor and attached only on a full rebind.
     */
    private final PositionClickListener clickCallback1;

    private final PositionClickListener clickCallback10;

    private final PositionClickListener clickCallback2;

    private final PositionClickListener clickCallback3;

    private final PositionClickListener clickCallback4;

    private final PositionClickListener clickCallback5;

    private final PositionClickListener clickCallback6;

    private final PositionClickListener clickCallback7;

    private final PositionClickListener clickCallback8;

    private final PositionClickListener clickCallback9;

    private final Group groupFooter;

    private final Group groupStatus;

    private final Group groupSubscription;

    private final LoadingView loadingView;

    /**
     * Dirty bits. Bits 0 to 15 mirror the local field ids reported to onFieldChange, and slot 14
     * also spreads its property changes over bits 17 to 32. Bit 16 marks a new view-model
     * reference and bit 33 a full rebind. During a pass, executeBindings adds higher bits to its
     * local copy to pick drawables.
     */
    private long mDirtyFlags1;

    /**
     * Cleared together with mDirtyFlags1 and checked by hasPendingBindings. onFieldChange and the
     * setters write only to mDirtyFlags1.
     */
    private long mDirtyFlags2;

    /**
     * Created lazily on the first pass that has a non-null view model, then reused. Each such pass
     * points it at the current model with withViewModel before handing it to includedBinding.
     */
    private PrimaryActionListener mPrimaryAction;

    private SecondaryActionListener mSecondaryAction;

    /**
     * Command that forwards execute to onPurchaseClicked on the model last set by withViewModel.
     * execute requires withViewModel to have been called with a non-null model first.
     */
    public static final class PrimaryActionListener implements Command {
        private MobileMyAccountViewModel viewModel;

        /**
         * Returns this so creation and binding can be chained. A later call replaces the stored
         * model.
         */
        public final PrimaryActionListener withViewModel(MobileMyAccountViewModel mobileMyAccountViewModel) {
            this.viewModel = mobileMyAccountViewModel;
            return this;
        }

        @Override
        public final void execute() {
            this.viewModel.onPurchaseClicked();
        }
    }

    /**
     * Same pattern as PrimaryActionListener, but execute forwards to onRestoreClicked.
     */
    public static final class SecondaryActionListener implements Command {
        private MobileMyAccountViewModel viewModel;

        public final SecondaryActionListener withViewModel(MobileMyAccountViewModel mobileMyAccountViewModel) {
            this.viewModel = mobileMyAccountViewModel;
            return this;
        }

        @Override
        public final void execute() {
            this.viewModel.onRestoreClicked();
        }
    }

    static {
        // Root index 0 includes simple_string_top_bar_mobile, and its binding lands at index 33 of
        // the mapped array. The private constructor casts that slot to OnboardingImagesBinding and
        // passes it to the superclass.
        sIncludes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{33}, new int[]{R.layout.simple_string_top_bar_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Puts the status layout at index 34 so mapBindings locates it by its id.
        sparseIntArray.put(R.id.my_account_status_layout, 34);
    }

    /**
     * mapBindings walks the inflated tree and returns 35 slots, one per bound view. The private
     * constructor then unpacks these slots.
     */
    public MobileMyAccountBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast index must match the slot mapBindings assigned to that view. Index 0 is the root
     * ConstraintLayout and index 33 the included top bar, so changing the layout's bound views
     * means re-checking every index here.
     */
    private MobileMyAccountBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ComposeView) objArr[13], (Button) objArr[23], (TextView) objArr[20], (ImageView) objArr[2], (ImageView) objArr[28], (TextView) objArr[3], (TextView) objArr[21], (TextView) objArr[9], (Button) objArr[26], (ImageView) objArr[15], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[16], (TextView) objArr[8], (TextView) objArr[7], (Button) objArr[22], (Button) objArr[29], (TextView) objArr[17], (View) objArr[18], (Button) objArr[30], (OnboardingImagesBinding) objArr[33], (ConstraintLayout) objArr[0], (View) objArr[1], (View) objArr[14], (Button) objArr[24], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[12], null, (Button) objArr[25]);
        // Starts with every bit set. The invalidateAll call at the end of the constructor narrows
        // this to the full-rebind bit.
        this.mDirtyFlags1 = -1;
        this.mDirtyFlags2 = -1;
        // Clearing each tag removes the marker mapBindings used to locate that view, which leaves
        // the view's tag free again.
        this.composeView.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.badgeImage.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        Group group = (Group) objArr[19];
        this.groupFooter = group;
        group.setTag((Object) null);
        Group group2 = (Group) objArr[27];
        this.groupStatus = group2;
        group2.setTag((Object) null);
        View view2 = (View) objArr[31];
        this.buttonOverlay = view2;
        view2.setTag((Object) null);
        LoadingView loadingView2 = (LoadingView) objArr[32];
        this.loadingView = loadingView2;
        loadingView2.setTag((Object) null);
        Group group3 = (Group) objArr[6];
        this.groupSubscription = group3;
        group3.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.arrowImage.setTag((Object) null);
        this.labelOneText.setTag((Object) null);
        this.labelTwoText.setTag((Object) null);
        this.labelThreeText.setTag((Object) null);
        this.labelFourText.setTag((Object) null);
        this.labelFiveText.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.middleDividerView.setTag((Object) null);
        this.footerButton.setTag((Object) null);
        // Links the included binding to this one, so it takes part in this binding's lifecycle and
        // rebinds.
        setContainedBinding(this.includedBinding);
        this.contentLayout.setTag((Object) null);
        this.topDividerView.setTag((Object) null);
        this.bottomDividerView.setTag((Object) null);
        this.extraButton.setTag((Object) null);
        this.firstIcon.setTag((Object) null);
        this.secondIcon.setTag((Object) null);
        this.thirdIcon.setTag((Object) null);
        this.tertiaryButton.setTag((Object) null);
        // Stores this binding on the root view under the data-binding tag. This is how
        // DataBindingUtil.getBinding finds the binding again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Positions 1 to 10 tie each listener to a case in onItemClick. The view each listener is
        // attached to is chosen later, in executeBindings.
        this.clickCallback4 = new PositionClickListener(this, 4);
        this.clickCallback5 = new PositionClickListener(this, 5);
        this.clickCallback9 = new PositionClickListener(this, 9);
        this.clickCallback2 = new PositionClickListener(this, 2);
        this.clickCallback3 = new PositionClickListener(this, 3);
        this.clickCallback8 = new PositionClickListener(this, 8);
        this.clickCallback1 = new PositionClickListener(this, 1);
        this.clickCallback10 = new PositionClickListener(this, 10);
        this.clickCallback6 = new PositionClickListener(this, 6);
        this.clickCallback7 = new PositionClickListener(this, 7);
        // Schedules the first full pass. The listeners and the top-bar label are attached during
        // that pass, not here.
        invalidateAll();
    }

    /**
     * Returns true when either local dirty word has bits set, or when the included top bar still
     * has pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Reads the dirty words under the same lock that executeBindings uses to snapshot and
        // clear them.
        synchronized (this) {
            if (this.mDirtyFlags1 != 0) {
                return true;
            }
            if (this.mDirtyFlags2 != 0) {
                return true;
            }
        }
        return this.includedBinding.hasPendingBindings();
    }

    /**
     * Sets only bit 33, since 8589934592 is 1L << 33. Every update mask in executeBindings
     * includes that bit, so this one bit forces every view, listener and resource to be recomputed
     * on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags1 = 8589934592L;
            this.mDirtyFlags2 = 0;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        this.includedBinding.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to a single pass.
        requestRebind();
    }

    /**
     * Called when an observed object reports a change. localFieldId is the slot given to
     * updateLiveDataRegistration or updateRegistration, and fieldId is 0 for a whole-object change
     * such as a LiveData update. Returning true makes the framework request a rebind; returning
     * false means the change is ignored.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots 0 to 13 hold single LiveData values, and each sets bit 1 << id. For example,
            // slot 3, the name LiveData, sets bit 8 (value 8), which only the name block's mask
            // 0x200010008 reacts to besides the outer mask.
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 32;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 64;
                }
                return true;
            case 7:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 128;
                }
                return true;
            case 8:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 256;
                }
                return true;
            case 9:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 512;
                }
                return true;
            case 10:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 1024;
                }
                return true;
            case 11:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 2048;
                }
                return true;
            case 12:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 4096;
                }
                return true;
            case 13:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 8192;
                }
                return true;
            // Slot 14 is the theme model registered in setViewModel. A whole-object change sets
            // bit 14, which every theme mask contains. A single property change sets one bit from
            // 17 to 32, so only the views that use that property are redone. For example, field
            // 584 sets bit 17 (131072), which appears only in the content background mask
            // 0x200024000.
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 16384;
                    }
                } else if (fieldId == 584) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 131072;
                    }
                } else if (fieldId == 971) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 262144;
                    }
                } else if (fieldId == 585) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 524288;
                    }
                } else if (fieldId == 595) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 1048576;
                    }
                } else if (fieldId == 596) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 2097152;
                    }
                } else if (fieldId == 530) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 4194304;
                    }
                } else if (fieldId == 529) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 8388608;
                    }
                } else if (fieldId == 586) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 16777216;
                    }
                } else if (fieldId == 588) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 33554432;
                    }
                } else if (fieldId == 904) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 67108864;
                    }
                } else if (fieldId == 905) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 134217728;
                    }
                } else if (fieldId == 594) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 268435456;
                    }
                } else if (fieldId == 461) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 536870912;
                    }
                } else if (fieldId == 589) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 1073741824;
                    }
                } else if (fieldId == 592) {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 2147483648L;
                    }
                } else if (fieldId != 761) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags1 |= 4294967296L;
                    }
                }
                return true;
            case 15:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags1 |= 32768;
                }
                return true;
            // Unknown slots report no change.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes its own LiveData under the same
        // lifecycle. LiveData registered through updateLiveDataRegistration is only observed once
        // an owner is set.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatch for setting a variable by id. Id 600 takes the account view model and id 956 the
     * theme model. Any other id returns false so the caller knows this binding has no such
     * variable. Passing an object of the wrong type for a known id fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        if (600 == variableId) {
            setMyAccountViewModel((MobileMyAccountViewModel) obj);
        } else if (956 != variableId) {
            return false;
        } else {
            setViewModel((MapThemeResources) obj);
        }
        return true;
    }

    /**
     * The view model itself is not registered as observable; only its LiveData members are, inside
     * executeBindings. Bit 16 (65536) makes every view-model block recompute its value and
     * re-register its LiveData against the new instance.
     */
    @Override
    public final void setMyAccountViewModel(@Nullable MobileMyAccountViewModel mobileMyAccountViewModel) {
        this.myAccountViewModel = mobileMyAccountViewModel;
        synchronized (this) {
            this.mDirtyFlags1 |= 65536;
        }
        // Notifies listeners on this binding that variable 600 changed, then schedules a pass.
        notifyPropertyChanged(600);
        requestRebind();
    }

    /**
     * Unlike the account model, this model is observed. updateRegistration in slot 14 drops the
     * listener on the previous model and adds one on the new model, so the new model's later
     * property changes arrive in onFieldChange case 14. Passing null only unregisters.
     */
    @Override
    public final void setViewModel(@Nullable MapThemeResources accountStatusModel) {
        updateRegistration(14, accountStatusModel);
        this.viewModel = accountStatusModel;
        synchronized (this) {
            // Bit 14 appears in every theme mask and in the star mask, so all colors, drawables
            // and star icons are recomputed.
            this.mDirtyFlags1 |= 16384;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Receives positions from the ten PositionClickListener fields. Each case copies the view
     * model into a local once, so the null check and the call use the same reference; with no
     * model set, a tap does nothing. Positions 7 and 8 both call onSettingsClicked, and position
     * 10, which the overlay uses, falls to default.
     */
    @Override
    public final void onItemClick(int position) {
        boolean hasViewModel = false;
        switch (position) {
            case 1:
                MobileMyAccountViewModel mobileMyAccountViewModel = this.myAccountViewModel;
                if (mobileMyAccountViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel.onManageClicked();
                    return;
                }
                return;
            case 2:
                MobileMyAccountViewModel mobileMyAccountViewModel2 = this.myAccountViewModel;
                if (mobileMyAccountViewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel2.updateConnectionState();
                    return;
                }
                return;
            case 3:
                MobileMyAccountViewModel mobileMyAccountViewModel3 = this.myAccountViewModel;
                if (mobileMyAccountViewModel3 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel3.handleAcknowledgePurchaseClicked();
                    return;
                }
                return;
            case 4:
                MobileMyAccountViewModel mobileMyAccountViewModel4 = this.myAccountViewModel;
                if (mobileMyAccountViewModel4 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel4.restorePurchases();
                    return;
                }
                return;
            case 5:
                MobileMyAccountViewModel mobileMyAccountViewModel5 = this.myAccountViewModel;
                if (mobileMyAccountViewModel5 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel5.acknowledgePurchase();
                    return;
                }
                return;
            case 6:
                MobileMyAccountViewModel mobileMyAccountViewModel6 = this.myAccountViewModel;
                if (mobileMyAccountViewModel6 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel6.refreshStatus();
                    return;
                }
                return;
            case 7:
                MobileMyAccountViewModel mobileMyAccountViewModel7 = this.myAccountViewModel;
                if (mobileMyAccountViewModel7 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel7.onSettingsClicked();
                    return;
                }
                return;
            case 8:
                MobileMyAccountViewModel mobileMyAccountViewModel8 = this.myAccountViewModel;
                if (mobileMyAccountViewModel8 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel8.onSettingsClicked();
                    return;
                }
                return;
            case 9:
                MobileMyAccountViewModel mobileMyAccountViewModel9 = this.myAccountViewModel;
                if (mobileMyAccountViewModel9 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    mobileMyAccountViewModel9.signOut();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Runs one update pass. It snapshots the dirty bits, computes each value whose mask matches,
     * then writes to views only under those same masks, so a default computed for an untouched
     * value is never written. Example: an email change sets bit 6, only the block mask 0x200010040
     * matches, and labelFourText is the only view updated.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set while this pass runs survive for the next
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags1;
            this.mDirtyFlags1 = 0;
            this.mDirtyFlags2 = 0;
        }
        // Reads both models once, so the whole pass works on one consistent pair even if a setter
        // replaces either model partway through.
        MobileMyAccountViewModel mobileMyAccountViewModel = this.myAccountViewModel;
        MapThemeResources accountStatusModel = this.viewModel;
        boolean secondStarFull;
        String name;
        int confirmButtonVisibility;
        boolean firstStarFull;
        boolean thirdStarFull;
        SecondaryActionListener secondaryActionListener;
        String email;
        int secondaryButtonVisibility;
        int subscriptionGroupVisibility;
        int tertiaryButtonVisibility;
        int titleVisibility;
        int extraButtonVisibility;
        PrimaryActionListener primaryActionListener;
        int actionButtonVisibility;
        int priceVisibility;
        int composeViewVisibility;
        int statusGroupVisibility;
        int footerGroupVisibility;
        int freeAccessViewsVisibility;
        int loadingVisibility;
        // The outer mask covers bits 0 to 12, 14, 16, 22, 23 and 33. That is every input to a
        // view-model value, plus the theme bits that the star icons depend on.
        if ((0x200c15fffL & dirtyFlags) != 0L) {
            // Each LiveData block tests bit 33, bit 16 and its own slot bit. It therefore runs on
            // a full rebind, on a new view model, or when that one LiveData changed.
            long actionButtonFlags = dirtyFlags & 0x200010001L;
            if (actionButtonFlags != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getIsPremiumLiveData();
                } else {
                    liveData = null;
                }
                // Re-registering slot 0 replaces the observer on whichever LiveData held that slot
                // before. A null LiveData just drops the observer.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value or a missing LiveData into false, so with no view
                // model the button ends up GONE (8). A true value gives VISIBLE (0).
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (actionButtonFlags != 0L) {
                    // Records the branch taken in bit 53 or bit 52 of the local flags. Of these
                    // branch bits, only the star bits are read again later in this pass.
                    dirtyFlags |= visible ? 9007199254740992L : 4503599627370496L;
                }
                if (!visible) {
                    actionButtonVisibility = 8;
                } else {
                    actionButtonVisibility = 0;
                }
            } else {
                actionButtonVisibility = 0;
            }
            // Free-access flag, held in slot 1.
            long freeAccessFlags = dirtyFlags & 0x200010002L;
            if (freeAccessFlags != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getFreeAccessLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                boolean freeAccess = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (freeAccessFlags != 0L) {
                    dirtyFlags |= freeAccess ? 562949953421312L : 281474976710656L;
                }
                // Both results follow the flag the same way. When it is true, the footer group and
                // the five free-access views are GONE; when it is false or unset, they are
                // VISIBLE.
                boolean noFreeAccess = !freeAccess;
                freeAccessViewsVisibility = freeAccess ? 8 : 0;
                if ((dirtyFlags & 0x200010002L) != 0L) {
                    dirtyFlags |= noFreeAccess ? 2251799813685248L : 1125899906842624L;
                }
                if (!noFreeAccess) {
                    footerGroupVisibility = 8;
                } else {
                    footerGroupVisibility = 0;
                }
            } else {
                freeAccessViewsVisibility = 0;
                footerGroupVisibility = 0;
            }
            // Loading flag, slot 2. It controls only extraButton: true shows it, and false or null
            // hides it.
            long extraButtonFlags = dirtyFlags & 0x200010004L;
            if (extraButtonFlags != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getLoadingFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (extraButtonFlags != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                if (!visible) {
                    extraButtonVisibility = 8;
                } else {
                    extraButtonVisibility = 0;
                }
            } else {
                extraButtonVisibility = 0;
            }
            // Name text, slot 3. A missing model or LiveData yields null as the text passed to
            // labelOneText.
            if ((dirtyFlags & 0x200010008L) != 0L) {
                LiveData<String> nameLiveData;
                if (mobileMyAccountViewModel != null) {
                    nameLiveData = mobileMyAccountViewModel.getNameLiveData();
                } else {
                    nameLiveData = null;
                }
                updateLiveDataRegistration(3, nameLiveData);
                if (nameLiveData != null) {
                    name = nameLiveData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // Profile-loaded flag, slot 4. It drives tertiaryButton the same way.
            long tertiaryButtonFlags = dirtyFlags & 0x200010010L;
            if (tertiaryButtonFlags != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getProfileLoadedFlag();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (tertiaryButtonFlags != 0L) {
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                if (!visible) {
                    tertiaryButtonVisibility = 8;
                } else {
                    tertiaryButtonVisibility = 0;
                }
            } else {
                tertiaryButtonVisibility = 0;
            }
            // The slot 5 flag chooses between titleText and priceText. True hides the title and
            // shows the price, while false or null does the opposite, so exactly one of the two is
            // visible whenever this block runs.
            long priceFlags = dirtyFlags & 0x200010020L;
            if (priceFlags != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getAndroidAutoStatusLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                boolean priceVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // Sets two branch bits at once, one for each of the two visibilities derived from
                // the flag.
                if (priceFlags != 0L) {
                    long flagsWithFirstBit;
                    long secondBit;
                    if (priceVisible) {
                        flagsWithFirstBit = dirtyFlags | 0x80000000000L;
                        secondBit = 36028797018963968L;
                    } else {
                        flagsWithFirstBit = dirtyFlags | 0x40000000000L;
                        secondBit = 18014398509481984L;
                    }
                    dirtyFlags = flagsWithFirstBit | secondBit;
                }
                if (priceVisible) {
                    titleVisibility = 8;
                } else {
                    titleVisibility = 0;
                }
                if (!priceVisible) {
                    priceVisibility = 8;
                } else {
                    priceVisibility = 0;
                }
            } else {
                titleVisibility = 0;
                priceVisibility = 0;
            }
            // Email text, slot 6, which is written to labelFourText.
            if ((dirtyFlags & 0x200010040L) != 0L) {
                LiveData<String> emailLiveData;
                if (mobileMyAccountViewModel != null) {
                    emailLiveData = mobileMyAccountViewModel.getEmailLiveData();
                } else {
                    emailLiveData = null;
                }
                updateLiveDataRegistration(6, emailLiveData);
                if (emailLiveData != null) {
                    email = emailLiveData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            // Connected flag, slot 7. It drives confirmButton.
            long confirmButtonFlags = dirtyFlags & 0x200010080L;
            if (confirmButtonFlags != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getConnectedLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (confirmButtonFlags != 0L) {
                    dirtyFlags |= visible ? 2199023255552L : 1099511627776L;
                }
                if (!visible) {
                    confirmButtonVisibility = 8;
                } else {
                    confirmButtonVisibility = 0;
                }
            } else {
                confirmButtonVisibility = 0;
            }
            // Purchase-in-progress flag, slot 8. The same visibility is applied to both the
            // overlay and the loading view, so they appear and disappear together.
            if ((dirtyFlags & 0x200010100L) != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getPurchaseInProgressLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (!ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null)) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // Eligibility flag, slot 9. It drives secondaryButton.
            long eligibleFlags = dirtyFlags & 0x200010200L;
            if (eligibleFlags != 0L) {
                LiveData<Boolean> eligibleLiveData;
                if (mobileMyAccountViewModel != null) {
                    eligibleLiveData = mobileMyAccountViewModel.getEligibleLiveData();
                } else {
                    eligibleLiveData = null;
                }
                updateLiveDataRegistration(9, eligibleLiveData);
                boolean eligible = ViewDataBinding.safeUnbox(eligibleLiveData != null ? eligibleLiveData.getValue() : null);
                if (eligibleFlags != 0L) {
                    dirtyFlags |= eligible ? 576460752303423488L : 288230376151711744L;
                }
                if (!eligible) {
                    secondaryButtonVisibility = 8;
                } else {
                    secondaryButtonVisibility = 0;
                }
            } else {
                secondaryButtonVisibility = 0;
            }
            // Subscribed flag, slot 10. It shows or hides the whole subscription group.
            long subscribedFlags = dirtyFlags & 0x200010400L;
            if (subscribedFlags != 0L) {
                LiveData<Boolean> isSubscribedLiveData;
                if (mobileMyAccountViewModel != null) {
                    isSubscribedLiveData = mobileMyAccountViewModel.getIsSubscribedLiveData();
                } else {
                    isSubscribedLiveData = null;
                }
                updateLiveDataRegistration(10, isSubscribedLiveData);
                boolean subscribed = ViewDataBinding.safeUnbox(isSubscribedLiveData != null ? isSubscribedLiveData.getValue() : null);
                if (subscribedFlags != 0L) {
                    dirtyFlags |= subscribed ? 140737488355328L : 70368744177664L;
                }
                if (!subscribed) {
                    subscriptionGroupVisibility = 8;
                } else {
                    subscriptionGroupVisibility = 0;
                }
            } else {
                subscriptionGroupVisibility = 0;
            }
            // Account-details flag, slot 11. Its true branch bit is bit 63, which is written as
            // Long.MIN_VALUE.
            long statusFlags = dirtyFlags & 0x200010800L;
            if (statusFlags != 0L) {
                LiveData<Boolean> liveData;
                if (mobileMyAccountViewModel != null) {
                    liveData = mobileMyAccountViewModel.getHasAccountDetailsLiveData();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (statusFlags != 0L) {
                    dirtyFlags |= visible ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if (!visible) {
                    statusGroupVisibility = 8;
                } else {
                    statusGroupVisibility = 0;
                }
            } else {
                statusGroupVisibility = 0;
            }
            // Runs only for a new view model or a full rebind, because none of these values come
            // from LiveData. isFreemiumAccount is read once here and is not observed, so later
            // changes to it appear only after the next such pass.
            long viewModelFlags = dirtyFlags & 0x200010000L;
            if (viewModelFlags != 0L) {
                boolean composeViewVisible;
                if (mobileMyAccountViewModel != null) {
                    composeViewVisible = mobileMyAccountViewModel.isFreemiumAccount();
                    // Reuses the cached Command objects and points them at the current model. With
                    // a null model, both are null and the included binding receives null actions.
                    secondaryActionListener = this.mSecondaryAction;
                    if (secondaryActionListener == null) {
                        secondaryActionListener = new SecondaryActionListener();
                        this.mSecondaryAction = secondaryActionListener;
                    }
                    secondaryActionListener.withViewModel(mobileMyAccountViewModel);
                    primaryActionListener = this.mPrimaryAction;
                    if (primaryActionListener == null) {
                        primaryActionListener = new PrimaryActionListener();
                        this.mPrimaryAction = primaryActionListener;
                    }
                    primaryActionListener.withViewModel(mobileMyAccountViewModel);
                } else {
                    secondaryActionListener = null;
                    primaryActionListener = null;
                    composeViewVisible = false;
                }
                // Freemium accounts show composeView. A null model reads as not freemium, which
                // hides it.
                boolean composeViewHidden = !composeViewVisible;
                if (viewModelFlags != 0L) {
                    dirtyFlags |= composeViewHidden ? 2305843009213693952L : 1152921504606846976L;
                }
                if (composeViewHidden) {
                    composeViewVisibility = 8;
                } else {
                    composeViewVisibility = 0;
                }
            } else {
                secondaryActionListener = null;
                primaryActionListener = null;
                composeViewVisibility = 0;
            }
            // The star mask adds theme bits 14, 22 and 23 to the count's slot 12. The star
            // drawables come from the theme model, so they must be re-picked when either input
            // changes.
            long starFlags = dirtyFlags & 0x200c15000L;
            if (starFlags != 0L) {
                LiveData<Integer> pageIndexLiveData;
                if (mobileMyAccountViewModel != null) {
                    pageIndexLiveData = mobileMyAccountViewModel.getPageIndexLiveData();
                } else {
                    pageIndexLiveData = null;
                }
                updateLiveDataRegistration(12, pageIndexLiveData);
                // A null count unboxes to 0, which leaves all three stars empty. A count of 2
                // makes the first and second stars full and the third empty.
                int starCount = ViewDataBinding.safeUnbox(pageIndexLiveData != null ? pageIndexLiveData.getValue() : null);
                // A star is drawn full once the count reaches its position
                secondStarFull = starCount >= 2;
                thirdStarFull = starCount >= 3;
                firstStarFull = starCount >= 1;
                // Branch bits for the stars. A full star sets bit 57, 45 or 35, and an empty star
                // sets bit 56, 44 or 34, for the first, second and third star. The drawable
                // lookups below test these bits to load only the images this pass needs.
                if (starFlags != 0L) {
                    dirtyFlags |= secondStarFull ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x200c15000L) != 0L) {
                    dirtyFlags |= thirdStarFull ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x200c15000L) != 0L) {
                    dirtyFlags |= firstStarFull ? 144115188075855872L : 72057594037927936L;
                }
            } else {
                secondStarFull = false;
                firstStarFull = false;
                thirdStarFull = false;
            }
        } else {
            // Nothing view-model related is dirty. These defaults are never written, because every
            // matching apply condition below needs a bit from the outer mask.
            secondaryActionListener = null;
            primaryActionListener = null;
            email = null;
            name = null;
            secondStarFull = false;
            statusGroupVisibility = 0;
            priceVisibility = 0;
            titleVisibility = 0;
            freeAccessViewsVisibility = 0;
            composeViewVisibility = 0;
            loadingVisibility = 0;
            firstStarFull = false;
            actionButtonVisibility = 0;
            footerGroupVisibility = 0;
            tertiaryButtonVisibility = 0;
            extraButtonVisibility = 0;
            confirmButtonVisibility = 0;
            secondaryButtonVisibility = 0;
            subscriptionGroupVisibility = 0;
            thirdStarFull = false;
        }
        ShapeDrawable topDividerBackground;
        ColorStateList buttonTextColor;
        int cancelButtonTextColor;
        Drawable secondaryButtonBackground;
        ShapeDrawable cancelButtonBackground;
        int loadingColor;
        ShapeDrawable confirmButtonBackground;
        Drawable buttonBackground;
        int confirmButtonTextColor;
        int backgroundColor;
        ShapeDrawable bottomDividerBackground;
        Drawable badgeDrawable;
        int textColor;
        Drawable subscriptionIcon;
        int textGrayColor;
        // The theme block runs for bit 14 or any bit from 17 to 33: a new theme model, a tracked
        // property change, or a full rebind. Each value has its own mask of bit 33, bit 14 and one
        // property bit. With no theme model, colors fall back to 0 and drawables to null.
        if ((dirtyFlags & 0x3ff3e4000L) != 0L) {
            // Example: a change to field 596 sets bit 21, which matches only 0x200204000. As a
            // result, only the four gray texts are recolored.
            if ((dirtyFlags & 0x200204000L) != 0L && accountStatusModel != null) {
                textGrayColor = accountStatusModel.getColor(R.color.MyAccountTextGrayColor);
            } else {
                textGrayColor = 0;
            }
            secondaryButtonBackground = (dirtyFlags & 0x210004000L) != 0L && accountStatusModel != null ? accountStatusModel.getMyAccountSpecialOfferBackground() : null;
            if ((dirtyFlags & 0x201004000L) != 0L) {
                int openButtonColor;
                if (accountStatusModel != null) {
                    openButtonColor = accountStatusModel.getColor(R.color.MyAccountOpenButtonBackgroundColor);
                } else {
                    openButtonColor = 0;
                }
                // A fresh rounded drawable is built for confirmButton each time this mask matches.
                // When no theme model is set, it uses color 0.
                confirmButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.confirmButton, 27.0f, openButtonColor);
            } else {
                confirmButtonBackground = null;
            }
            if ((dirtyFlags & 0x200104000L) != 0L && accountStatusModel != null) {
                textColor = accountStatusModel.getColor(R.color.MyAccountTextColor);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x204004000L) != 0L && accountStatusModel != null) {
                buttonBackground = accountStatusModel.getSignoutButtonBackground();
            } else {
                buttonBackground = null;
            }
            // The loading color depends on bit 32, which is the property change recorded for field
            // 761.
            loadingColor = (dirtyFlags & 0x300004000L) != 0L && accountStatusModel != null ? accountStatusModel.getRouteDetailLoadingColor() : 0;
            if ((dirtyFlags & 0x240004000L) != 0L) {
                int cancelButtonColor;
                if (accountStatusModel != null) {
                    cancelButtonColor = accountStatusModel.getMyAccountOrangeButtonBackgroundColor();
                } else {
                    cancelButtonColor = 0;
                }
                cancelButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.cancelButton, 27.0f, cancelButtonColor);
            } else {
                cancelButtonBackground = null;
            }
            if ((dirtyFlags & 0x202004000L) != 0L && accountStatusModel != null) {
                confirmButtonTextColor = accountStatusModel.getColor(R.color.MyAccountOpenButtonTextColor);
            } else {
                confirmButtonTextColor = 0;
            }
            if ((dirtyFlags & 0x200024000L) != 0L && accountStatusModel != null) {
                backgroundColor = accountStatusModel.getColor(R.color.MyAccountBackgroundColor);
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x200044000L) != 0L) {
                int dividerColor;
                if (accountStatusModel != null) {
                    dividerColor = accountStatusModel.getNavPanelColor();
                } else {
                    dividerColor = 0;
                }
                // Each divider gets its own drawable, built from the same nav-panel color.
                topDividerBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.topDividerView, 5.0f, dividerColor);
                bottomDividerBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.bottomDividerView, 5.0f, dividerColor);
            } else {
                bottomDividerBackground = null;
                topDividerBackground = null;
            }
            cancelButtonTextColor = (dirtyFlags & 0x280004000L) != 0L && accountStatusModel != null
                    ? accountStatusModel.getColor(R.color.MyAccountOrangeSecondButtonTextColor) : 0;
            buttonTextColor = (dirtyFlags & 0x208004000L) != 0L && accountStatusModel != null ? accountStatusModel.getSignoutTextColors() : null;
            if ((dirtyFlags & 0x200084000L) != 0L && accountStatusModel != null) {
                subscriptionIcon = accountStatusModel.getDrawable(R.drawable.menu_subscription_active);
            } else {
                subscriptionIcon = null;
            }
            badgeDrawable = (dirtyFlags & 0x220004000L) != 0L && accountStatusModel != null ? accountStatusModel.getLoginOrangeDrawable() : null;
        } else {
            // No theme-related bit is set. As with the view-model defaults, these values are never
            // applied.
            subscriptionIcon = null;
            buttonTextColor = null;
            buttonBackground = null;
            cancelButtonBackground = null;
            confirmButtonBackground = null;
            bottomDividerBackground = null;
            topDividerBackground = null;
            secondaryButtonBackground = null;
            badgeDrawable = null;
            textColor = 0;
            loadingColor = 0;
            textGrayColor = 0;
            confirmButtonTextColor = 0;
            cancelButtonTextColor = 0;
            backgroundColor = 0;
        }
        Drawable fullStar;
        Drawable emptyStar;
        // Star images are fetched only when a branch bit from this pass asks for them: fullStar
        // needs bit 57, 45 or 35, and emptyStar needs bit 56, 44 or 34. With a count of 3, only
        // fullStar is fetched and emptyStar stays null, which is harmless because no star selects
        // it.
        if ((dirtyFlags & 0x300300c00000000L) != 0L) {
            if ((dirtyFlags & 0x200200800000000L) != 0L && accountStatusModel != null) {
                fullStar = accountStatusModel.getDrawable(R.drawable.menu_star_full);
            } else {
                fullStar = null;
            }
            if ((dirtyFlags & 0x100100400000000L) != 0L && accountStatusModel != null) {
                emptyStar = accountStatusModel.getDrawable(R.drawable.menu_star_empty);
            } else {
                emptyStar = null;
            }
        } else {
            emptyStar = null;
            fullStar = null;
        }
        // Same mask as in the star computation, taken from the extended flags. The added branch
        // bits all sit above bit 33, so they do not change this test.
        long starFlags = dirtyFlags & 0x200c15000L;
        Drawable firstStarDrawable;
        Drawable secondStarDrawable;
        Drawable thirdStarDrawable;
        if (starFlags != 0L) {
            thirdStarDrawable = thirdStarFull ? fullStar : emptyStar;
            secondStarDrawable = secondStarFull ? fullStar : emptyStar;
            firstStarDrawable = firstStarFull ? fullStar : emptyStar;
        } else {
            thirdStarDrawable = null;
            firstStarDrawable = null;
            secondStarDrawable = null;
        }
        // The included top bar receives the Command objects, so its primary and secondary actions
        // call onPurchaseClicked and onRestoreClicked on the current model.
        if ((dirtyFlags & 0x200010000L) != 0L) {
            this.composeView.setVisibility(composeViewVisibility);
            this.includedBinding.setPrimaryItem(primaryActionListener);
            this.includedBinding.setSecondaryItem(secondaryActionListener);
        }
        // The same sign-out background instance is set on all four buttons.
        if ((dirtyFlags & 0x204004000L) != 0L) {
            this.actionButton.setBackground(buttonBackground);
            this.footerButton.setBackground(buttonBackground);
            this.extraButton.setBackground(buttonBackground);
            this.tertiaryButton.setBackground(buttonBackground);
        }
        // Listeners and the top-bar label never depend on model data, so they are attached only
        // when bit 33 is set: on the first pass and after any invalidateAll. Most of them go
        // through setClickListenerWithBeep, while the overlay gets a plain listener.
        if ((0x200000000L & dirtyFlags) != 0L) {
            TextViewUtils.setClickListenerWithBeep(this.actionButton, this.clickCallback3);
            TextViewUtils.setClickListenerWithBeep(this.titleText, this.clickCallback1);
            TextViewUtils.setClickListenerWithBeep(this.badgeImage, this.clickCallback7);
            this.buttonOverlay.setOnClickListener(this.clickCallback10);
            TextViewUtils.setClickListenerWithBeep(this.secondaryButton, this.clickCallback6);
            TextViewUtils.setClickListenerWithBeep(this.confirmButton, this.clickCallback2);
            TextViewUtils.setClickListenerWithBeep(this.cancelButton, this.clickCallback8);
            TextViewUtils.setClickListenerWithBeep(this.footerButton, this.clickCallback9);
            // The label text is resolved from the root view's resources at bind time.
            this.includedBinding.setLabel(getRoot().getResources().getString(R.string.settings_my_infos));
            TextViewUtils.setClickListenerWithBeep(this.extraButton, this.clickCallback4);
            TextViewUtils.setClickListenerWithBeep(this.tertiaryButton, this.clickCallback5);
        }
        if ((dirtyFlags & 0x208004000L) != 0L) {
            this.actionButton.setTextColor(buttonTextColor);
            this.secondaryButton.setTextColor(buttonTextColor);
            this.footerButton.setTextColor(buttonTextColor);
            this.extraButton.setTextColor(buttonTextColor);
            this.tertiaryButton.setTextColor(buttonTextColor);
        }
        if ((0x200010001L & dirtyFlags) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x200104000L) != 0L) {
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
            this.priceText.setTextColor(textColor);
            this.labelOneText.setTextColor(textColor);
            this.labelThreeText.setTextColor(textColor);
            this.labelFourText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x200010020L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.priceText.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x200084000L) != 0L) {
            this.iconImage.setImageDrawable(subscriptionIcon);
        }
        if ((dirtyFlags & 0x220004000L) != 0L) {
            this.badgeImage.setImageDrawable(badgeDrawable);
        }
        // The footer group plus the five free-access views, all driven by slot 1.
        if ((0x200010002L & dirtyFlags) != 0L) {
            this.groupFooter.setVisibility(footerGroupVisibility);
            this.arrowImage.setVisibility(freeAccessViewsVisibility);
            this.labelThreeText.setVisibility(freeAccessViewsVisibility);
            this.headerText.setVisibility(freeAccessViewsVisibility);
            this.middleDividerView.setVisibility(freeAccessViewsVisibility);
            this.bottomDividerView.setVisibility(freeAccessViewsVisibility);
        }
        if ((dirtyFlags & 0x200010800L) != 0L) {
            this.groupStatus.setVisibility(statusGroupVisibility);
        }
        // The overlay and the loading view share one visibility value.
        if ((dirtyFlags & 0x200010100L) != 0L) {
            this.buttonOverlay.setVisibility(loadingVisibility);
            this.loadingView.setVisibility(loadingVisibility);
        }
        // The loading color changes only on bit 32, on a new theme model, or on a full rebind.
        if ((dirtyFlags & 0x300004000L) != 0L) {
            this.loadingView.setLoadingColor(loadingColor);
        }
        if ((0x200010400L & dirtyFlags) != 0L) {
            this.groupSubscription.setVisibility(subscriptionGroupVisibility);
        }
        if ((dirtyFlags & 0x200204000L) != 0L) {
            this.detailText.setTextColor(textGrayColor);
            this.labelTwoText.setTextColor(textGrayColor);
            this.labelFiveText.setTextColor(textGrayColor);
            this.headerText.setTextColor(textGrayColor);
        }
        if ((dirtyFlags & 0x210004000L) != 0L) {
            this.secondaryButton.setBackground(secondaryButtonBackground);
        }
        if ((0x200010200L & dirtyFlags) != 0L) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x200010008L) != 0L) {
            TextViewBindingAdapter.setText(this.labelOneText, name);
        }
        if ((dirtyFlags & 0x200010040L) != 0L) {
            TextViewBindingAdapter.setText(this.labelFourText, email);
        }
        if ((dirtyFlags & 0x201004000L) != 0L) {
            this.confirmButton.setBackground(confirmButtonBackground);
        }
        if ((dirtyFlags & 0x202004000L) != 0L) {
            this.confirmButton.setTextColor(confirmButtonTextColor);
        }
        if ((dirtyFlags & 0x200010080L) != 0L) {
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        if ((dirtyFlags & 0x240004000L) != 0L) {
            this.cancelButton.setBackground(cancelButtonBackground);
        }
        if ((0x280004000L & dirtyFlags) != 0L) {
            this.cancelButton.setTextColor(cancelButtonTextColor);
        }
        // Hands the theme model to the top bar when it is replaced or on a full rebind.
        // Property-only changes (bits 17 to 32) do not reach this call, since its mask contains
        // none of those bits.
        if ((0x200004000L & dirtyFlags) != 0L) {
            this.includedBinding.setStateModel(accountStatusModel);
        }
        if ((dirtyFlags & 0x200024000L) != 0L) {
            // A new ColorDrawable is allocated each time this condition holds.
            this.contentLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x200044000L) != 0L) {
            this.topDividerView.setBackground(topDividerBackground);
            this.bottomDividerView.setBackground(bottomDividerBackground);
        }
        if ((0x200010004L & dirtyFlags) != 0L) {
            this.extraButton.setVisibility(extraButtonVisibility);
        }
        if (starFlags != 0L) {
            this.firstIcon.setImageDrawable(firstStarDrawable);
            this.secondIcon.setImageDrawable(secondStarDrawable);
            this.thirdIcon.setImageDrawable(thirdStarDrawable);
        }
        if ((dirtyFlags & 0x200010010L) != 0L) {
            this.tertiaryButton.setVisibility(tertiaryButtonVisibility);
        }
        // Flushes the included top bar's pending changes, including the values just set on it, as
        // part of this pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
