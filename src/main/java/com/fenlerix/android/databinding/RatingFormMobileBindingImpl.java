/*
 * Binds a rating form layout to a theme object, a rating view model and a list of animation
 * descriptors, and sends the form's two button clicks and its animation-end event back to the view
 * model. Setters and change callbacks only OR bits into mDirtyFlags and call requestRebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks overlap them. Theme property changes arrive through onFieldChange as local field 0
 * and the view model's sending-state LiveData as local field 2. An included top bar binding is
 * invalidated, given the lifecycle owner and rebound together with this one.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;

/**
 * Implements both generated listener interfaces so that the callback objects built with source ids
 * 1, 2 and 3 in the constructor call back into onCallbackClick and onExecute.
 */
public class RatingFormMobileBindingImpl extends RatingFormMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener, com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Layout index 1 holds one include of simple_string_top_bar_mobile, whose binding goes into
     * slot 9 of the 11-slot bindings array; mapBindings uses this to create the topBar child
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"simple_string_top_bar_mobile"},
            new int[] {9},
            new int[] {com.fenlerix.android.R.layout.simple_string_top_bar_mobile});
        // description_title has an id but no bound expressions, so it is found by id and placed in
        // slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.description_title, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * contentLayout (slot 1) and actionLayout (slot 7) are not passed to the superclass
     * constructor, so they are held here; contentLayout gets the themed panel background and
     * actionLayout follows the sending state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback1;
    /**
     * Source id 1 (mCallback4) is installed on secondaryButton and id 2 (mCallback2) on
     * confirmButton; these ids pick the branch in onCallbackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RatingFormMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 11 slots, by binding tag, by include
        // and by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RatingFormMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of locally observed fields: 0 for the theme, 1 for the top bar and 2
        // for the sending LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.fenlerix.android.lottie.view.LottieSequenceAnimationView) bindings[8]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding) bindings[9]
            , null
            , (View) bindings[3]
            );
        // The views have already been located through their binding tags, so the tags are cleared.
        this.confirmButton.setTag(null);
        this.commentInput.setTag(null);
        this.animationView.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.actionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.secondaryButton.setTag(null);
        setContainedBinding(this.topBar);
        this.rootView.setTag(null);
        // Tagging the root with this binding lets the data binding library return this instance
        // for the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.fenlerix.android.generated.callback.VoidAction(this, 3);
        mCallback4 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind; until it runs, no listener, title or theme value is on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone gives a full bind, because every mask tested in executeBindings
                // contains 0x800; it also replaces the all-ones start value.
                mDirtyFlags = 0x800L;
        }
        // The include is invalidated too, so a full rebind also redraws the top bar.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the included top bar counts as pending for this binding as well.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged; an unknown id
        // changes nothing and returns false.
        if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (695 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel) variable);
        }
        else if (69 == variableId) {
            setAnimationDescriptors((com.fenlerix.android.animator.model.AnimationDescriptorList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnimationDescriptors(@Nullable com.fenlerix.android.animator.model.AnimationDescriptorList AnimationDescriptors) {
        this.mAnimationDescriptors = AnimationDescriptors;
        synchronized(this) {
            // Bit 0x10 only takes part in the 0x810 mask, so a new descriptor list reruns
            // setAnimations and nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 feeds the rating mask 0x808 and the sending mask 0x80c, so the next pass
            // rereads the rating and subscribes to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(695);
        requestRebind();
    }

    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        // Registering before storing moves theme observation to the new object, so its later
        // property notifications reach onFieldChange as local field 0; null drops the
        // registration.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // 0x1 is in every theme mask, so replacing the theme refreshes every themed view and
            // the top bar's theme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings are observed only while a lifecycle owner is set; the top bar gets the
        // same owner so its bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A false return for an unknown field tells the framework no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeTopBar((com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSendingStateLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        // fieldId 0 means the whole theme changed and sets 0x1; each other id marks one view: 57
        // (0x20) panel background, 694 (0x40) hint and root color, 310 (0x80) secondary
        // background, 311 (0x100) secondary text color, 693 (0x200) confirm background, 314
        // (0x400) confirm text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 694) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 310) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 693) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding TopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change reported by the included top bar sets bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendingStateLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSendingStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in mask 0x80c, so a new sending value reruns the loading
                    // animation and actionLayout updates.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme = mTheme;
        com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel viewModel = mViewModel;
        com.fenlerix.android.animator.model.AnimationDescriptorList animationDescriptors = mAnimationDescriptors;
        int themeThumbnailImageColor;
        ShapeDrawable cancelButtonDrawable;
        ColorStateList themePrimaryButtonDeactivateTextColor;
        Drawable themeAlertThumbnailPanelDrawable;
        ShapeDrawable primaryButtonDrawable;
        ColorStateList themePrimaryButtonTextColor;

        // 0xfe1 is 0x1 plus every bit from 0x20 to 0x800. For a 311 notification (0x100) only mask
        // 0x901 matches, so only secondaryButton's text color is set; the other values below come
        // out null or 0 but their setters stay skipped.
        if ((dirtyFlags & 0xfe1L) != 0) {
            // With no theme the color falls back to 0.
            if ((dirtyFlags & 0x841L) != 0 && theme != null) {
                themeThumbnailImageColor = theme.getColor(R.color.ratingGrayDefaultColor);
            }
            else {
                themeThumbnailImageColor = 0;
            }
            themePrimaryButtonTextColor = (dirtyFlags & 0x901L) != 0 && theme != null ? theme.getGenericPrimaryButtonTextColorList() : null;
            if ((dirtyFlags & 0xa01L) != 0) {
                int cancelButtonColor = theme != null ? theme.getColor(R.color.ratingFormCancelButtonColor) : 0;
                // The drawable is always built, with 27F as the corner value; a null theme gives
                // color 0.
                cancelButtonDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.secondaryButton, 27F, cancelButtonColor);
            }
            else {
                cancelButtonDrawable = null;
            }
            themePrimaryButtonDeactivateTextColor = (dirtyFlags & 0xc01L) != 0 && theme != null ? theme.getPrimaryButtonDeactivateTextColor() : null;
            themeAlertThumbnailPanelDrawable = (dirtyFlags & 0x821L) != 0 && theme != null ? theme.getAlertThumbnailPanelDrawable() : null;
            if ((dirtyFlags & 0x881L) != 0) {
                int primaryButtonColor = theme != null ? theme.getColor(R.color.GenericPrimaryButtonNormalColor) : 0;
                primaryButtonDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.secondaryButton, 27F, primaryButtonColor);
            }
            else {
                primaryButtonDrawable = null;
            }
        }
        else {
            // These defaults are never applied, since every setter that reads them is gated by a
            // mask inside 0xfe1.
            themeThumbnailImageColor = 0;
            primaryButtonDrawable = null;
            themePrimaryButtonTextColor = null;
            cancelButtonDrawable = null;
            themePrimaryButtonDeactivateTextColor = null;
            themeAlertThumbnailPanelDrawable = null;
        }

        float viewModelRatingValue = 0f;
        boolean viewModelSendingStateLiveBooleanTrue1 = false;
        int viewModelSendingStateLiveBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSendingStateLiveBooleanTrueLoadingNull = null;
        if ((dirtyFlags & 0x80cL) != 0) {
            // The rating is only read when the view model changed, not when the sending state
            // changed.
            if ((dirtyFlags & 0x808L) != 0 && viewModel != null) {
                viewModelRatingValue = viewModel.getRatingValue();
            }
            LiveData<java.lang.Boolean> viewModelSendingStateLive = null;
            if (viewModel != null) {
                viewModelSendingStateLive = viewModel.getSendingStateLive();
            }
            // Re-registering on every pass keeps observation on the current model's LiveData; a
            // null model removes it.
            updateLiveDataRegistration(2, viewModelSendingStateLive);
            // A null LiveData or a null value unboxes to false.
            viewModelSendingStateLiveBooleanTrue1 = ViewDataBinding.safeUnbox(viewModelSendingStateLive != null ? viewModelSendingStateLive.getValue() : null);
            if(viewModelSendingStateLiveBooleanTrue1) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            // Sending true makes actionLayout visible and clickable and plays "loading"; false
            // hides it, makes it not clickable and passes null.
            viewModelSendingStateLiveBooleanTrueViewVISIBLEViewGONE = viewModelSendingStateLiveBooleanTrue1 ? View.VISIBLE : View.GONE;
            viewModelSendingStateLiveBooleanTrueLoadingNull = viewModelSendingStateLiveBooleanTrue1 ? "loading" : null;
        }

        if ((dirtyFlags & 0xa01L) != 0) {
            this.confirmButton.setBackground(cancelButtonDrawable);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.confirmButton.setTextColor(themePrimaryButtonDeactivateTextColor);
        }
        // Listeners, the force-play flag and the title are set only on a full bind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.animationView.setEndAnimationAction(mCallback1);
            this.animationView.setForcePlay(false);
            this.secondaryButton.setOnClickListener(mCallback4);
            this.topBar.setTitle(getRoot().getResources().getString(R.string.rating_form_title));
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.commentInput.setHintTextColor(themeThumbnailImageColor);
            // The same theme color serves as hint text color and root background.
            this.rootView.setBackground(new ColorDrawable(themeThumbnailImageColor));
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.animationView.setAnimations(animationDescriptors);
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            this.animationView.setCurrentAnimation(viewModelSendingStateLiveBooleanTrueLoadingNull);
            this.actionLayout.setClickable(viewModelSendingStateLiveBooleanTrue1);
            this.actionLayout.setVisibility(viewModelSendingStateLiveBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.contentLayout.setBackground(themeAlertThumbnailPanelDrawable);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // setRating is skipped when the bar already shows the value, so an equal value does
            // not reset the bar.
            if (this.ratingBar.getRating() != viewModelRatingValue) {
                this.ratingBar.setRating(viewModelRatingValue);
            }
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.secondaryButton.setBackground(primaryButtonDrawable);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.secondaryButton.setTextColor(themePrimaryButtonTextColor);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.topBar.setTheme(theme);
        }
        // Runs the top bar's pending bindings in this same pass, after its theme has been set
        // above.
        executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    @Override
    public final void onExecute(int sourceId ) {
        // onExecute ignores sourceId; the animation-end action calls resetSending, and with no
        // view model nothing happens.
        com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel viewModel = mViewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {

            viewModel.resetSending();
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (secondaryButton) sends the comment text through sendFeedback; id 2 (confirmButton)
        // calls submitRating. A click with no view model is dropped.
        switch(sourceId) {
            case 1: {
                com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    // the comment is only sent when the input and its text exist
                    if (this.commentInput != null) {
                        if (this.commentInput.getText() != null) {
                            viewModel.sendFeedback(this.commentInput.getText().toString());
                        }
                    }
                }
                break;
            }
            case 2: {
                com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {

                    viewModel.submitRating();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
