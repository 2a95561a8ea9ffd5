package com.lordevia.sound;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The tracking aspect calls run() to run the advised body, which calls onVolumeErrorTracked.
 */
public class VolumeErrorTrackingClosure extends AroundClosure {
    public VolumeErrorTrackingClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        CoyoteSoundController.onVolumeErrorTracked();
        return null;
    }
}
