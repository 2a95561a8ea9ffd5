/*
 * Binds the forgotten password screen: theme colors and drawables, a two-way email field, a send
 * button enabled by email validity and request state, a progress animation, and a host overlay.
 * Setters and change callbacks only OR bits into mDirtyFlags. executeBindings snapshots those bits
 * and updates just the views whose inputs changed. User actions return through four callback
 * objects created in the constructor and one inverse text listener. Each forwards to the
 * ForgottenPasswordViewModel when one is bound and does nothing otherwise. The theme view model is
 * observed in registration slot 0 and the screen view model in slot 1.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.android.mobile.view.onboarding.OnboardingDataBindingExtensions;
import com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements three generated listener interfaces, so the callback objects route back into
 * onCallbackClick, onOkAction and onExecute on this instance.
 */
public class ForgottenPasswordActivityBindingImpl extends ForgottenPasswordActivityBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.OkKeyboardActionListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener {

    /**
     * Maps the two views that have no binding expressions to slots 8 and 9 of the mapBindings
     * array, after the bound views in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forgotten_password_email, 8);
        sViewsWithIds.put(R.id.separatorEmail, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextInputEditText mboundView3;
    @NonNull
    private final ConstraintLayout host;
    /**
     * Callback id 3, attached to forgottenPasswordSend. It calls onNewPasswordClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Callback id 1, installed as the keyboard OK listener of the email field. Pressing OK there
     * calls the same onNewPasswordClicked as the send button.
     */
    @Nullable
    private final com.fenlerix.android.mobile.onboarding.OkKeyboardActionListener mCallback1;
    /**
     * Callback id 4, set as the progress animation's end action. It calls onDialogClosed.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback4;
    /**
     * Callback id 2, attached to forgottenPasswordNewPassword. It calls onCancelClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Pushes the edited email text back into the view model
    private androidx.databinding.InverseBindingListener emailAndroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the email field once a full invalidate has registered it as
        // the text watcher. A null view model simply drops the edit. setEmail is the only path
        // from typing into the view model.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ForgottenPasswordActivityBindingImpl.this.mboundView3);
            com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Switches on the callback id because two click callbacks share this method. Any id other than
     * 2 or 3 is ignored.
     */
    @Override
    public final void onCallbackClick(int callbackId, android.view.View view) {
        switch(callbackId) {
            case 2: {
                com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            case 3: {
                com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);

                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onNewPasswordClicked();
                }
                break;
            }
        }
    }
    /**
     * Ignores callbackId because only one OK listener exists.
     */
    @Override
    public final void onOkAction(int callbackId) {
        com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNewPasswordClicked();
        }
    }
    @Override
    public final void onExecute(int callbackId) {
        com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onDialogClosed();
        }
    }
    /**
     * All bits are set here until the constructor's invalidateAll replaces the value with 0x4000.
     */
    private  long mDirtyFlags = -1L;

    public ForgottenPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the view array: bound views take slots 0 to 7, and sViewsWithIds
        // adds slots 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    // The views are mapped before the super constructor runs and handed over here
    private ForgottenPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 and 9 are the views found by id. Slot 5 is passed in the loginButton position
        // and becomes forgottenPasswordSend.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (Button) bindings[4]
            , (TextInputLayout) bindings[8]
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (LottieSequenceAnimationView) bindings[7]
            , (View) bindings[9]
            );
        // Clears the tags of the bound views. The root is then tagged with this binding under the
        // library's dataBinding id.
        this.forgottenPasswordMessage.setTag(null);
        this.forgottenPasswordNewPassword.setTag(null);
        this.forgottenPasswordSend.setTag(null);
        this.messageError.setTag(null);
        this.progressAnimationView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.host = (ConstraintLayout) bindings[6];
        this.host.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id given to each callback selects its branch in onCallbackClick and is passed to the
        // handler methods.
        mCallback3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.fenlerix.android.generated.callback.OkKeyboardActionListener(this, 1);
        mCallback4 = new com.fenlerix.android.generated.callback.VoidAction(this, 4);
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Assigns 0x4000, which every mask in executeBindings includes. One full pass therefore
     * rebinds every view and reinstalls the listeners and text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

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
     * Unknown variable ids return false and change nothing. A value of the wrong type for a known
     * id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (939 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (69 == variableId) {
            setAnimationList((com.fenlerix.android.animator.model.AnimationDescriptorList) variable);
        }
        else if (302 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel ViewModel) {
        // Uses slot 1 here, unlike the theme's slot 0. onFieldChange relies on this pairing to
        // cast each changed object to the right type.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(302);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(939);
        requestRebind();
    }
    /**
     * The list is not observed. Only replacing it sets 0x4, which feeds only the animations mask
     * 0x4004.
     */
    @Override
    public void setAnimationList(@Nullable com.fenlerix.android.animator.model.AnimationDescriptorList AnimationList) {
        this.mAnimationList = AnimationList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    /**
     * Routes a property change from a registered view model to the handler for its slot. Returning
     * true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 marks the whole theme as changed (0x1). Each listed field id sets one bit
        // from 0x8 to 0x200, and each of those bits feeds exactly one theme value read in
        // executeBindings. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.android.mobile.viewmodels.forgottenPassword.ForgottenPasswordViewModel ViewModel, int fieldId) {
        // Field 234 sets 0x400 (email text), 235 sets 0x800 (send enabled), 382 sets 0x1000 (send
        // enabled and host overlay), and 706 sets 0x2000 (progress animation). Unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 382) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AnimationDescriptorList animationList = mAnimationList;
        ForgottenPasswordViewModel viewModel = mViewModel;
        Drawable themeViewModelOnboardingBackground = null;
        int themeViewModelOnboardingPageSubtextColor = 0;
        ColorStateList themeViewModelGenericPrimaryButtonTextColorList = null;
        Drawable themeViewModelPrimaryButtonSmallDrawable = null;
        Drawable themeViewModelForgotPasswordButtonsBackground = null;
        int themeViewModelOnboardingPageTextColor = 0;
        ColorStateList themeViewModelForgotPasswordButtonsTextColorList = null;

        // 0x43f9 joins every theme bit. Inside it, each value is read under its own mask. For
        // example, 0x4021 re-reads the subtext color only for a new theme (0x1), field 643 (0x20)
        // or a full invalidate.
        if ((dirtyFlags & 0x43f9L) != 0) {
            // With a null theme the drawables stay null and the colors stay 0, a fully transparent
            // ARGB value. They are still applied whenever their bits are dirty.
            if ((dirtyFlags & 0x4009L) != 0 && themeViewModel != null) {
                themeViewModelOnboardingBackground = themeViewModel.getOnboardingBackgroundDrawable();
            }
            if ((dirtyFlags & 0x4021L) != 0 && themeViewModel != null) {
                themeViewModelOnboardingPageSubtextColor = themeViewModel.getOnboardingPageSubtextColor();
            }
            if ((dirtyFlags & 0x4201L) != 0 && themeViewModel != null) {
                themeViewModelGenericPrimaryButtonTextColorList = themeViewModel.getGenericPrimaryButtonTextColorList();
            }
            if ((dirtyFlags & 0x4101L) != 0 && themeViewModel != null) {
                themeViewModelPrimaryButtonSmallDrawable = themeViewModel.getPrimaryButtonSmallDrawable();
            }
            if ((dirtyFlags & 0x4041L) != 0 && themeViewModel != null) {
                // Despite the local's name, this holds the theme's secondary button drawable,
                // which becomes the background of forgottenPasswordNewPassword.
                themeViewModelForgotPasswordButtonsBackground = themeViewModel.getSecondaryButtonDrawable();
            }
            if ((dirtyFlags & 0x4011L) != 0 && themeViewModel != null) {
                themeViewModelOnboardingPageTextColor = themeViewModel.getOnboardingPageTextColor();
            }
            if ((dirtyFlags & 0x4081L) != 0 && themeViewModel != null) {
                themeViewModelForgotPasswordButtonsTextColorList = themeViewModel.getSecondaryButtonTextColorList();
            }
        }

        String progressAnimationName = null;
        boolean viewModelEmailValid = false;
        int hostVisibility = 0;
        String viewModelEmail = null;
        boolean viewModelRequestPending = false;
        // 0x7c02 joins the view model bit, its four field bits and the full-invalidate bit.
        if ((dirtyFlags & 0x7c02L) != 0) {
            if ((dirtyFlags & 0x4402L) != 0 && viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
            // With a null view model, null is compared with IN_PROGRESS, which gives false. Only
            // an in-progress request selects "loading"; otherwise setCurrentAnimation receives
            // null.
            if ((dirtyFlags & 0x6002L) != 0) {
                // read viewModel.requestState == RequestState.IN_PROGRESS
                boolean viewModelRequestStateInProgress =
                        (viewModel != null ? viewModel.getRequestState() : null) == RequestState.IN_PROGRESS;
                if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModelRequestStateInProgress) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                progressAnimationName = viewModelRequestStateInProgress ? "loading" : null;
            }
            // emailValid is read for 0x1000 as well as 0x800, because the send button depends on
            // both validity and the pending state.
            if ((dirtyFlags & 0x5802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailValid
                    viewModelEmailValid = viewModel.isEmailValid();
                }
                if ((dirtyFlags & 0x5802L) != 0) {
                    if (viewModelEmailValid) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.requestPending
                    viewModelRequestPending = viewModel.isRequestPending();
                }
                if ((dirtyFlags & 0x5002L) != 0) {
                    if (viewModelRequestPending) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The host overlay is visible only while a request is pending and is GONE
                // otherwise.
                hostVisibility = viewModelRequestPending ? View.VISIBLE : View.GONE;
            }
        }

        // sending is enabled for a valid email while no request is pending
        boolean sendEnabled = false;
        // 0x40000 was set above only when emailValid was read and was true. requestPending is read
        // again here because a pass dirty only on 0x800 skips the earlier 0x5002 read. Example:
        // emailValid true and requestPending false give sendEnabled true, while a pending request
        // gives false.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelRequestPending = viewModel.isRequestPending();
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                if (viewModelRequestPending) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            sendEnabled = !viewModelRequestPending;
        }
        // Forces false when email validity was not evaluated in this pass or is false. The result
        // is applied only under 0x5802, so the unevaluated case never reaches the button.
        if ((dirtyFlags & 0x5802L) == 0 || !viewModelEmailValid) {
            sendEnabled = false;
        }

        if ((dirtyFlags & 0x4021L) != 0) {
            this.forgottenPasswordMessage.setTextColor(themeViewModelOnboardingPageSubtextColor);
            this.mboundView3.setHintTextColor(themeViewModelOnboardingPageSubtextColor);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            this.forgottenPasswordNewPassword.setBackground(themeViewModelForgotPasswordButtonsBackground);
        }
        // Listeners, the text watcher and the fixed animation settings depend on no variable, so
        // they are installed only on a full invalidate.
        if ((dirtyFlags & 0x4000L) != 0) {
            DataBindingExtensions.setOnClickListener(this.forgottenPasswordNewPassword, mCallback2);
            DataBindingExtensions.setOnClickListener(this.forgottenPasswordSend, mCallback3);
            this.progressAnimationView.setEndAnimationAction(mCallback4);
            this.progressAnimationView.setForcePlay(false);
            OnboardingDataBindingExtensions.setOkKeyboardListener(this.mboundView3, mCallback1);
            // Registers emailAndroidTextAttrChanged as the after-change hook, which is what makes
            // the email field two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.forgottenPasswordNewPassword.setTextColor(themeViewModelForgotPasswordButtonsTextColorList);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.forgottenPasswordSend.setBackground(themeViewModelPrimaryButtonSmallDrawable);
        }
        if ((dirtyFlags & 0x5802L) != 0) {
            this.forgottenPasswordSend.setEnabled(sendEnabled);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.forgottenPasswordSend.setTextColor(themeViewModelGenericPrimaryButtonTextColorList);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            this.messageError.setTextColor(themeViewModelOnboardingPageTextColor);
            this.mboundView3.setTextColor(themeViewModelOnboardingPageTextColor);
        }
        // Within one pass the animation list is applied before the current animation name, so a
        // new list and a new name arriving together are set in that order.
        if ((dirtyFlags & 0x4004L) != 0) {
            this.progressAnimationView.setAnimations(animationList);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.progressAnimationView.setCurrentAnimation(progressAnimationName);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.mboundView0.setBackground(themeViewModelOnboardingBackground);
        }
        // TextViewBindingAdapter.setText skips text equal to what the field already holds. Echoing
        // the email back from the view model therefore doesn't reset the field while the user
        // types.
        if ((dirtyFlags & 0x4402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEmail);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            // A clickable view consumes the touches it receives, so while the host is visible it
            // catches taps that land on it.
            this.host.setVisibility(hostVisibility);
            this.host.setClickable(viewModelRequestPending);
        }
    }
}
