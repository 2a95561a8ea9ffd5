package com.fenlerix.android.animator.model;

/**
 * Descriptor of animation which will be displayed as one frame sequence.
 */
public class AnimationDescriptor {

    /**
     * The name is the state key that StateDisplayer matches in showState and setStartState.
     */
    private final String name;

    private final AnimationResource resource;
    /**
     * Any interval may be null; StateDisplayer then skips that phase. The main interval plays
     * once, the start interval loops, and the end interval plays when leaving.
     */
    private final AnimationInterval mainInterval;
    private final AnimationInterval startInterval;
    private final AnimationInterval endInterval;

    /**
     * Constructor of AnimationDescriptor
     *
     * @param name     name of the descriptor
     * @param resource animation resource
     * @param main     interval played once when the descriptor is displayed (optional)
     * @param start    interval looped after the main interval (optional)
     * @param end      interval played when another descriptor is displayed (optional)
     */
    public AnimationDescriptor(String name, AnimationResource resource, AnimationInterval main, AnimationInterval start, AnimationInterval end) {
        this.name = name;
        this.resource = resource;
        this.mainInterval = main;
        this.startInterval = start;
        this.endInterval = end;
    }

    /**
     * Access stored resource
     *
     * @return resource
     */
    public AnimationResource getResource() {
        return resource;
    }

    /**
     * Access interval played once when the descriptor is displayed
     */
    public AnimationInterval getMainInterval() {
        return mainInterval;
    }

    /**
     * Access interval looped while the descriptor is displayed
     */
    public AnimationInterval getStartInterval() {
        return startInterval;
    }

    public String getName() {
        return name;
    }

    public AnimationInterval getEndInterval() {
        return endInterval;
    }
}
