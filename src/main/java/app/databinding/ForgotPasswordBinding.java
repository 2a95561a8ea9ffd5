/*
 * Binds a forgotten-password screen. A MapThemeResources priceModel supplies colours and
 * drawables, an animation list feeds the Lottie view, and a ForgottenPasswordViewModel supplies
 * the email, request and loading state. Together these drive an email field, two buttons, the
 * current animation and a loading overlay. Setters and property callbacks set bits in mDirtyFlags;
 * executeBindings takes and clears them, reads only the getters whose masks match and writes the
 * matching views. User actions come back through position-tagged listeners to onItemClick,
 * onPosition or onExecute, which forward to the view model, while typed email text reaches the
 * model through emailCallback.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.utils.RequestState;
import com.google.android.material.textfield.TextInputEditText;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;
import app.ui.editor.EditorActionBinder;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.listeners.PositionRunnable;
import app.viewmodel.forgotten.ForgottenPasswordViewModel;

public final class ForgotPasswordBinding extends LottieAnimationBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback, PositionRunnable.PositionCallback {
    private static final SparseIntArray viewIdMap;
    /**
     * Inverse half of the two-way email binding: on each text change it reads the field and calls
     * setEmail on the current model, doing nothing while no model is set.
     */
    private InverseBindingListener emailCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            String newValue = TextViewBinding.getTextString(emailInput);
            ForgottenPasswordViewModel viewModel = bannerModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {

                viewModel.setEmail(newValue);
            }
        }
    };
    /**
     * Pending-update bits: 1 and 2 mark priceModel and bannerModel as replaced or wholly changed,
     * and 4 a new animation list. Bits 8, 16, 32, 64, 128, 256 and 512 are priceModel properties
     * 639, 647, 646, 311, 312, 306 and 309. Bits 1024, 2048, 4096 and 8192 are bannerModel
     * properties 230, 231, 379 and 713. 0x4000 is a full refresh. Higher bits are set only on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // These two views are found by id rather than by binding tag and land in slots 8 and 9;
        // only slot 9 is passed on, as the separator view.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.forgotten_password_email, 8);
        viewIdMap.put(R.id.separatorEmail, 9);
    }

    private final ConstraintLayout rootLayout;
    private final TextInputEditText emailInput;
    private final PositionClickListener emailListener;
    private final PositionClickListener passwordListener;
    private final PositionRunnable retryListener;
    private final PositionExecutable endAnimationListener;
    private final ConstraintLayout loadingLayout;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots: 0 root, 1 subtitle, 2 title, 3 email field, 4 primary button, 5 secondary button,
        // 6 loading overlay, 7 animation view, 9 separator; slot 8 holds the id-only email view
        // and is not kept.
        super(bindingComponent, view, (TextView) objArr[2], (Button) objArr[4], (Button) objArr[5], (TextView) objArr[1], (LottieSequenceAnimationView) objArr[7], (View) objArr[9]);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleText.setTag(null);
        this.animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.emailInput = (TextInputEditText) objArr[3];
        this.emailInput.setTag(null);
        this.loadingLayout = (ConstraintLayout) objArr[6];
        this.loadingLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // The ids given here match the cases in onItemClick (2 and 3); onPosition and onExecute do
        // not check theirs.
        this.endAnimationListener = new PositionExecutable(this, 4);
        this.emailListener = new PositionClickListener(this, 2);
        this.passwordListener = new PositionClickListener(this, 3);
        this.retryListener = new PositionRunnable(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, since the full-refresh bit already selects every update,
            // including the one-time listener wiring.
            this.mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0:
                MapThemeResources priceModel = (MapThemeResources) obj;
                if (i != 0) {
                    if (i == 639) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                        }
                        fieldChanged = true;
                    } else if (i == 647) {
                        synchronized (this) {
                            this.mDirtyFlags |= 16L;
                        }
                        fieldChanged = true;
                    } else if (i == 646) {
                        synchronized (this) {
                            this.mDirtyFlags |= 32L;
                        }
                        fieldChanged = true;
                    } else if (i == 311) {
                        synchronized (this) {
                            this.mDirtyFlags |= 64L;
                        }
                        fieldChanged = true;
                    } else if (i == 312) {
                        synchronized (this) {
                            this.mDirtyFlags |= 128L;
                        }
                        fieldChanged = true;
                    } else if (i == 306) {
                        synchronized (this) {
                            this.mDirtyFlags |= 256L;
                        }
                        fieldChanged = true;
                    } else if (i == 309) {
                        synchronized (this) {
                            this.mDirtyFlags |= 512L;
                        }
                        fieldChanged = true;
                    }
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    fieldChanged = true;
                }
                return fieldChanged;
            case 1:
                ForgottenPasswordViewModel viewModel = (ForgottenPasswordViewModel) obj;
                if (i != 0) {
                    if (i == 230) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1024L;
                        }
                        fieldChanged = true;
                    } else if (i == 231) {
                        synchronized (this) {
                            this.mDirtyFlags |= 2048L;
                        }
                        fieldChanged = true;
                    } else if (i == 379) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4096L;
                        }
                        fieldChanged = true;
                    } else if (i == 713) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8192L;
                        }
                        fieldChanged = true;
                    }
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    fieldChanged = true;
                }
                return fieldChanged;
            default:
                return false;
        }
    }

    @Override
    public void onPosition() {
        ForgottenPasswordViewModel bannerModel = this.bannerModel;
        boolean bannerModelNotNull = bannerModel != null;
        if (bannerModelNotNull) {
            bannerModel.onNewPasswordRequested();
        }
    }

    @Override
    protected void executeBindings() {
        String currentAnimation = null;
        boolean bannerModelCanSubmit = false;
        String bannerModelEmail = null;
        Drawable primaryButtonBackgroundDrawable = null;
        ColorStateList primaryButtonTextColor = null;
        Drawable secondaryButtonBackgroundDrawable = null;
        ColorStateList secondaryButtonTextColor = null;
        Drawable rootLayoutBacgroundDrawable = null;
        int priceModelSubtitleTextColor = 0;
        int priceModelSecondaryButtonTextColor = 0;
        long dirtyFlags;
        // Snapshot and clear under the lock; changes arriving during the writes set new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0x0L;
        }

        MapThemeResources priceModel = this.priceModel;
        AnimationDescriptorList animationList = this.animationList;
        ForgottenPasswordViewModel bannerModel = this.bannerModel;

        // In the priceModel block each getter has its own mask: full refresh, plus whole-object
        // bit 1, plus one property bit. These are 8 background gradient, 32 subtext colour, 512
        // secondary text colours, 256 secondary background, 64 primary background, 16 title colour
        // and 128 primary text colours. A null priceModel leaves drawables and colour lists null
        // and int colours 0.
        if ((dirtyFlags & 0x43f9L) != 0L) {
            if ((dirtyFlags & 0x4009L) != 0L) {
                if (priceModel != null) {
                    rootLayoutBacgroundDrawable = priceModel.getOnboardingBackgroundGradient();
                }
            }
            if ((dirtyFlags & 0x4021L) != 0L) {
                if (priceModel != null) {
                    priceModelSubtitleTextColor = priceModel.getOnboardingSubtextColor();
                }
            }
            if ((dirtyFlags & 0x4201L) != 0L) {
                if (priceModel != null) {
                    secondaryButtonTextColor = priceModel.getGenericSecondaryButtonTextColors();
                }
            }
            if ((dirtyFlags & 0x4101L) != 0L) {
                if (priceModel != null) {
                    secondaryButtonBackgroundDrawable = priceModel.getGenericSecondaryButtonBackground();
                }
            }
            if ((dirtyFlags & 0x4041L) != 0L) {
                if (priceModel != null) {
                    primaryButtonBackgroundDrawable = priceModel.getPrimaryButtonDisabledSmallBackground();
                }
            }
            if ((dirtyFlags & 0x4011L) != 0L) {
                if (priceModel != null) {
                    priceModelSecondaryButtonTextColor = priceModel.getOnboardingTitleColor();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0L) {
                if (priceModel != null) {
                    primaryButtonTextColor = priceModel.getGenericPrimaryButtonTextColors();
                }
            }
        }

        boolean isLoading = false;
        int loadingLayoutVisibility = 0;

        // In the bannerModel block, 1024 re-reads the email, 8192 the request state, 2048 or 4096
        // whether submitting is possible, and 4096 the loading flag. Each also runs on a replaced
        // bannerModel or a full refresh.
        if ((dirtyFlags & 0x7c02L) != 0L) {
            if ((dirtyFlags & 0x4402L) != 0L) {
                if (bannerModel != null) {
                    bannerModelEmail = bannerModel.getEmail();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                RequestState requestState = null;
                if (bannerModel != null) {
                    requestState = bannerModel.getRequestState();
                }
                boolean isBannerModelInProgressLoading = requestState == RequestState.IN_PROGRESS;
                if ((dirtyFlags & 0x6002L) != 0L) {
                    if (isBannerModelInProgressLoading) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Only RequestState.IN_PROGRESS selects the "loading" animation; any other state,
                // or a null model, gives null.
                currentAnimation = isBannerModelInProgressLoading ? "loading" : null;
            }

            if ((dirtyFlags & 0x5802L) != 0L) {
                if (bannerModel != null) {
                    // A null model counts as having no email, so submitting stays off.
                    bannerModelCanSubmit = bannerModel.getHasEmail();
                }
                if ((dirtyFlags & 0x5802L) != 0L) {
                    if (bannerModelCanSubmit) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }

            if ((dirtyFlags & 0x5002L) != 0L) {
                if (bannerModel != null) {
                    isLoading = bannerModel.isLoading();
                }
                if ((dirtyFlags & 0x5002L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // The overlay is shown while loading and otherwise GONE, taking no layout space;
                // the same flag sets its clickability below.
                loadingLayoutVisibility = isLoading ? View.VISIBLE : View.GONE;
            }
        }

        // only evaluated when submitting is possible (bit 0x40000)
        boolean notLoading = false;
        // isLoading is read again here because the block above sets it only when bit 4096 is
        // pending; a pass triggered by bit 2048 alone still needs the current value.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (bannerModel != null) {
                isLoading = bannerModel.isLoading();
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            notLoading = !isLoading;
        }
        // The secondary button is enabled only when the model reports an email and is not loading:
        // hasEmail true with isLoading false gives true, while hasEmail false gives false without
        // loading being consulted.
        boolean enableSecondaryButton = (dirtyFlags & 0x5802L) != 0L && bannerModelCanSubmit ? notLoading : false;

        // The subtext colour is used for the title text and the email hint.
        if ((dirtyFlags & 0x4021L) != 0L) {
            titleText.setTextColor(priceModelSubtitleTextColor);
            emailInput.setHintTextColor(priceModelSubtitleTextColor);
        }
        if ((dirtyFlags & 0x4041L) != 0L) {
            primaryButton.setBackground(primaryButtonBackgroundDrawable);
        }
        // Listener wiring happens only on a full refresh. The primary button cancels (id 2) and
        // the secondary button requests a new password (id 3). The animation view gets
        // endAnimationListener, whose onExecute retries. The editor action requests a new
        // password, and text changes feed emailCallback.
        if ((dirtyFlags & 0x4000L) != 0L) {
            TextViewUtils.setClickListenerWithBeep(primaryButton, emailListener);
            TextViewUtils.setClickListenerWithBeep(secondaryButton, passwordListener);
            animationView.setEndAnimationAction(endAnimationListener);
            animationView.setForcePlay(false);
            EditorActionBinder.bindEditorAction(emailInput, retryListener);
            TextViewBinding.setTextWatcher(emailInput, emailCallback);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            primaryButton.setTextColor(primaryButtonTextColor);
        }
        if ((dirtyFlags & 0x4101L) != 0L) {
            secondaryButton.setBackground(secondaryButtonBackgroundDrawable);
        }
        if ((dirtyFlags & 0x5802L) != 0L) {
            secondaryButton.setEnabled(enableSecondaryButton);
        }
        if ((dirtyFlags & 0x4201L) != 0L) {
            secondaryButton.setTextColor(secondaryButtonTextColor);
        }
        // The title colour is used for the subtitle text and the typed email.
        if ((dirtyFlags & 0x4011L) != 0L) {
            subtitleText.setTextColor(priceModelSecondaryButtonTextColor);
            emailInput.setTextColor(priceModelSecondaryButtonTextColor);
        }
        if ((dirtyFlags & 0x4004L) != 0L) {
            animationView.setAnimations(animationList);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            animationView.setCurrentAnimation(currentAnimation);
        }
        if ((dirtyFlags & 0x4009L) != 0L) {
            rootLayout.setBackground(rootLayoutBacgroundDrawable);
        }
        if ((dirtyFlags & 0x4402L) != 0L) {
            // Model-to-field half of the two-way email binding, run when email property 1024
            // changes, the model is replaced, or on a full refresh.
            TextViewBinding.setTextIfChanged(emailInput, bannerModelEmail);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            loadingLayout.setVisibility(loadingLayoutVisibility);
            // Uses the same loading flag as the visibility, so the overlay is clickable only while
            // shown.
            loadingLayout.setClickable(isLoading);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (957 == variableId) {
            setPriceModel((MapThemeResources) variable);
        } else if (67 == variableId) {
            setAnimationList((AnimationDescriptorList) variable);
        } else if (298 == variableId) {
            setBannerModel((ForgottenPasswordViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setAnimationList(AnimationDescriptorList animationList) {
        this.animationList = animationList;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public void setBannerModel(ForgottenPasswordViewModel bannerModel) {
        // Slot 1 registration routes the new model's property changes to onFieldChange;
        // setPriceModel uses slot 0 the same way.
        updateRegistration(1, bannerModel);
        this.bannerModel = bannerModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(298);
        requestRebind();
    }

    @Override
    public void setPriceModel(MapThemeResources priceModel) {
        updateRegistration(0, priceModel);
        this.priceModel = priceModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    public final void onItemClick(int _internalCallbackListener) {
        ForgottenPasswordViewModel bannerModel = this.bannerModel;
        boolean bannerModelNotNull = false;
        if (_internalCallbackListener != 2) {
            if (_internalCallbackListener != 3) {
                return;
            }
            bannerModelNotNull = bannerModel != null;
            if (!bannerModelNotNull) {
                return;
            }
            bannerModel.onNewPasswordRequested();
        } else {
            bannerModelNotNull = bannerModel != null;
            if (!bannerModelNotNull) {
                return;
            }
            bannerModel.onCancelClicked();
        }
    }

    @Override
    public void onExecute(int _internalCallbackListener) {
        ForgottenPasswordViewModel bannerModel = this.bannerModel;
        boolean bannerModelNotNull = bannerModel != null;
        if (bannerModelNotNull) {
            bannerModel.onRetryClicked();
        }
    }
}
