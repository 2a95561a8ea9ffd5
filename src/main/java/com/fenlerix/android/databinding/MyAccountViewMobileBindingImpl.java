/*
 * Binds the My Account layout to two models: a MobileMyAccountViewModel, whose LiveData supply
 * visibility, text and an account-state level, and a MobileThemeViewModel, which supplies colors
 * and drawables. Setters and change callbacks only OR bits into the shared mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the object lock, recomputes
 * only the values whose masks intersect them, and pushes those values to the views. Bit
 * 0x80000000, set by invalidateAll, is in every mask, so the first pass applies everything. Taps
 * reach onCallbackClick through numbered listeners, and the included top bar binding is
 * invalidated and executed alongside this one.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.bindingextensions.MyAccountBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel;
import com.fenlerix.utils.VoidAction;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor calls
 * back into onCallbackClick with its own source id. Most views are fields of the parent binding;
 * the five private view fields below are the ones only this class touches.
 */
public class MyAccountViewMobileBindingImpl extends MyAccountViewMobileBinding implements OnClickListener.Listener {

    /**
     * Describes the single include used when mapping views. It is kept in a static so every
     * instance shares one description.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized 25 to match the view count passed to mapBindings, so every mapped index has a
        // slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The root at index 0 holds the simple_string_top_bar_mobile include, whose binding ends
        // up at index 24 of the mapped array and is cast to SimpleStringTopBarMobileBinding for
        // topBar.
        sIncludes.setIncludes(0,
                new String[] {"simple_string_top_bar_mobile"},
                new int[] {24},
                new int[] {R.layout.simple_string_top_bar_mobile});
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Group at index 18. Setting its visibility from subscriptionVisible shows or hides every view
     * the layout puts in the group at once.
     */
    @NonNull
    private final Group mSubscriptionGroup;
    /**
     * Full-screen overlay at index 22. Its visibility follows screenLoadingVisible together with
     * mLoadingView, and its click listener (source id 9) has no branch in onCallbackClick.
     */
    @NonNull
    private final View mLoadingOverlay;
    /**
     * Loading indicator at index 23. It shares the overlay's visibility and takes its color from
     * the theme's route-detail loading color.
     */
    @NonNull
    private final LoadingView mLoadingView;
    /**
     * Group at index 6, shown or hidden as a whole from bottomPanelVisible.
     */
    @NonNull
    private final Group mBottomPanelGroup;
    // listeners
    @Nullable
    private final View.OnClickListener mChangeOfferClickListener;
    /**
     * Source id 2, bound to the manage button and forwarded to onManageClicked.
     */
    @Nullable
    private final View.OnClickListener mManageClickListener;
    /**
     * Source id 4, bound to the help button and forwarded to onHelpClicked.
     */
    @Nullable
    private final View.OnClickListener mHelpClickListener;
    /**
     * Source id 9, set directly on the overlay with View.setOnClickListener rather than through
     * DataBindingExtensions.
     */
    @Nullable
    private final View.OnClickListener mLoadingOverlayClickListener;
    /**
     * Source id 1, bound to the subscribe button and forwarded to onSubscribeClicked.
     */
    @Nullable
    private final View.OnClickListener mSubscribeClickListener;
    /**
     * Source id 7, bound to the upgrade button and forwarded to onUpgradeClicked.
     */
    @Nullable
    private final View.OnClickListener mUpgradeClickListener;
    /**
     * Source id 8, bound to the logout button and forwarded to onLogoutClicked.
     */
    @Nullable
    private final View.OnClickListener mLogoutClickListener;
    /**
     * Source id 5, bound to the subscription details button and forwarded to onDetailsClicked.
     */
    @Nullable
    private final View.OnClickListener mDetailsClickListener;
    /**
     * Source id 6, bound to the upgrade icon; it calls the same onUpgradeClicked as id 7.
     */
    @Nullable
    private final View.OnClickListener mUpgradeIconClickListener;
    // top bar actions
    private VoidActionImpl mViewModelOnBackClicked;
    /**
     * This holder, and mViewModelOnBackClicked just above, is created on the first bind that has a
     * non-null view model. Later passes rebind it with withViewModel instead of allocating again,
     * so the top bar keeps receiving the same action objects.
     */
    private VoidActionImpl1 mViewModelOnForwardClicked;
    // State
    private long mDirtyFlags = -1L;

