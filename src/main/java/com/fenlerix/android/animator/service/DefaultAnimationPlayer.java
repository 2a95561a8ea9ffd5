package com.fenlerix.android.animator.service;

import com.fenlerix.android.animator.model.SubAnimationDescriptor;

class DefaultAnimationPlayer implements AnimationPlayer {
    private SubAnimationDescriptor descriptor;
    private boolean done;

    DefaultAnimationPlayer(SubAnimationDescriptor descriptor) {
        done = false;
        this.descriptor = descriptor;
    }

    @Override
    public void finish() {
        done = true;
    }

    @Override
    public SubAnimationDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public boolean isDone() {
        // A play-once part is done whenever asked (the animator asks when it completes). A looping
        // part blocks the queue: it is done only after finish().
        return !descriptor.getRepeatStrategy().isRepeating() || done;
    }
}
