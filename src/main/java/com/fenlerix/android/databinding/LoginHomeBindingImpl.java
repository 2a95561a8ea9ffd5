/*
 * Keeps a login screen's views in step with a LoginViewModel, a MobileThemeViewModel and an
 * AnimationDescriptorList, and feeds user input back into the login model. Property changes arrive
 * through onFieldChange and the setters, and each one sets a bit in a single long dirty mask.
 * executeBindings later takes and clears that mask, re-reads only the values whose bits are set,
 * and pushes them into the views. Clicks, the keyboard OK action and the animation end come back
 * through numbered callback objects to onCallbackClick, onOkAction and onExecute, which forward
 * them to the login model. Text edits return through two inverse listeners. The constructor's
 * invalidateAll call has to run so that the first pass attaches all of these hooks.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OkKeyboardActionListener;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.android.mobile.view.onboarding.OnboardingDataBindingExtensions;
import com.fenlerix.android.mobile.viewmodels.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements the three generated callback Listener interfaces so that the callback objects built
 * in the constructor can route their events back here by numeric source id. Views declared by the
 * parent binding are reached through inherited fields such as loginButton.
 */
public class LoginHomeBindingImpl extends LoginHomeBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener, com.fenlerix.android.generated.callback.OkKeyboardActionListener.Listener {

