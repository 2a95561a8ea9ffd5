/*
 * Binds a Lottie screen layout to an activity, an animation model and a text model, and drives the
 * included top bar. Setters and observable-field callbacks each OR one bit into dirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, calls only the getters whose
 * mask matches, pushes the results to the views and finally runs the top bar's own bindings. Bit
 * 2048 from invalidateAll is part of every mask, so a full invalidation reapplies everything,
 * including the fixed color filter and title.
 */
package app.binding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.bindingadapters.TextViewBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;
import app.ui.bindings.ColorFilterHelper;
import app.ui.bindings.PropertyBindingModel;
import asset.copy.Command;
import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.jump.activity.lottie.LottieActivity;
import com.fenlerix.android.jump.activity.lottie.SemvoxViewModel;

public final class LottieActivityBindingImpl extends LottieActivityBinding {
    /**
     * Eleven bound views in all; the root at index 0 includes the top-bar layout as view index 4.
     */
    private static final ViewDataBinding.IncludedLayouts BINDINGS_INCLUDES;
    /**
     * Gives views that have no expressions fixed indexes 5 to 10, so mapBindings still places them
     * in the views array.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bits: 1 top bar, 2 animation model replaced, 4 text model replaced, 8 activity,
     * 16/32/64/128/256 for model field ids 720/525/581/711/712, 512/1024 for text field ids
     * 944/299, and 2048 for full invalidation.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private LottieCloseListener closeListener;

    static {
        BINDINGS_INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        BINDINGS_INCLUDES.setIncludes(0, new String[]{"simple_string_top_bar"}, new int[]{4}, new int[]{LayoutIds.simple_string_top_bar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.start_button, 5);
        VIEW_ID_MAP.put(ViewIds.wait_button, 6);
        VIEW_ID_MAP.put(ViewIds.listen_button, 7);
        VIEW_ID_MAP.put(ViewIds.analyze_button, 8);
        VIEW_ID_MAP.put(ViewIds.talk_button, 9);
        VIEW_ID_MAP.put(ViewIds.close_button, 10);
    }

    public LottieActivityBindingImpl(DataBindingComponent bindings, View view) {
        this(bindings, view, mapBindings(bindings, view, 11, BINDINGS_INCLUDES, VIEW_ID_MAP));
    }

    // Views are the layout's bound views, by index.
    private LottieActivityBindingImpl(DataBindingComponent bindings, View view, Object[] views) {
        super(bindings, view, (TextView) views[3], (LottieAnimationView) views[1],
                (TextView) views[2], (ActionBindingBase) views[4]);
        titleView.setTag(null);
        animationView.setTag(null);
        subtitleView.setTag(null);
        // Links the included top-bar binding to this one; the overrides below also forward pending
        // checks, invalidation and the lifecycle owner to it.
        setContainedBinding(topBar);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
        synchronized (this) {
            // Assigns rather than ORs: because every mask contains 2048, any bits set earlier are
            // still covered.
            dirtyFlags = 2048L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        boolean changed;
        switch (localFieldId) {
            case 0 :
                // Returning true for a recognised change lets the framework schedule a rebind;
                // unrecognised ids return false and are ignored.
                changed = onChangeTopBar((ActionBindingBase)obj, i);
                break;
            case 1 :
                changed = onChangeAnimationModel((PropertyBindingModel)obj, i);
                break;
            case 2 :
                changed = onChangeLottieText((SemvoxViewModel)obj, i);
                break;
            default :
                changed = false;
        }
        return changed;
    }

    private boolean onChangeTopBar(ActionBindingBase topBar, int fieldId) {
        boolean support;
        // Only the all-properties id 0 marks the top bar dirty; its individual properties are left
        // to its own binding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            support = true;
        } else {
            support = false;
        }
        return support;
    }

    private boolean onChangeAnimationModel(PropertyBindingModel animationModel, int fieldId) {
        boolean support;
        // Id 0 means the whole model changed and sets bit 2, which every model mask includes. Each
        // other id sets one bit that is read by a single group of view updates.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            support = true;
        } else if (fieldId == 720) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            support = true;
        } else if (fieldId == 525) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            support = true;
        } else if (fieldId == 581) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            support = true;
        } else if (fieldId == 711) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            support = true;
        } else if (fieldId == 712) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            support = true;
        } else {
            support = false;
        }
        return support;
    }

    private boolean onChangeLottieText(SemvoxViewModel lottieText, int fieldId) {
        boolean support;
        // Bit 4 refreshes both texts, while ids 944 and 299 refresh only the subtitle and only the
        // title respectively.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            support = true;
        } else if (fieldId == 944) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            support = true;
        } else if (fieldId == 299) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            support = true;
        } else {
            support = false;
        }
        return support;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the owner on so the included top bar observes with the same lifecycle.
        topBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int dataId, Object data) {
        boolean success;
        if (469 == dataId) {
            setActivity((LottieActivity)data);
            success = true;
        } else if (64 == dataId) {
            setAnimationModel((PropertyBindingModel)data);
            success = true;
        } else if (673 == dataId) {
            setLottieText((SemvoxViewModel)data);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void setAnimationModel(PropertyBindingModel animationModel) {
        // Moves the observer registration in slot 1 to the new model before storing it, so the old
        // model's later changes no longer reach onFieldChange.
        updateRegistration(1, animationModel);
        this.animationModel = animationModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public void setActivity(LottieActivity activity) {
        // The activity is not registered for observation, so only this setter marks bit 8.
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(469);
        requestRebind();
    }

    @Override
    public void setLottieText(SemvoxViewModel lottieText) {
        updateRegistration(2, lottieText);
        this.lottieText = lottieText;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(673);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LottieActivity activity;
        // Snapshots and clears under the lock, so bits set by another thread during this pass
        // carry over to the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        activity = this.activity;
        PropertyBindingModel animationModel = this.animationModel;
        SemvoxViewModel lottieText = this.lottieText;
        LottieActivityBindingImpl.LottieCloseListener close = null;
        int rangeMax = 0, rangeMin = 0, animationId = 0;
        float maxProgress =0, minProgress = 0;
        String state = null, description = null;
        // Mask 2056 is bits 8 and 2048. With a null activity, close stays null and the top bar's
        // primary action is set to null below.
        if (((dirtyFlags & 2056) != 0) && activity != null) {
            close = this.closeListener;
            if (close == null) {
                close = new LottieActivityBindingImpl.LottieCloseListener();
                this.closeListener = close;
            }
            close = close.withActivity(activity);
        }
        // Mask 2546 is every model bit plus 2048; each inner mask selects one getter group, for
        // example 2066 = 2048 + 16 + 2. With a null model, the zero defaults are kept.
        if ((dirtyFlags & 2546) != 0) {
            if ((dirtyFlags & 2066) != 0) {
                if (animationModel != null) {
                    animationId = animationModel.getIndicatorValue();
                }
            }
            if ((dirtyFlags & 2146) != 0) {
                if (animationModel != null) {
                    maxProgress = animationModel.getGaugeMax();
                    minProgress = animationModel.getGaugeMin();
                }
            }
            if ((dirtyFlags & 2434) != 0) {
                if (animationModel != null) {
                    rangeMax = animationModel.getRangeMax();
                    rangeMin = animationModel.getRangeMin();
                }
            }
        }
        // Mask 3588 is text bits 4, 512 and 1024 plus 2048; a null text model leaves both strings
        // null.
        if ((dirtyFlags & 3588) != 0) {
            if ((dirtyFlags & 2564) != 0) {
                if (lottieText != null) {
                    state = lottieText.getStateName();
                }
            }
            if ((dirtyFlags & 3076) != 0) {
                if (lottieText != null) {
                    description = lottieText.getFractionText();
                }
            }
        }
        if ((dirtyFlags & 3076) != 0) {
            TextViewBinding.setTextIfChanged(this.titleView, description);
        }
        if ((dirtyFlags & 2048) != 0) {
            // Runs only on full invalidation, because no variable feeds the filter color or the
            // title.
            ColorFilterHelper.applyColorFilter(this.animationView, Color.parseColor("#11FFFFFF"));
            this.topBar.setTitle("Lottie Animations");
        }
        if ((dirtyFlags & 2066) != 0) {
            // An id of -1 leaves the current animation untouched; any other value, including the
            // default 0, is loaded and played.
            if (animationId != -1) {
                this.animationView.setAnimation(animationId);
                this.animationView.playAnimation();
            }
        }
        if ((dirtyFlags & 2146) != 0) {
            // A new model or a change to field 525 or 581 resets the progress window and restarts
            // playback.
            this.animationView.setMinAndMaxProgress(minProgress, maxProgress);
            this.animationView.playAnimation();
        }
        if ((dirtyFlags & 2434) != 0) {
            // rangeMax is passed as the repeat mode and rangeMin as the repeat count.
            this.animationView.setRepeatMode(rangeMax);
            this.animationView.setRepeatCount(rangeMin);
        }
        if ((dirtyFlags & 2564) != 0) {
            TextViewBinding.setTextIfChanged(this.subtitleView, state);
        }
        if ((dirtyFlags & 2056) != 0) {
            this.topBar.setPrimaryAction(close);
        }
        // Runs the top bar's pending bindings after its title and action were set above, so it
        // applies them in this same pass.
        executeBindingsOn(this.topBar);
    }

    /**
     * A Command whose execute finishes the held activity. withActivity must be called first, or
     * execute throws NullPointerException. withActivity returns the same instance, so one listener
     * can be rebound in place.
     */
    public static final class LottieCloseListener implements Command {
        private LottieActivity activity;

        @Override
        public void execute() {
            this.activity.finish();
        }

        public LottieActivityBindingImpl.LottieCloseListener withActivity(LottieActivity activity) {
            this.activity = activity;
            return this;
        }
    }
}
