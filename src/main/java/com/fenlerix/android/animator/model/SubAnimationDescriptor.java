package com.fenlerix.android.animator.model;

import java.util.Objects;

/**
 * Descriptor of what kind of animation to play on one drawable.
 */
public class SubAnimationDescriptor {

    /**
     * Fields are never reassigned after construction, so equals and hashCode stay stable while the
     * object sits in a queue.
     */
    private AnimationInterval interval;
    private AnimationRepeatStrategy repeatStrategy;
    private AnimationResource resource;

    /**
     * Constructor for sub animation descriptor
     *
     * @param interval       sub animation interval
     * @param repeatStrategy repeat strategy for sub animation to play
     * @param resource       resource to animate
     */
    public SubAnimationDescriptor(AnimationInterval interval, AnimationRepeatStrategy repeatStrategy, AnimationResource resource) {
        this.interval = interval;
        this.repeatStrategy = repeatStrategy;
        this.resource = resource;
    }

    /**
     * Access stored resource.
     *
     * @return resource
     */
    public AnimationResource getResource() {
        return resource;
    }

    public AnimationInterval getInterval() {
        return interval;
    }

    public AnimationRepeatStrategy getRepeatStrategy() {
        return repeatStrategy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubAnimationDescriptor)) return false;
        SubAnimationDescriptor that = (SubAnimationDescriptor) o;
        // DefaultAnimator uses this value equality to decide which change notifications to fire.
        return Objects.equals(interval, that.interval) &&
                Objects.equals(repeatStrategy, that.repeatStrategy) &&
                Objects.equals(resource, that.resource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(interval, repeatStrategy, resource);
    }
}