    /**
     * Gives the bindings-array slot for each layout view id. These five views are found by id
     * rather than by binding tag, and they take slots 16 to 20 of the 21 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailTextInputLayout, 19);
        sViewsWithIds.put(R.id.guidelineLeft, 16);
        sViewsWithIds.put(R.id.guidelineRight, 17);
        sViewsWithIds.put(R.id.separatorEmail, 20);
        sViewsWithIds.put(R.id.separatorPassword, 18);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mean the login model, the theme model or the animation list was
     * replaced. Bits 0x8 to 0x1000 are login-model properties, bits 0x2000 to 0x800000 are theme
     * properties, and 0x1000000 means rebind everything. Bits from 0x2000000 upward are set only
     * on the local copy inside executeBindings. The starting value of -1 marks everything dirty
     * until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputEditText emailEditText;
    @NonNull
    private final ConstraintLayout passwordContainer;
    @NonNull
    private final TextInputEditText passwordEditText;
    // listeners
    @Nullable
    private final View.OnClickListener loginClickListener;
    @Nullable
    private final View.OnClickListener forgotPasswordClickListener;
    @Nullable
    private final View.OnClickListener operatorOfferClickListener;
    @Nullable
    private final View.OnClickListener signUpClickListener;
    @Nullable
    private final View.OnClickListener secondImageClickListener;
    @Nullable
    private final View.OnClickListener secondTextClickListener;
    @Nullable
    private final com.fenlerix.utils.VoidAction animationEndAction;
    @Nullable
    private final com.fenlerix.android.mobile.onboarding.OkKeyboardActionListener passwordOkKeyboardListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot: slot 0 is registered by setLoginViewModel and slot 1 by
        // setThemeViewModel. Returning true asks the library to schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a changed property id of the observed login model into one dirty bit. fieldId 0 means
     * the whole object changed, so it sets 0x1, the same bit used when the model is replaced, and
     * that bit appears in every login mask. Unknown ids return false, so no rebind is requested.
     */
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // Each write takes the lock because executeBindings reads and clears the mask under
            // the same monitor.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 376) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 382) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 890) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 662) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 660) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 661) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 663) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 455) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same scheme to the theme model on slot 1. fieldId 0 sets 0x2, which is in every
     * theme mask, so a whole-object change refreshes all theme-driven views; each named id sets
     * one bit from 0x2000 to 0x800000.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 459) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 460) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 636) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 458) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 466) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    public LoginHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-slot array with views found by
        // binding tag or by the ids in sViewsWithIds. The private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private LoginHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two updateRegistration calls and
        // the two cases in onFieldChange. The argument order must follow the parent constructor;
        // for example, slot 19 is the email TextInputLayout and slot 20 is the email separator, as
        // sViewsWithIds lays out.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (TextInputLayout) bindings[19]
            , (TextView) bindings[7]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (LottieSequenceAnimationView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Button) bindings[3]
            , (TextView) bindings[11]
            , (ImageView) bindings[4]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[10]
            , (View) bindings[12]
            , (View) bindings[20]
            , (View) bindings[18]
            );
        // Resets the tags that marked bound views in the layout, now that mapBindings has located
        // them.
        this.loginButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.videoSequenceAnimationView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.emailEditText = (TextInputEditText) bindings[13];
        this.emailEditText.setTag(null);
        this.passwordContainer = (ConstraintLayout) bindings[14];
        this.passwordContainer.setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[6];
        this.passwordEditText.setTag(null);
        this.secondButton.setTag(null);
        this.secondTextView.setTag(null);
        this.secondImageView.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.thirdTextView.setTag(null);
        this.divider.setTag(null);
        // Stores this binding under the library's dataBinding tag on the root view, which is how
        // the library finds the binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        loginClickListener = new OnClickListener(this, 1);
        forgotPasswordClickListener = new OnClickListener(this, 5);
        operatorOfferClickListener = new OnClickListener(this, 2);
        signUpClickListener = new OnClickListener(this, 6);
        secondImageClickListener = new OnClickListener(this, 3);
        secondTextClickListener = new OnClickListener(this, 7);
        // Ids 8 and 4 are never examined, because onExecute and onOkAction each serve a single
        // source.
        animationEndAction = new VoidAction(this, 8);
        passwordOkKeyboardListener = new OkKeyboardActionListener(this, 4);
        // Without this first invalidation, the listeners, text watchers and underlined texts set
        // under bit 0x1000000 would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because every mask tested in executeBindings includes
            // 0x1000000. This one bit therefore forces every branch; for example, 0x1000019 &
            // 0x1000000 is non-zero.
            mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone bit for a replaced variable; the
            // mask is read under the lock shared with the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are the same values that the setters below pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, while a value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        if (467 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (69 == variableId) {
            setAnimations((AnimationDescriptorList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnimations(@Nullable AnimationDescriptorList Animations) {
        // The list is not observed, so only replacing it raises bit 0x4, and only the animation
        // view's setAnimations depends on that bit.
        this.mAnimations = Animations;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Re-points observer slot 0 at the new model before storing it, so that later property
        // changes of this object reach onChangeViewModel. Bit 0x1 is in every login mask, so a new
        // model refreshes every login-driven view.
        updateRegistration(0, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(467);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Does the same for slot 1, with bit 0x2 covering every theme-driven view.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change arriving while views are
        // being set raises fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel loginViewModel = mLoginViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AnimationDescriptorList animations = mAnimations;
        boolean loginViewModelLoginEnabled;
        String loginViewModelPassword;
        String loginViewModelCurrentAnimation;
        String loginViewModelEmail;
        int loginViewModelOperatorOfferVisibility;
        int loginViewModelSecondActionTextId;
        int loginViewModelLoadingVisibility;
        Drawable loginViewModelSecondActionIcon;
        boolean loginViewModelNotLoading;
        boolean loginViewModelLoading;
        ShapeDrawable loginViewModelSecondActionBackground;
        int loginViewModelSecondActionVisibility;

        // Each login value is read only when its own mask hits; otherwise it keeps a placeholder
        // that is never applied, because the matching view setter below tests the same mask. For
        // example, with dirty 0x40 the outer test hits and the icon mask 0x1000041 hits, but the
        // password mask 0x1000101 misses, so the password stays null and passwordEditText is not
        // touched.
        if ((dirtyFlags & 0x1001ff9L) != 0L) {
            // A null model yields a null drawable, which clears the image.
            loginViewModelSecondActionIcon = (dirtyFlags & 0x1000041L) != 0L && loginViewModel != null ? loginViewModel.getSecondActionIcon() : null;
            if ((dirtyFlags & 0x1000021L) != 0L) {
                boolean loginViewModelOperatorOfferVisible;
                if (loginViewModel != null) {
                    loginViewModelOperatorOfferVisible = loginViewModel.isOperatorOfferVisible();
                } else {
                    loginViewModelOperatorOfferVisible = false;
                }
                if ((dirtyFlags & 0x1000021L) != 0L) {
                    // Records which branch was taken in a bit above 0x1000000, outside every view
                    // mask.
                    dirtyFlags |= loginViewModelOperatorOfferVisible ? 0x400000000L : 0x200000000L;
                }
                // A hidden button is GONE, so it takes no layout space.
                loginViewModelOperatorOfferVisibility = loginViewModelOperatorOfferVisible ? View.VISIBLE : View.GONE;
            } else {
                loginViewModelOperatorOfferVisibility = 0;
            }
            if ((dirtyFlags & 0x1000201L) != 0L) {
                int loginViewModelSecondActionBackgroundColor = loginViewModel != null ? loginViewModel.getSecondActionBackgroundColor() : 0;
                // Builds a new rounded-rect background for secondTextView with radius argument
                // 27.0F, coloured by the model; a null model gives colour 0.
                loginViewModelSecondActionBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.secondTextView, 27.0F, loginViewModelSecondActionBackgroundColor);
            } else {
                loginViewModelSecondActionBackground = null;
            }
            if ((dirtyFlags & 0x1000019L) != 0L) {
                if (loginViewModel != null) {
                    loginViewModelLoginEnabled = loginViewModel.isLoginEnabled();
                } else {
                    loginViewModelLoginEnabled = false;
                }
                // Bit 0x4000000 means login is enabled, and the block after the theme section
                // tests it to re-read the loading state; 0x2000000 marks the disabled case.
                if ((dirtyFlags & 0x1000019L) != 0L) {
                    if (loginViewModelLoginEnabled) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                loginViewModelLoginEnabled = false;
            }
            loginViewModelPassword = (dirtyFlags & 0x1000101L) != 0L && loginViewModel != null ? loginViewModel.getPassword() : null;
            if ((dirtyFlags & 0x1000401L) != 0L && loginViewModel != null) {
                loginViewModelSecondActionTextId = loginViewModel.getSecondActionTextId();
            } else {
                loginViewModelSecondActionTextId = 0;
            }
            if ((dirtyFlags & 0x1001001L) != 0L) {
                // With a null model the comparison is null against IN_PROGRESS, which is false, so
                // no animation is named.
                boolean loginViewModelInProgress = (loginViewModel != null ? loginViewModel.getRequestState() : null) == RequestState.IN_PROGRESS;
                if ((dirtyFlags & 0x1001001L) != 0L) {
                    dirtyFlags |= loginViewModelInProgress ? 0x100000000L : 0x80000000L;
                }
                if (loginViewModelInProgress) {
                    // This name is passed to setCurrentAnimation; any other request state gives
                    // null.
                    loginViewModelCurrentAnimation = "loading";
                } else {
                    loginViewModelCurrentAnimation = null;
                }
            } else {
                loginViewModelCurrentAnimation = null;
            }
            loginViewModelEmail = (dirtyFlags & 0x1000801L) != 0L && loginViewModel != null ? loginViewModel.getEmail() : null;
            // Bit 0x10 appears both here and in the login-enabled mask 0x1000019, so one change
            // refreshes the loading views and the login button's enabled state together.
            if ((dirtyFlags & 0x1000011L) != 0L) {
                if (loginViewModel != null) {
                    loginViewModelLoading = loginViewModel.isLoading();
                } else {
                    loginViewModelLoading = false;
                }
                if ((dirtyFlags & 0x1000011L) != 0L) {
                    if (loginViewModelLoading) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                loginViewModelNotLoading = !loginViewModelLoading;
                // VISIBLE while loading and GONE otherwise; notLoading is the plain negation, used
                // to enable the second button.
                loginViewModelLoadingVisibility = loginViewModelLoading ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders; the setters that use them run only under 0x1000011, the same mask
                // that selects the branch above.
                loginViewModelNotLoading = false;
                loginViewModelLoading = false;
                loginViewModelLoadingVisibility = 0;
            }
            if ((dirtyFlags & 0x1000081L) != 0L) {
                boolean loginViewModelSecondActionVisible;
                if (loginViewModel != null) {
                    loginViewModelSecondActionVisible = loginViewModel.isSecondActionVisible();
                } else {
                    loginViewModelSecondActionVisible = false;
                }
                if ((dirtyFlags & 0x1000081L) != 0L) {
                    dirtyFlags |= loginViewModelSecondActionVisible ? 0x40000000L : 0x20000000L;
                }
                // A single visibility value drives both the second text view and the second image
                // view.
                loginViewModelSecondActionVisibility = loginViewModelSecondActionVisible ? View.VISIBLE : View.GONE;
            } else {
                loginViewModelSecondActionVisibility = 0;
            }
        } else {
            loginViewModelSecondActionIcon = null;
            loginViewModelSecondActionBackground = null;
            loginViewModelPassword = null;
            loginViewModelCurrentAnimation = null;
            loginViewModelEmail = null;
            loginViewModelLoginEnabled = false;
            loginViewModelNotLoading = false;
            loginViewModelLoading = false;
            loginViewModelOperatorOfferVisibility = 0;
            loginViewModelSecondActionVisibility = 0;
            loginViewModelSecondActionTextId = 0;
            loginViewModelLoadingVisibility = 0;
        }

        ShapeDrawable themeViewModelOperatorOfferButtonBackground;
        int themeViewModelOperatorOfferButtonTextColor;
        ColorStateList themeViewModelLoginButtonTextColors;
        int themeViewModelInputTextColor;
        Drawable themeViewModelLoginButtonBackground;
        int themeViewModelSecondActionTextColor;
        Drawable themeViewModelLoginBackground;
        int themeViewModelSignUpTextColor;
        int themeViewModelDividerColor;
        ColorStateList themeViewModelLinkTextColors;
        int themeViewModelHintTextColor;
        // Mirrors the login section: each theme getter runs only when its own bit, 0x2 or
        // 0x1000000 is set and the theme model is non-null.
        if ((dirtyFlags & 0x1ffe002L) != 0L) {
            if ((dirtyFlags & 0x1040002L) != 0L && themeViewModel != null) {
                themeViewModelLinkTextColors = themeViewModel.getLinkTextColors();
            } else {
                themeViewModelLinkTextColors = null;
            }
            if ((dirtyFlags & 0x1080002L) != 0L && themeViewModel != null) {
                themeViewModelHintTextColor = themeViewModel.getHintTextColor();
            } else {
                themeViewModelHintTextColor = 0;
            }
            if ((dirtyFlags & 0x1004002L) != 0L && themeViewModel != null) {
                themeViewModelLoginButtonBackground = themeViewModel.getLoginButtonBackground();
            } else {
                themeViewModelLoginButtonBackground = null;
            }
            if ((dirtyFlags & 0x1010002L) != 0L) {
                // Builds the second button's background as a rounded rect with the same 27.0F
                // radius, coloured by the theme's LoginOperatorOfferButtonBackgroundColor
                // resource; a null theme gives colour 0.
                int themeViewModelOperatorOfferButtonBackgroundColor = themeViewModel != null ? themeViewModel.getColor(R.color.LoginOperatorOfferButtonBackgroundColor) : 0;
                themeViewModelOperatorOfferButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.secondButton, 27.0F, themeViewModelOperatorOfferButtonBackgroundColor);
            } else {
                themeViewModelOperatorOfferButtonBackground = null;
            }
            themeViewModelOperatorOfferButtonTextColor = (dirtyFlags & 0x1020002L) != 0L && themeViewModel != null ? themeViewModel.getColor(R.color.LoginOperatorOfferButtonTextColor) : 0;
            themeViewModelLoginButtonTextColors = (dirtyFlags & 0x1008002L) != 0L && themeViewModel != null ? themeViewModel.getLoginButtonTextColors() : null;
            if ((dirtyFlags & 0x1400002L) != 0L && themeViewModel != null) {
                themeViewModelSecondActionTextColor = themeViewModel.getSecondActionTextColor();
            } else {
                themeViewModelSecondActionTextColor = 0;
            }
            if ((dirtyFlags & 0x1002002L) != 0L && themeViewModel != null) {
                themeViewModelLoginBackground = themeViewModel.getLoginBackground();
            } else {
                themeViewModelLoginBackground = null;
            }
            if ((dirtyFlags & 0x1200002L) != 0L && themeViewModel != null) {
                themeViewModelSignUpTextColor = themeViewModel.getSignUpTextColor();
            } else {
                themeViewModelSignUpTextColor = 0;
            }
            if ((dirtyFlags & 0x1800002L) != 0L && themeViewModel != null) {
                themeViewModelDividerColor = themeViewModel.getDividerColor();
            } else {
                themeViewModelDividerColor = 0;
            }
            if ((dirtyFlags & 0x1100002L) != 0L && themeViewModel != null) {
                themeViewModelInputTextColor = themeViewModel.getInputTextColor();
            } else {
                themeViewModelInputTextColor = 0;
            }
        } else {
            themeViewModelInputTextColor = 0;
            themeViewModelOperatorOfferButtonBackground = null;
            themeViewModelOperatorOfferButtonTextColor = 0;
            themeViewModelLoginButtonTextColors = null;
            themeViewModelLinkTextColors = null;
            themeViewModelHintTextColor = 0;
            themeViewModelLoginButtonBackground = null;
            themeViewModelSecondActionTextColor = 0;
            themeViewModelLoginBackground = null;
            themeViewModelSignUpTextColor = 0;
            themeViewModelDividerColor = 0;
        }

        // the login button state also needs the loading flag when the login is enabled
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (loginViewModel != null) {
                loginViewModelLoading = loginViewModel.isLoading();
            }
            if ((dirtyFlags & 0x1000011L) != 0L) {
                dirtyFlags |= loginViewModelLoading ? 0x10000000L : 0x8000000L;
            }
            // With a null login model, loginViewModelLoading keeps the value set earlier in this
            // pass, and notLoading follows it.
            loginViewModelNotLoading = !loginViewModelLoading;
        }
        boolean loginButtonEnabled;
        if ((dirtyFlags & 0x1000019L) != 0L) {
            // The button is enabled only when login is allowed and nothing is loading. Enabled and
            // not loading gives true, enabled and loading gives false, and not enabled gives false
            // without looking at loading.
            loginButtonEnabled = loginViewModelLoginEnabled ? loginViewModelNotLoading : false;
        } else {
            loginButtonEnabled = false;
        }

        if ((dirtyFlags & 0x1004002L) != 0L) {
            this.loginButton.setBackground(themeViewModelLoginButtonBackground);
        }
        if ((dirtyFlags & 0x1000019L) != 0L) {
            this.loginButton.setEnabled(loginButtonEnabled);
        }
        // Only invalidateAll sets bit 0x1000000, so these listeners, watchers and fixed underlined
        // strings are attached once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            this.loginButton.setOnClickListener(loginClickListener);
            this.forgotPasswordText.setOnClickListener(forgotPasswordClickListener);
            DataBindingExtensions.setUnderlinedText(this.forgotPasswordText, this.forgotPasswordText.getResources().getString(R.string.account_forgot_your_password));
            this.videoSequenceAnimationView.setEndAnimationAction(animationEndAction);
            this.videoSequenceAnimationView.setForcePlay(false);
            // After each edit the text watcher calls emailChangedListener, which pushes the typed
            // text into the login model.
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailChangedListener);
            // The keyboard OK action on the password field goes through passwordOkKeyboardListener
            // to onOkAction, which logs in the same way the login button does.
            OnboardingDataBindingExtensions.setOkKeyboardActionListener(this.passwordEditText, passwordOkKeyboardListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordChangedListener);
            this.secondButton.setOnClickListener(operatorOfferClickListener);
            this.secondTextView.setOnClickListener(secondTextClickListener);
            this.secondImageView.setOnClickListener(secondImageClickListener);
            DataBindingExtensions.setUnderlinedText(this.thirdTextView, this.thirdTextView.getResources().getString(R.string.account_sign_up_prompt));
            DataBindingExtensions.setOnClickListener(this.thirdTextView, signUpClickListener);
        }
        if ((dirtyFlags & 0x1008002L) != 0L) {
            this.loginButton.setTextColor(themeViewModelLoginButtonTextColors);
        }
        if ((dirtyFlags & 0x1040002L) != 0L) {
            this.forgotPasswordText.setTextColor(themeViewModelLinkTextColors);
            // The same link colours also tint the password visibility toggle.
            this.passwordTextInputLayout.setPasswordVisibilityToggleTintList(themeViewModelLinkTextColors);
        }
        if ((dirtyFlags & 0x1000004L) != 0L) {
            // Runs only when the list is replaced or everything is invalidated; changes inside the
            // same list object do not reach the view.
            this.videoSequenceAnimationView.setAnimations(animations);
        }
        if ((dirtyFlags & 0x1001001L) != 0L) {
            // Null clears the named animation whenever no request is in progress.
            this.videoSequenceAnimationView.setCurrentAnimation(loginViewModelCurrentAnimation);
        }
        if ((dirtyFlags & 0x1100002L) != 0L) {
            // One input colour serves the title, the subtitle and both edit fields.
            this.titleText.setTextColor(themeViewModelInputTextColor);
            this.subtitleText.setTextColor(themeViewModelInputTextColor);
            this.emailEditText.setTextColor(themeViewModelInputTextColor);
            this.passwordEditText.setTextColor(themeViewModelInputTextColor);
        }
        if ((dirtyFlags & 0x1002002L) != 0L) {
            this.rootLayout.setBackground(themeViewModelLoginBackground);
        }
        if ((dirtyFlags & 0x1080002L) != 0L) {
            this.emailEditText.setHintTextColor(themeViewModelHintTextColor);
            this.passwordEditText.setHintTextColor(themeViewModelHintTextColor);
        }
        if ((dirtyFlags & 0x1000801L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field untouched when the content already
            // matches, so writing back the value the watcher just stored does not disturb the
            // field.
            TextViewBindingAdapter.setText(this.emailEditText, loginViewModelEmail);
        }
        // All three settings follow one isLoading read: the container is clickable and VISIBLE
        // only while loading, and the second button is enabled only while not loading.
        if ((dirtyFlags & 0x1000011L) != 0L) {
            this.passwordContainer.setClickable(loginViewModelLoading);
            this.passwordContainer.setVisibility(loginViewModelLoadingVisibility);
            this.secondButton.setEnabled(loginViewModelNotLoading);
        }
        if ((dirtyFlags & 0x1000101L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEditText, loginViewModelPassword);
        }
        if ((dirtyFlags & 0x1010002L) != 0L) {
            this.secondButton.setBackground(themeViewModelOperatorOfferButtonBackground);
        }
        if ((dirtyFlags & 0x1000021L) != 0L) {
            this.secondButton.setVisibility(loginViewModelOperatorOfferVisibility);
        }
        if ((dirtyFlags & 0x1020002L) != 0L) {
            this.secondButton.setTextColor(themeViewModelOperatorOfferButtonTextColor);
        }
        if ((dirtyFlags & 0x1000201L) != 0L) {
            this.secondTextView.setBackground(loginViewModelSecondActionBackground);
        }
        if ((dirtyFlags & 0x1400002L) != 0L) {
            this.secondTextView.setTextColor(themeViewModelSecondActionTextColor);
        }
        if ((dirtyFlags & 0x1000081L) != 0L) {
            this.secondTextView.setVisibility(loginViewModelSecondActionVisibility);
            this.secondImageView.setVisibility(loginViewModelSecondActionVisibility);
        }
        if ((dirtyFlags & 0x1000401L) != 0L) {
            // The text is set from a resource id; the 0 placeholder is never applied, because this
            // line runs under the same mask that reads the id.
            this.secondTextView.setText(loginViewModelSecondActionTextId);
        }
        if ((dirtyFlags & 0x1000041L) != 0L) {
            this.secondImageView.setImageDrawable(loginViewModelSecondActionIcon);
        }
        if ((dirtyFlags & 0x1200002L) != 0L) {
            this.thirdTextView.setTextColor(themeViewModelSignUpTextColor);
        }
        if ((dirtyFlags & 0x1800002L) != 0L) {
            // A new ColorDrawable is created each time the divider colour is rebound.
            this.divider.setBackground(new ColorDrawable(themeViewModelDividerColor));
        }
    }
    /**
     * Reads the model field once into a local, so one click works on a single object; a null model
     * turns every click into a no-op. The sourceId values are those given to the OnClickListener
     * objects in the constructor, and an unmatched id does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.login();
                }
                break;
            }
            case 7: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onSecondActionClicked();
                }
                break;
            }
            case 2: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onOperatorOfferClicked();
                }
                break;
            }
            case 5: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onForgotPasswordClicked();
                }
                break;
            }
            case 6: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onSignUpClicked();
                }
                break;
            }
            case 3: {
                // loginViewModel != null
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModel.onSecondActionClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        // loginViewModel
        LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;


        // loginViewModel != null
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {


            loginViewModel.onAnimationEnded();
        }
    }
    @Override
    public final void onOkAction(int sourceId) {
        // localize variables for thread safety
        // loginViewModel
        LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;


        // loginViewModel != null
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {


            loginViewModel.login();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.email
            // getLoginViewModel() != null
            boolean loginViewModelJavaLangObjectNull = false;
            String androidTextViewEmailEditText = null;
            // getLoginViewModel()
            LoginViewModel loginViewModel = mLoginViewModel;



            androidTextViewEmailEditText = TextViewBindingAdapter.getTextString(emailEditText);
            // getLoginViewModel() != null
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {



                loginViewModel.setEmail(androidTextViewEmailEditText);
            }
        }
    };
    /**
     * Works like emailChangedListener, but reads passwordEditText and writes the text through
     * setPassword.
     */
    private InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password
            // getLoginViewModel() != null
            boolean loginViewModelJavaLangObjectNull = false;
            String androidTextViewPasswordEditText = null;
            // getLoginViewModel()
            LoginViewModel loginViewModel = mLoginViewModel;



            androidTextViewPasswordEditText = TextViewBindingAdapter.getTextString(passwordEditText);
            // getLoginViewModel() != null
            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {



                loginViewModel.setPassword(androidTextViewPasswordEditText);
            }
        }
    };
}