    /**
     * Finds the 25 views of the inflated hierarchy, including the top bar include at index 24. It
     * passes the array to the private constructor, which casts each slot to the view type expected
     * there.
     */
    public MyAccountViewMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, null));
    }

    /**
     * 14 is the number of observed slots this binding tracks, matching local ids 0 to 13 in
     * onFieldChange. The view arguments fill the parent's fields in its parameter order, so an
     * index here must match that order.
     */
    private MyAccountViewMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (Button) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (Button) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Button) bindings[13]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , null
            , null
            , (View) bindings[1]
            , (Button) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (SimpleStringTopBarMobileBinding) bindings[24]
            , (Button) bindings[16]
            );
        // Clears each view's tag once mapBindings has used it to locate the view.
        this.viewMobileMyAccountManageButton.setTag(null);
        this.viewMobileMyAccountSubscriptionIcon.setTag(null);
        this.upgradeIcon.setTag(null);
        this.myAccountTitle.setTag(null);
        // These five views exist only as private fields here, because executeBindings sets their
        // background, visibility or loading color.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSubscriptionGroup = (Group) bindings[18];
        this.mSubscriptionGroup.setTag(null);
        this.mLoadingOverlay = (View) bindings[22];
        this.mLoadingOverlay.setTag(null);
        this.mLoadingView = (LoadingView) bindings[23];
        this.mLoadingView.setTag(null);
        this.mBottomPanelGroup = (Group) bindings[6];
        this.mBottomPanelGroup.setTag(null);
        this.myAccountSubtitle.setTag(null);
        this.myAccountSubscriptionDetailsButton.setTag(null);
        this.myAccountUserMail.setTag(null);
        this.myAccountUserMailLabel.setTag(null);
        this.myAccountUserPlan.setTag(null);
        this.myAccountUserPlanLabel.setTag(null);
        this.subscribeButton.setTag(null);
        this.upgradeButton.setTag(null);
        this.viewMobileMyAccountlogoutButton.setTag(null);
        this.viewMobileMyAccountNavPanel.setTag(null);
        this.viewMobileMyAccountChangeOfferButton.setTag(null);
        this.viewMobileMyAccountSubscriptionIconFirstStar.setTag(null);
        this.viewMobileMyAccountSubscriptionIconSecondStar.setTag(null);
        this.viewMobileMyAccountSubscriptionIconThirdStar.setTag(null);
        // Links the included top bar binding to this binding as its container.
        setContainedBinding(topBar);
        this.viewMobileMyAccountHelpButton.setTag(null);
        // Stores this binding on the root under the data binding tag id, so the binding can later
        // be found from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mChangeOfferClickListener = new OnClickListener(this, 3);
        // Each listener carries a fixed source id that onCallbackClick switches on: 1 subscribe, 2
        // manage, 3 change offer, 4 help, 5 details, 6 upgrade icon, 7 upgrade, 8 logout, 9
        // loading overlay. They are created once and attached only on a full invalidation.
        mManageClickListener = new OnClickListener(this, 2);
        mHelpClickListener = new OnClickListener(this, 4);
        mLoadingOverlayClickListener = new OnClickListener(this, 9);
        mSubscribeClickListener = new OnClickListener(this, 1);
        mUpgradeClickListener = new OnClickListener(this, 7);
        mLogoutClickListener = new OnClickListener(this, 8);
        mDetailsClickListener = new OnClickListener(this, 5);
        mUpgradeIconClickListener = new OnClickListener(this, 6);
        // Marks everything dirty, so the first executeBindings applies every value and attaches
        // the click listeners. The listeners are set only when bit 0x80000000 is present.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80000000 instead of ORing, which discards the initial -1L and any
     * earlier bits. Nothing is lost, because that bit belongs to every mask in executeBindings.
     * The top bar keeps its own flags, so it is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80000000L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included top bar has bindings of its
     * own pending. The lock is held only while reading mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes layout variable ids: 602 goes to setViewModel and 938 to setThemeViewModel. Any other
     * id returns false, so the caller learns the variable is not declared here. A value of the
     * wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (602 == variableId) {
            setViewModel((MobileMyAccountViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4000, which belongs to every view-model mask in executeBindings, so the next pass
     * re-fetches each LiveData from the new model and re-registers it. The model itself is not
     * registered; only the LiveData it returns are observed, in slots 0 to 10.
     */
    @Override
    public void setViewModel(@Nullable MobileMyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(602);
        requestRebind();
    }

    /**
     * Registers the theme model in slot 12, so its property notifications reach
     * onChangeThemeViewModel; a later call replaces the registration in the same slot. It then
     * sets bit 0x1000, which every theme mask contains, so the whole theme stage runs again.
     */
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(12, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    /**
     * Forwarded so the top bar's LiveData follow the same lifecycle. Data binding observes
     * LiveData only while a lifecycle owner is set, and that applies to the LiveData registered in
     * executeBindings here too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the slot a value was registered in. Slots 0 to 10 are the view-model LiveData
     * registered in executeBindings, 11 and 13 are handled with the top bar binding type, and 12
     * is the theme model. Returning true tells the base class a rebind is needed, and an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int mLastKnownChangeId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlanPriceVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 1 :
                return onChangeViewModelUpgradeVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 2 :
                return onChangeViewModelEmailText((LiveData<String>) object, mLastKnownChangeId);
            case 3 :
                return onChangeViewModelOpenOrHelpVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 4 :
                return onChangeViewModelPlan((LiveData<String>) object, mLastKnownChangeId);
            case 5 :
                return onChangeViewModelSubscribeVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 6 :
                return onChangeViewModelScreenLoadingVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 7 :
                return onChangeViewModelDetailsButtonVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 8 :
                return onChangeViewModelBottomPanelVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 9 :
                return onChangeViewModelSubscriptionVisible((LiveData<Boolean>) object, mLastKnownChangeId);
            case 10 :
                return onChangeViewModelAccountStateDrawable((LiveData<Integer>) object, mLastKnownChangeId);
            case 11 :
                return onChangetopBar((SimpleStringTopBarMobileBinding) object, mLastKnownChangeId);
            case 12 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, mLastKnownChangeId);
            case 13 :
                return onChangetopBarViewModel((SimpleStringTopBarMobileBinding) object, mLastKnownChangeId);
        }
        return false;
    }
    /**
     * Like each LiveData handler below, it accepts only field id 0, the whole-value change, and
     * records it in its own bit. Here bit 0x1 drives the manage button's visibility. Any other id
     * returns false and schedules nothing.
     */
    private boolean onChangeViewModelPlanPriceVisible(LiveData<Boolean> ViewModelPlanPriceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the change-offer button's visibility.
     */
    private boolean onChangeViewModelUpgradeVisible(LiveData<Boolean> ViewModelUpgradeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the email text shown in myAccountUserMail.
     */
    private boolean onChangeViewModelEmailText(LiveData<String> ViewModelEmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the help button's visibility.
     */
    private boolean onChangeViewModelOpenOrHelpVisible(LiveData<Boolean> ViewModelOpenOrHelpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads the plan text passed to MyAccountBindingExtensions.setPlanText.
     */
    private boolean onChangeViewModelPlan(LiveData<String> ViewModelPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the subscribe button's visibility.
     */
    private boolean onChangeViewModelSubscribeVisible(LiveData<Boolean> ViewModelSubscribeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the visibility of both the loading overlay and the loading view.
     */
    private boolean onChangeViewModelScreenLoadingVisible(LiveData<Boolean> ViewModelScreenLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the subscription details button's visibility.
     */
    private boolean onChangeViewModelDetailsButtonVisible(LiveData<Boolean> ViewModelDetailsButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the bottom panel group.
     */
    private boolean onChangeViewModelBottomPanelVisible(LiveData<Boolean> ViewModelBottomPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the subscription group.
     */
    private boolean onChangeViewModelSubscriptionVisible(LiveData<Boolean> ViewModelSubscriptionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads the account state and re-selects the three star drawables.
     */
    private boolean onChangeViewModelAccountStateDrawable(LiveData<Integer> ViewModelAccountStateDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangetopBar(SimpleStringTopBarMobileBinding topBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole theme changed and sets 0x1000, which every theme mask contains.
     * Each other listed id sets a single bit that picks out one value. For example, id 598 sets
     * 0x80000, and only the gray text color mask 0x80081000 contains it, so only the subtitle and
     * label colors are refreshed. Unknown ids return false.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 586) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 953) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 587) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 597) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 598) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 531) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 530) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 588) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 590) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 897) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 596) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 461) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 591) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 594) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangetopBarViewModel(SimpleStringTopBarMobileBinding topBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in a fixed order. It takes the dirty bits, derives the view-model values, derives the
     * theme values, loads the star drawables, and picks a drawable for each star. Next, wherever a
     * value's mask intersects the bits, it writes that value to the views, and it finally runs the
     * top bar's own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are copied and zeroed under the lock, a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost. The extra bits ORed in
        // below live only in this local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each model is read once into a local, so the whole pass works on one instance even if a
        // setter runs meanwhile.
        MobileMyAccountViewModel viewModel = mViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        int openOrHelpVisibility;
        boolean thirdStarFull;
        int subscriptionVisibility;
        boolean secondStarFull;
        int screenLoadingVisibility;
        int planPriceVisibility;
        boolean firstStarFull;
        VoidActionImpl backAction;
        VoidActionImpl1 forwardAction;
        int upgradeVisibility;
        int detailsButtonVisibility;
        String plan;
        int subscribeVisibility;
        String emailText;
        int bottomPanelVisibility;
        // Gate for the view-model stage. Bits 0x7ff are the LiveData slots, 0x1000 and 0x4000 the
        // two models, 0x300000 the two star-related theme ids, and 0x80000000 the full
        // invalidation.
        if ((dirtyFlags & 0x803057ffL) != 0L) {
            // Each LiveData value uses the mask full invalidation, plus view model, plus its own
            // bit; here that is 0x80004001.
            long planPriceDirty = dirtyFlags & 0x80004001L;
            if (planPriceDirty != 0L) {
                LiveData<Boolean> planPriceVisible;
                if (viewModel != null) {
                    planPriceVisible = viewModel.getPlanPriceVisible();
                } else {
                    planPriceVisible = null;
                }
                // Registering in the same slot replaces any earlier LiveData, so swapping models
                // moves the observation to the new object; passing null clears the slot.
                updateLiveDataRegistration(0, planPriceVisible);
                // safeUnbox turns a null LiveData or a null value into false. A missing model or
                // an unset value therefore makes the manage button GONE.
                boolean visible = ViewDataBinding.safeUnbox(planPriceVisible != null ? planPriceVisible.getValue() : null);
                if (planPriceDirty != 0L) {
                    dirtyFlags |= visible ? 35184372088832L : 17592186044416L;
                }
                planPriceVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                // This placeholder is never applied, because the setVisibility call below is
                // guarded by the same mask.
                planPriceVisibility = 0;
            }
            long upgradeDirty = dirtyFlags & 0x80004002L;
            if (upgradeDirty != 0L) {
                LiveData<Boolean> upgradeVisible;
                if (viewModel != null) {
                    upgradeVisible = viewModel.getUpgradeVisible();
                } else {
                    upgradeVisible = null;
                }
                updateLiveDataRegistration(1, upgradeVisible);
                boolean visible = ViewDataBinding.safeUnbox(upgradeVisible != null ? upgradeVisible.getValue() : null);
                if (upgradeDirty != 0L) {
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                upgradeVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                upgradeVisibility = 0;
            }
            if ((dirtyFlags & 0x80004004L) != 0L) {
                LiveData<String> emailTextData;
                if (viewModel != null) {
                    emailTextData = viewModel.getEmailText();
                } else {
                    emailTextData = null;
                }
                // emailText stays null when the model or its value is missing, and it is still
                // passed to the mail field.
                updateLiveDataRegistration(2, emailTextData);
                if (emailTextData != null) {
                    emailText = emailTextData.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            long openOrHelpDirty = dirtyFlags & 0x80004008L;
            if (openOrHelpDirty != 0L) {
                LiveData<Boolean> openOrHelpVisible;
                if (viewModel != null) {
                    openOrHelpVisible = viewModel.getOpenOrHelpVisible();
                } else {
                    openOrHelpVisible = null;
                }
                updateLiveDataRegistration(3, openOrHelpVisible);
                boolean visible = ViewDataBinding.safeUnbox(openOrHelpVisible != null ? openOrHelpVisible.getValue() : null);
                if (openOrHelpDirty != 0L) {
                    dirtyFlags |= visible ? 34359738368L : 17179869184L;
                }
                openOrHelpVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                openOrHelpVisibility = 0;
            }
            if ((dirtyFlags & 0x80004010L) != 0L) {
                LiveData<String> planData;
                if (viewModel != null) {
                    planData = viewModel.getPlan();
                } else {
                    planData = null;
                }
                // plan is passed unchanged to MyAccountBindingExtensions.setPlanText, null
                // included.
                updateLiveDataRegistration(4, planData);
                if (planData != null) {
                    plan = planData.getValue();
                } else {
                    plan = null;
                }
            } else {
                plan = null;
            }
            long subscribeDirty = dirtyFlags & 0x80004020L;
            if (subscribeDirty != 0L) {
                LiveData<Boolean> subscribeVisible;
                if (viewModel != null) {
                    subscribeVisible = viewModel.getSubscribeVisible();
                } else {
                    subscribeVisible = null;
                }
                updateLiveDataRegistration(5, subscribeVisible);
                boolean visible = ViewDataBinding.safeUnbox(subscribeVisible != null ? subscribeVisible.getValue() : null);
                if (subscribeDirty != 0L) {
                    dirtyFlags |= visible ? 549755813888L : 274877906944L;
                }
                subscribeVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                subscribeVisibility = 0;
            }
            long screenLoadingDirty = dirtyFlags & 0x80004040L;
            if (screenLoadingDirty != 0L) {
                LiveData<Boolean> screenLoadingVisible;
                if (viewModel != null) {
                    screenLoadingVisible = viewModel.getScreenLoadingVisible();
                } else {
                    screenLoadingVisible = null;
                }
                // One flag drives both the overlay and the loading view, so they appear and
                // disappear together.
                updateLiveDataRegistration(6, screenLoadingVisible);
                boolean visible = ViewDataBinding.safeUnbox(screenLoadingVisible != null ? screenLoadingVisible.getValue() : null);
                if (screenLoadingDirty != 0L) {
                    dirtyFlags |= visible ? 9007199254740992L : 4503599627370496L;
                }
                screenLoadingVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                screenLoadingVisibility = 0;
            }
            long detailsButtonDirty = dirtyFlags & 0x80004080L;
            if (detailsButtonDirty != 0L) {
                LiveData<Boolean> detailsButtonVisible;
                if (viewModel != null) {
                    detailsButtonVisible = viewModel.getDetailsButtonVisible();
                } else {
                    detailsButtonVisible = null;
                }
                updateLiveDataRegistration(7, detailsButtonVisible);
                boolean visible = ViewDataBinding.safeUnbox(detailsButtonVisible != null ? detailsButtonVisible.getValue() : null);
                if (detailsButtonDirty != 0L) {
                    dirtyFlags |= visible ? 562949953421312L : 281474976710656L;
                }
                detailsButtonVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                detailsButtonVisibility = 0;
            }
            long bottomPanelDirty = dirtyFlags & 0x80004100L;
            if (bottomPanelDirty != 0L) {
                LiveData<Boolean> bottomPanelVisible;
                if (viewModel != null) {
                    bottomPanelVisible = viewModel.getBottomPanelVisible();
                } else {
                    bottomPanelVisible = null;
                }
                updateLiveDataRegistration(8, bottomPanelVisible);
                boolean visible = ViewDataBinding.safeUnbox(bottomPanelVisible != null ? bottomPanelVisible.getValue() : null);
                if (bottomPanelDirty != 0L) {
                    dirtyFlags |= visible ? 8796093022208L : 4398046511104L;
                }
                bottomPanelVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                bottomPanelVisibility = 0;
            }
            long subscriptionDirty = dirtyFlags & 0x80004200L;
            if (subscriptionDirty != 0L) {
                LiveData<Boolean> subscriptionVisible;
                if (viewModel != null) {
                    subscriptionVisible = viewModel.getSubscriptionVisible();
                } else {
                    subscriptionVisible = null;
                }
                // The subscription group's visibility follows this flag, so every view in the
                // group changes together.
                updateLiveDataRegistration(9, subscriptionVisible);
                boolean visible = ViewDataBinding.safeUnbox(subscriptionVisible != null ? subscriptionVisible.getValue() : null);
                if (subscriptionDirty != 0L) {
                    dirtyFlags |= visible ? 2251799813685248L : 1125899906842624L;
                }
                subscriptionVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                subscriptionVisibility = 0;
            }
            // The star mask adds 0x1000 and the theme bits for ids 531 and 530 to the usual
            // view-model bits. A theme swap therefore also re-reads the state and re-selects the
            // star drawables.
            long accountStateDirty = dirtyFlags & 0x80305400L;
            if (accountStateDirty != 0L) {
                LiveData<Integer> accountStateDrawable;
                if (viewModel != null) {
                    accountStateDrawable = viewModel.getAccountStateDrawable();
                } else {
                    accountStateDrawable = null;
                }
                updateLiveDataRegistration(10, accountStateDrawable);
                // A null state unboxes to 0, which leaves all three stars empty. Example: state 2
                // makes the first and second stars full and the third empty; any value of 3 or
                // more fills all three.
                int accountState = ViewDataBinding.safeUnbox(accountStateDrawable != null ? accountStateDrawable.getValue() : null);
                secondStarFull = accountState >= 2;
                thirdStarFull = accountState >= 3;
                firstStarFull = accountState >= 1;
                // these flags select which star drawables get loaded below
                if (accountStateDirty != 0L) {
                    // Each star gets one of two local bits. The full bits together form
                    // 0x820200000000 and the empty bits form 0x410100000000, the two masks checked
                    // in the drawable stage, so each drawable is loaded only if some star needs
                    // it.
                    dirtyFlags |= secondStarFull ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x80305400L) != 0L) {
                    dirtyFlags |= thirdStarFull ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x80305400L) != 0L) {
                    dirtyFlags |= firstStarFull ? 140737488355328L : 70368744177664L;
                }
            } else {
                firstStarFull = false;
                secondStarFull = false;
                thirdStarFull = false;
            }
            // The top bar actions need a non-null model. Without one, both actions stay null and
            // the top bar receives nulls.
            if ((dirtyFlags & 0x80004000L) != 0L && viewModel != null) {
                VoidActionImpl onBackClicked = this.mViewModelOnBackClicked;
                if (onBackClicked == null) {
                    onBackClicked = new VoidActionImpl();
                    this.mViewModelOnBackClicked = onBackClicked;
                }
                backAction = onBackClicked.withViewModel(viewModel);
                VoidActionImpl1 onForwardClicked = this.mViewModelOnForwardClicked;
                if (onForwardClicked == null) {
                    onForwardClicked = new VoidActionImpl1();
                    this.mViewModelOnForwardClicked = onForwardClicked;
                }
                forwardAction = onForwardClicked.withViewModel(viewModel);
            } else {
                forwardAction = null;
                backAction = null;
            }
        } else {
            // Every mask that applies one of these values is made only of bits this gate tests.
            // When the gate fails, none of these defaults reaches a view.
            forwardAction = null;
            backAction = null;
            detailsButtonVisibility = 0;
            firstStarFull = false;
            bottomPanelVisibility = 0;
            planPriceVisibility = 0;
            subscriptionVisibility = 0;
            emailText = null;
            upgradeVisibility = 0;
            plan = null;
            subscribeVisibility = 0;
            screenLoadingVisibility = 0;
            secondStarFull = false;
            thirdStarFull = false;
            openOrHelpVisibility = 0;
        }
        Drawable subscriptionActiveDrawable;
        int orangeSecondButtonTextColor;
        Drawable specialOfferDrawable;
        ShapeDrawable openButtonBackground;
        int openButtonTextColor;
        ShapeDrawable navPanelBackground;
        ColorStateList signOutButtonTextColors;
        Drawable loginOrangeDrawable;
        ShapeDrawable upgradeButtonBackground;
        int textColor;
        int backgroundColor;
        Drawable signOutButtonDrawable;
        int loadingColor;
        int grayTextColor;
        // Gate for the theme stage. Each value below uses full invalidation, plus 0x1000, plus one
        // property bit, and this mask is the union of all of them.
        if ((dirtyFlags & 0xffcf9000L) != 0L) {
            // A null theme leaves colors at 0 and drawables null, and those values are still
            // applied to the views below.
            if ((dirtyFlags & 0x80081000L) != 0L && themeViewModel != null) {
                grayTextColor = themeViewModel.getColor(R.color.MyAccountTextGrayColor);
            } else {
                grayTextColor = 0;
            }
            if ((dirtyFlags & 0x84001000L) != 0L && themeViewModel != null) {
                specialOfferDrawable = themeViewModel.getMyAccountSpecialOfferDrawable();
            } else {
                specialOfferDrawable = null;
            }
            if ((dirtyFlags & 0x80401000L) != 0L) {
                int openButtonBackgroundColor;
                if (themeViewModel != null) {
                    openButtonBackgroundColor = themeViewModel.getColor(R.color.MyAccountOpenButtonBackgroundColor);
                } else {
                    openButtonBackgroundColor = 0;
                }
                // The rounded background is built even with a null theme, using color 0. Its
                // radius, 27.0F, is the same one the upgrade button uses.
                openButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(subscribeButton, 27.0F, openButtonBackgroundColor);
            } else {
                openButtonBackground = null;
            }
            if ((dirtyFlags & 0x80041000L) != 0L && themeViewModel != null) {
                textColor = themeViewModel.getColor(R.color.MyAccountTextColor);
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x81001000L) != 0L && themeViewModel != null) {
                signOutButtonDrawable = themeViewModel.getSignOutButtonDrawable();
            } else {
                signOutButtonDrawable = null;
            }
            // Uses bit 0x40000000, set by theme id 755, and feeds only
            // mLoadingView.setLoadingColor.
            loadingColor = (dirtyFlags & 0xc0001000L) != 0L && themeViewModel != null ? themeViewModel.getRouteDetailLoadingColor() : 0;
            if ((dirtyFlags & 0x90001000L) != 0L) {
                int startRadarButtonColor;
                if (themeViewModel != null) {
                    startRadarButtonColor = themeViewModel.getStartRadarButtonColor();
                } else {
                    startRadarButtonColor = 0;
                }
                // The upgrade button is filled with the theme's start radar button color and
                // rounded like the subscribe button.
                upgradeButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(upgradeButton, 27.0F, startRadarButtonColor);
            } else {
                upgradeButtonBackground = null;
            }
            if ((dirtyFlags & 0x80801000L) != 0L && themeViewModel != null) {
                openButtonTextColor = themeViewModel.getColor(R.color.MyAccountOpenButtonTextColor);
            } else {
                openButtonTextColor = 0;
            }
            if ((dirtyFlags & 0x80009000L) != 0L && themeViewModel != null) {
                backgroundColor = themeViewModel.getColor(R.color.MyAccountBackgroundColor);
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x80011000L) != 0L) {
                int navPanelBackgroundColor;
                if (themeViewModel != null) {
                    navPanelBackgroundColor = themeViewModel.getNavPanelBackgroundColor();
                } else {
                    navPanelBackgroundColor = 0;
                }
                // The nav panel uses a smaller radius, 5.0F, and the theme's nav panel color.
                navPanelBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(viewMobileMyAccountNavPanel, 5.0F, navPanelBackgroundColor);
            } else {
                navPanelBackground = null;
            }
            if ((dirtyFlags & 0xa0001000L) != 0L && themeViewModel != null) {
                orangeSecondButtonTextColor = themeViewModel.getColor(R.color.MyAccountOrangeSecondButtonTextColor);
            } else {
                orangeSecondButtonTextColor = 0;
            }
            if ((dirtyFlags & 0x82001000L) != 0L && themeViewModel != null) {
                signOutButtonTextColors = themeViewModel.getSignOutButtonTextColorStateList();
            } else {
                signOutButtonTextColors = null;
            }
            if ((dirtyFlags & 0x80021000L) != 0L && themeViewModel != null) {
                subscriptionActiveDrawable = themeViewModel.getDrawable(R.drawable.menu_subscription_active);
            } else {
                subscriptionActiveDrawable = null;
            }
            if ((dirtyFlags & 0x88001000L) != 0L && themeViewModel != null) {
                loginOrangeDrawable = themeViewModel.getLoginOrangeDrawable();
            } else {
                loginOrangeDrawable = null;
            }
        } else {
            subscriptionActiveDrawable = null;
            textColor = 0;
            loginOrangeDrawable = null;
            loadingColor = 0;
            signOutButtonTextColors = null;
            backgroundColor = 0;
            signOutButtonDrawable = null;
            upgradeButtonBackground = null;
            openButtonBackground = null;
            grayTextColor = 0;
            navPanelBackground = null;
            openButtonTextColor = 0;
            orangeSecondButtonTextColor = 0;
            specialOfferDrawable = null;
        }
        Drawable fullStarDrawable;
        Drawable emptyStarDrawable;
        // The star drawables are fetched only when the per-star bits set in the view-model stage
        // ask for them, so outside a star recomputation neither is loaded.
        if ((dirtyFlags & 0xc30300000000L) != 0L) {
            if ((dirtyFlags & 0x820200000000L) != 0L && themeViewModel != null) {
                fullStarDrawable = themeViewModel.getDrawable(R.drawable.menu_star_full);
            } else {
                fullStarDrawable = null;
            }
            if ((dirtyFlags & 0x410100000000L) != 0L && themeViewModel != null) {
                emptyStarDrawable = themeViewModel.getDrawable(R.drawable.menu_star_empty);
            } else {
                emptyStarDrawable = null;
            }
        } else {
            emptyStarDrawable = null;
            fullStarDrawable = null;
        }
        long starsDirty = dirtyFlags & 0x80305400L;
        Drawable firstStarDrawable;
        Drawable thirdStarDrawable;
        Drawable secondStarDrawable;
        if (starsDirty != 0L) {
            // Each star takes the full or the empty drawable by its own threshold. The first
            // star's inverted test gives the same choice as the other two.
            thirdStarDrawable = thirdStarFull ? fullStarDrawable : emptyStarDrawable;
            secondStarDrawable = secondStarFull ? fullStarDrawable : emptyStarDrawable;
            firstStarDrawable = !firstStarFull ? emptyStarDrawable : fullStarDrawable;
        } else {
            firstStarDrawable = null;
            thirdStarDrawable = null;
            secondStarDrawable = null;
        }
        // The same Drawable instance is set as the background of all four buttons.
        if ((dirtyFlags & 0x81001000L) != 0L) {
            this.viewMobileMyAccountManageButton.setBackground(signOutButtonDrawable);
            this.viewMobileMyAccountlogoutButton.setBackground(signOutButtonDrawable);
            this.viewMobileMyAccountChangeOfferButton.setBackground(signOutButtonDrawable);
            this.viewMobileMyAccountHelpButton.setBackground(signOutButtonDrawable);
        }
        // Only a full invalidation attaches the listeners and sets the title, because neither
        // depends on a model. The title string is read from the root view's resources.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            DataBindingExtensions.setOnClickListener(this.viewMobileMyAccountManageButton, mManageClickListener);
            DataBindingExtensions.setOnClickListener(this.upgradeIcon, mUpgradeIconClickListener);
            this.mLoadingOverlay.setOnClickListener(mLoadingOverlayClickListener);
            DataBindingExtensions.setOnClickListener(this.myAccountSubscriptionDetailsButton, mDetailsClickListener);
            DataBindingExtensions.setOnClickListener(this.subscribeButton, mSubscribeClickListener);
            DataBindingExtensions.setOnClickListener(this.upgradeButton, mUpgradeClickListener);
            DataBindingExtensions.setOnClickListener(this.viewMobileMyAccountlogoutButton, mLogoutClickListener);
            DataBindingExtensions.setOnClickListener(this.viewMobileMyAccountChangeOfferButton, mChangeOfferClickListener);
            this.topBar.setTitle(getRoot().getResources().getString(R.string.settings_my_infos));
            DataBindingExtensions.setOnClickListener(this.viewMobileMyAccountHelpButton, mHelpClickListener);
        }
        // The same ColorStateList is applied to five buttons, the details button included.
        if ((dirtyFlags & 0x82001000L) != 0L) {
            this.viewMobileMyAccountManageButton.setTextColor(signOutButtonTextColors);
            this.myAccountSubscriptionDetailsButton.setTextColor(signOutButtonTextColors);
            this.viewMobileMyAccountlogoutButton.setTextColor(signOutButtonTextColors);
            this.viewMobileMyAccountChangeOfferButton.setTextColor(signOutButtonTextColors);
            this.viewMobileMyAccountHelpButton.setTextColor(signOutButtonTextColors);
        }
        if ((dirtyFlags & 0x80004001L) != 0L) {
            this.viewMobileMyAccountManageButton.setVisibility(planPriceVisibility);
        }
        if ((dirtyFlags & 0x80021000L) != 0L) {
            this.viewMobileMyAccountSubscriptionIcon.setImageDrawable(subscriptionActiveDrawable);
        }
        if ((dirtyFlags & 0x88001000L) != 0L) {
            this.upgradeIcon.setImageDrawable(loginOrangeDrawable);
        }
        if ((dirtyFlags & 0x80041000L) != 0L) {
            this.myAccountTitle.setTextColor(textColor);
            this.myAccountUserMail.setTextColor(textColor);
            this.myAccountUserPlan.setTextColor(textColor);
        }
        // A new ColorDrawable is built on every pass where this mask matches.
        if ((dirtyFlags & 0x80009000L) != 0L) {
            this.mRootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x80004200L) != 0L) {
            this.mSubscriptionGroup.setVisibility(subscriptionVisibility);
        }
        // The overlay and the loading view always receive the same visibility.
        if ((dirtyFlags & 0x80004040L) != 0L) {
            this.mLoadingOverlay.setVisibility(screenLoadingVisibility);
            this.mLoadingView.setVisibility(screenLoadingVisibility);
        }
        if ((dirtyFlags & 0xc0001000L) != 0L) {
            this.mLoadingView.setLoadingColor(loadingColor);
        }
        if ((dirtyFlags & 0x80004100L) != 0L) {
            this.mBottomPanelGroup.setVisibility(bottomPanelVisibility);
        }
        if ((dirtyFlags & 0x80081000L) != 0L) {
            this.myAccountSubtitle.setTextColor(grayTextColor);
            this.myAccountUserMailLabel.setTextColor(grayTextColor);
            this.myAccountUserPlanLabel.setTextColor(grayTextColor);
        }
        if ((dirtyFlags & 0x84001000L) != 0L) {
            this.myAccountSubscriptionDetailsButton.setBackground(specialOfferDrawable);
        }
        if ((dirtyFlags & 0x80004080L) != 0L) {
            this.myAccountSubscriptionDetailsButton.setVisibility(detailsButtonVisibility);
        }
        // The mail field is updated only when the email LiveData or the model changed.
        if ((dirtyFlags & 0x80004004L) != 0L) {
            TextViewBindingAdapter.setText(this.myAccountUserMail, emailText);
        }
        if ((dirtyFlags & 0x80004010L) != 0L) {
            MyAccountBindingExtensions.setPlanText(this.myAccountUserPlan, plan);
        }
        if ((dirtyFlags & 0x80401000L) != 0L) {
            this.subscribeButton.setBackground(openButtonBackground);
        }
        if ((dirtyFlags & 0x80801000L) != 0L) {
            this.subscribeButton.setTextColor(openButtonTextColor);
        }
        if ((dirtyFlags & 0x80004020L) != 0L) {
            this.subscribeButton.setVisibility(subscribeVisibility);
        }
        if ((dirtyFlags & 0x90001000L) != 0L) {
            this.upgradeButton.setBackground(upgradeButtonBackground);
        }
        if ((dirtyFlags & 0xa0001000L) != 0L) {
            this.upgradeButton.setTextColor(orangeSecondButtonTextColor);
        }
        if ((dirtyFlags & 0x80011000L) != 0L) {
            this.viewMobileMyAccountNavPanel.setBackground(navPanelBackground);
        }
        // The change-offer button follows upgradeVisible; it has no flag of its own.
        if ((dirtyFlags & 0x80004002L) != 0L) {
            this.viewMobileMyAccountChangeOfferButton.setVisibility(upgradeVisibility);
        }
        if (starsDirty != 0L) {
            this.viewMobileMyAccountSubscriptionIconFirstStar.setImageDrawable(firstStarDrawable);
            this.viewMobileMyAccountSubscriptionIconSecondStar.setImageDrawable(secondStarDrawable);
            this.viewMobileMyAccountSubscriptionIconThirdStar.setImageDrawable(thirdStarDrawable);
        }
        // Both actions are set together and are null when no view model is present.
        if ((dirtyFlags & 0x80004000L) != 0L) {
            this.topBar.setOnForwardAction(forwardAction);
            this.topBar.setOnBackAction(backAction);
        }
        // The top bar gets the same theme model, so a theme swap reaches it before its bindings
        // run.
        if ((dirtyFlags & 0x80001000L) != 0L) {
            this.topBar.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x80004008L) != 0L) {
            this.viewMobileMyAccountHelpButton.setVisibility(openOrHelpVisibility);
        }
        // Runs the included top bar's pending bindings last, after its title, actions and theme
        // have been set above.
        executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        /**
         * Holds the model for the top bar's back action. execute forwards to onBackClicked, so
         * withViewModel must have run first or execute throws NullPointerException.
         */
        private MobileMyAccountViewModel value;
        public VoidActionImpl withViewModel(MobileMyAccountViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.onBackClicked();
        }
    }
    /**
     * Same pattern for the forward action. withViewModel must set a model before execute forwards
     * to onForwardClicked.
     */
    public static class VoidActionImpl1 implements VoidAction {
        private MobileMyAccountViewModel value;
        public VoidActionImpl1 withViewModel(MobileMyAccountViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.onForwardClicked();
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        MobileMyAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Switches on the id each listener was built with. Every branch checks the model snapshot
        // for null and does nothing without one. Ids 6 and 7 both call onUpgradeClicked. Id 9, the
        // loading overlay, has no branch, so an overlay tap calls nothing, while
        // View.setOnClickListener still makes the overlay clickable.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeOfferClicked();
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onLogoutClicked();
                }
                break;
            }
            // The subscribe button (id 1) forwards to onSubscribeClicked only when a model is
            // present.
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubscribeClicked();
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onDetailsClicked();
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onUpgradeClicked();
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onUpgradeClicked();
                }
                break;
            }
            // The manage button (id 2) forwards to onManageClicked; this button is visible only
            // when planPriceVisible is true.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onManageClicked();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onHelpClicked();
                }
                break;
            }
        }
    }

}
