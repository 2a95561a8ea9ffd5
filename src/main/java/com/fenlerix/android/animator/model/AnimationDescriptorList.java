package com.fenlerix.android.animator.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The descriptors a sequence animation view can show, in the order given (data binding passes
 * one list as a single variable). A state name is looked up among them by
 * {@link AnimationDescriptor#getName()}; the first match wins.
 */
public final class AnimationDescriptorList {

    private final List<AnimationDescriptor> descriptors;

    /**
     * The list is copied; a null list gives an empty one.
     */
    public AnimationDescriptorList(List<? extends AnimationDescriptor> descriptors) {
        this.descriptors = descriptors == null
                ? Collections.<AnimationDescriptor>emptyList()
                : Collections.unmodifiableList(new ArrayList<AnimationDescriptor>(descriptors));
    }

    /**
     * Unmodifiable.
     */
    public List<AnimationDescriptor> getDescriptors() {
        return descriptors;
    }

    public int size() {
        return descriptors.size();
    }

    public boolean isEmpty() {
        return descriptors.isEmpty();
    }
}
