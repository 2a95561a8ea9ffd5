/*
 * Keeps the latest interval, repeat strategy and Android animation resource reported by an
 * Animator and exposes them as bindable getters with defaults. Each callback stores its value and
 * notifies the binding property ids that depend on it, so bound views re-read only those getters.
 */
package app.ui.bindings;

import androidx.databinding.BaseObservable;

import com.fenlerix.android.animator.model.AndroidAnimationResource;
import com.fenlerix.android.animator.model.AnimationInterval;
import com.fenlerix.android.animator.model.AnimationRepeatStrategy;
import com.fenlerix.android.animator.model.AnimationResource;
import com.fenlerix.android.animator.service.Animator;

public final class PropertyBindingModel extends BaseObservable implements Animator.AnimationChangeListener {
    /**
     * Null until onIntervalChanged; source of getGaugeMin and getGaugeMax.
     */
    private AnimationInterval gauge;
    private AnimationRepeatStrategy range;
    private AndroidAnimationResource indicator;

    public PropertyBindingModel() {
    }

    @Override
    public final void onIntervalChanged(AnimationInterval gauge) {
        this.gauge = gauge;
        // Two ids are notified because both gauge getters derive from this one interval.
        this.notifyPropertyChanged(581);
        this.notifyPropertyChanged(525);
    }

    @Override
    public final void onResourceChanged(AnimationResource indicator) {
        // a null indicator is ignored
        if (indicator instanceof AndroidAnimationResource) {
            // Any other AnimationResource type is also dropped, keeping the previously stored
            // indicator and sending no notification.
            this.indicator = (AndroidAnimationResource) indicator;
            this.notifyPropertyChanged(720);
        }

    }

    @Override
    public final void onRepeatStrategyChanged(AnimationRepeatStrategy range) {
        this.range = range;
        this.notifyPropertyChanged(711);
        this.notifyPropertyChanged(712);
    }

    public final float getGaugeMin() {
        AnimationInterval current = this.gauge;
        // Without an interval both gauge bounds read 0.0 until the first callback arrives.
        float value = current != null ? current.getStart() : 0.0F;
        return value;
    }

    public final float getGaugeMax() {
        AnimationInterval current = this.gauge;
        float value = current != null ? current.getEnd() : 0.0F;
        return value;
    }

    public final int getRangeMin() {
        AnimationRepeatStrategy current = this.range;
        // The range bounds map to the strategy's repeat count and cycle length; both are 0 before
        // any strategy arrives.
        int value = current != null ? current.getRepeatCount() : 0;
        return value;
    }

    public final int getRangeMax() {
        AnimationRepeatStrategy current = this.range;
        int value = current != null ? current.getCycleLength() : 0;
        return value;
    }

    public final int getIndicatorValue() {
        AndroidAnimationResource current = this.indicator;
        // Returns -1 until an Android resource has been received.
        int value = current != null ? current.getResourceId() : -1;
        return value;
    }
}
