/*
 * Observable view model that receives an Animator's resource, repeat-strategy and interval changes
 * and exposes them as bindable numbers. Each callback replaces one field and fires change
 * notifications so bound views re-read the getters. Until a callback arrives, the getters return
 * fixed defaults.
 */
package com.fenlerix.android.jump.activity.lottie;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationInterval;
import com.fenlerix.android.animator.model.AnimationRepeatStrategy;
import com.fenlerix.android.animator.model.AnimationResource;
import com.fenlerix.android.animator.service.Animator;

public class ResourceAnimationViewModel extends BaseObservable implements Animator.AnimationChangeListener {

    private AnimationInterval interval;
    private AnimationRepeatStrategy repeatStrategy;
    private AndroidAnimationResource resource;

    public ResourceAnimationViewModel() {
    }

    @Override
    public void onResourceChanged(AnimationResource resource) {
        // Only Android resources are kept; any other AnimationResource type, or null, leaves the
        // previous resource in place and fires no notification.
        if(resource instanceof AndroidAnimationResource) {
            this.resource = (AndroidAnimationResource) resource;
            notifyPropertyChanged(713);
        }
    }

    @Override
    public void onRepeatStrategyChanged(AnimationRepeatStrategy repeatStrategy) {
        this.repeatStrategy = repeatStrategy;
        notifyPropertyChanged(704);
        notifyPropertyChanged(705);

    }

    @Override
    public void onIntervalChanged(AnimationInterval interval) {
        this.interval = interval;
        notifyPropertyChanged(583);
        notifyPropertyChanged(526);
    }

    @Bindable
    public float getIntervalStart() {
        // Before the first onIntervalChanged, both interval getters report 0, so views are bound
        // to an empty 0-to-0 range.
        return interval != null ? interval.getStart() : 0.0f;
    }

    @Bindable
    public float getIntervalEnd() {
        return interval != null ? interval.getEnd() : 0.0f;
    }

    @Bindable
    public int getRepeatCount() {
        return repeatStrategy != null ? repeatStrategy.getRepeatCount() : 0;
    }

    @Bindable
    public int getRepeatMode() {
        return repeatStrategy != null ? repeatStrategy.getCycleLength() : 0;
    }

    @Bindable
    public int getResourceId() {
        // -1 means no Android resource has arrived yet, which sets it apart from the 0 defaults of
        // the other getters.
        return resource != null ? resource.getResourceId() : -1;
    }
}
