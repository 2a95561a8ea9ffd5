package com.fenlerix.android.animator.model;

/**
 * Interface defining what is an animatable resource.
 */
public interface AnimationResource {
}
