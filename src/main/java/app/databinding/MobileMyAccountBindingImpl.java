/*
 * Binds the my-account screen layout to two variables: a MobileMyAccountViewModel, whose LiveData
 * fields drive texts, visibilities and a three-star row, and a MapThemeResources object, which
 * supplies colors, drawables and button backgrounds. Setters and observer callbacks only set bits
 * in mDirtyFlags and call requestRebind. executeBindings later snapshots and clears those bits,
 * recomputes only the expressions whose masks intersect them, writes the results to the views and
 * then runs the included top-bar binding. Clicks reach onItemClick through PositionClickListener
 * instances with fixed positions, and onItemClick dispatches each one to a view-model method.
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

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

/**
 * Implements ClickCallback so that a single onItemClick method serves all ten position listeners
 * created in the constructor.
 */
public final class MobileMyAccountBindingImpl extends MyAccountBinding implements PositionClickListener.ClickCallback {

    /**
     * Describes the one included layout. The root view at binding index 0 contains
     * simple_string_top_bar_mobile, whose binding is stored at index 31 and passed to the
     * superclass constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings places them at indices 32 to 34
     * so that the superclass can still receive them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 35 is the total number of slots in the bindings array (indices 0 to 34) and must match
        // the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{
                "simple_string_top_bar_mobile"
        }, new int[]{
                31
        }, new int[]{
                R.layout.simple_string_top_bar_mobile
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_account_ic_a_auto, 32);
        sViewsWithIds.put(R.id.my_account_separator, 33);
        sViewsWithIds.put(R.id.my_account_status_layout, 34);
    }

    /**
     * Each callback forwards its fixed position to onItemClick: 1 titleText, 2 confirmButton, 3
     * actionButton, 4 extraButton, 5 tertiaryButton, 6 secondaryButton, 7 badgeImage, 8
     * cancelButton, 9 footerButton, 10 the view at index 29. They are attached to their views only
     * in the full-rebind pass.
     */
    private final PositionClickListener mCallback1;
    private final PositionClickListener mCallback2;
    private final PositionClickListener mCallback3;
    private final PositionClickListener mCallback4;
    private final PositionClickListener mCallback5;
    private final PositionClickListener mCallback6;
    private final PositionClickListener mCallback7;
    private final PositionClickListener mCallback8;
    private final PositionClickListener mCallback9;
    private final PositionClickListener mCallback10;
    /**
     * Holds one bit per dependency. Bits 0 to 12 are the view model's LiveData slots, bit 14 is
     * the theme object as a whole, bits 17 to 32 are individual theme properties, bit 16 is a new
     * view model and bit 33 is a full rebind. Bits 13 and 15 come from onFieldChange cases 13 and
     * 15. The value starts at -1, all bits set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Cleared together with mDirtyFlags and checked by hasPendingBindings. The view updates in
     * executeBindings read only mDirtyFlags.
     */
    private long mExtendedDirtyFlags = -1L;
    /**
     * Layout views that the superclass does not expose. The number in each name is the view's
     * index in the bindings array.
     */
    private final ConstraintLayout mboundView0;
    private final Group mboundView17;
    private final Group mboundView25;
    private final View mboundView29;
    private final LoadingView mboundView30;
    private final Group mboundView6;
    /**
     * Cached so that the same listener object is reused across passes. executeBindings rebinds it
     * to the current view model instead of allocating a new one each time.
     */
    private MobileMyAccountBindingImpl.PrimaryActionListener mMyAccountViewModelAcknowledgePurchaseAndroidViewViewOnClickListener;
    private MobileMyAccountBindingImpl.SecondaryActionListener mMyAccountViewModelRestorePurchasesAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills a 35-slot array with the views it finds by
     * tag, by the include table and by the id table. The private constructor then unpacks that
     * array.
     */
    public MobileMyAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private MobileMyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot that mapBindings assigned to that view. The two null
        // arguments fill constructor parameters that receive no view here.
        super(bindingComponent, root, (ComposeView) bindings[13], (Button) bindings[21], (TextView) bindings[18],
                (ImageView) bindings[2], (ImageView) bindings[26], (TextView) bindings[3], (TextView) bindings[19],
                (TextView) bindings[9], (Button) bindings[24], (ImageView) bindings[32], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[7],
                (Button) bindings[20], (Button) bindings[27], (TextView) bindings[16], (View) bindings[33],
                (Button) bindings[28], null, null, (View) bindings[1], (View) bindings[14], (Button) bindings[22],
                (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12],
                (OnboardingImagesBinding) bindings[31], (Button) bindings[23]);
        // Clears the tag markers that mapBindings used to locate each bound view.
        this.composeView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.subtitleText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView17 = (Group) bindings[17];
        mboundView17.setTag(null);
        mboundView25 = (Group) bindings[25];
        mboundView25.setTag(null);
        mboundView29 = (View) bindings[29];
        mboundView29.setTag(null);
        mboundView30 = (LoadingView) bindings[30];
        mboundView30.setTag(null);
        mboundView6 = (Group) bindings[6];
        mboundView6.setTag(null);
        this.priceText.setTag(null);
        this.detailText.setTag(null);
        this.secondaryButton.setTag(null);
        this.labelOneText.setTag(null);
        this.labelTwoText.setTag(null);
        this.labelThreeText.setTag(null);
        this.labelFourText.setTag(null);
        this.labelFiveText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.headerText.setTag(null);
        this.footerButton.setTag(null);
        this.topDividerView.setTag(null);
        this.bottomDividerView.setTag(null);
        this.extraButton.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        // Registers the top-bar binding as a child of this one, so that its rebind requests go
        // through this binding.
        setContainedBinding(this.secondaryIncludedBinding);
        this.tertiaryButton.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Positions 1 to 10 are the keys that onItemClick switches on. The order in which the
        // listeners are created has no effect.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback4 = new PositionClickListener(this, 4);
        // Sets the full-rebind bit, so the first executeBindings pass computes and writes every
        // expression, including the click listeners that are attached only in that pass.
        invalidateAll();
    }

    /**
     * Runs after requestRebind and recomputes only what the dirty bits ask for. For example, a
     * change to the email LiveData alone sets bit 3, which recomputes the email and touches only
     * labelOneText. Bit 33, set by invalidateAll, appears in the mask of every block that reads a
     * variable, so it makes every such block run.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A change that arrives while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mExtendedDirtyFlags = 0L;
        }
        // Both variables are read once, so every block in this pass works with the same two
        // objects.
        MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
        MapThemeResources themeResources = this.viewModel;
        int atLeastTwoStars;
        String email;
        int connectionButtonVisibility;
        int atLeastOneStar;
        int atLeastThreeStars;
        SecondaryActionListener secondaryAction;
        String name;
        int refreshButtonVisibility;
        int statusGroupVisibility;
        int acknowledgeButtonVisibility;
        int acknowledgePurchaseButtonVisibility;
        int manageTextVisibility;
        PrimaryActionListener primaryAction;
        int restoreButtonVisibility;
        int composeVisibility;
        int alternateStatusVisibility;
        int settingsGroupVisibility;
        int detailsCardVisibility;
        int availableGroupVisibility;
        int loadingVisibility;
        // 0x200c15fff is the union of all masks in this section: LiveData bits 0 to 12, theme bit
        // 14, the star-related theme bits 22 and 23, the new-view-model bit 16 and the full-rebind
        // bit 33.
        if ((0x200c15fffL & dirtyFlags) != 0L) {
            // Each LiveData block follows one pattern. It fetches the LiveData from the view model
            // (null if there is no model), registers it in observer slot n so that later value
            // changes set bit n, unboxes the current value with null read as false, and maps the
            // result to View.VISIBLE (0) or View.GONE (8).
            long acknowledgePurchaseDirty = dirtyFlags & 0x200010001L;
            if (acknowledgePurchaseDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getIsPremiumLiveData();
                } else {
                    data = null;
                }
                // Passing null unregisters whatever LiveData slot 0 held before, so a cleared or
                // replaced view model stops driving actionButton.
                updateLiveDataRegistration(0, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (acknowledgePurchaseDirty != 0L) {
                    // Records the branch taken in a high bit of the local flag copy. These branch
                    // bits are not stored back into mDirtyFlags, so they are lost when the pass
                    // ends.
                    dirtyFlags |= value ? 9007199254740992L : 4503599627370496L;
                }
                // A premium value of false or null hides actionButton; true shows it.
                if (!value) {
                    acknowledgePurchaseButtonVisibility = 8;
                } else {
                    acknowledgePurchaseButtonVisibility = 0;
                }
            } else {
                acknowledgePurchaseButtonVisibility = 0;
            }
            // Slot 1 drives two views from the free-access value.
            long unavailableDirty = dirtyFlags & 0x200010002L;
            if (unavailableDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getFreeAccessLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (unavailableDirty != 0L) {
                    dirtyFlags |= value ? 562949953421312L : 281474976710656L;
                }
                // notValue is only the inverse used for the second mapping. As a result, true
                // hides both the group at index 17 and bottomDividerView, while false or null
                // shows both.
                boolean notValue = !value;
                if (value) {
                    detailsCardVisibility = 8;
                } else {
                    detailsCardVisibility = 0;
                }
                if ((dirtyFlags & 0x200010002L) != 0L) {
                    dirtyFlags |= notValue ? 2251799813685248L : 1125899906842624L;
                }
                if (!notValue) {
                    availableGroupVisibility = 8;
                } else {
                    availableGroupVisibility = 0;
                }
            } else {
                detailsCardVisibility = 0;
                availableGroupVisibility = 0;
            }
            // Slot 2, the loading flag: true shows extraButton, and false or null hides it.
            long restoreDirty = dirtyFlags & 0x200010004L;
            if (restoreDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getLoadingFlag();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (restoreDirty != 0L) {
                    dirtyFlags |= value ? 549755813888L : 274877906944L;
                }
                if (!value) {
                    restoreButtonVisibility = 8;
                } else {
                    restoreButtonVisibility = 0;
                }
            } else {
                restoreButtonVisibility = 0;
            }
            // Slot 3 carries a string, so no visibility is derived. The email stays null when the
            // model, the LiveData or its value is null, and that null is passed straight to the
            // text setter below.
            if ((dirtyFlags & 0x200010008L) != 0L) {
                LiveData<String> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getEmailLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    email = data.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            // Slot 4, the profile-loaded flag, decides whether tertiaryButton is visible.
            long acknowledgeDirty = dirtyFlags & 0x200010010L;
            if (acknowledgeDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getProfileLoadedFlag();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (acknowledgeDirty != 0L) {
                    dirtyFlags |= value ? 137438953472L : 68719476736L;
                }
                if (!value) {
                    acknowledgeButtonVisibility = 8;
                } else {
                    acknowledgeButtonVisibility = 0;
                }
            } else {
                acknowledgeButtonVisibility = 0;
            }
            // Slot 5 drives two views in opposite directions. True hides titleText and shows
            // priceText; false or null does the reverse.
            long alternateStatusDirty = dirtyFlags & 0x200010020L;
            if (alternateStatusDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getAndroidAutoStatusLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (alternateStatusDirty != 0L) {
                    // Two branch bits are set here, one for each visibility derived from the same
                    // value.
                    long updatedFlags;
                    long extraFlag;
                    if (value) {
                        updatedFlags = dirtyFlags | 0x80000000000L;
                        extraFlag = 36028797018963968L;
                    } else {
                        updatedFlags = dirtyFlags | 0x40000000000L;
                        extraFlag = 18014398509481984L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                manageTextVisibility = value ? 8 : 0;
                if (!value) {
                    alternateStatusVisibility = 8;
                } else {
                    alternateStatusVisibility = 0;
                }
            } else {
                manageTextVisibility = 0;
                alternateStatusVisibility = 0;
            }
            // Slot 6 works like slot 3 and supplies the name text for labelFourText.
            if ((dirtyFlags & 0x200010040L) != 0L) {
                LiveData<String> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getNameLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    name = data.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // Slot 7, the connected flag: true shows confirmButton.
            long connectionDirty = dirtyFlags & 0x200010080L;
            if (connectionDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getConnectedLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (connectionDirty != 0L) {
                    dirtyFlags |= value ? 2199023255552L : 1099511627776L;
                }
                if (!value) {
                    connectionButtonVisibility = 8;
                } else {
                    connectionButtonVisibility = 0;
                }
            } else {
                connectionButtonVisibility = 0;
            }
            // Slot 8 sets a single visibility that is shared by the view at index 29 and the
            // LoadingView at index 30.
            if ((dirtyFlags & 0x200010100L) != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getPurchaseInProgressLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (!ViewDataBinding.safeUnbox(data != null ? data.getValue() : null)) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // Slot 9 decides whether secondaryButton is visible.
            long refreshDirty = dirtyFlags & 0x200010200L;
            if (refreshDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getEligibleLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (refreshDirty != 0L) {
                    dirtyFlags |= value ? 576460752303423488L : 288230376151711744L;
                }
                if (!value) {
                    refreshButtonVisibility = 8;
                } else {
                    refreshButtonVisibility = 0;
                }
            } else {
                refreshButtonVisibility = 0;
            }
            // Slot 10 controls the group at index 6.
            long statusGroupDirty = dirtyFlags & 0x200010400L;
            if (statusGroupDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getHasAccountDetailsLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (statusGroupDirty != 0L) {
                    dirtyFlags |= value ? 140737488355328L : 70368744177664L;
                }
                if (!value) {
                    statusGroupVisibility = 8;
                } else {
                    statusGroupVisibility = 0;
                }
            } else {
                statusGroupVisibility = 0;
            }
            // Slot 11 controls the group at index 25.
            long settingsGroupDirty = dirtyFlags & 0x200010800L;
            if (settingsGroupDirty != 0L) {
                LiveData<Boolean> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getIsSubscribedLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                boolean value = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (settingsGroupDirty != 0L) {
                    // Long.MIN_VALUE is bit 63, the highest branch bit.
                    dirtyFlags |= value ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if (!value) {
                    settingsGroupVisibility = 8;
                } else {
                    settingsGroupVisibility = 0;
                }
            } else {
                settingsGroupVisibility = 0;
            }
            // This block depends only on the view-model reference itself (bit 16) or a full
            // rebind, not on any LiveData. isFreemiumAccount is therefore read once per model and
            // once per full rebind, and composeView does not follow later changes to that result.
            long accountDirty = dirtyFlags & 0x200010000L;
            if (accountDirty != 0L) {
                boolean composeEnabled;
                if (accountViewModel != null) {
                    composeEnabled = accountViewModel.isFreemiumAccount();
                    // With a null model, both actions stay null and are passed to the top bar as
                    // null items. composeEnabled then defaults to false, which hides composeView.
                    secondaryAction = mMyAccountViewModelRestorePurchasesAndroidViewViewOnClickListener;
                    if (secondaryAction == null) {
                        secondaryAction = new SecondaryActionListener();
                        mMyAccountViewModelRestorePurchasesAndroidViewViewOnClickListener = secondaryAction;
                    }
                    secondaryAction.with(accountViewModel);
                    primaryAction = mMyAccountViewModelAcknowledgePurchaseAndroidViewViewOnClickListener;
                    if (primaryAction == null) {
                        primaryAction = new PrimaryActionListener();
                        mMyAccountViewModelAcknowledgePurchaseAndroidViewViewOnClickListener = primaryAction;
                    }
                    primaryAction.with(accountViewModel);
                } else {
                    secondaryAction = null;
                    primaryAction = null;
                    composeEnabled = false;
                }
                boolean composeDisabled = !composeEnabled;
                if (accountDirty != 0L) {
                    dirtyFlags |= composeDisabled ? 2305843009213693952L : 1152921504606846976L;
                }
                if (composeDisabled) {
                    composeVisibility = 8;
                } else {
                    composeVisibility = 0;
                }
            } else {
                secondaryAction = null;
                primaryAction = null;
                composeVisibility = 0;
            }
            // The star row depends on the page-index LiveData (bit 12), the theme (bit 14) and
            // theme bits 22 and 23. A theme change therefore reruns this block and reselects the
            // drawables even when the count is unchanged. Example: a count of 2 gives one=1,
            // two=1, three=0, so the first two stars are full and the third is empty. A count of 0
            // or a null value leaves all three empty.
            long starCountDirty = dirtyFlags & 0x200c15000L;
            if (starCountDirty != 0L) {
                LiveData<Integer> data;
                if (accountViewModel != null) {
                    data = accountViewModel.getPageIndexLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                int starCount = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (starCount >= 2) {
                    atLeastTwoStars = 1;
                } else {
                    atLeastTwoStars = 0;
                }
                // atLeastOneStar is set to 1 on both paths and cleared below for counts under 1,
                // so it ends up meaning starCount >= 1.
                if (starCount >= 3) {
                    atLeastOneStar = 1;
                    atLeastThreeStars = 1;
                } else {
                    atLeastOneStar = 1;
                    atLeastThreeStars = 0;
                }
                if (starCount < 1) {
                    atLeastOneStar = 0;
                }
                // These branch bits decide which star drawables get loaded. Each full star sets
                // bit 45, 35 or 57 (second, third, first) and each empty star sets bit 44, 34 or
                // 56. The lookups further down test exactly those bits.
                if (starCountDirty != 0L) {
                    dirtyFlags |= atLeastTwoStars != 0 ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x200c15000L) != 0L) {
                    dirtyFlags |= atLeastThreeStars != 0 ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x200c15000L) != 0L) {
                    dirtyFlags |= atLeastOneStar != 0 ? 144115188075855872L : 72057594037927936L;
                }
            } else {
                atLeastTwoStars = 0;
                atLeastOneStar = 0;
                atLeastThreeStars = 0;
            }
        } else {
            // No variable bit or full-rebind bit is set, so nothing in this section is written to
            // a view. These defaults only give the locals a value.
            secondaryAction = null;
            primaryAction = null;
            name = null;
            email = null;
            atLeastTwoStars = 0;
            settingsGroupVisibility = 0;
            manageTextVisibility = 0;
            detailsCardVisibility = 0;
            composeVisibility = 0;
            alternateStatusVisibility = 0;
            loadingVisibility = 0;
            atLeastOneStar = 0;
            acknowledgePurchaseButtonVisibility = 0;
            availableGroupVisibility = 0;
            acknowledgeButtonVisibility = 0;
            restoreButtonVisibility = 0;
            connectionButtonVisibility = 0;
            refreshButtonVisibility = 0;
            statusGroupVisibility = 0;
            atLeastThreeStars = 0;
        }
        ShapeDrawable statusCardBackground;
        ColorStateList buttonTextColors;
        int settingsButtonTextColor;
        Drawable refreshButtonBackground;
        ShapeDrawable settingsButtonBackground;
        int loadingColor;
        ShapeDrawable connectionButtonBackground;
        Drawable buttonBackground;
        int connectionButtonTextColor;
        int backgroundColor;
        ShapeDrawable detailsCardBackground;
        Drawable settingsIconDrawable;
        int textColor;
        Drawable subscriptionDrawable;
        int grayTextColor;
        // 0x3ff3e4000 covers theme bit 14, full-rebind bit 33 and every theme property bit from 17
        // to 32 except the star bits 22 and 23, which the next section handles.
        if ((dirtyFlags & 0x3ff3e4000L) != 0L) {
            // Each theme value pairs bits 14 and 33 with one property bit from onFieldChange case
            // 14, so a single property notification reloads only its own value. A null theme
            // yields color 0 and null drawables, and those are then written to the views.
            if ((dirtyFlags & 0x200204000L) != 0L && themeResources != null) {
                grayTextColor = themeResources.getColor(R.color.MyAccountTextGrayColor);
            } else {
                grayTextColor = 0;
            }
            // Reloaded on property bit 28 (id 594) and applied to secondaryButton.
            refreshButtonBackground = (dirtyFlags & 0x210004000L) != 0L && themeResources != null
                    ? themeResources.getMyAccountSpecialOfferBackground() : null;
            // Property bit 24 (id 586). A new rounded shape with radius 27 is built for
            // confirmButton on each such pass, even when the theme is null, in which case the
            // color is 0.
            if ((dirtyFlags & 0x201004000L) != 0L) {
                int openButtonBackgroundColor;
                if (themeResources != null) {
                    openButtonBackgroundColor = themeResources.getColor(R.color.MyAccountOpenButtonBackgroundColor);
                } else {
                    openButtonBackgroundColor = 0;
                }
                connectionButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.confirmButton, 27.0F,
                        openButtonBackgroundColor);
            } else {
                connectionButtonBackground = null;
            }
            // Property bit 20 (id 595) supplies the main text color, which is shared by six text
            // views.
            if ((dirtyFlags & 0x200104000L) != 0L && themeResources != null) {
                textColor = themeResources.getColor(R.color.MyAccountTextColor);
            } else {
                textColor = 0;
            }
            // Property bit 26 (id 904). One drawable instance becomes the background of four
            // buttons.
            if ((dirtyFlags & 0x204004000L) != 0L && themeResources != null) {
                buttonBackground = themeResources.getSignoutButtonBackground();
            } else {
                buttonBackground = null;
            }
            // Property bit 32 (id 761) supplies the LoadingView color.
            loadingColor = (dirtyFlags & 0x300004000L) != 0L && themeResources != null
                    ? themeResources.getRouteDetailLoadingColor() : 0;
            // Property bit 30 (id 589). cancelButton gets its own radius-27 shape in the orange
            // button color.
            if ((dirtyFlags & 0x240004000L) != 0L) {
                int settingsButtonColor;
                if (themeResources != null) {
                    settingsButtonColor = themeResources.getMyAccountOrangeButtonBackgroundColor();
                } else {
                    settingsButtonColor = 0;
                }
                settingsButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.cancelButton, 27.0F,
                        settingsButtonColor);
            } else {
                settingsButtonBackground = null;
            }
            // Property bit 25 (id 588) supplies the text color of confirmButton.
            if ((dirtyFlags & 0x202004000L) != 0L && themeResources != null) {
                connectionButtonTextColor = themeResources.getColor(R.color.MyAccountOpenButtonTextColor);
            } else {
                connectionButtonTextColor = 0;
            }
            // Property bit 17 (id 584) supplies the root background color.
            if ((dirtyFlags & 0x200024000L) != 0L && themeResources != null) {
                backgroundColor = themeResources.getColor(R.color.MyAccountBackgroundColor);
            } else {
                backgroundColor = 0;
            }
            // Property bit 18 (id 971). Both divider views get separate radius-5 drawables built
            // from the same navigation panel color.
            if ((dirtyFlags & 0x200044000L) != 0L) {
                int cardColor;
                if (themeResources != null) {
                    cardColor = themeResources.getNavPanelColor();
                } else {
                    cardColor = 0;
                }
                statusCardBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.topDividerView, 5.0F, cardColor);
                detailsCardBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.bottomDividerView, 5.0F, cardColor);
            } else {
                detailsCardBackground = null;
                statusCardBackground = null;
            }
            // Property bit 31 (id 592) supplies the text color of cancelButton.
            settingsButtonTextColor = (dirtyFlags & 0x280004000L) != 0L && themeResources != null
                    ? themeResources.getColor(R.color.MyAccountOrangeSecondButtonTextColor) : 0;
            // Property bit 27 (id 905) supplies a ColorStateList, so the five buttons that receive
            // it can show different colors per state.
            buttonTextColors = (dirtyFlags & 0x208004000L) != 0L && themeResources != null
                    ? themeResources.getSignoutTextColors() : null;
            // Property bit 19 (id 585) loads the drawable for iconImage.
            if ((dirtyFlags & 0x200084000L) != 0L && themeResources != null) {
                subscriptionDrawable = themeResources.getDrawable(R.drawable.menu_subscription_active);
            } else {
                subscriptionDrawable = null;
            }
            // Property bit 29 (id 461) loads the drawable for badgeImage.
            settingsIconDrawable = (dirtyFlags & 0x220004000L) != 0L && themeResources != null
                    ? themeResources.getLoginOrangeDrawable() : null;
        } else {
            subscriptionDrawable = null;
            buttonTextColors = null;
            buttonBackground = null;
            settingsButtonBackground = null;
            connectionButtonBackground = null;
            detailsCardBackground = null;
            statusCardBackground = null;
            refreshButtonBackground = null;
            settingsIconDrawable = null;
            textColor = 0;
            backgroundColor = 0;
            loadingColor = 0;
            grayTextColor = 0;
            connectionButtonTextColor = 0;
            settingsButtonTextColor = 0;
        }
        Drawable starFull;
        Drawable starEmpty;
        // A star drawable is loaded only when the star section recorded that some star needs it.
        // For example, a count of 3 sets only full-star bits, so the empty drawable is never
        // fetched and stays null.
        if ((dirtyFlags & 0x300300c00000000L) != 0L) {
            if ((dirtyFlags & 0x200200800000000L) != 0L && themeResources != null) {
                starFull = themeResources.getDrawable(R.drawable.menu_star_full);
            } else {
                starFull = null;
            }
            if ((dirtyFlags & 0x100100400000000L) != 0L && themeResources != null) {
                starEmpty = themeResources.getDrawable(R.drawable.menu_star_empty);
            } else {
                starEmpty = null;
            }
        } else {
            starEmpty = null;
            starFull = null;
        }
        // Reuses the star section's mask, so the three icons are written only in passes that
        // recomputed the count.
        long starFlags = dirtyFlags & 0x200c15000L;
        Drawable secondStarDrawable;
        Drawable thirdStarDrawable;
        if (starFlags != 0L) {
            // Chooses full or empty per star. With a count of 1, the third and second stars take
            // starEmpty, and the first is switched to starFull just below.
            thirdStarDrawable = atLeastThreeStars != 0 ? starFull : starEmpty;
            secondStarDrawable = atLeastTwoStars != 0 ? starFull : starEmpty;
            // starEmpty from here on holds the first star's drawable
            if (atLeastOneStar != 0) {
                starEmpty = starFull;
            }
        } else {
            secondStarDrawable = null;
            starEmpty = null;
            thirdStarDrawable = null;
        }
        // The two Command objects are handed to the top bar, which triggers them through execute.
        // Both are replaced together whenever the view model changes.
        if ((dirtyFlags & 0x200010000L) != 0L) {
            this.composeView.setVisibility(composeVisibility);
            this.secondaryIncludedBinding.setPrimaryItem(primaryAction);
            this.secondaryIncludedBinding.setSecondaryItem(secondaryAction);
        }
        if ((dirtyFlags & 0x204004000L) != 0L) {
            this.actionButton.setBackground(buttonBackground);
            this.footerButton.setBackground(buttonBackground);
            this.extraButton.setBackground(buttonBackground);
            this.tertiaryButton.setBackground(buttonBackground);
        }
        // Listeners and the label are set only on the full-rebind bit, because the callbacks never
        // change after construction. Nine views go through TextViewUtils.setClickListenerWithBeep;
        // the view at index 29 gets a plain listener.
        if ((0x200000000L & dirtyFlags) != 0L) {
            TextViewUtils.setClickListenerWithBeep(this.actionButton, mCallback3);
            TextViewUtils.setClickListenerWithBeep(this.titleText, mCallback1);
            TextViewUtils.setClickListenerWithBeep(this.badgeImage, mCallback7);
            mboundView29.setOnClickListener(mCallback10);
            TextViewUtils.setClickListenerWithBeep(this.secondaryButton, mCallback6);
            TextViewUtils.setClickListenerWithBeep(this.confirmButton, mCallback2);
            TextViewUtils.setClickListenerWithBeep(this.cancelButton, mCallback8);
            TextViewUtils.setClickListenerWithBeep(this.footerButton, mCallback9);
            TextViewUtils.setClickListenerWithBeep(this.extraButton, mCallback4);
            // The label is read from the root view's resources on each full pass and passed to the
            // top-bar binding.
            this.secondaryIncludedBinding.setLabel(
                    getRoot().getResources().getString(R.string.settings_my_infos));
            TextViewUtils.setClickListenerWithBeep(this.tertiaryButton, mCallback5);
        }
        if ((dirtyFlags & 0x208004000L) != 0L) {
            this.actionButton.setTextColor(buttonTextColors);
            this.secondaryButton.setTextColor(buttonTextColors);
            this.footerButton.setTextColor(buttonTextColors);
            this.extraButton.setTextColor(buttonTextColors);
            this.tertiaryButton.setTextColor(buttonTextColors);
        }
        // actionButton's background, text color and visibility each follow their own mask, so a
        // premium change updates only the visibility.
        if ((0x200010001L & dirtyFlags) != 0L) {
            this.actionButton.setVisibility(acknowledgePurchaseButtonVisibility);
        }
        if ((dirtyFlags & 0x200104000L) != 0L) {
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
            this.priceText.setTextColor(textColor);
            this.labelOneText.setTextColor(textColor);
            this.labelThreeText.setTextColor(textColor);
            this.labelFourText.setTextColor(textColor);
        }
        // Both views read slot 5's value, so they always switch together in opposite directions.
        if ((dirtyFlags & 0x200010020L) != 0L) {
            this.titleText.setVisibility(manageTextVisibility);
            this.priceText.setVisibility(alternateStatusVisibility);
        }
        if ((dirtyFlags & 0x200084000L) != 0L) {
            this.iconImage.setImageDrawable(subscriptionDrawable);
        }
        if ((dirtyFlags & 0x220004000L) != 0L) {
            this.badgeImage.setImageDrawable(settingsIconDrawable);
        }
        if ((dirtyFlags & 0x200024000L) != 0L) {
            // A new ColorDrawable is created for the root whenever the background color bit is
            // set.
            mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        // Both views were computed from the free-access value, so they appear and disappear
        // together.
        if ((0x200010002L & dirtyFlags) != 0L) {
            mboundView17.setVisibility(availableGroupVisibility);
            this.bottomDividerView.setVisibility(detailsCardVisibility);
        }
        if ((dirtyFlags & 0x200010800L) != 0L) {
            mboundView25.setVisibility(settingsGroupVisibility);
        }
        // The view at index 29 and the LoadingView are shown and hidden together.
        if ((dirtyFlags & 0x200010100L) != 0L) {
            mboundView29.setVisibility(loadingVisibility);
            mboundView30.setVisibility(loadingVisibility);
        }
        // The loading color follows its own theme bit and can change without touching visibility.
        if ((dirtyFlags & 0x300004000L) != 0L) {
            mboundView30.setLoadingColor(loadingColor);
        }
        if ((0x200010400L & dirtyFlags) != 0L) {
            mboundView6.setVisibility(statusGroupVisibility);
        }
        // Four labels share the gray color, which reloads on property bit 21.
        if ((dirtyFlags & 0x200204000L) != 0L) {
            this.detailText.setTextColor(grayTextColor);
            this.labelTwoText.setTextColor(grayTextColor);
            this.labelFiveText.setTextColor(grayTextColor);
            this.headerText.setTextColor(grayTextColor);
        }
        if ((dirtyFlags & 0x210004000L) != 0L) {
            this.secondaryButton.setBackground(refreshButtonBackground);
        }
        if ((0x200010200L & dirtyFlags) != 0L) {
            this.secondaryButton.setVisibility(refreshButtonVisibility);
        }
        if ((dirtyFlags & 0x200010008L) != 0L) {
            // The email goes through TextViewBinding.setTextIfChanged, while the name uses the
            // data-binding TextViewBindingAdapter. Both receive null when the LiveData or its
            // value is missing.
            TextViewBinding.setTextIfChanged(this.labelOneText, email);
        }
        if ((dirtyFlags & 0x200010040L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFourText, name);
        }
        // confirmButton's background, text color and visibility are each guarded separately, so a
        // theme property change does not touch its visibility.
        if ((dirtyFlags & 0x201004000L) != 0L) {
            this.confirmButton.setBackground(connectionButtonBackground);
        }
        if ((dirtyFlags & 0x202004000L) != 0L) {
            this.confirmButton.setTextColor(connectionButtonTextColor);
        }
        if ((dirtyFlags & 0x200010080L) != 0L) {
            this.confirmButton.setVisibility(connectionButtonVisibility);
        }
        if ((dirtyFlags & 0x240004000L) != 0L) {
            this.cancelButton.setBackground(settingsButtonBackground);
        }
        if ((0x280004000L & dirtyFlags) != 0L) {
            this.cancelButton.setTextColor(settingsButtonTextColor);
        }
        // Each divider gets its own drawable instance, created in the theme section above.
        if ((dirtyFlags & 0x200044000L) != 0L) {
            this.topDividerView.setBackground(statusCardBackground);
            this.bottomDividerView.setBackground(detailsCardBackground);
        }
        if ((0x200010004L & dirtyFlags) != 0L) {
            this.extraButton.setVisibility(restoreButtonVisibility);
        }
        // firstIcon receives starEmpty, which at this point holds the first star's chosen
        // drawable.
        if (starFlags != 0L) {
            this.firstIcon.setImageDrawable(starEmpty);
            this.secondIcon.setImageDrawable(secondStarDrawable);
            this.thirdIcon.setImageDrawable(thirdStarDrawable);
        }
        if ((0x200004000L & dirtyFlags) != 0L) {
            // The theme object is also passed to the top bar as its state model whenever the theme
            // changes or a full rebind is pending.
            this.secondaryIncludedBinding.setStateModel(themeResources);
        }
        if ((dirtyFlags & 0x200010010L) != 0L) {
            this.tertiaryButton.setVisibility(acknowledgeButtonVisibility);
        }
        // Runs the top bar's pending work now, after all of its setters above, so it updates in
        // the same pass.
        ViewDataBinding.executeBindingsOn(this.secondaryIncludedBinding);
    }

    /**
     * Returns true if this binding or the top bar has unapplied bits. The lock is released before
     * the child is asked, so the two bindings' locks are never held together.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || mExtendedDirtyFlags != 0L) {
                return true;
            }
        }
        if (secondaryIncludedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Bit 33 alone is enough, because every block that reads a variable includes it in its mask,
     * and a full pass recomputes all values anyway. The child is invalidated too, so the top bar
     * is also redrawn in full.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8589934592L;
            mExtendedDirtyFlags = 0L;
        }
        secondaryIncludedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Called by the observers registered in executeBindings and setViewModel. localFieldId is the
     * registration slot, and fieldId is the changed property, with 0 meaning the whole object.
     * Returning true makes the framework schedule a rebind; false ignores the event.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots 0 to 12 hold LiveData, which reports only fieldId 0. Slot n sets bit 1 << n;
            // for example, slot 3 (email) sets 0x8.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                // theme resources: each property id maps to its own dirty bit
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else if (fieldId == 584) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                } else if (fieldId == 971) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                } else if (fieldId == 585) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000L;
                    }
                } else if (fieldId == 595) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000L;
                    }
                } else if (fieldId == 596) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200000L;
                    }
                } else if (fieldId == 530) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400000L;
                    }
                } else if (fieldId == 529) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800000L;
                    }
                } else if (fieldId == 586) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000000L;
                    }
                } else if (fieldId == 588) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000000L;
                    }
                } else if (fieldId == 904) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000000L;
                    }
                } else if (fieldId == 905) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000000L;
                    }
                } else if (fieldId == 594) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000000L;
                    }
                } else if (fieldId == 461) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000000L;
                    }
                } else if (fieldId == 589) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000000L;
                    }
                } else if (fieldId == 592) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80000000L;
                    }
                } else if (fieldId == 761) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100000000L;
                    }
                } else {
                    // A property id not listed here returns false, so the theme can report other
                    // properties without causing a rebind.
                    return false;
                }
                return true;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Forwarding the owner lets the top bar's own LiveData observers follow the same lifecycle as
     * this binding's observers.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondaryIncludedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets a variable by id: 600 selects the account view model and 956 the theme. Any other id
     * returns false, which signals that the variable does not belong to this layout. A known id
     * paired with an object of the wrong type fails at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (600 == variableId) {
            setMyAccountViewModel((MobileMyAccountViewModel) variable);
        } else {
            if (956 != variableId) {
                return false;
            }
            setViewModel((MapThemeResources) variable);
        }
        return true;
    }

    /**
     * The view model itself is not registered as an observable. Instead, bit 16 reruns every
     * LiveData block, which fetches the new model's LiveData, moves each observer slot onto it and
     * rebinds both Command listeners.
     */
    @Override
    public final void setMyAccountViewModel(MobileMyAccountViewModel myAccountViewModel) {
        this.myAccountViewModel = myAccountViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(600);
        requestRebind();
    }

    /**
     * updateRegistration on slot 14 moves the property observer from the old theme object to the
     * new one (or drops it for null) before the field is replaced. Bit 14 then reloads every
     * theme-derived value.
     */
    @Override
    public final void setViewModel(MapThemeResources viewModel) {
        updateRegistration(14, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Each position reads the current view model at click time, so a later setMyAccountViewModel
     * takes effect without re-attaching listeners, and a null model makes the click do nothing.
     * Positions 7 and 8 both call onSettingsClicked. Position 10, from the view at index 29, has
     * no case and reaches default.
     */
    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 1: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onManageClicked();
                }
                break;
            }
            case 2: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.updateConnectionState();
                }
                break;
            }
            case 3: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.handleAcknowledgePurchaseClicked();
                }
                break;
            }
            case 4: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.restorePurchases();
                }
                break;
            }
            case 5: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.acknowledgePurchase();
                }
                break;
            }
            case 6: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.refreshStatus();
                }
                break;
            }
            case 7: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onSettingsClicked();
                }
                break;
            }
            case 8: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.onSettingsClicked();
                }
                break;
            }
            case 9: {
                MobileMyAccountViewModel accountViewModel = this.myAccountViewModel;
                if (accountViewModel != null) {
                    accountViewModel.signOut();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Command that the top bar receives as its primary item. execute calls onPurchaseClicked on
     * the model stored by the last call to with, and executeBindings always calls with before
     * handing the instance out.
     */
    public static final class PrimaryActionListener implements Command {
        private MobileMyAccountViewModel value;

        /**
         * Returns this so that binding and assignment can be chained. The field is overwritten
         * each time the block guarded by bit 16 or 33 runs with a non-null model.
         */
        public final PrimaryActionListener with(MobileMyAccountViewModel myAccountViewModel) {
            value = myAccountViewModel;
            return this;
        }

        @Override
        public final void execute() {
            value.onPurchaseClicked();
        }
    }

    /**
     * Follows the same pattern as PrimaryActionListener, but execute calls onRestoreClicked and
     * the instance is passed as the top bar's secondary item.
     */
    public static final class SecondaryActionListener implements Command {
        private MobileMyAccountViewModel value;

        public final SecondaryActionListener with(MobileMyAccountViewModel myAccountViewModel) {
            value = myAccountViewModel;
            return this;
        }

        @Override
        public final void execute() {
            value.onRestoreClicked();
        }
    }
}
