/*
 * Binds a rating form layout that has a status bar view to a theme object, a rating view model and
 * a list of animation descriptors, and sends the two button clicks and the animation-end event
 * back to the view model. Setters and change callbacks OR bits into mDirtyFlags and request a
 * rebind; executeBindings then takes and clears those bits under the lock and updates only the
 * views whose masks overlap them. Theme notifications come in as local field 0 and the
 * sending-state LiveData as local field 2. The title and theme are set straight on the status bar
 * view, so invalidation and pending checks cover only this binding's flags.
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
 * Both generated listener interfaces are implemented so that callbacks created with source ids 1,
 * 2 and 3 in the constructor reach onCallbackClick and onExecute.
 */
public class RatingFormMobileBindingLandImpl extends RatingFormMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener {

    /**
     * There are no includes here; description_title has no bound expressions and is found by id,
     * landing in slot 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.description_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * contentLayout (slot 0) and actionLayout (slot 7) are not handed to the superclass, so they
     * are kept here for the panel background and the sending-state updates.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1 (mCallback4) goes on secondaryButton and id 2 (mCallback2) on confirmButton; id
     * 3 (mCallback1) is the animation-end action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback1;

    public RatingFormMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots and gets null for the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RatingFormMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the locally observed fields (theme, field 1 and the sending LiveData),
        // matching onFieldChange; one view argument is null and statusBar comes from slot 1.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.fenlerix.android.lottie.view.LottieSequenceAnimationView) bindings[8]
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.Button) bindings[5]
            , null
            , (com.fenlerix.android.mobile.view.menu.MenuStatusBarView) bindings[1]
            , (View) bindings[3]
            );
        // The views have been found by their binding tags, so the tags are cleared.
        this.confirmButton.setTag(null);
        this.commentInput.setTag(null);
        this.animationView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.actionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusBar.setTag(null);
        this.rootView.setTag(null);
        // The root carries this binding so the library can return it for the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.fenlerix.android.generated.callback.VoidAction(this, 3);
        // Schedules the first bind, which installs listeners, title and theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x800, so this one bit forces a full bind
                // and replaces the all-ones start value.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since no child binding is held.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged; other ids return
        // false and leave state alone.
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
            // Only mask 0x810 reads 0x10, so the next pass just reapplies the animation list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 triggers the rating mask 0x808 and the sending mask 0x80c, so the next pass
            // rereads the rating and observes the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(695);
        requestRebind();
    }

    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        // Observation moves to the new theme before it is stored, so its notifications come in as
        // local field 0; passing null removes it.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Every theme-driven mask contains 0x1, so a new theme refreshes all themed views and
            // the status bar theme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for an unmatched field means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeStatusBar((com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSendingStateLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        // fieldId 0 stands for a change to the whole theme (0x1). The rest each set one bit: 57
        // panel background, 694 hint and root color, 310 secondary background, 311 secondary text
        // color, 693 confirm background, 314 confirm text color.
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
    private boolean onChangeStatusBar(com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding StatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change on local field 1 sets bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendingStateLive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSendingStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is part of mask 0x80c, so the loading animation and actionLayout are
                    // recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change made during this pass set new bits and
        // schedule another pass.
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

        // 0xfe1 covers 0x1 and the bits 0x20 through 0x800. A 57 notification sets 0x20, which
        // only matches 0x821, so contentLayout's background is the one view updated.
        if ((dirtyFlags & 0xfe1L) != 0) {
            // A missing theme yields color 0.
            if ((dirtyFlags & 0x841L) != 0 && theme != null) {
                themeThumbnailImageColor = theme.getColor(R.color.ratingGrayDefaultColor);
            }
            else {
                themeThumbnailImageColor = 0;
            }
            themePrimaryButtonTextColor = (dirtyFlags & 0x901L) != 0 && theme != null ? theme.getGenericPrimaryButtonTextColorList() : null;
            if ((dirtyFlags & 0xa01L) != 0) {
                int cancelButtonColor = theme != null ? theme.getColor(R.color.ratingFormCancelButtonColor) : 0;
                // Built with corner value 27F whenever its mask is dirty; with no theme the color
                // is 0.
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
            // Unused defaults: each setter reading them sits behind a mask contained in 0xfe1.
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
            // The rating is reread only for a view model change, not for a sending-state change.
            if ((dirtyFlags & 0x808L) != 0 && viewModel != null) {
                viewModelRatingValue = viewModel.getRatingValue();
            }
            LiveData<java.lang.Boolean> viewModelSendingStateLive = null;
            if (viewModel != null) {
                viewModelSendingStateLive = viewModel.getSendingStateLive();
            }
            // Registration follows the current model's LiveData on every pass and is dropped when
            // the model is null.
            updateLiveDataRegistration(2, viewModelSendingStateLive);
            // A null LiveData or null value counts as false.
            viewModelSendingStateLiveBooleanTrue1 = ViewDataBinding.safeUnbox(viewModelSendingStateLive != null ? viewModelSendingStateLive.getValue() : null);
            if(viewModelSendingStateLiveBooleanTrue1) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
            // While sending, actionLayout is visible and clickable and "loading" plays; otherwise
            // it is gone, not clickable and the animation gets null.
            viewModelSendingStateLiveBooleanTrueViewVISIBLEViewGONE = viewModelSendingStateLiveBooleanTrue1 ? View.VISIBLE : View.GONE;
            viewModelSendingStateLiveBooleanTrueLoadingNull = viewModelSendingStateLiveBooleanTrue1 ? "loading" : null;
        }

        if ((dirtyFlags & 0xa01L) != 0) {
            this.confirmButton.setBackground(cancelButtonDrawable);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.confirmButton.setTextColor(themePrimaryButtonDeactivateTextColor);
        }
        // Only a full bind installs listeners, turns force-play off and sets the title.
        if ((dirtyFlags & 0x800L) != 0) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.animationView.setEndAnimationAction(mCallback1);
            this.animationView.setForcePlay(false);
            this.secondaryButton.setOnClickListener(mCallback4);
            // The title string is read through the status bar view's own resources.
            this.statusBar.setTitle(this.statusBar.getResources().getString(R.string.rating_form_title));
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.commentInput.setHintTextColor(themeThumbnailImageColor);
            // One theme color drives both the hint color and the root background.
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
            // An equal rating is not set again, so the bar is not reset to its current value.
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
            // The status bar takes the theme whenever the theme object or the full-bind bit is
            // dirty.
            this.statusBar.setTheme(theme);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onExecute(int sourceId ) {
        // sourceId is not checked; the animation-end action calls resetSending, and without a view
        // model nothing happens.
        com.fenlerix.android.mobile.viewmodels.rating.MobileRatingFormViewModel viewModel = mViewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {

            viewModel.resetSending();
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (secondaryButton) passes the comment text to sendFeedback; id 2 (confirmButton)
        // calls submitRating. Clicks are ignored when no view model is set.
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
