/*
 * Binds a rating feedback form made of a rating bar, a free-text input, two buttons, a divider, a
 * Lottie animation and an included top bar layout. A MapThemeResources supplies colours and
 * backgrounds, a RatingFeedbackViewModel supplies the rating, the sending state and the submit,
 * skip and clear actions, and an AnimationDescriptorList feeds the animation view. Setters and
 * onFieldChange OR bits into dirtyFlags and request a rebind; executeBindings writes only views
 * whose masks meet the snapshot. Bit 0x800 from invalidateAll is in every mask. The included top
 * bar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.listeners.PositionClickListener.ClickCallback;
import app.listeners.PositionExecutable;
import app.listeners.PositionExecutable.ExecuteCallback;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.google.android.material.textfield.TextInputEditText;
import rating.feedback.RatingFeedbackViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * The two PositionClickListener objects and the PositionExecutable built in the constructor all
 * receive this object as their callback.
 */
public final class RatingFormBinding extends DescriptorPanelBinding implements ClickCallback, ExecuteCallback {
    /**
     * INCLUDES and VIEWS_WITH_IDS describe the layout to mapBindings and are built once in the
     * static block.
     */
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout contentLayout;
    private final PositionClickListener clickListener;
    private final PositionExecutable endAnimationListener;
    private final ConstraintLayout loadingLayout;
    private final PositionClickListener retryListener;
    private long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (956 == variableId) {
            setGuidanceModel((MapThemeResources) value);
        } else if (702 == variableId) {
            setSideModel((RatingFeedbackViewModel) value);
        } else if (67 != variableId) {
            return false;
        } else {
            setDescriptors((AnimationDescriptorList) value);
        }
        return true;
    }

    static {
        // Eleven slots. The include set on slot 1 places the simple_string_top_bar_mobile layout
        // in slot 9, which becomes the OnboardingImagesBinding titleView.
        final IncludedLayouts includedLayouts = new IncludedLayouts(11);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"simple_string_top_bar_mobile"}, new int[]{9}, new int[]{R.layout.simple_string_top_bar_mobile});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(R.id.description_title, 10);
    }
    
    public RatingFormBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, RatingFormBinding.INCLUDES, RatingFormBinding.VIEWS_WITH_IDS));
    }

    private RatingFormBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] array) {
        // Slot 9 is passed as the included OnboardingImagesBinding rather than a view. The root
        // ScrollView in slot 0 and the layouts in slots 1 and 7 are kept outside the superclass.
        super(dataBindingComponent, view, (Button)array[6], (TextInputEditText)array[4], (LottieSequenceAnimationView)array[8], (RatingBar)array[2], (Button)array[5], (OnboardingImagesBinding)array[9], null, (View)array[3]);

        final Button primaryButton = (Button)array[6];
        final TextView descriptionTitle = (TextView)array[10];

        // Starts with every bit set until invalidateAll narrows the value to 0x800.
        this.dirtyFlags = -1L;
        super.primaryButton.setTag((Object)null);
        super.secondaryInput.setTag((Object)null);
        super.animationView.setTag((Object)null);
        ((ScrollView)array[0]).setTag((Object)null);
        this.contentLayout = (ConstraintLayout)array[1];
        this.contentLayout.setTag((Object)null);
        this.loadingLayout = (ConstraintLayout)array[7];
        this.loadingLayout.setTag((Object)null);
        super.ratingBar.setTag((Object)null);
        super.actionButton.setTag((Object)null);
        // The included binding is attached with setContainedBinding instead of having its tag
        // cleared, since it is a binding rather than a view.
        this.setContainedBinding(super.titleView);
        super.divider.setTag((Object)null);
        view.setTag(BindingTags.dataBinding, (Object)this);
        // Source ids: 1 for retryListener, 2 for clickListener, 3 for endAnimationListener.
        // onItemClick branches on the first two, and onExecute ignores its id.
        this.clickListener = new PositionClickListener((PositionClickListener.ClickCallback)this, 2);
        this.endAnimationListener = new PositionExecutable((PositionExecutable.ExecuteCallback)this, 3);
        this.retryListener = new PositionClickListener((PositionClickListener.ClickCallback)this, 1);
        this.invalidateAll();
    }
    
    /**
     * Also invalidates the included top bar, so a full rebind covers both bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.titleView.invalidateAll();
        requestRebind();
    }
    
    /**
     * Pending work in either this binding or the included one counts; the lock is released before
     * the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.titleView.hasPendingBindings();
    }
    
    /**
     * Forwards the owner so both bindings share the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Slot 2 is the sending-state LiveData registered in executeBindings and sets 0x4. Slot 1
     * carries the included binding and sets 0x2, a bit no view mask in executeBindings tests. Slot
     * 0 is the theme. Only fieldId 0 counts for slots 1 and 2.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean updateRegistration = true;
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                final LiveData liveData = (LiveData)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return updateRegistration;
                    }
                }
                break;
            }
            case 1: {
                final OnboardingImagesBinding onboardingImagesBinding = (OnboardingImagesBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return updateRegistration;
                    }
                }
                break;
            }
            case 0: {
                final MapThemeResources mapThemeResources = (MapThemeResources)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return updateRegistration;
                    }
                }
                // Theme properties map one to one onto values: 57 the content background (0x20),
                // 701 the hint and divider colour (0x40), 308 the action button background (0x80),
                // 309 the action text colours (0x100), 700 the primary button background (0x200),
                // 312 the primary text colours (0x400).
                if (fieldId == 57) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return updateRegistration;
                    }
                }
                if (fieldId == 701) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return updateRegistration;
                    }
                }
                if (fieldId == 308) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        return updateRegistration;
                    }
                }
                if (fieldId == 309) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                        return updateRegistration;
                    }
                }
                if (fieldId == 700) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                        return updateRegistration;
                    }
                }
                if (fieldId == 312) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                        return updateRegistration;
                    }
                }
                break;
            }
        }
        // Any unmatched slot or property falls through to false, leaving the flags untouched.
        updateRegistration = false;
        return updateRegistration;
    }
    
    /**
     * Unlike the theme setter, this does not call updateRegistration, so only replacing the view
     * model triggers a rebind. Its sending state is observed separately as LiveData in slot 2.
     */
    @Override
    public void setSideModel(final RatingFeedbackViewModel sideModel) {
        super.mSideModel = sideModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(702);
        requestRebind();
    }
    
    /**
     * Descriptors are likewise stored without observation; bit 0x10 makes the next pass hand them
     * to the animation view.
     */
    @Override
    public void setDescriptors(final AnimationDescriptorList descriptors) {
        super.mDescriptors = descriptors;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(67);
        requestRebind();
    }
    
    /**
     * Registered in slot 0 so that theme property changes arrive through onFieldChange; bound
     * under variable id 956.
     */
    @Override
    public void setGuidanceModel(final MapThemeResources guidanceModel) {
        this.updateRegistration(0, guidanceModel);
        super.mGuidanceModel = guidanceModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(956);
        requestRebind();
    }
    
    /**
     * Id 1 (retryListener, on actionButton) submits the secondary input's text, and id 2
     * (clickListener, on primaryButton) skips feedback. Nothing happens when there is no view
     * model or the input has no text; any other id is ignored.
     */
    @Override
    public final void onItemClick(final int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                final RatingFeedbackViewModel sideModel = super.mSideModel;
                if (sideModel != null) {
                    sideModel.skipFeedback();
                }
            }
        }
        else {
            final RatingFeedbackViewModel sideModel2 = super.mSideModel;
            if (sideModel2 != null && super.secondaryInput != null && super.secondaryInput.getText() != null) {
                super.secondaryInput.getText().toString();
                sideModel2.submitFeedback(super.secondaryInput.getText().toString());
            }
        }
    }
    
    /**
     * Clears the sending state whenever called, without checking the id; endAnimationListener is
     * the only ExecuteCallback source built here.
     */
    @Override
    public final void onExecute(final int sourceId) {
        final RatingFeedbackViewModel sideModel = super.mSideModel;
        if (sideModel != null) {
            sideModel.clearSending();
        }
    }
    
    /**
     * Takes and clears the flags under the lock, then reads all three variables once, so the pass
     * works on a stable snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MapThemeResources guidanceModel = super.mGuidanceModel;
        final RatingFeedbackViewModel sideModel = super.mSideModel;
        final AnimationDescriptorList descriptors = super.mDescriptors;
        int hintColor;
        ColorStateList actionTextColors;
        ShapeDrawable primaryBackground;
        ColorStateList primaryTextColors;
        Drawable contentBackground;
        ShapeDrawable actionBackground;
        // Theme-derived values are computed only when the theme bit or their property bit changed.
        // A null theme yields colour 0 and null colour lists and drawables, except the two button
        // backgrounds, which are still built with colour 0.
        if ((0xfe1L & dirtyFlags) != 0L) {
            if ((0x841L & dirtyFlags) != 0L && guidanceModel != null) {
                hintColor = guidanceModel.getColor(R.color.ratingGrayDefaultColor);
            } else {
                hintColor = 0;
            }
            actionTextColors = (0x901L & dirtyFlags) != 0L && guidanceModel != null ? guidanceModel.getGenericPrimaryButtonTextColors() : null;
            if ((0xa01L & dirtyFlags) != 0L) {
                int cancelColor = guidanceModel != null ? guidanceModel.getColor(R.color.ratingFormCancelButtonColor) : 0;
                // The cancel colour drawable goes on primaryButton and the primary colour drawable
                // on actionButton; both are created with actionButton as the view argument and the
                // same radius value.
                primaryBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(super.actionButton, 27.0F, cancelColor);
            } else {
                primaryBackground = null;
            }
            primaryTextColors = (dirtyFlags & 0xc01L) != 0L && guidanceModel != null ? guidanceModel.getGenericSecondaryButtonTextColors() : null;
            contentBackground = (dirtyFlags & 0x821L) != 0L && guidanceModel != null ? guidanceModel.getAlertThumbnailPanelBackground() : null;
            if ((dirtyFlags & 0x881L) != 0L) {
                int primaryColor = guidanceModel != null ? guidanceModel.getColor(R.color.GenericPrimaryButtonNormalColor) : 0;
                actionBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(super.actionButton, 27.0F, primaryColor);
            } else {
                actionBackground = null;
            }
        } else {
            hintColor = 0;
            actionBackground = null;
            actionTextColors = null;
            primaryBackground = null;
            primaryTextColors = null;
            contentBackground = null;
        }
        // Mask 0x80c covers the sending LiveData, the view model and a full rebind; the rating is
        // read only for the last two.
        long sendingDirty = dirtyFlags & 0x80cL;
        float rating = 0.0F;
        boolean loading;
        int loadingVisibility;
        String currentAnimation;
        if (sendingDirty != 0L) {
            if ((dirtyFlags & 0x808L) != 0L && sideModel != null) {
                rating = sideModel.getRating();
            }
            LiveData<Boolean> sendingState;
            if (sideModel != null) {
                sendingState = sideModel.getSendingState();
            } else {
                sendingState = null;
            }
            // Registering the current LiveData, or null, here keeps slot 2 following the sending
            // state of whichever view model is bound now.
            this.updateLiveDataRegistration(2, sendingState);
            // safeUnbox turns a missing LiveData or a null value into false. Example: a value of
            // true gives loadingVisibility 0, currentAnimation "loading" and a clickable loading
            // layout; false or null gives 8 (GONE), no current animation and a non-clickable
            // layout.
            loading = ViewDataBinding.safeUnbox(sendingState != null ? sendingState.getValue() : null);
            if (sendingDirty != 0L) {
                long visibleFlag;
                long animationFlag;
                if (loading) {
                    visibleFlag = dirtyFlags | 0x2000L;
                    animationFlag = 32768L;
                } else {
                    visibleFlag = dirtyFlags | 0x1000L;
                    animationFlag = 16384L;
                }
                dirtyFlags = visibleFlag | animationFlag;
            }
            loadingVisibility = loading ? 0 : 8;
            if (loading) {
                currentAnimation = "loading";
            } else {
                currentAnimation = null;
            }
        } else {
            loading = false;
            loadingVisibility = 0;
            currentAnimation = null;
        }
        long descriptorsDirty = dirtyFlags & 0x810L;
        if ((dirtyFlags & 0xa01L) != 0L) {
            super.primaryButton.setBackground(primaryBackground);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            super.primaryButton.setTextColor(primaryTextColors);
        }
        // One-time wiring on a full rebind: listeners, forcePlay turned off and the title label
        // read from resources. None of these depend on any variable.
        if ((0x800L & dirtyFlags) != 0L) {
            super.primaryButton.setOnClickListener((View.OnClickListener)this.clickListener);
            super.animationView.setEndAnimationAction(this.endAnimationListener);
            super.animationView.setForcePlay(false);
            super.actionButton.setOnClickListener((View.OnClickListener)this.retryListener);
            super.titleView.setLabel(this.getRoot().getResources().getString(R.string.rating_form_title));
        }
        if ((0x841L & dirtyFlags) != 0L) {
            super.secondaryInput.setHintTextColor(hintColor);
            // The divider reuses the hint colour as a solid colour background drawable.
            ViewBindingAdapter.setBackground(super.divider, Converters.convertColorToDrawable(hintColor));
        }
        if (descriptorsDirty != 0L) {
            super.animationView.setAnimations(descriptors);
        }
        if ((0x80cL & dirtyFlags) != 0L) {
            super.animationView.setCurrentAnimation(currentAnimation);
            this.loadingLayout.setClickable(loading);
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            this.contentLayout.setBackground(contentBackground);
        }
        if ((dirtyFlags & 0x808L) != 0L) {
            final RatingBar ratingBar = super.ratingBar;
            // The rating is written only when it differs from what the bar already shows, so an
            // equal value leaves the bar untouched.
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
        }
        if ((0x881L & dirtyFlags) != 0L) {
            super.actionButton.setBackground(actionBackground);
        }
        if ((0x901L & dirtyFlags) != 0L) {
            super.actionButton.setTextColor(actionTextColors);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            // The included top bar receives the theme as its state model; executeBindingsOn then
            // runs its pending bindings in the same pass.
            super.titleView.setStateModel(guidanceModel);
        }
        ViewDataBinding.executeBindingsOn(super.titleView);
    }
    
}
