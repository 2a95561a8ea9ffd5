/*
 * Binds the landscape "my account" screen to a MobileMyAccountViewModel and a
 * MobileThemeViewModel, and drives an included top bar binding. Changes come in through
 * setViewModel, setThemeViewModel, LiveData registrations and theme property callbacks, and each
 * one sets bits in the shared dirtyFlags mask under a lock on this object. executeBindings takes
 * and clears that mask, reads only the view model and theme values whose bits are set, and pushes
 * them into the views. Clicks come back through numbered OnClickListener callbacks into
 * onCallbackClick, which forwards them to the current view model.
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
 * Also serves as the click listener target: each numbered OnClickListener built in the constructor
 * calls onCallbackClick with its own source id.
 */
public class MyAccountViewMobileBindingLandImpl extends MyAccountViewMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout so mapBindings can create its child binding alongside
     * the plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include sits in the layout at index 0, and its binding is stored at slot 24 of the
        // bindings array, which the super constructor receives as the top bar.
        sIncludes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{24}, new int[]{ com.fenlerix.android.R.layout.simple_string_top_bar_mobile});
    }

    /**
     * Created on the first pass that needs them and then reused; each pass rebinds them to the
     * current view model through withViewModel.
     */
    private VoidActionImpl voidActionImpl;
    private VoidActionImpl1 voidActionImpl1;
    /**
     * Bits 0 to 13 mark observed objects by local field id, bit 14 a new view model, bits 15 to 30
     * single theme properties, and bit 31 a full rebind. The constructor overwrites the -1
     * starting value through invalidateAll.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final Group contentGroup;
    @NonNull
    private final View loadingBackground;
    @NonNull
    private final LoadingView loadingView;
    @NonNull
    private final Group secondaryGroup;
    /**
     * Nine callbacks with ids 1 to 9; they are built once and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener onClickListener5;
    @Nullable
    private final View.OnClickListener onClickListener6;
    @Nullable
    private final View.OnClickListener onClickListener2;
    @Nullable
    private final View.OnClickListener onClickListener4;
    @Nullable
    private final View.OnClickListener onClickListener3;
    @Nullable
    private final View.OnClickListener onClickListener9;
    @Nullable
    private final View.OnClickListener onClickListener1;
    @Nullable
    private final View.OnClickListener onClickListener7;
    @Nullable
    private final View.OnClickListener onClickListener8;


    /**
     * mapBindings fills a 25-slot array with the views and the included binding found in root, and
     * the private constructor takes them from there.
     */
    public MyAccountViewMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, null));
    }
    private MyAccountViewMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 14 is the number of local field ids passed to the base class, which matches
        // ids 0 to 13 handled in onFieldChange.
        super(bindingComponent, root, 14, (Button) bindings[14], (ImageView) bindings[2], (ImageView) bindings[19], (TextView) bindings[3],
                (TextView) bindings[9], (Button) bindings[17], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[7], (Button) bindings[13], (Button) bindings[20], (Button) bindings[21],
                (SimpleStringTopBarMobileBinding) bindings[24], (ConstraintLayout) bindings[0], (View) bindings[1], (Button) bindings[15],
                (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], null, (Button) bindings[16]);
        // Clears the view tags that mapBindings used to find each view, so those views carry no
        // binding tag afterwards.
        this.accountButton.setTag(null);
        this.subscriptionIcon.setTag(null);
        this.subscribeImage.setTag(null);
        this.subscriptionTitle.setTag(null);
        this.contentGroup = (androidx.constraintlayout.widget.Group) bindings[18];
        this.contentGroup.setTag(null);
        this.loadingBackground = (android.view.View) bindings[22];
        this.loadingBackground.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[23];
        this.loadingView.setTag(null);
        this.secondaryGroup = (androidx.constraintlayout.widget.Group) bindings[6];
        this.secondaryGroup.setTag(null);
        this.qualityLabel.setTag(null);
        this.signInButton.setTag(null);
        this.subscriptionDate.setTag(null);
        this.subscriptionLabel.setTag(null);
        this.subscriptionStatus.setTag(null);
        this.statusLabel.setTag(null);
        this.openButton.setTag(null);
        this.subscribeButton.setTag(null);
        this.signOutButton.setTag(null);
        // Registers the top bar as a child binding so the base class treats it as part of this
        // binding.
        setContainedBinding(this.topBar);
        this.rootLayout.setTag(null);
        this.cardBackground.setTag(null);
        this.settingsButton.setTag(null);
        this.firstStar.setTag(null);
        this.secondStar.setTag(null);
        this.thirdStar.setTag(null);
        this.helpButton.setTag(null);
        // Stores this binding on the root view, which is where DataBindingUtil.getBinding looks it
        // up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        onClickListener5 = new com.fenlerix.android.generated.callback.OnClickListener(this, 5);
        // The second argument is the source id that onCallbackClick switches on; the
        // onClickListener numbers match these ids.
        onClickListener6 = new com.fenlerix.android.generated.callback.OnClickListener(this, 6);
        onClickListener2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        onClickListener4 = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        onClickListener3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        onClickListener9 = new com.fenlerix.android.generated.callback.OnClickListener(this, 9);
        onClickListener1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        onClickListener7 = new com.fenlerix.android.generated.callback.OnClickListener(this, 7);
        onClickListener8 = new com.fenlerix.android.generated.callback.OnClickListener(this, 8);
        // Must run after every field is assigned, because it schedules the first executeBindings,
        // which reads these views and listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the whole mask instead of adding to it, because every block in executeBindings
        // also tests bit 31 and so runs on a full rebind anyway.
        synchronized (this) {
            // flag 0x80000000 requests a full rebind
            dirtyFlags = 0x80000000L;
        }
        // The top bar keeps its own dirty state, so it has to be invalidated separately.
        topBar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markDirty(fieldId, 0x1L);
            case 1 :
                return markDirty(fieldId, 0x2L);
            case 2 :
                return markDirty(fieldId, 0x4L);
            case 3 :
                return markDirty(fieldId, 0x8L);
            case 4 :
                return markDirty(fieldId, 0x10L);
            case 5 :
                return markDirty(fieldId, 0x20L);
            case 6 :
                return markDirty(fieldId, 0x40L);
            case 7 :
                return markDirty(fieldId, 0x80L);
            case 8 :
                return markDirty(fieldId, 0x100L);
            case 9 :
                return markDirty(fieldId, 0x200L);
            case 10 :
                return markDirty(fieldId, 0x400L);
            case 11 :
                return markDirty(fieldId, 0x800L);
            case 12 :
                // The theme view model is registered under id 12 in setThemeViewModel.
                return onChangeThemeViewModel(fieldId);
            case 13 :
                return markDirty(fieldId, 0x2000L);
        }
        return false;
    }

    // only a change of the whole observed object (field id 0) marks it dirty
    private boolean markDirty(int fieldId, long flag) {
        // Field id 0 means the object as a whole changed; a change to one property of these
        // objects returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    // maps each changed theme property id to its own dirty flag
    private boolean onChangeThemeViewModel(int fieldId) {
        // Field id 0 sets the same 0x1000 bit as replacing the theme view model, which makes every
        // theme block run. A single property sets only its own bit. For example, 597 sets 0x40000,
        // and among the theme blocks only the text color block (mask 0x80041000) runs, so only the
        // subscription title, date and status colors change. An id with no match returns false
        // with no bit set.
        long flag;
        if (fieldId == 0) {
            flag = 0x1000L;
        } else if (fieldId == 586) {
            flag = 0x8000L;
        } else if (fieldId == 953) {
            flag = 0x10000L;
        } else if (fieldId == 587) {
            flag = 0x20000L;
        } else if (fieldId == 597) {
            flag = 0x40000L;
        } else if (fieldId == 598) {
            flag = 0x80000L;
        } else if (fieldId == 531) {
            flag = 0x100000L;
        } else if (fieldId == 530) {
            flag = 0x200000L;
        } else if (fieldId == 588) {
            flag = 0x400000L;
        } else if (fieldId == 590) {
            flag = 0x800000L;
        } else if (fieldId == 897) {
            flag = 0x1000000L;
        } else if (fieldId == 898) {
            flag = 0x2000000L;
        } else if (fieldId == 596) {
            flag = 0x4000000L;
        } else if (fieldId == 461) {
            flag = 0x8000000L;
        } else if (fieldId == 591) {
            flag = 0x10000000L;
        } else if (fieldId == 594) {
            flag = 0x20000000L;
        } else if (fieldId == 755) {
            flag = 0x40000000L;
        } else {
            return false;
        }
        // Only the mask is updated here; the rebind request comes from the base class when this
        // returns true.
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 602 is the view model variable, 938 the theme view model variable
        if (602 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of the mask of every view model block, so a new view model makes
            // all of them rerun and re-register their LiveData.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(602);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel) {
        // Registers under local id 12 before storing the field, so later property changes reach
        // onChangeThemeViewModel. Passing null drops the earlier registration.
        updateRegistration(12, themeViewModel);
        this.mThemeViewModel = themeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOpenClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAccountClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSettingsClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHelpClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignInClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Ids 6 and 7 both lead to onSubscribeClick: 6 is attached to the subscribe
                    // image and 7 to the subscribe button.
                    viewModel.onSubscribeClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubscribeClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignOutClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        MobileMyAccountViewModel viewModel = mViewModel;
        // Locals default to 0, false or null, so a missing view model or theme yields VISIBLE
        // visibility (0), empty stars, a null drawable or color 0 in the blocks that run.
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        int helpButtonVisibility = 0;
        int secondaryGroupVisibility = 0;
        boolean thirdStarFilled = false;
        int contentGroupVisibility = 0;
        boolean secondStarFilled = false;
        int loadingVisibility = 0;
        int accountButtonVisibility = 0;
        boolean firstStarFilled = false;
        int settingsButtonVisibility = 0;
        VoidActionImpl closeAction = null;
        VoidActionImpl1 backAction = null;
        int openButtonVisibility = 0;
        int signInButtonVisibility = 0;
        String subscriptionDateText = null;
        String statusText = null;

        // Skips all view model work unless a LiveData bit, the view model bit, the theme replaced
        // bit, theme bits 0x100000 or 0x200000, or the full rebind bit is set.
        if ((dirtyFlags & 0x803057ffL) != 0) {
            // The pattern of each block: bit 0x1 for this LiveData, 0x4000 for a new view model,
            // 0x80000000 for a full rebind.
            if ((dirtyFlags & 0x80004001L) != 0) {
                LiveData<Boolean> accountButtonVisibleData = null;
                if (viewModel != null) {
                    accountButtonVisibleData = viewModel.getAccountButtonVisible();
                }
                // Re-registers local id 0 for whatever LiveData the current view model returns. A
                // null view model passes null, which removes the old observation.
                updateLiveDataRegistration(0, accountButtonVisibleData);
                // A null LiveData or a null value unboxes to false, which turns into GONE just
                // below.
                boolean accountButtonVisible = ViewDataBinding.safeUnbox(accountButtonVisibleData != null ? accountButtonVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004001L) != 0) {
                    // These branch bits are set only in the local copy, never in the field, so
                    // they last for this pass alone.
                    dirtyFlags |= accountButtonVisible ? 35184372088832L : 17592186044416L;
                }
                accountButtonVisibility = accountButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004002L) != 0) {
                LiveData<Boolean> settingsButtonVisibleData = null;
                if (viewModel != null) {
                    settingsButtonVisibleData = viewModel.getSettingsButtonVisible();
                }
                updateLiveDataRegistration(1, settingsButtonVisibleData);
                boolean settingsButtonVisible = ViewDataBinding.safeUnbox(settingsButtonVisibleData != null ? settingsButtonVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004002L) != 0) {
                    dirtyFlags |= settingsButtonVisible ? 137438953472L : 68719476736L;
                }
                settingsButtonVisibility = settingsButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004004L) != 0) {
                LiveData<String> subscriptionDateData = null;
                if (viewModel != null) {
                    subscriptionDateData = viewModel.getSubscriptionDateText();
                }
                updateLiveDataRegistration(2, subscriptionDateData);
                // With no LiveData the text stays null; setText below still runs and is passed
                // that null.
                if (subscriptionDateData != null) {
                    subscriptionDateText = subscriptionDateData.getValue();
                }
            }
            if ((dirtyFlags & 0x80004008L) != 0) {
                LiveData<Boolean> helpButtonVisibleData = null;
                if (viewModel != null) {
                    helpButtonVisibleData = viewModel.getHelpButtonVisible();
                }
                updateLiveDataRegistration(3, helpButtonVisibleData);
                boolean helpButtonVisible = ViewDataBinding.safeUnbox(helpButtonVisibleData != null ? helpButtonVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004008L) != 0) {
                    dirtyFlags |= helpButtonVisible ? 34359738368L : 17179869184L;
                }
                helpButtonVisibility = helpButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004010L) != 0) {
                LiveData<String> statusTextData = null;
                if (viewModel != null) {
                    statusTextData = viewModel.getSubscriptionStatusText();
                }
                updateLiveDataRegistration(4, statusTextData);
                if (statusTextData != null) {
                    statusText = statusTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x80004020L) != 0) {
                LiveData<Boolean> openButtonVisibleData = null;
                if (viewModel != null) {
                    openButtonVisibleData = viewModel.getOpenButtonVisible();
                }
                updateLiveDataRegistration(5, openButtonVisibleData);
                boolean openButtonVisible = ViewDataBinding.safeUnbox(openButtonVisibleData != null ? openButtonVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004020L) != 0) {
                    dirtyFlags |= openButtonVisible ? 549755813888L : 274877906944L;
                }
                openButtonVisibility = openButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004040L) != 0) {
                LiveData<Boolean> loadingVisibleData = null;
                if (viewModel != null) {
                    loadingVisibleData = viewModel.getLoadingVisible();
                }
                updateLiveDataRegistration(6, loadingVisibleData);
                boolean loadingVisible = ViewDataBinding.safeUnbox(loadingVisibleData != null ? loadingVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004040L) != 0) {
                    dirtyFlags |= loadingVisible ? 9007199254740992L : 4503599627370496L;
                }
                loadingVisibility = loadingVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004080L) != 0) {
                LiveData<Boolean> signInButtonVisibleData = null;
                if (viewModel != null) {
                    signInButtonVisibleData = viewModel.getSignInButtonVisible();
                }
                updateLiveDataRegistration(7, signInButtonVisibleData);
                boolean signInButtonVisible = ViewDataBinding.safeUnbox(signInButtonVisibleData != null ? signInButtonVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004080L) != 0) {
                    dirtyFlags |= signInButtonVisible ? 562949953421312L : 281474976710656L;
                }
                signInButtonVisibility = signInButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004100L) != 0) {
                LiveData<Boolean> secondaryGroupVisibleData = null;
                if (viewModel != null) {
                    secondaryGroupVisibleData = viewModel.getSecondaryGroupVisible();
                }
                updateLiveDataRegistration(8, secondaryGroupVisibleData);
                boolean secondaryGroupVisible = ViewDataBinding.safeUnbox(secondaryGroupVisibleData != null ? secondaryGroupVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004100L) != 0) {
                    dirtyFlags |= secondaryGroupVisible ? 8796093022208L : 4398046511104L;
                }
                secondaryGroupVisibility = secondaryGroupVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x80004200L) != 0) {
                LiveData<Boolean> contentGroupVisibleData = null;
                if (viewModel != null) {
                    contentGroupVisibleData = viewModel.getContentGroupVisible();
                }
                updateLiveDataRegistration(9, contentGroupVisibleData);
                boolean contentGroupVisible = ViewDataBinding.safeUnbox(contentGroupVisibleData != null ? contentGroupVisibleData.getValue() : null);
                if ((dirtyFlags & 0x80004200L) != 0) {
                    dirtyFlags |= contentGroupVisible ? 2251799813685248L : 1125899906842624L;
                }
                contentGroupVisibility = contentGroupVisible ? View.VISIBLE : View.GONE;
            }
            // Besides the quality LiveData (0x400) and the view model, this block also reruns on
            // theme replacement or theme property bits 0x100000 and 0x200000, because the star
            // drawables come from the theme.
            if ((dirtyFlags & 0x80305400L) != 0) {
                LiveData<Integer> qualityData = null;
                if (viewModel != null) {
                    qualityData = viewModel.getQuality();
                }
                updateLiveDataRegistration(10, qualityData);
                // A null quality unboxes to 0, so all three stars are empty. Quality 2 fills the
                // first and second and leaves the third empty, and any value of 3 or more fills
                // all three.
                int quality = ViewDataBinding.safeUnbox(qualityData != null ? qualityData.getValue() : null);
                // the quality fills one to three stars
                secondStarFilled = quality >= 2;
                thirdStarFilled = quality >= 3;
                firstStarFilled = quality >= 1;
                if ((dirtyFlags & 0x80305400L) != 0) {
                    // Bit 41 marks the second star full and bit 40 empty, bit 33 and bit 32 do the
                    // same for the third star, and bits 47 and 46 for the first. The star block
                    // below uses these to load only the drawables that are needed.
                    dirtyFlags |= secondStarFilled ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x80305400L) != 0) {
                    dirtyFlags |= thirdStarFilled ? 8589934592L : 4294967296L;
                }
                if ((dirtyFlags & 0x80305400L) != 0) {
                    dirtyFlags |= firstStarFilled ? 140737488355328L : 70368744177664L;
                }
            }
            // With no view model, both actions stay null and the top bar receives null back and
            // close actions.
            if ((dirtyFlags & 0x80004000L) != 0 && viewModel != null) {
                VoidActionImpl voidActionImpl = this.voidActionImpl;
                if (voidActionImpl == null) {
                    voidActionImpl = new VoidActionImpl();
                    this.voidActionImpl = voidActionImpl;
                }
                // Reusing one instance means the top bar keeps the same action object between
                // passes, and only the view model it forwards to changes.
                closeAction = voidActionImpl.withViewModel(viewModel);
                VoidActionImpl1 voidActionImpl1 = this.voidActionImpl1;
                if (voidActionImpl1 == null) {
                    voidActionImpl1 = new VoidActionImpl1();
                    this.voidActionImpl1 = voidActionImpl1;
                }
                backAction = voidActionImpl1.withViewModel(viewModel);
            }
        }

        Drawable subscriptionIconDrawable = null;
        int subscribeButtonTextColor = 0;
        Drawable signInButtonBackground = null;
        ShapeDrawable subscribeButtonBackground = null;
        int openButtonTextColor = 0;
        int backgroundColor = 0;
        ColorStateList buttonTextColors = null;
        ShapeDrawable openButtonBackground = null;
        Drawable buttonBackground = null;
        Drawable subscribeImageDrawable = null;
        ShapeDrawable cardBackgroundDrawable = null;
        int loadingColor = 0;
        int textColor = 0;
        int textGrayColor = 0;
        // Each block below tests its own theme property bit together with 0x1000 (theme replaced)
        // and 0x80000000 (full rebind).
        if ((dirtyFlags & 0xffcf9000L) != 0) {
            // Without a theme view model the value stays at its default even when the bit is set,
            // and that default is applied to the views further down.
            if ((dirtyFlags & 0x80081000L) != 0 && themeViewModel != null) {
                textGrayColor = themeViewModel.getColor(R.color.MyAccountTextGrayColor);
            }
            if ((dirtyFlags & 0x84001000L) != 0 && themeViewModel != null) {
                signInButtonBackground = themeViewModel.getSignInButtonBackground();
            }
            if ((dirtyFlags & 0x80401000L) != 0) {
                int openButtonBackgroundColor = 0;
                if (themeViewModel != null) {
                    openButtonBackgroundColor = themeViewModel.getColor(R.color.MyAccountOpenButtonBackgroundColor);
                }
                // The shape is built even when there is no theme, then with color 0, so the
                // background is still replaced.
                openButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(openButton, 27.0F, openButtonBackgroundColor);
            }
            if ((dirtyFlags & 0x80041000L) != 0 && themeViewModel != null) {
                textColor = themeViewModel.getColor(R.color.MyAccountTextColor);
            }
            if ((dirtyFlags & 0x81001000L) != 0 && themeViewModel != null) {
                buttonBackground = themeViewModel.getButtonBackground();
            }
            // Bit 0x40000000 is set by theme property 755.
            loadingColor = (dirtyFlags & 0xc0001000L) != 0 && themeViewModel != null ? themeViewModel.getLoadingColor() : 0;
            if ((dirtyFlags & 0x90001000L) != 0) {
                int subscribeButtonColor = 0;
                if (themeViewModel != null) {
                    subscribeButtonColor = themeViewModel.getSubscribeButtonColor();
                }
                subscribeButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(subscribeButton, 27.0F, subscribeButtonColor);
            }
            if ((dirtyFlags & 0x80801000L) != 0 && themeViewModel != null) {
                openButtonTextColor = themeViewModel.getColor(R.color.MyAccountOpenButtonTextColor);
            }
            if ((dirtyFlags & 0x80009000L) != 0 && themeViewModel != null) {
                backgroundColor = themeViewModel.getColor(R.color.MyAccountBackgroundColor);
            }
            if ((dirtyFlags & 0x80011000L) != 0) {
                int cardBackgroundColor = 0;
                if (themeViewModel != null) {
                    cardBackgroundColor = themeViewModel.getCardBackgroundColor();
                }
                cardBackgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(cardBackground, 5.0F, cardBackgroundColor);
            }
            if ((dirtyFlags & 0xa0001000L) != 0 && themeViewModel != null) {
                subscribeButtonTextColor = themeViewModel.getColor(R.color.MyAccountOrangeSecondButtonTextColor);
            }
            if ((dirtyFlags & 0x82001000L) != 0 && themeViewModel != null) {
                buttonTextColors = themeViewModel.getButtonTextColors();
            }
            if ((dirtyFlags & 0x80021000L) != 0 && themeViewModel != null) {
                subscriptionIconDrawable = themeViewModel.getDrawable(R.drawable.menu_subscription_active);
            }
            if ((dirtyFlags & 0x88001000L) != 0 && themeViewModel != null) {
                subscribeImageDrawable = themeViewModel.getSubscribeImage();
            }
        }

        Drawable starFull = null;
        Drawable starEmpty = null;
        // Runs only when a star bit from the quality block is set. For quality 2 that is bits 47,
        // 41 and 32, so both star drawables are fetched.
        if ((dirtyFlags & 0xc30300000000L) != 0) {
            // Bits 47, 41 and 33 mean at least one star is full.
            if ((dirtyFlags & 0x820200000000L) != 0 && themeViewModel != null) {
                starFull = themeViewModel.getDrawable(R.drawable.menu_star_full);
            }
            // Bits 46, 40 and 32 mean at least one star is empty.
            if ((dirtyFlags & 0x410100000000L) != 0 && themeViewModel != null) {
                starEmpty = themeViewModel.getDrawable(R.drawable.menu_star_empty);
            }
        }
        // The branch bits set above all lie above bit 31, so this mask gives the same result
        // before and after them.
        long qualityFlags = dirtyFlags & 0x80305400L;
        Drawable thirdStarDrawable = null;
        Drawable secondStarDrawable = null;
        Drawable firstStarDrawable = null;
        if (qualityFlags != 0) {
            // If the theme is null, the chosen drawable is null and the star image is cleared.
            thirdStarDrawable = thirdStarFilled ? starFull : starEmpty;
            secondStarDrawable = secondStarFilled ? starFull : starEmpty;
            firstStarDrawable = firstStarFilled ? starFull : starEmpty;
        }

        if ((dirtyFlags & 0x81001000L) != 0) {
            accountButton.setBackground(buttonBackground);
            signOutButton.setBackground(buttonBackground);
            settingsButton.setBackground(buttonBackground);
            helpButton.setBackground(buttonBackground);
        }
        // Listeners and the top bar title are constant, so they are set only on a full rebind.
        if ((dirtyFlags & 0x80000000L) != 0) {
            DataBindingExtensions.setOnClickListener(accountButton, onClickListener2);
            DataBindingExtensions.setOnClickListener(subscribeImage, onClickListener6);
            // Set directly, unlike the others, which go through DataBindingExtensions.
            loadingBackground.setOnClickListener(onClickListener9);
            DataBindingExtensions.setOnClickListener(signInButton, onClickListener5);
            DataBindingExtensions.setOnClickListener(openButton, onClickListener1);
            DataBindingExtensions.setOnClickListener(subscribeButton, onClickListener7);
            DataBindingExtensions.setOnClickListener(signOutButton, onClickListener8);
            // Looks the title string up from the root view's resources, so it follows the current
            // configuration.
            topBar.setTitle(getRoot().getResources().getString(R.string.settings_my_infos));
            DataBindingExtensions.setOnClickListener(settingsButton, onClickListener3);
            DataBindingExtensions.setOnClickListener(helpButton, onClickListener4);
        }
        if ((dirtyFlags & 0x82001000L) != 0) {
            accountButton.setTextColor(buttonTextColors);
            signInButton.setTextColor(buttonTextColors);
            signOutButton.setTextColor(buttonTextColors);
            settingsButton.setTextColor(buttonTextColors);
            helpButton.setTextColor(buttonTextColors);
        }
        if ((dirtyFlags & 0x80004001L) != 0) {
            accountButton.setVisibility(accountButtonVisibility);
        }
        if ((dirtyFlags & 0x80021000L) != 0) {
            subscriptionIcon.setImageDrawable(subscriptionIconDrawable);
        }
        if ((dirtyFlags & 0x88001000L) != 0) {
            subscribeImage.setImageDrawable(subscribeImageDrawable);
        }
        if ((dirtyFlags & 0x80041000L) != 0) {
            subscriptionTitle.setTextColor(textColor);
            subscriptionDate.setTextColor(textColor);
            subscriptionStatus.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x80004200L) != 0) {
            contentGroup.setVisibility(contentGroupVisibility);
        }
        if ((dirtyFlags & 0x80004040L) != 0) {
            loadingBackground.setVisibility(loadingVisibility);
            loadingView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            loadingView.setLoadingColor(loadingColor);
        }
        if ((dirtyFlags & 0x80004100L) != 0) {
            secondaryGroup.setVisibility(secondaryGroupVisibility);
        }
        if ((dirtyFlags & 0x80081000L) != 0) {
            qualityLabel.setTextColor(textGrayColor);
            subscriptionLabel.setTextColor(textGrayColor);
            statusLabel.setTextColor(textGrayColor);
        }
        if ((dirtyFlags & 0x84001000L) != 0) {
            signInButton.setBackground(signInButtonBackground);
        }
        if ((dirtyFlags & 0x80004080L) != 0) {
            signInButton.setVisibility(signInButtonVisibility);
        }
        if ((dirtyFlags & 0x80004004L) != 0) {
            TextViewBindingAdapter.setText(subscriptionDate, subscriptionDateText);
        }
        if ((dirtyFlags & 0x80004010L) != 0) {
            MyAccountBindingExtensions.setSubscriptionText(subscriptionStatus, statusText);
        }
        if ((dirtyFlags & 0x80401000L) != 0) {
            openButton.setBackground(openButtonBackground);
        }
        if ((dirtyFlags & 0x80801000L) != 0) {
            openButton.setTextColor(openButtonTextColor);
        }
        if ((dirtyFlags & 0x80004020L) != 0) {
            openButton.setVisibility(openButtonVisibility);
        }
        if ((dirtyFlags & 0x90001000L) != 0) {
            subscribeButton.setBackground(subscribeButtonBackground);
        }
        if ((dirtyFlags & 0xa0001000L) != 0) {
            subscribeButton.setTextColor(subscribeButtonTextColor);
        }
        // Both actions are passed even when null, which clears them on the top bar when the view
        // model is removed.
        if ((dirtyFlags & 0x80004000L) != 0) {
            topBar.setBackAction(backAction);
            topBar.setCloseAction(closeAction);
        }
        // The top bar tracks its own theme properties, so it gets the theme object only when the
        // object is replaced or on a full rebind, not on single theme property changes.
        if ((dirtyFlags & 0x80001000L) != 0) {
            topBar.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x80009000L) != 0) {
            // A new ColorDrawable is built each time this block runs.
            rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x80011000L) != 0) {
            cardBackground.setBackground(cardBackgroundDrawable);
        }
        if ((dirtyFlags & 0x80004002L) != 0) {
            settingsButton.setVisibility(settingsButtonVisibility);
        }
        if (qualityFlags != 0) {
            firstStar.setImageDrawable(firstStarDrawable);
            secondStar.setImageDrawable(secondStarDrawable);
            thirdStar.setImageDrawable(thirdStarDrawable);
        }
        if ((dirtyFlags & 0x80004008L) != 0) {
            helpButton.setVisibility(helpButtonVisibility);
        }
        // Runs the top bar's pending bindings in the same pass, after its actions, title and theme
        // were set above.
        ViewDataBinding.executeBindingsOn(topBar);
    }
    // Listener Stub Implementations


    public static class VoidActionImpl1 implements com.fenlerix.utils.VoidAction{
        /**
         * Set by withViewModel before the action is handed to the top bar; executeBindings only
         * does that with a view model that is not null.
         */
        private com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel value;
        public VoidActionImpl1 withViewModel(com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            // Forwards the top bar back action to the view model that was bound most recently.
            this.value.onBackClick();
        }
    }

    public static class VoidActionImpl implements com.fenlerix.utils.VoidAction{
        private com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel value;
        public VoidActionImpl withViewModel(com.fenlerix.android.mobile.viewmodels.myaccount.MobileMyAccountViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            // Forwards the top bar close action to the view model that was bound most recently.
            this.value.onCloseClick();
        }
    }
}
