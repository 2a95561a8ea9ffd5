/*
 * Binds a login form's views to a LoginViewModel, a MapThemeResources theme object and an
 * animation list. Setters and observable-property callbacks record what changed as bits in one
 * long dirty mask. executeBindings then snapshots that mask and updates only the views whose mask
 * bits are set. Clicks, the password field's editor action and the animation's end action all come
 * back to this object as numbered callbacks, which are forwarded to the view model. Two inverse
 * listeners copy the email and password text back into the view model. The first pass is a full
 * one because the constructor calls invalidateAll, and that pass is the one that attaches every
 * listener.
 */
package app.databinding;

import android.content.res.ColorStateList;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.listeners.PositionRunnable;
import app.ui.editor.EditorActionBinder;
import app.ui.listeners.TextViewUtils;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.android.mobile.viewmodels.login.LoginViewModel;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Implements the three callback interfaces, so one instance receives every listener event and
 * tells them apart by the source id given to each listener.
 */
public final class LoginBindingImpl extends LoginFormBinding implements PositionClickListener.ClickCallback, app.listeners.PositionExecutable.ExecuteCallback, app.listeners.PositionRunnable.PositionCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that need a lookup but have no binding expression get the array slots after the 16
        // tagged views, which occupy slots 0 to 15. That is why mapBindings is asked for 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 16);
        sViewsWithIds.put(R.id.guidelineRight, 17);
        sViewsWithIds.put(R.id.separatorPassword, 18);
        sViewsWithIds.put(R.id.emailTextInputLayout, 19);
        sViewsWithIds.put(R.id.separatorEmail, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout emailContainer;
    @NonNull
    private final TextInputEditText emailEdit;
    @NonNull
    private final ConstraintLayout passwordContainer;
    @NonNull
    private final TextInputEditText passwordEdit;
    // listeners
    private final PositionClickListener backListener;
    private final PositionClickListener registerListener;
    /**
     * The animation-end and editor-action listeners use their own interfaces, so they are handled
     * by onExecute and onPosition rather than onItemClick.
     */
    private final PositionExecutable animationEndListener;
    private final PositionRunnable editorActionListener;
    private final PositionClickListener loginListener;
    private final PositionClickListener forgotPasswordListener;
    private final PositionClickListener socialLoginListener;
    private final PositionClickListener signUpPromptListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts at -1L, with all bits set, so hasPendingBindings reports true before any
     * pass. mapBindings walks the root and fills a 21-slot array, which the private constructor
     * unpacks.
     */
    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    /**
     * Each superclass view is taken from a fixed slot, for example slot 2 for primaryButton and
     * slot 12 for topSeparator. Changing the layout's tags or ids shifts these indexes.
     */
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (TextView) bindings[7]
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
        // Clears the tag each view carried in the inflated layout, leaving the tags free once the
        // views have been located.
        this.primaryButton.setTag(null);
        this.labelView2.setTag(null);
        this.animationView.setTag(null);
        this.headerView.setTag(null);
        this.labelView1.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.emailContainer = (ConstraintLayout) bindings[1];
        this.emailContainer.setTag(null);
        this.emailEdit = (TextInputEditText) bindings[13];
        this.emailEdit.setTag(null);
        this.passwordContainer = (ConstraintLayout) bindings[14];
        this.passwordContainer.setTag(null);
        this.passwordEdit = (TextInputEditText) bindings[6];
        this.passwordEdit.setTag(null);
        this.secondaryButton.setTag(null);
        this.helperView.setTag(null);
        this.iconView.setTag(null);
        this.inputLayout.setTag(null);
        this.messageView.setTag(null);
        this.topSeparator.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding, so the binding can
        // be recovered from the root.
        root.setTag(BindingTags.dataBinding, this);
        // listeners
        backListener = new PositionClickListener(this, 7);
        registerListener = new PositionClickListener(this, 3);
        animationEndListener = new PositionExecutable(this, 8);
        editorActionListener = new PositionRunnable(this, 4);
        loginListener = new PositionClickListener(this, 1);
        forgotPasswordListener = new PositionClickListener(this, 5);
        socialLoginListener = new PositionClickListener(this, 2);
        signUpPromptListener = new PositionClickListener(this, 6);
        // Schedules the first full pass, which sets every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by 0x1000000 alone. Every mask
        // tested in executeBindings contains that bit, so the next pass refreshes every view
        // anyway.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the initial -1L and the full-pass bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (467 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (956 == variableId) {
            setItem((MapThemeResources) variable);
        }
        else if (67 == variableId) {
            setAnimationList((AnimationDescriptorList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Registers the new view model as observed local field 0, so its property notifications
        // reach onFieldChange with localFieldId 0. Bit 0x1 then marks every view-model-driven view
        // as dirty.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(467);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable MapThemeResources Item) {
        // Observed as local field 1. Bit 0x2 refreshes every theme-driven view.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }
    @Override
    public void setAnimationList(@Nullable AnimationDescriptorList Animations) {
        // Without an updateRegistration call, changes made inside the list are never observed.
        // Only assigning a new list sets bit 0x4, which re-applies the animations.
        this.animationList = Animations;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a bit was set, so it schedules a rebind.
        // Returning false for an unknown local field or property ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
            case 1 :
                return onChangeItem((MapThemeResources) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the all-properties notification and sets the same bit as setViewModel. Every
     * other listed property id sets one bit from 0x8 to 0x1000. For example, 665 sets 0x40, and
     * because 0x1000041 contains 0x40, only the SIM icon is re-read and re-applied.
     */
    private boolean onChangeViewModel(LoginViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 379) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 896) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 665) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 663) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 668) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 666) {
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
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same scheme for the theme object, using bits 0x2000 to 0x800000. For example, 646 sets
     * 0x200000, which matches mask 0x1200002, so only messageView's text color is refreshed.
     */
    private boolean onChangeItem(MapThemeResources Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 639) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 309) {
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
        else if (fieldId == 638) {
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
        else if (fieldId == 646) {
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
        else if (fieldId == 648) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any view is touched. A
        // notification arriving during the pass therefore sets fresh bits and triggers another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        MapThemeResources item = this.item;
        AnimationDescriptorList animations = this.animationList;
        // These defaults are what reach the views when a branch runs with a null view model or
        // theme. For example, a null view model hides the operator offer and disables the login
        // button.
        Drawable itemOnboardingBackgroundGradient = null;
        boolean viewModelLoginEnabled = false;
        String animationViewCurrentAnimation = null;
        String viewModelEmail = null;
        int viewModelOperatorOfferVisibility = 0;
        int viewModelLoginInProgressVisibility = 0;
        Drawable viewModelSimIcon = null;
        int viewModelSimTitleResId = 0;
        String viewModelPassword = null;
        ShapeDrawable partnerButtonBackground = null;
        boolean viewModelLoginInProgress = false;
        boolean viewModelLoginNotInProgress = false;
        int viewModelDualSimModeVisibility = 0;
        int itemLoginTextColor = 0;
        ShapeDrawable socialLoginButtonBackground = null;
        int itemOperatorOfferButtonTextColor = 0;
        int itemLoginPromptColor = 0;
        int itemOnboardingSubtextColor = 0;
        int itemOnboardingSeparatorColor = 0;
        ColorStateList itemGenericPrimaryButtonTextColors = null;
        ColorStateList itemOnboardingActionTextColors = null;
        Drawable itemGenericPrimaryButtonBackground = null;
        int itemLoginHintColor = 0;

        // 0x1001ff9 is the union of the view-model masks: the full-pass bit, the replacement bit
        // 0x1, and property bits 0x8 to 0x1000. If none of them is set, every view-model read is
        // skipped.
        if ((dirtyFlags & 0x1001ff9L) != 0) {

                // Each mask has the form full-pass bit, plus replacement bit, plus one property
                // bit. Here 0x1000041 means the icon is re-read after invalidateAll, after
                // setViewModel, or after a simIcon notification.
                if ((dirtyFlags & 0x1000041L) != 0 && viewModel != null) {
                    // read viewModel.simIcon
                    viewModelSimIcon = viewModel.getSimIcon();
                }
            // The bits ORed into the local copy below only record which way a condition went. They
            // never reach mDirtyFlags.
            long operatorOfferFlags = dirtyFlags & 0x1000021L;
            viewModelDualSimModeVisibility = View.GONE;
            if (operatorOfferFlags != 0) {
                boolean viewModelOperatorOfferVisible = false;
                if (viewModel != null) {
                    viewModelOperatorOfferVisible = viewModel.isOperatorOfferVisible();
                }
                if (operatorOfferFlags != 0) {
                    if (viewModelOperatorOfferVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                viewModelOperatorOfferVisibility = viewModelOperatorOfferVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1000201L) != 0) {
                // A null view model gives 0 here, and the drawable for helperView is still rebuilt
                // from that 0.
                int viewModelPartnerButtonBackgroundColor = viewModel != null ? viewModel.getSimCount() : 0;
                partnerButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(helperView, 27.0F, viewModelPartnerButtonBackgroundColor);
            }
            // The mask includes 0x10, the login-in-progress bit, so a progress change also
            // recomputes the login button's enabled state.
            long loginEnabledFlags = dirtyFlags & 0x1000019L;
            if (loginEnabledFlags != 0) {

                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabled = viewModel.isLoginEnabled();
                }
                if (loginEnabledFlags != 0) {
                    if (viewModelLoginEnabled) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1000101L) != 0 && viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
            }
            if ((dirtyFlags & 0x1000401L) != 0 && viewModel != null) {
                viewModelSimTitleResId = viewModel.getSimTitleResId();
            }
            long requestStateFlags = dirtyFlags & 0x1001001L;
            if (requestStateFlags != 0) {
                // A null view model compares null with IN_PROGRESS and yields false, so the
                // current animation is cleared to null.
                boolean viewModelRequestStateInProgress = (viewModel != null ? viewModel.getRequestState() : null) == RequestState.IN_PROGRESS;
                if (requestStateFlags != 0) {
                    if (viewModelRequestStateInProgress) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // read RequestState.IN_PROGRESS ? "loading" : null
                animationViewCurrentAnimation = viewModelRequestStateInProgress ? "loading" : null;
            }
            if ((dirtyFlags & 0x1000801L) != 0 && viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
            // Clickability, visibility and the inverse flag are all derived from one read of the
            // progress state, which keeps them consistent with each other.
            long loginInProgressFlags = dirtyFlags & 0x1000011L;
            if (loginInProgressFlags != 0) {

                if (viewModel != null) {
                    // read viewModel.loginInProgress
                    viewModelLoginInProgress = viewModel.isLoginInProgress();
                }
                if (loginInProgressFlags != 0) {
                    if (viewModelLoginInProgress) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                viewModelLoginNotInProgress = !viewModelLoginInProgress;
                viewModelLoginInProgressVisibility = viewModelLoginInProgress ? View.VISIBLE : View.GONE;
            }
            long dualSimModeFlags = dirtyFlags & 0x1000081L;
            if (dualSimModeFlags != 0) {
                boolean viewModelIsDualSimMode = false;
                if (viewModel != null) {
                    // read viewModel.dualSimMode
                    viewModelIsDualSimMode = viewModel.isDualSimMode();
                }
                if (dualSimModeFlags != 0) {
                    if (viewModelIsDualSimMode) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Visible only when dual-SIM mode is reported as true. Otherwise the GONE default
                // set earlier stands.
                if (viewModelIsDualSimMode) {
                    viewModelDualSimModeVisibility = View.VISIBLE;
                }
            }
            else {
                viewModelDualSimModeVisibility = View.VISIBLE;
            }
        }
        // 0x1ffe002 is the union of the theme masks: the full-pass bit, the replacement bit 0x2,
        // and property bits 0x2000 to 0x800000.
        if ((dirtyFlags & 0x1ffe002L) != 0) {
            if ((dirtyFlags & 0x1040002L) != 0 && item != null) {
                // read item.onboardingActionTextColors
                itemOnboardingActionTextColors = item.getOnboardingActionTextColors();
            }
            if ((dirtyFlags & 0x1080002L) != 0 && item != null) {
                // read item.loginHintColor
                itemLoginHintColor = item.getLoginHintColor();
            }
            if ((dirtyFlags & 0x1010002L) != 0) {
                // A null theme gives color 0, and the secondary button's background is still
                // rebuilt from it.
                int itemOperatorOfferBackgroundColor = item != null ? item.getColor(R.color.LoginOperatorOfferButtonBackgroundColor) : 0;
                socialLoginButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(secondaryButton, 27.0F, itemOperatorOfferBackgroundColor);
            }
            if ((dirtyFlags & 0x1020002L) != 0 && item != null) {
                itemOperatorOfferButtonTextColor = item.getColor(R.color.LoginOperatorOfferButtonTextColor);
            }
            if ((dirtyFlags & 0x1008002L) != 0 && item != null) {
                // read item.genericPrimaryButtonTextColors
                itemGenericPrimaryButtonTextColors = item.getGenericPrimaryButtonTextColors();
            }
            if ((dirtyFlags & 0x1004002L) != 0 && item != null) {
                itemGenericPrimaryButtonBackground = item.getPrimaryButtonRegisterBackground();
            }
            if ((dirtyFlags & 0x1400002L) != 0 && item != null) {
                // read item.loginPromptColor
                itemLoginPromptColor = item.getLoginPromptColor();
            }
            if ((dirtyFlags & 0x1002002L) != 0 && item != null) {
                // read item.onboardingBackgroundGradient
                itemOnboardingBackgroundGradient = item.getOnboardingBackgroundGradient();
            }
            if ((dirtyFlags & 0x1200002L) != 0 && item != null) {
                // read item.onboardingSubtextColor
                itemOnboardingSubtextColor = item.getOnboardingSubtextColor();
            }
            if ((dirtyFlags & 0x1800002L) != 0 && item != null) {
                // read item.onboardingSeparatorColor
                itemOnboardingSeparatorColor = item.getOnboardingSeparatorColor();
            }
            if ((dirtyFlags & 0x1100002L) != 0 && item != null) {
                // read item.loginTextColor
                itemLoginTextColor = item.getLoginTextColor();
            }
        }
        // login progress is only needed here when login is enabled
        if ((dirtyFlags & 0x4000000L) != 0) {

                // This block covers a case where only the login-enabled bit 0x8 changed. The
                // progress branch above was then skipped and left viewModelLoginNotInProgress at
                // false. Re-reading progress here stops the button from being wrongly disabled.
                if (viewModel != null) {
                    viewModelLoginInProgress = viewModel.isLoginInProgress();
                }
            if ((dirtyFlags & 0x1000011L) != 0) {
                if (viewModelLoginInProgress) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // read !loginInProgress
                viewModelLoginNotInProgress = !viewModelLoginInProgress;
        }
        // The ternary parses as (flags != 0 && loginEnabled) ? notInProgress : false. With login
        // enabled and no login running, the result is true. With login disabled, the result is
        // false and progress is not consulted.
        long loginButtonEnabledFlags = dirtyFlags & 0x1000019L;
        // the login button is enabled when login is allowed and none is in progress
        boolean loginButtonEnabled = loginButtonEnabledFlags != 0 && viewModelLoginEnabled ? viewModelLoginNotInProgress : false;

        // batch finished
        if ((dirtyFlags & 0x1004002L) != 0) {
            this.primaryButton.setBackground(itemGenericPrimaryButtonBackground);
        }
        // Only written when one of its inputs changed, so the button's enabled state is otherwise
        // left as the last pass set it.
        if (loginButtonEnabledFlags != 0) {
            this.primaryButton.setEnabled(loginButtonEnabled);
        }
        // Runs only on a full pass. Listeners, text watchers, the editor action and the underlined
        // texts are attached once, and a later invalidateAll re-attaches the same listener
        // objects.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.primaryButton.setOnClickListener(this.loginListener);
            this.labelView2.setOnClickListener(this.forgotPasswordListener);
            TextViewUtils.setUnderlinedText(this.labelView2, this.labelView2.getResources().getString(R.string.account_forgot_your_password));
            this.animationView.setEndAnimationAction(this.animationEndListener);
            this.animationView.setForcePlay(false);
            // The email and password watchers feed edits back through the inverse listeners, which
            // makes the text fields two-way.
            TextViewBinding.setTextWatcher(this.emailEdit, this.emailAttrChanged);
            EditorActionBinder.bindEditorAction(this.passwordEdit, this.editorActionListener);
            TextViewBinding.setTextWatcher(this.passwordEdit, this.passwordAttrChanged);
            this.secondaryButton.setOnClickListener(this.socialLoginListener);
            this.helperView.setOnClickListener(this.backListener);
            this.iconView.setOnClickListener(this.registerListener);
            TextViewUtils.setUnderlinedText(this.messageView, this.messageView.getResources().getString(R.string.account_sign_up_prompt));
            TextViewUtils.setClickListenerWithBeep(this.messageView, this.signUpPromptListener);
        }
        if ((dirtyFlags & 0x1008002L) != 0) {
            this.primaryButton.setTextColor(itemGenericPrimaryButtonTextColors);
        }
        if ((dirtyFlags & 0x1040002L) != 0) {
            this.labelView2.setTextColor(itemOnboardingActionTextColors);
            this.inputLayout.setPasswordVisibilityToggleTintList(itemOnboardingActionTextColors);
        }
        if ((dirtyFlags & 0x1000004L) != 0) {
            this.animationView.setAnimations(animations);
        }
        // The current animation follows the request state, using the same mask as the read above.
        if ((dirtyFlags & 0x1001001L) != 0) {
            this.animationView.setCurrentAnimation(animationViewCurrentAnimation);
        }
        // A single theme color is shared by the header, the label and both input texts.
        if ((dirtyFlags & 0x1100002L) != 0) {
            this.headerView.setTextColor(itemLoginTextColor);
            this.labelView1.setTextColor(itemLoginTextColor);
            this.emailEdit.setTextColor(itemLoginTextColor);
            this.passwordEdit.setTextColor(itemLoginTextColor);
        }
        if ((dirtyFlags & 0x1002002L) != 0) {
            this.emailContainer.setBackground(itemOnboardingBackgroundGradient);
        }
        if ((dirtyFlags & 0x1080002L) != 0) {
            this.emailEdit.setHintTextColor(itemLoginHintColor);
            this.passwordEdit.setHintTextColor(itemLoginHintColor);
        }
        if ((dirtyFlags & 0x1000801L) != 0) {
            // The view-model value flows into the field here. If setEmail notifies the email
            // property, an edit made by the user also comes back through this branch.
            TextViewBinding.setTextIfChanged(this.emailEdit, viewModelEmail);
        }
        // The password container is clickable and visible only while a login is in progress, and
        // the secondary button is disabled for that same period.
        if ((dirtyFlags & 0x1000011L) != 0) {
            this.passwordContainer.setClickable(viewModelLoginInProgress);
            this.passwordContainer.setVisibility(viewModelLoginInProgressVisibility);
            this.secondaryButton.setEnabled(viewModelLoginNotInProgress);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {
            TextViewBinding.setTextIfChanged(this.passwordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0x1010002L) != 0) {
            this.secondaryButton.setBackground(socialLoginButtonBackground);
        }
        // Hidden with GONE rather than INVISIBLE, so the layout reclaims the button's space when
        // no operator offer is shown.
        if ((dirtyFlags & 0x1000021L) != 0) {
            this.secondaryButton.setVisibility(viewModelOperatorOfferVisibility);
        }
        if ((dirtyFlags & 0x1020002L) != 0) {
            this.secondaryButton.setTextColor(itemOperatorOfferButtonTextColor);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {
            this.helperView.setBackground(partnerButtonBackground);
        }
        if ((dirtyFlags & 0x1400002L) != 0) {
            this.helperView.setTextColor(itemLoginPromptColor);
        }
        // The helper and icon views share one visibility, so both appear only in dual-SIM mode.
        if ((dirtyFlags & 0x1000081L) != 0) {
            this.helperView.setVisibility(viewModelDualSimModeVisibility);
            this.iconView.setVisibility(viewModelDualSimModeVisibility);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {
            // The value is passed as an int, so TextView treats it as a string resource id.
            this.helperView.setText(viewModelSimTitleResId);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {
            this.iconView.setImageDrawable(viewModelSimIcon);
        }
        if ((dirtyFlags & 0x1200002L) != 0) {
            this.messageView.setTextColor(itemOnboardingSubtextColor);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            // The separator color is wrapped in a drawable before being set as the background.
            ViewBindingAdapter.setBackground(this.topSeparator, Converters.convertColorToDrawable(itemOnboardingSeparatorColor));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The field is copied once into a local, and a null view model drops the click. Source ids
        // 4 and 8 never arrive here because those listeners use the other interfaces.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                switch(sourceId) {
                    case 2: {
                viewModel.goToCheckPartnerEligibility();
                        break;
                    }
                    // Ids 7 and 3, from the helper view and the icon, both start partner
                    // registration. An unlisted id does nothing.
                    case 7: {
                viewModel.startPartnerRegistration();
                        break;
                    }
                    case 5: {
                viewModel.goToRetrievePassword();
                        break;
                    }
                    case 1: {
                viewModel.connect();
                        break;
                    }
                    case 6: {
                viewModel.goToRegistration();
                        break;
                    }
                    case 3: {
                viewModel.startPartnerRegistration();
                        break;
                    }
                }
        }
    }
    @Override
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = this.viewModel;


        // Only animationEndListener, with id 8, calls this method, so sourceId is not examined. A
        // null view model skips emitting the login result.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                viewModel.emitLoginResult();
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            LoginViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // TextViewBinding.getTextString(emailEdit)
            String appBindingAdaptersTextViewBindingGetTextStringEmailEdit = null;



            // The field's current text is read first and then stored only if a view model is
            // bound. With no view model, the edit stays in the view alone.
            appBindingAdaptersTextViewBindingGetTextStringEmailEdit = TextViewBinding.getTextString(emailEdit);
            viewModel = LoginBindingImpl.this.viewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setEmail(appBindingAdaptersTextViewBindingGetTextStringEmailEdit);
            }
        }
    };
    /**
     * Instance field initializers run before the constructor body, so both inverse listeners
     * already exist when the first full pass attaches them as text watchers.
     */
    private InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            LoginViewModel viewModel = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // TextViewBinding.getTextString(passwordEdit)
            String appBindingAdaptersTextViewBindingGetTextStringPasswordEdit = null;



            appBindingAdaptersTextViewBindingGetTextStringPasswordEdit = TextViewBinding.getTextString(passwordEdit);
            viewModel = LoginBindingImpl.this.viewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setPassword(appBindingAdaptersTextViewBindingGetTextStringPasswordEdit);
            }
        }
    };
    // callback impls
    @Override
    public final void onPosition() {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Triggered by the password field's editor action with id 4, and calls connect just as the
        // login button does. A null view model ignores it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


                viewModel.connect();
        }
    }
}
