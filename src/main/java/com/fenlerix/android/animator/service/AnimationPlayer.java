/*
 * Declares a player that exposes its SubAnimationDescriptor, reports completion, and can be forced
 * to finish.
 */
package com.fenlerix.android.animator.service;

import com.fenlerix.android.animator.model.SubAnimationDescriptor;

interface AnimationPlayer {
    void finish();
    SubAnimationDescriptor getDescriptor();
    boolean isDone();
}
