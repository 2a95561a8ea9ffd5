package com.fenlerix.android.animator.model;

/**
 * An Animation resource, wrapping android's resources ids.
 */
public class AndroidAnimationResource implements AnimationResource {

    private final int resourceId;

    /**
     * Constructor with frame sequence resource id
     *
     * @param resourceId android resource id
     */
    public AndroidAnimationResource(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Return the stored android resource id.
     *
     * @return resource id
     */
    public int getResourceId() {
        return resourceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality and hash rest only on the Android resource id, so two wrappers of one id are
        // interchangeable.
        if (!(o instanceof AndroidAnimationResource)) return false;

        AndroidAnimationResource that = (AndroidAnimationResource) o;

        return resourceId == that.resourceId;
    }

    @Override
    public int hashCode() {
        return resourceId;
    }
}
