/*
 * Keeps a registration screen's views in step with a register view model, a theme view model, a
 * country-list item provider and an animation list. Setters and observable-property callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * reads just the values whose bits are set, and writes them to the views. Text edits flow back
 * into the register view model through inverse listeners. Clicks, the keyboard OK action and the
 * animation-end action come back through small callback objects tagged with an id, and one of
 * three dispatch methods routes each id to a view-model call.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OkKeyboardActionListener;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.android.mobile.view.onboarding.OnboardingDataBindingExtensions;
import com.fenlerix.android.mobile.view.utils.RegisterActivityHelper;
import com.fenlerix.android.mobile.viewmodels.login.MobileCountryListViewProvider;
import com.fenlerix.android.mobile.viewmodels.register.RegisterViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * One instance serves as the listener for all eight callback objects built in the constructor.
 * Each callback passes back its numeric id, so adding a new click target means choosing an unused
 * id and adding a matching case in the dispatch method.
 */
public class RegisterActivityBindingImpl extends RegisterActivityBinding implements OnClickListener.Listener, OkKeyboardActionListener.Listener, VoidAction.Listener {

    /**
     * Null because this layout pulls in no included sub-layouts, so mapBindings gets no include
     * table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions, with their slots in the bindings
        // array. Slots 22 to 26 become the two guidelines and the three text input layouts that
        // the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 22);
        sViewsWithIds.put(R.id.guidelineRight, 23);
        sViewsWithIds.put(R.id.lastNameTextInputLayout, 24);
        sViewsWithIds.put(R.id.firstNameTextInputLayout, 25);
        sViewsWithIds.put(R.id.emailTextInputLayout, 26);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Password field. Its text is two-way bound to the view model's password, and the keyboard OK
     * action on it submits the form.
     */
    @NonNull
    private final TextInputEditText mboundView10;
    /**
     * Overlay that holds the country list. Its visibility follows isCountryListVisible and its
     * background follows the theme's overlay background.
     */
    @NonNull
    private final ConstraintLayout mboundView17;
    /**
     * Close icon on the country overlay. Tapping it calls selectCountry with the view model's
     * current country.
     */
    @NonNull
    private final ImageView mboundView18;
    /**
     * Loading overlay. It is shown and made clickable only while isLoading is true.
     */
    @NonNull
    private final ConstraintLayout mboundView20;
    /**
     * Dropdown icon next to the country field. Tapping it opens the country list, like tapping the
     * field itself.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * Last-name field, two-way bound to the view model's last name.
     */
    @NonNull
    private final TextInputEditText mboundView6;
    /**
     * First-name field, two-way bound to the view model's first name.
     */
    @NonNull
    private final TextInputEditText mboundView7;
    /**
     * Email field, two-way bound to the view model's email.
     */
    @NonNull
    private final TextInputEditText mboundView8;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback32;
    /**
     * Fires onOkAction with id 3 when the keyboard OK action occurs on the password field.
     */
    @Nullable
    private final com.fenlerix.android.mobile.onboarding.OkKeyboardActionListener mCallback35;
    /**
     * Fires onExecute with id 8 when the animation view reports that an animation has ended.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback36;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final View.OnClickListener mCallback26;
    // listeners
    private InverseBindingListener actionTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.country
            String text = TextViewBindingAdapter.getTextString(actionText);
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;

            // The view model is read when the edit happens, not when the listener is made. Edits
            // typed before any view model is set are dropped rather than cached.
            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {
                registerViewModel.setCountry(text);
            }
        }
    };
    /**
     * Completes the password round trip. Typing calls setPassword. If the model then reports a
     * change to the field that sets bit 0x200, executeBindings writes the value back with setText.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.password
            String text = TextViewBindingAdapter.getTextString(mboundView10);
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {
                registerViewModel.setPassword(text);
            }
        }
    };
    /**
     * Same pattern for the last-name field, pushing text into setLastName.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.lastName
            String text = TextViewBindingAdapter.getTextString(mboundView6);
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {
                registerViewModel.setLastName(text);
            }
        }
    };
    /**
     * Same pattern for the first-name field, pushing text into setFirstName.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.firstName
            String text = TextViewBindingAdapter.getTextString(mboundView7);
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {
                registerViewModel.setFirstName(text);
            }
        }
    };
    /**
     * Same pattern for the email field, pushing text into setEmail.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of registerViewModel.email
            String text = TextViewBindingAdapter.getTextString(mboundView8);
            // registerViewModel != null
            boolean registerViewModelJavaLangObjectNull = false;
            // registerViewModel
            RegisterViewModel registerViewModel = mRegisterViewModel;

            registerViewModelJavaLangObjectNull = (registerViewModel) != (null);
            if (registerViewModelJavaLangObjectNull) {
                registerViewModel.setEmail(text);
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single full-rebind bit 0x20000000.
     */
    private long mDirtyFlags = -1L;

