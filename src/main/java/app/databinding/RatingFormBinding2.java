/*
 * Binds a rating feedback form to three variables. A MapThemeResources theme styles the buttons,
 * hint, divider and background; a RatingFeedbackViewModel supplies the rating and a sending-state
 * LiveData; and an AnimationDescriptorList feeds the animation view. The theme and the LiveData
 * are observed, so their changes reach onFieldChange and set dirty bits, while the view model and
 * the descriptors mark bits only when their setters are called. executeBindings applies only the
 * parts whose bits are set. Button taps come back through onItemClick and the end of the animation
 * through onExecute, and both forward to the view model.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.google.android.material.textfield.TextInputEditText;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import rating.feedback.RatingFeedbackViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class RatingFormBinding2 extends DescriptorPanelBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {
    /**
     * Maps description_title to slot 9 of the 10 views that mapBindings collects; no field in this
     * class keeps that view.
     */
    private static final SparseIntArray viewIndexes;
    /**
     * Bits: 1 means the theme was replaced, 32 to 1024 are theme fields, 4 is a sending-state
     * LiveData change, 8 means the view model was replaced, 16 means the descriptors were
     * replaced, and 2048 is a full rebind.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout loadingLayout;
    /**
     * Ids 1 and 2 are what onItemClick switches on; onExecute ignores the animation callback's id
     * 3.
     */
    private final PositionExecutable animationEndCallback;
    private final PositionClickListener actionClickListener;
    private final PositionClickListener primaryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.description_title, 9);
    }

    public RatingFormBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, viewIndexes));
    }

    private RatingFormBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class takes slots 1 to 6 and 8 plus a null; slots 0 and 7 become the root and
        // loading layouts below, and slot 9 is not kept.
        super(dataBindingComponent, view, (Button) bindings[6], (TextInputEditText) bindings[4],
                (LottieSequenceAnimationView) bindings[8], (RatingBar) bindings[2], (Button) bindings[5], null,
                (MenuStatusBarView) bindings[1], (View) bindings[3]);
        this.primaryButton.setTag(null);
        this.secondaryInput.setTag(null);
        this.animationView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[7];
        this.loadingLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        this.ratingBar.setTag(null);
        this.actionButton.setTag(null);
        this.statusBarView.setTag(null);
        this.divider.setTag(null);
        // Each bound view's tag is cleared once the view has been found; the root view is then
        // tagged with this binding.
        view.setTag(BindingTags.dataBinding, this);
        this.animationEndCallback = new PositionExecutable(this, 3);
        this.actionClickListener = new PositionClickListener(this, 1);
        this.primaryClickListener = new PositionClickListener(this, 2);
        // A full rebind means the first pass wires the listeners, the animation end action and the
        // title.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2048; every view-update mask below includes that bit, so every view
            // refreshes.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId 0 is the theme registered by setGuidanceModel and 2 is the sending-state
        // LiveData registered in executeBindings; fieldId 0 means the whole object changed.
        // Unknown ids return false and leave the flags unchanged.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            } else if (fieldId == 57) {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            } else if (fieldId == 701) {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            } else if (fieldId == 308) {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            } else if (fieldId == 309) {
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            } else if (fieldId == 700) {
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            } else if (fieldId != 312) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 2) {
            return false;
        } else {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // 956 is the theme, 702 the view model and 67 the descriptors; any other id returns false
        // without storing anything.
        if (956 == variableId) {
            setGuidanceModel((MapThemeResources) obj);
        } else if (702 == variableId) {
            setSideModel((RatingFeedbackViewModel) obj);
        } else if (67 != variableId) {
            return false;
        } else {
            setDescriptors((AnimationDescriptorList) obj);
        }
        return true;
    }

    @Override // app.databinding.DescriptorPanelBinding
    public final void setDescriptors(AnimationDescriptorList animationDescriptorList) {
        // No observer is registered here, so a change inside the list goes unseen; only calling
        // this setter again sets bit 16 and reapplies the animations.
        this.mDescriptors = animationDescriptorList;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override // app.databinding.DescriptorPanelBinding
    public final void setSideModel(RatingFeedbackViewModel ratingFeedbackViewModel) {
        // No observer is registered for the view model itself. Its sending-state LiveData is
        // observed separately in executeBindings, while its rating is read again only when this
        // setter marks bit 8.
        this.mSideModel = ratingFeedbackViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(702);
        requestRebind();
    }

    @Override // app.databinding.DescriptorPanelBinding
    public final void setGuidanceModel(MapThemeResources mapThemeResources) {
        // Registers the theme as local field 0 so that its property changes reach onFieldChange.
        updateRegistration(0, mapThemeResources);
        this.mGuidanceModel = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int action) {
        // Id 1 comes from actionButton: when a view model is set and the input has text, that text
        // is submitted. Id 2 comes from primaryButton and skips the feedback.
        if (action == 1) {
            RatingFeedbackViewModel ratingFeedbackViewModel = this.mSideModel;
            if (ratingFeedbackViewModel != null) {
                AppCompatEditText editText = this.secondaryInput;
                if (editText != null) {
                    editText.getText();
                    if (this.secondaryInput.getText() != null) {
                        this.secondaryInput.getText().toString();
                        ratingFeedbackViewModel.submitFeedback(this.secondaryInput.getText().toString());
                    }
                }
            }
        } else if (action == 2) {
            RatingFeedbackViewModel ratingFeedbackViewModel2 = this.mSideModel;
            if (ratingFeedbackViewModel2 != null) {
                ratingFeedbackViewModel2.skipFeedback();
            }
        }
    }

    @Override // app.listeners.PositionExecutable.ExecuteCallback
    public final void onExecute(int action) {
        // Runs when the animation view finishes, through the callback installed on the first pass,
        // and clears the sending state if a view model is set.
        RatingFeedbackViewModel ratingFeedbackViewModel = this.mSideModel;
        if (ratingFeedbackViewModel != null) {
            ratingFeedbackViewModel.clearSending();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long j2;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // pass schedules another pass.
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapThemeResources mapThemeResources = this.mGuidanceModel;
        RatingFeedbackViewModel ratingFeedbackViewModel = this.mSideModel;
        AnimationDescriptorList animationDescriptorList = this.mDescriptors;
        int i8;
        ColorStateList colorStateList2;
        ShapeDrawable drawable;
        ColorStateList colorStateList;
        Drawable drawable2;
        ShapeDrawable drawable3;
        // Theme gate over bit 1, bits 32 to 1024 and the full-rebind bit. With no theme, colors
        // fall to 0 and text colors and the background fall to null, while both rounded drawables
        // are still built with color 0.
        if ((j2 & 4065) != 0) {
            // Theme field 701: the gray default color, used for both the input hint and the
            // divider.
            if ((j2 & 2113) != 0 && mapThemeResources != null) {
                i8 = mapThemeResources.getColor(R.color.ratingGrayDefaultColor);
            } else {
                i8 = 0;
            }
            // Theme field 309: the primary text colors, applied to actionButton.
            if ((j2 & 2305) != 0 && mapThemeResources != null) {
                colorStateList2 = mapThemeResources.getGenericPrimaryButtonTextColors();
            } else {
                colorStateList2 = null;
            }
            // Theme field 700: the cancel color becomes a rounded rectangle with radius 27.0f,
            // built with actionButton as the view argument, and is set as primaryButton's
            // background.
            if ((j2 & 2561) != 0) {
                int i10;
                if (mapThemeResources != null) {
                    i10 = mapThemeResources.getColor(R.color.ratingFormCancelButtonColor);
                } else {
                    i10 = 0;
                }
                drawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.actionButton, 27.0f, i10);
            } else {
                drawable = null;
            }
            // Theme field 312: the secondary text colors, applied to primaryButton.
            if ((j2 & 3073) != 0 && mapThemeResources != null) {
                colorStateList = mapThemeResources.getGenericSecondaryButtonTextColors();
            } else {
                colorStateList = null;
            }
            // Theme field 57: the panel background for the root layout.
            if ((j2 & 2081) != 0 && mapThemeResources != null) {
                drawable2 = mapThemeResources.getAlertThumbnailPanelBackground();
            } else {
                drawable2 = null;
            }
            // Theme field 308: the primary normal color becomes the same kind of rounded drawable
            // and is set as actionButton's background.
            if ((j2 & 2177) != 0) {
                int i10;
                if (mapThemeResources != null) {
                    i10 = mapThemeResources.getColor(R.color.GenericPrimaryButtonNormalColor);
                } else {
                    i10 = 0;
                }
                drawable3 = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.actionButton, 27.0f, i10);
            } else {
                drawable3 = null;
            }
        } else {
            i8 = 0;
            drawable3 = null;
            colorStateList2 = null;
            drawable = null;
            colorStateList = null;
            drawable2 = null;
        }
        // Sending-state part, run when the view model is replaced (bit 8) or its LiveData reports
        // a change (bit 4).
        long j3 = j2 & 2060;
        float f2 = 0.0f;
        boolean z;
        int i2;
        String str;
        if (j3 != 0) {
            // The rating is read again only when the view model itself is replaced, and stays 0
            // when none is set.
            if ((j2 & 2056) != 0 && ratingFeedbackViewModel != null) {
                f2 = ratingFeedbackViewModel.getRating();
            }
            LiveData<Boolean> sendingState;
            if (ratingFeedbackViewModel != null) {
                sendingState = ratingFeedbackViewModel.getSendingState();
            } else {
                sendingState = null;
            }
            // The registration is refreshed on each such pass, so a new view model's LiveData
            // takes over local field 2; with no view model, null is registered.
            updateLiveDataRegistration(2, sendingState);
            // safeUnbox turns a missing LiveData or a null value into false.
            z = ViewDataBinding.safeUnbox(sendingState != null ? sendingState.getValue() : null);
            if (j3 != 0) {
                long j4;
                if (z) {
                    j2 |= 8192;
                    j4 = 32768;
                } else {
                    j2 |= 4096;
                    j4 = 16384;
                }
                j2 |= j4;
            }
            // Example: sending true gives visibility 0, a clickable overlay and the "loading"
            // animation; false gives 8 (GONE), no clicks and a null animation name.
            if (z) {
                i2 = 0;
            } else {
                i2 = 8;
            }
            if (z) {
                str = "loading";
            } else {
                str = null;
            }
        } else {
            z = false;
            i2 = 0;
            str = null;
        }
        long j5 = j2 & 2064;
        if ((j2 & 2561) != 0) {
            this.primaryButton.setBackground(drawable);
        }
        if ((j2 & 3073) != 0) {
            this.primaryButton.setTextColor(colorStateList);
        }
        // bit 2048 is only set by invalidateAll(): one-time listener and title setup
        if ((j2 & 2048) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.animationView.setEndAnimationAction(this.animationEndCallback);
            this.animationView.setForcePlay(false);
            this.actionButton.setOnClickListener(this.actionClickListener);
            MenuStatusBarView menuStatusBarView = this.statusBarView;
            menuStatusBarView.setTitle(menuStatusBarView.getResources().getString(R.string.rating_form_title));
        }
        if ((j2 & 2113) != 0) {
            this.secondaryInput.setHintTextColor(i8);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(i8));
        }
        if (j5 != 0) {
            this.animationView.setAnimations(animationDescriptorList);
        }
        if ((j2 & 2060) != 0) {
            this.animationView.setCurrentAnimation(str);
            this.loadingLayout.setClickable(z);
            this.loadingLayout.setVisibility(i2);
        }
        if ((j2 & 2081) != 0) {
            this.rootLayout.setBackground(drawable2);
        }
        if ((j2 & 2056) != 0) {
            RatingBar bar = this.ratingBar;
            // Writes only when the value differs, so an unchanged rating causes no setRating call.
            if (bar.getRating() != f2) {
                bar.setRating(f2);
            }
        }
        if ((j2 & 2177) != 0) {
            this.actionButton.setBackground(drawable3);
        }
        if ((j2 & 2305) != 0) {
            this.actionButton.setTextColor(colorStateList2);
        }
        // The status bar is restyled only on theme replacement or a full rebind; theme field
        // changes alone do not reach it.
        if ((j2 & 2049) != 0) {
            this.statusBarView.setTheme(mapThemeResources);
        }
    }
}
