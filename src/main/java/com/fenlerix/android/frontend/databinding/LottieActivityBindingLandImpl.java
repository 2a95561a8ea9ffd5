/*
 * Binds a LottieActivity and two observable view models to a Lottie animation view, two title
 * texts and an included top bar, using the contract of LottieActivityBinding. Variable setters and
 * view-model property callbacks only record dirty bits and request a rebind. executeBindings then
 * reads just the values those bits cover and applies them. It handles the animation resource,
 * progress range, repeat mode and count, both texts and the top bar's back action. Every pass ends
 * by executing the top bar, which also shares this binding's invalidation, lifecycle owner and
 * pending-work check.
 */
package com.fenlerix.android.frontend.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.activity.lottie.LottieActivity;
import com.fenlerix.android.jump.activity.lottie.LottieBindingExtensions;
import com.fenlerix.android.jump.activity.lottie.LottiePocViewModel;
import com.fenlerix.android.jump.activity.lottie.ResourceAnimationViewModel;
import com.fenlerix.utils.VoidAction;

public class LottieActivityBindingLandImpl extends LottieActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout is mapped into eleven slots, and the included top-bar layout lands in slot 4
        // of the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"simple_string_top_bar"}, new int[] {4}, new int[] {R.layout.simple_string_top_bar});
        // Slots 5 to 10 are reserved for id-only buttons so that mapBindings resolves them, even
        // though no expression here touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_button, 5);
        sViewsWithIds.put(R.id.wait_button, 6);
        sViewsWithIds.put(R.id.listen_button, 7);
        sViewsWithIds.put(R.id.analyze_button, 8);
        sViewsWithIds.put(R.id.talk_button, 9);
        sViewsWithIds.put(R.id.close_button, 10);
    }

    private VoidActionImpl finishAction;
    /**
     * Bit layout: 0x1 top bar, 0x2 and 0x4 the two view models, 0x8 activity, 0x10 to 0x100
     * resource properties, 0x200 and 0x400 text properties, and 0x800 full refresh. The initial -1
     * means all bits are pending until invalidateAll sets 0x800.
     */
    private long mDirtyFlags = -1;
    public LottieActivityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LottieActivityBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed slots that onFieldChange distinguishes.
        super(bindingComponent, root, 3
                , (Button) bindings[8]
                , (TextView) bindings[3]
                , (LottieAnimationView) bindings[1]
                , (Button) bindings[10]
                , (TextView) bindings[2]
                , (SimpleStringTopBarBinding) bindings[4]
                , (Button) bindings[7]
                , (Button) bindings[5]
                , (Button) bindings[9]
                , (Button) bindings[6]
        );
        this.landscapeTitleText.setTag(null);
        this.animationView.setTag(null);
        this.portraitTitleText.setTag(null);
        // Marks the top bar as contained in this binding so its updates are routed here.
        setContainedBinding(this.topBar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included top bar also counts, because this binding executes it.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 equals 0x800, which every update mask includes, so the next pass rewrites all
            // views and the constant color and title.
            mDirtyFlags = 2048;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here match the numbers given to updateRegistration. A true result tells the
        // library to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((SimpleStringTopBarBinding) object, fieldId);
            case 1 :
                return onChangeResourceAnimationViewModel((ResourceAnimationViewModel) object, fieldId);
            case 2 :
                return onChangeLottiePocViewModel((LottiePocViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(SimpleStringTopBarBinding topBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResourceAnimationViewModel(ResourceAnimationViewModel resource, int fieldId) {
        // Id 0 stands for a change to the whole object and sets 0x2, which all resource masks
        // include. Other ids set one bit each. For example, id 583 sets 0x40, so only the
        // progress-range step (mask 0x862) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 526) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 583) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 704) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLottiePocViewModel(LottiePocViewModel lottiePoc, int fieldId) {
        // Each id marks only one text: 925 sets 0x200 for the subtitle mask 0xa04, and 303 sets
        // 0x400 for the title mask 0xc04.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 925) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 303) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The top bar gets the same lifecycle owner as this binding.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable) {
        // An unmatched id returns false. A value of the wrong type throws ClassCastException when
        // cast.
        boolean result = true;
        if (469 == variableId) {
            setActivity((LottieActivity) variable);
        }
        else if (66 == variableId) {
            setResourceAnimationViewModel((ResourceAnimationViewModel) variable);
        }
        else if (669 == variableId) {
            setLottiePocViewModel((LottiePocViewModel) variable);
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public void setActivity(@Nullable LottieActivity Activity) {
        // Only this setter marks 0x8, because the activity is stored without registering for
        // observation.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(469);
        requestRebind();
    }
    @Override
    public void setResourceAnimationViewModel(@Nullable ResourceAnimationViewModel ResourceAnimationViewModel) {
        // Registering before assigning replaces the observed object in slot 1, so later callbacks
        // come from the new view model only.
        updateRegistration(1, ResourceAnimationViewModel);
        this.resourceAnimationViewModel = ResourceAnimationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }
    @Override
    public void setLottiePocViewModel(@Nullable LottiePocViewModel LottiePocViewModel) {
        updateRegistration(2, LottiePocViewModel);
        this.lottiePocViewModel = LottiePocViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(669);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock, so a concurrent setter either
            // lands in this snapshot or starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lottiePocViewModelTitleValue = null;
        LottieActivity activity = this.activity;
        VoidActionImpl activityFinishAction = null;
        int resourceAnimationViewModelAnimationRes = 0;
        float resourceAnimationViewModelMinProgress = 0;
        float resourceAnimationViewModelMaxProgress = 0;
        int resourceAnimationViewModelRepeatCount = 0;
        int resourceAnimationViewModelRepeatMode = 0;
        ResourceAnimationViewModel resourceAnimationViewModel = this.resourceAnimationViewModel;
        String lottiePocViewModelSubtitleValue = null;
        LottiePocViewModel lottiePocViewModel = this.lottiePocViewModel;

        // Runs on an activity change or a full refresh. A null activity leaves the action null,
        // and that null is passed to the top bar.
        if ((dirtyFlags & 0x808L) != 0) {
                if (activity != null) {
                    // the back action is cached and rebound to the current activity
                    if (finishAction == null) {
                        finishAction = new VoidActionImpl();
                    }
                    activityFinishAction = finishAction.setValue(activity);
                }
        }
        // Covers all resource bits, and a null view model leaves the zero defaults in place.
        if ((dirtyFlags & 0x9f2L) != 0) {

                if ((dirtyFlags & 0x812L) != 0) {
                    if (resourceAnimationViewModel != null) {
                        // read resource.animationRes
                        resourceAnimationViewModelAnimationRes = resourceAnimationViewModel.getAnimationRes();
                    }
                }
                if ((dirtyFlags & 0x862L) != 0) {
                    if (resourceAnimationViewModel != null) {
                        // read resource.minProgress
                        resourceAnimationViewModelMinProgress = resourceAnimationViewModel.getMinProgress();
                        // read resource.maxProgress
                        resourceAnimationViewModelMaxProgress = resourceAnimationViewModel.getMaxProgress();
                    }
                }
                if ((dirtyFlags & 0x982L) != 0) {
                    if (resourceAnimationViewModel != null) {
                        // read resource.repeatMode
                        resourceAnimationViewModelRepeatMode = resourceAnimationViewModel.getRepeatMode();
                        // read resource.repeatCount
                        resourceAnimationViewModelRepeatCount = resourceAnimationViewModel.getRepeatCount();
                    }
                }
        }
        // Covers both text bits, and a null view model leaves both texts null.
        if ((dirtyFlags & 0xe04L) != 0) {

                if ((dirtyFlags & 0xa04L) != 0) {

                        if (lottiePocViewModel != null) {
                            // read lottiePoc.subtitleValue
                            lottiePocViewModelSubtitleValue = lottiePocViewModel.getSubtitleValue();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {

                        if (lottiePocViewModel != null) {
                            // read lottiePoc.titleValue
                            lottiePocViewModelTitleValue = lottiePocViewModel.getTitleValue();
                        }
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.b(this.landscapeTitleText, lottiePocViewModelTitleValue);
        }
        // No variable feeds these constants, so they are set only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {

            LottieBindingExtensions.setAnimationColor(this.animationView, Color.parseColor("#11FFFFFF"));
            this.topBar.setTitle("Lottie Animations");
        }
        // Runs when the animation-resource bit 0x10, the view-model bit 0x2 or a full refresh is
        // set.
        if ((dirtyFlags & 0x812L) != 0) {

            // -1 leaves the current animation untouched
            if (resourceAnimationViewModelAnimationRes != -1) {
                this.animationView.setAnimation(resourceAnimationViewModelAnimationRes);
                this.animationView.i();
            }
        }
        // Example: id 526 sets 0x20, and 0x862 matches it, so only the progress range is reread
        // and reapplied.
        if ((dirtyFlags & 0x862L) != 0) {

            this.animationView.setMinAndMaxProgress(resourceAnimationViewModelMinProgress, resourceAnimationViewModelMaxProgress);
            this.animationView.i();
        }
        if ((dirtyFlags & 0x982L) != 0) {

            this.animationView.setRepeatMode(resourceAnimationViewModelRepeatMode);
            this.animationView.setRepeatCount(resourceAnimationViewModelRepeatCount);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            TextViewBindingAdapter.b(this.portraitTitleText, lottiePocViewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.topBar.setBackAction(activityFinishAction);
        }
        // The top bar is executed last, once its title and back action are set for this pass.
        ViewDataBinding.executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        /**
         * The activity last passed to setValue. execute calls finish on it, so setValue must have
         * been given a non-null activity before execute runs.
         */
        private LottieActivity mActivity;

        /**
         * Returns the same instance, so the one cached action is rebound to the newest activity
         * instead of a new one being created.
         */
        public VoidActionImpl setValue(LottieActivity value) {
            this.mActivity = value;
            return this;
        }

        @Override
        public void execute() {
            mActivity.finish();
        }
    }
}