    public RegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for a bindings array of 27 slots. Slot indices are fixed and the private
        // constructor casts each slot to its view type, so the layout and these indices must stay
        // matched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots: 0 for the register view model, 1 for the
        // theme view model and 2 for the country list. onFieldChange switches on these slots.
        super(bindingComponent, root, 3
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[3]
            , (TextInputLayout) bindings[26]
            , (TextInputLayout) bindings[25]
            , (Guideline) bindings[22]
            , (Guideline) bindings[23]
            , (LottieSequenceAnimationView) bindings[21]
            , (TextInputLayout) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextInputLayout) bindings[9]
            , (Button) bindings[13]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (View) bindings[14]
            , (TextView) bindings[12]
            );
        // Clears the tags the layout used to mark bound views, so later code that reads view tags
        // does not see binding markers.
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.actionText.setTag(null);
        this.animationView.setTag(null);
        this.statusText.setTag(null);
        this.primaryText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextInputEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.registerButton.setTag(null);
        this.secondaryText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.policyText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 6);
        mCallback27 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 7);
        mCallback35 = new OkKeyboardActionListener(this, 3);
        mCallback36 = new VoidAction(this, 8);
        mCallback31 = new OnClickListener(this, 4);
        mCallback29 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 1);
        // Schedules the first full bind. It must run after the callbacks exist, because the
        // full-rebind pass attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them. This is enough because every
                // mask tested in executeBindings includes 0x20000000, so all values are recomputed
                // and every listener is attached again.
                mDirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. That includes bits set by a setter whose rebind has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter. An id this binding does not know
        // returns false, and nothing changes.
        boolean variableSet = true;
        if (131 == variableId) {
            setCountryListViewProvider((MobileCountryListViewProvider) variable);
        }
        else if (591 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else if (66 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (1096 == variableId) {
            setAnimationDescriptorList((AnimationDescriptorList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryListViewProvider(@Nullable MobileCountryListViewProvider CountryListViewProvider) {
        // The provider is stored without updateRegistration, so changes inside it are not
        // observed. Only calling this setter again sets bit 0x8, which refreshes the recycler
        // adapter.
        this.mCountryListViewProvider = CountryListViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setRegisterViewModel(@Nullable RegisterViewModel RegisterViewModel) {
        // Registering in slot 0 makes property changes on the view model arrive in onFieldChange
        // case 0. Passing a new model moves the observation off the old one.
        updateRegistration(0, RegisterViewModel);
        this.mRegisterViewModel = RegisterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(591);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registers the theme in slot 1, so its property changes reach onChangeThemeViewModel.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setAnimationDescriptorList(@Nullable AnimationDescriptorList AnimationDescriptorList) {
        // Not observed, like the provider. Only this setter sets bit 0x10, which reapplies the
        // animations to the animation view.
        this.mAnimationDescriptorList = AnimationDescriptorList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1096);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to a handler that turns a property id into a dirty bit. A false return
        // tells the framework no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterViewModel((RegisterViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeRegisterViewModelCountries((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterViewModel(RegisterViewModel RegisterViewModel, int fieldId) {
        // Field id 0 means the whole object changed. It sets the same bit as replacing the model,
        // so every register-derived value is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 920) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1018) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 944) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 859) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 913) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 999) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 888) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 885) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // An unknown property id is ignored, and the view is not rebound.
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // A whole-theme change sets 0x2. Every theme mask includes that bit, so every themed view
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 892) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 981) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 865) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 930) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 665) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 896) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 602) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 549) {
            // Bits 0x400000 and 0x800000 appear only in the terms-icon mask 0x20c00403. The theme
            // block at 0x3f3f8003 leaves them out, so a change to either checkbox icon recomputes
            // only the terms icon.
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 411) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1010) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 953) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 714) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 806) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterViewModelCountries(ObservableArrayList RegisterViewModelCountries, int fieldId) {
        // The list's own change notifications arrive as field 0 on slot 2 and set 0x4. Together
        // with 0x8 and 0x1 this makes up mask 0x2000000d, which rebuilds the recycler adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. Changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileCountryListViewProvider countryListViewProvider = mCountryListViewProvider;
        RegisterViewModel registerViewModel = mRegisterViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AnimationDescriptorList animationDescriptorList = mAnimationDescriptorList;
        // Read only when the provider, the list or the view model changed. Otherwise it stays
        // null, and the adapter call at mask 0x2000000d is skipped as well.
        OnItemBind countryListViewProviderItemBind = (dirtyFlags & 0x2000000dL) != 0 && countryListViewProvider != null ? countryListViewProvider.itemBind : null;
        boolean registerViewModelFormValid;
        boolean registerViewModelTermsAccepted;
        String registerViewModelEmail;
        String registerViewModelFirstName;
        ObservableArrayList registerViewModelCountries;
        boolean registerViewModelLoading;
        String registerViewModelLastName;
        int loadingVisibility;
        int countryListVisibility;
        String registerViewModelPassword;
        String currentAnimation;
        String registerViewModelCountry;

        // Skips all register-model reads when no bit they depend on is set. The mask also includes
        // the theme bit and the checkbox-icon bits, because the terms branch needs them.
        if ((dirtyFlags & 0x20c07fefL) != 0) {
            if ((dirtyFlags & 0x20002001L) != 0) {
                boolean registerViewModelCountryListVisible;
                if (registerViewModel != null) {
                    registerViewModelCountryListVisible = registerViewModel.isCountryListVisible();
                } else {
                    registerViewModelCountryListVisible = false;
                }
                if ((dirtyFlags & 0x20002001L) != 0) {
                    // Records the branch taken in bits above 0x20000000. These bits live only in
                    // the local copy and are never written back to mDirtyFlags.
                    dirtyFlags |= registerViewModelCountryListVisible ? 0x8000000000L : 0x4000000000L;
                }
                if (!registerViewModelCountryListVisible) {
                    countryListVisibility = View.GONE;
                } else {
                    countryListVisibility = View.VISIBLE;
                }
            } else {
                // When the guard fails, the value is never used, because the matching
                // setVisibility call sits behind the same mask.
                countryListVisibility = 0;
            }
            // A null view model leaves the country null, and setText then shows an empty field.
            if ((dirtyFlags & 0x20000021L) != 0 && registerViewModel != null) {
                registerViewModelCountry = registerViewModel.getCountry();
            } else {
                registerViewModelCountry = null;
            }
            if ((dirtyFlags & 0x20001801L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelFormValid = registerViewModel.isFormValid();
                } else {
                    registerViewModelFormValid = false;
                }
                // Bit 0x80000000 marks the form as valid. The later block guarded by that bit
                // fetches isLoading only in that case, so the enable state can combine both
                // values.
                if ((dirtyFlags & 0x20001801L) != 0) {
                    if (registerViewModelFormValid) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                registerViewModelFormValid = false;
            }
            if ((dirtyFlags & 0x20000101L) != 0 && registerViewModel != null) {
                registerViewModelEmail = registerViewModel.getEmail();
            } else {
                registerViewModelEmail = null;
            }
            if ((dirtyFlags & 0x20004001L) != 0) {
                boolean requestInProgress;
                // A null view model compares null with IN_PROGRESS, which gives false. So no
                // animation is requested.
                if ((registerViewModel != null ? registerViewModel.getRequestState() : null) == RequestState.IN_PROGRESS) {
                    requestInProgress = true;
                } else {
                    requestInProgress = false;
                }
                if ((dirtyFlags & 0x20004001L) != 0) {
                    dirtyFlags |= requestInProgress ? 0x800000000L : 0x400000000L;
                }
                if (requestInProgress) {
                    // The animation view is asked to play the animation named "loading" while a
                    // request is in progress, and null otherwise.
                    currentAnimation = "loading";
                } else {
                    currentAnimation = null;
                }
            } else {
                currentAnimation = null;
            }
            if ((dirtyFlags & 0x20000201L) != 0 && registerViewModel != null) {
                registerViewModelPassword = registerViewModel.getPassword();
            } else {
                registerViewModelPassword = null;
            }
            if ((dirtyFlags & 0x20001001L) != 0) {
                if (registerViewModel != null) {
                    // Drives the loading overlay. VISIBLE shows it and GONE removes it from layout
                    // entirely.
                    registerViewModelLoading = registerViewModel.isLoading();
                } else {
                    registerViewModelLoading = false;
                }
                if ((dirtyFlags & 0x20001001L) != 0) {
                    dirtyFlags |= registerViewModelLoading ? 0x2000000000L : 0x1000000000L;
                }
                if (registerViewModelLoading) {
                    loadingVisibility = View.VISIBLE;
                } else {
                    loadingVisibility = View.GONE;
                }
            } else {
                loadingVisibility = 0;
                registerViewModelLoading = false;
            }
            if ((dirtyFlags & 0x20000081L) != 0 && registerViewModel != null) {
                registerViewModelFirstName = registerViewModel.getFirstName();
            } else {
                registerViewModelFirstName = null;
            }
            // The terms icon depends on the view model's accepted flag and on the theme's two
            // checkbox icons. That is why this mask includes 0x2, 0x400000 and 0x800000 as well as
            // 0x400 and 0x1.
            if ((dirtyFlags & 0x20c00403L) != 0) {
                if (registerViewModel != null) {
                    registerViewModelTermsAccepted = registerViewModel.isTermsAccepted();
                } else {
                    registerViewModelTermsAccepted = false;
                }
                if ((dirtyFlags & 0x20c00403L) != 0) {
                    if (registerViewModelTermsAccepted) {
                        // Bit 0x200000000 means accepted and 0x100000000 means not accepted. The
                        // icon block later fetches only the drawable for the bit that is set.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                registerViewModelTermsAccepted = false;
            }
            if ((dirtyFlags & 0x20000041L) != 0 && registerViewModel != null) {
                registerViewModelLastName = registerViewModel.getLastName();
            } else {
                registerViewModelLastName = null;
            }
            if ((dirtyFlags & 0x2000000dL) != 0) {
                if (registerViewModel != null) {
                    registerViewModelCountries = registerViewModel.getCountries();
                } else {
                    registerViewModelCountries = null;
                }
                // Moves observation slot 2 to whatever list the view model now returns. If the
                // model swaps in a new list, changes on the old one stop arriving.
                updateRegistration(2, registerViewModelCountries);
            } else {
                registerViewModelCountries = null;
            }
        } else {
            // Defaults for when nothing register-related is dirty. Each write below is guarded by
            // its own mask, so none of these defaults reach a view.
            registerViewModelLastName = null;
            loadingVisibility = 0;
            registerViewModelCountries = null;
            countryListVisibility = 0;
            registerViewModelPassword = null;
            currentAnimation = null;
            registerViewModelCountry = null;
            registerViewModelFormValid = false;
            registerViewModelLoading = false;
            registerViewModelTermsAccepted = false;
            registerViewModelFirstName = null;
            registerViewModelEmail = null;
        }
        Drawable themeViewModelButtonBackground;
        ColorStateList themeViewModelButtonTextColors;
        Drawable themeViewModelOverlayBackground;
        Drawable themeViewModelBackground;
        int themeViewModelPolicyTextColor;
        Drawable themeViewModelDropdownIcon;
        Drawable themeViewModelCloseIcon;
        int themeViewModelFieldHintColor;
        int themeViewModelFieldTextColor;
        ColorStateList themeViewModelAccentColors;
        int themeViewModelPrimaryTextColor;
        int themeViewModelFieldDividerColor;
        // Covers the theme values read directly in this block. The checkbox icons are left out and
        // read later, only for the branch the terms state picked.
        if ((dirtyFlags & 0x3f3f8003L) != 0) {
            if ((dirtyFlags & 0x20200002L) != 0 && themeViewModel != null) {
                themeViewModelAccentColors = themeViewModel.getAccentColors();
            } else {
                themeViewModelAccentColors = null;
            }
            if ((dirtyFlags & 0x20020002L) != 0 && themeViewModel != null) {
                themeViewModelFieldHintColor = themeViewModel.getFieldHintColor();
            } else {
                themeViewModelFieldHintColor = 0;
            }
            // A null theme gives null drawables and a color of 0. The views then get no background
            // and fully transparent colors until a theme is set.
            if ((dirtyFlags & 0x24000002L) != 0 && themeViewModel != null) {
                themeViewModelButtonBackground = themeViewModel.getButtonBackground();
            } else {
                themeViewModelButtonBackground = null;
            }
            if ((dirtyFlags & 0x22000002L) != 0 && themeViewModel != null) {
                themeViewModelButtonTextColors = themeViewModel.getButtonTextColors();
            } else {
                themeViewModelButtonTextColors = null;
            }
            if ((dirtyFlags & 0x28000002L) != 0 && themeViewModel != null) {
                themeViewModelOverlayBackground = themeViewModel.getOverlayBackground();
            } else {
                themeViewModelOverlayBackground = null;
            }
            if ((dirtyFlags & 0x20010002L) != 0 && themeViewModel != null) {
                themeViewModelPrimaryTextColor = themeViewModel.getPrimaryTextColor();
            } else {
                themeViewModelPrimaryTextColor = 0;
            }
            if ((dirtyFlags & 0x20008002L) != 0 && themeViewModel != null) {
                themeViewModelBackground = themeViewModel.getBackgroundDrawable();
            } else {
                themeViewModelBackground = null;
            }
            if ((dirtyFlags & 0x21000002L) != 0 && themeViewModel != null) {
                themeViewModelPolicyTextColor = themeViewModel.getPolicyTextColor();
            } else {
                themeViewModelPolicyTextColor = 0;
            }
            if ((dirtyFlags & 0x20080002L) != 0 && themeViewModel != null) {
                themeViewModelDropdownIcon = themeViewModel.getDropdownIcon();
            } else {
                themeViewModelDropdownIcon = null;
            }
            if ((dirtyFlags & 0x20100002L) != 0 && themeViewModel != null) {
                themeViewModelFieldDividerColor = themeViewModel.getFieldDividerColor();
            } else {
                themeViewModelFieldDividerColor = 0;
            }
            if ((dirtyFlags & 0x30000002L) != 0 && themeViewModel != null) {
                themeViewModelCloseIcon = themeViewModel.getCloseIcon();
            } else {
                themeViewModelCloseIcon = null;
            }
            if ((dirtyFlags & 0x20040002L) != 0 && themeViewModel != null) {
                themeViewModelFieldTextColor = themeViewModel.getFieldTextColor();
            } else {
                themeViewModelFieldTextColor = 0;
            }
        } else {
            themeViewModelBackground = null;
            themeViewModelFieldHintColor = 0;
            themeViewModelFieldTextColor = 0;
            themeViewModelAccentColors = null;
            themeViewModelPrimaryTextColor = 0;
            themeViewModelFieldDividerColor = 0;
            themeViewModelOverlayBackground = null;
            themeViewModelCloseIcon = null;
            themeViewModelDropdownIcon = null;
            themeViewModelButtonTextColors = null;
            themeViewModelButtonBackground = null;
            themeViewModelPolicyTextColor = 0;
        }
        boolean registerViewModelNotLoading;
        // Example: only the form-valid property changes, so just bits 0x800 and 0x1 are set. The
        // loading block at mask 0x20001001 still runs because of bit 0x1, but if only bit 0x800
        // were set it would be skipped and loading would stay false. Fetching isLoading again here
        // keeps the enable state from using that stale value.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (registerViewModel != null) {
                registerViewModelLoading = registerViewModel.isLoading();
            }
            if ((dirtyFlags & 0x20001001L) != 0) {
                dirtyFlags |= registerViewModelLoading ? 0x2000000000L : 0x1000000000L;
            }
            registerViewModelNotLoading = !registerViewModelLoading;
        } else {
            registerViewModelNotLoading = false;
        }
        Drawable themeViewModelCheckedIcon;
        Drawable themeViewModelUncheckedIcon;
        if ((dirtyFlags & 0x300000000L) != 0) {
            // Example: terms accepted sets 0x200000000. Then only getCheckboxCheckedIcon is
            // called, and the unchecked icon stays null because it is not shown.
            themeViewModelCheckedIcon = (dirtyFlags & 0x200000000L) != 0 && themeViewModel != null ? themeViewModel.getCheckboxCheckedIcon() : null;
            if ((dirtyFlags & 0x100000000L) != 0 && themeViewModel != null) {
                themeViewModelUncheckedIcon = themeViewModel.getCheckboxUncheckedIcon();
            } else {
                themeViewModelUncheckedIcon = null;
            }
        } else {
            themeViewModelCheckedIcon = null;
            themeViewModelUncheckedIcon = null;
        }
        // the register button is enabled once the form is valid and no request is running
        boolean registerButtonEnabled = (dirtyFlags & 0x20001801L) != 0 ? (registerViewModelFormValid ? registerViewModelNotLoading : false) : false;
        // Outside the terms mask this is null, but the image is set only under that same mask, so
        // the current image is never cleared by mistake.
        Drawable termsIcon = (dirtyFlags & 0x20c00403L) != 0 ? (registerViewModelTermsAccepted ? themeViewModelCheckedIcon : themeViewModelUncheckedIcon) : null;

        if ((dirtyFlags & 0x20c00403L) != 0) {
            // The terms checkbox image sits on logoImage. Tapping it uses callback id 4, which
            // toggles terms acceptance.
            this.logoImage.setImageDrawable(termsIcon);
        }
        // Runs only on a full rebind. Listeners, text watchers and fixed flags are attached once
        // per invalidateAll instead of on every property change.
        if ((dirtyFlags & 0x20000000L) != 0) {
            this.logoImage.setOnClickListener(mCallback31);
            this.actionText.setOnClickListener(mCallback26);
            DataBindingExtensions.setClickFeedbackEnabled(this.actionText, true);
            // The watcher only calls the inverse listener. Each keystroke in the country field is
            // pushed straight into setCountry.
            TextViewBindingAdapter.setTextWatcher(this.actionText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, actionTextandroidTextAttrChanged);
            // When an animation ends, id 8 reaches onExecute. forcePlay is fixed to false.
            this.animationView.setEndAnimationAction(mCallback36);
            this.animationView.setForcePlay(false);
            this.statusText.setOnClickListener(mCallback30);
            // The keyboard OK action on the password field goes through id 3 to onOkAction, which
            // submits the registration.
            OnboardingDataBindingExtensions.setOnOkKeyboardAction(this.mboundView10, mCallback35);
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView18.setOnClickListener(mCallback32);
            this.mboundView4.setOnClickListener(mCallback27);
            DataBindingExtensions.setClickFeedbackEnabled(this.mboundView4, true);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.registerButton.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x20008002L) != 0) {
            this.rootLayout.setBackground(themeViewModelBackground);
        }
        if ((dirtyFlags & 0x2000000dL) != 0) {
            // Rebuilds the recycler adapter from the provider's item binding and the view model's
            // country list. A null list or item bind is passed through as it is.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(countryListViewProviderItemBind), registerViewModelCountries, null, null, null, null);
        }
        if ((dirtyFlags & 0x20020002L) != 0) {
            this.actionText.setHintTextColor(themeViewModelFieldHintColor);
            this.mboundView10.setHintTextColor(themeViewModelFieldHintColor);
            this.mboundView6.setHintTextColor(themeViewModelFieldHintColor);
            this.mboundView7.setHintTextColor(themeViewModelFieldHintColor);
            this.mboundView8.setHintTextColor(themeViewModelFieldHintColor);
        }
        if ((dirtyFlags & 0x20000021L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, registerViewModelCountry);
        }
        if ((dirtyFlags & 0x20040002L) != 0) {
            this.actionText.setTextColor(themeViewModelFieldTextColor);
            this.mboundView10.setTextColor(themeViewModelFieldTextColor);
            this.mboundView6.setTextColor(themeViewModelFieldTextColor);
            this.mboundView7.setTextColor(themeViewModelFieldTextColor);
            this.mboundView8.setTextColor(themeViewModelFieldTextColor);
        }
        if ((dirtyFlags & 0x20000010L) != 0) {
            // Replaces the animation set only when the list variable was set again. The current
            // animation name is applied separately under its own mask.
            this.animationView.setAnimations(animationDescriptorList);
        }
        if ((dirtyFlags & 0x20004001L) != 0) {
            this.animationView.setCurrentAnimation(currentAnimation);
        }
        if ((dirtyFlags & 0x20200002L) != 0) {
            this.statusText.setTextColor(themeViewModelAccentColors);
            // The accent colors tint both the status text and the password visibility toggle, so
            // one theme change updates both.
            this.passwordTextInputLayout.setPasswordVisibilityToggleTintList(themeViewModelAccentColors);
        }
        if ((dirtyFlags & 0x20010002L) != 0) {
            this.primaryText.setTextColor(themeViewModelPrimaryTextColor);
            this.secondaryText.setTextColor(themeViewModelPrimaryTextColor);
        }
        if ((dirtyFlags & 0x20000201L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, registerViewModelPassword);
        }
        if ((dirtyFlags & 0x20100002L) != 0) {
            // The 1.0F goes to setUnderlineColor together with the divider color, for each of the
            // four form fields.
            OnboardingDataBindingExtensions.setUnderlineColor(this.mboundView10, themeViewModelFieldDividerColor, 1.0F);
            OnboardingDataBindingExtensions.setUnderlineColor(this.mboundView6, themeViewModelFieldDividerColor, 1.0F);
            OnboardingDataBindingExtensions.setUnderlineColor(this.mboundView7, themeViewModelFieldDividerColor, 1.0F);
            OnboardingDataBindingExtensions.setUnderlineColor(this.mboundView8, themeViewModelFieldDividerColor, 1.0F);
            // A new ColorDrawable is made for each divider on every pass that changes the divider
            // color. The two dividers do not share an instance.
            this.topDivider.setBackground(new ColorDrawable(themeViewModelFieldDividerColor));
            this.bottomDivider.setBackground(new ColorDrawable(themeViewModelFieldDividerColor));
        }
        if ((dirtyFlags & 0x28000002L) != 0) {
            this.mboundView17.setBackground(themeViewModelOverlayBackground);
        }
        if ((dirtyFlags & 0x20002001L) != 0) {
            // The overlay's background and its visibility have separate masks. A theme change
            // never touches visibility, and a visibility change never reloads the background.
            this.mboundView17.setVisibility(countryListVisibility);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {
            this.mboundView18.setImageDrawable(themeViewModelCloseIcon);
        }
        if ((dirtyFlags & 0x20001001L) != 0) {
            this.mboundView20.setVisibility(loadingVisibility);
            // Clickable follows loading. While the overlay is shown it takes taps itself instead
            // of letting them reach the form below.
            this.mboundView20.setClickable(registerViewModelLoading);
        }
        if ((dirtyFlags & 0x20080002L) != 0) {
            this.mboundView4.setImageDrawable(themeViewModelDropdownIcon);
        }
        if ((dirtyFlags & 0x20000041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, registerViewModelLastName);
        }
        if ((dirtyFlags & 0x20000081L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, registerViewModelFirstName);
        }
        if ((dirtyFlags & 0x20000101L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, registerViewModelEmail);
        }
        if ((dirtyFlags & 0x22000002L) != 0) {
            this.registerButton.setTextColor(themeViewModelButtonTextColors);
        }
        if ((dirtyFlags & 0x24000002L) != 0) {
            this.registerButton.setBackground(themeViewModelButtonBackground);
        }
        if ((dirtyFlags & 0x20001801L) != 0) {
            // Enabled only when the form is valid and isLoading is false. A null view model leaves
            // the button disabled.
            this.registerButton.setEnabled(registerButtonEnabled);
        }
        if ((dirtyFlags & 0x21000002L) != 0) {
            this.policyText.setTextColor(themeViewModelPolicyTextColor);
        }
        if ((dirtyFlags & 0x20000003L) != 0) {
            TextView policyTextView = this.policyText;
            // The policy text is rebuilt whenever either view model changes, because the helper
            // takes both. The helper gets the view's resources to build the text.
            policyTextView.setText(RegisterActivityHelper.buildPolicyText(policyTextView.getResources(), registerViewModel, themeViewModel));
            // Makes the links in the built policy text respond to taps. Without it, link spans
            // would display but not react.
            policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RegisterViewModel viewModel = mRegisterViewModel;
        // Ids 1 and 2 both open the country list, from the country field and its dropdown icon. 4
        // toggles terms, 5 registers, 6 handles the status text and 7 closes the overlay. Every
        // case does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCountryList();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.register();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleTermsAccepted();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCountryList();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStatusTextClicked();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The close icon passes the model's current country back to selectCountry, so
                    // closing the list keeps the country already chosen.
                    viewModel.selectCountry(viewModel.getCountry());
                }
                break;
            }
        }
    }
    @Override
    public final void onExecute(int sourceId ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RegisterViewModel viewModel = mRegisterViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one VoidAction exists (id 8), so sourceId is not checked. Any animation-end signal
        // calls onEndAnimation.
        if (viewModelJavaLangObjectNull) {
            viewModel.onEndAnimation();
        }
    }
    @Override
    public final void onOkAction(int sourceId ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RegisterViewModel viewModel = mRegisterViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one OK-action callback exists (id 3), so sourceId is not checked. Pressing OK on
        // the password field behaves like tapping the register button.
        if (viewModelJavaLangObjectNull) {
            viewModel.register();
        }
    }
}
