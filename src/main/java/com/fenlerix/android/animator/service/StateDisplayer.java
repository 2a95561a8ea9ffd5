package com.fenlerix.android.animator.service;

import com.fenlerix.android.animator.model.AnimationDescriptor;
import com.fenlerix.android.animator.model.AnimationRepeatStrategy;
import com.fenlerix.android.animator.model.SubAnimationDescriptor;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class displaying states by playing their animation descriptors through an {@link Animator}.
 * Usage:
 *
 * setDescriptors
 * setStartState
 * showState for each state
 *
 * The start state must be found, except if the descriptor list is empty.
 */
public class StateDisplayer {

    private Logger logger = LoggerFactory.getLogger("StateDisplayer");

    private Animator animator;

    private List<AnimationDescriptor> descriptors = new ArrayList<>();
    private boolean animated = false;
    private boolean paused = false;

    private AnimationDescriptor startDescriptor;
    private AnimationDescriptor currentDescriptor;

    public StateDisplayer(Animator animator) {
        this.animator =  animator;
    }

    public void resume(){
        paused = false;
    }

    public void pause(){
        paused = true;
    }


    /**
     * Play the end interval of the current descriptor, then the intervals of the next one
     * @param next descriptor to display
     * @param immediate true to start the first sub animation instead of enqueuing it
     */
    private void displayDescriptor(AnimationDescriptor next, boolean immediate) {
        // Queued looping parts are dropped first, so the end interval is not stuck behind an
        // endless loop.
        animator.stop();
        if (currentDescriptor != null && currentDescriptor.getEndInterval() != null) {
            SubAnimationDescriptor endAnim = new SubAnimationDescriptor(currentDescriptor.getEndInterval(), AnimationRepeatStrategy.once(), currentDescriptor.getResource());
            // Only the first sub animation built here may use start, which clears the queue; every
            // later one is enqueued to keep the order end, main, loop.
            if (immediate) {
                animator.start(endAnim);
            } else {
                animator.enqueue(endAnim);
            }
            immediate = false;
        }
        // With next null, only the current end interval is queued and the current descriptor
        // becomes null.
        this.currentDescriptor = next;
        if (next != null) {
            if (this.currentDescriptor.getMainInterval() != null) {
                SubAnimationDescriptor mainanim = new SubAnimationDescriptor(currentDescriptor.getMainInterval(), AnimationRepeatStrategy.once(), currentDescriptor.getResource());
                if (immediate) {
                    animator.start(mainanim);
                } else {
                    animator.enqueue(mainanim);
                }
                immediate = false;
            }
            if (this.currentDescriptor.getStartInterval() != null) {
                SubAnimationDescriptor loopAnim = new SubAnimationDescriptor(currentDescriptor.getStartInterval(), AnimationRepeatStrategy.infinite(), currentDescriptor.getResource());
                if (immediate) {
                    animator.start(loopAnim);
                } else {
                    animator.enqueue(loopAnim);
                }
            }
        }
    }

    /**
     * Replace descriptors with an other list
     * @param descriptors list of descriptors to play on this state
     */
    public void setDescriptors(List<AnimationDescriptor> descriptors) {
        // The list is copied; null leaves it empty. Set descriptors before setStartState, because
        // that lookup reads this list.
        this.descriptors.clear();
        if (descriptors != null) {
            this.descriptors.addAll(descriptors);
        }
    }


    /**
     * Change state to the one called as parameter.
     * @param state the state to display.
     */
    public void showState(String state) {
        AnimationDescriptor startState = null;
        boolean fromStartState = false;
        // The first descriptor with a matching name wins; an unknown state gives null.
        AnimationDescriptor next = StreamSupport
                .stream(descriptors)
                .filter(descriptor -> descriptor.getName().equals(state))
                .findFirst()
                .orElse(null);
        // Pausing only suppresses the detour through the start state; it does not stop the display
        // itself.
        if (startDescriptor != null && !paused) {
            startState = startDescriptor;
            // The start state is passed through only when the target state exists.
            fromStartState = next != null;
        }
        if(fromStartState){
            // The start state is enqueued, never started, so whatever is playing can finish its
            // end interval first.
            displayDescriptor(startState,false);
        }
        // The first part starts immediately only when animated and no start-state detour was
        // queued; otherwise it is appended.
        displayDescriptor(next, !fromStartState && animated);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * Mark the given state as a start state.
     * @param state the start state to display
     */
    public void setStartState(String state) {
        AnimationDescriptor notification = StreamSupport
                .stream(descriptors)
                .filter(descriptor -> descriptor.getName().equals(state))
                .findFirst()
                .orElse(null);
        // With an empty list any name is accepted and no start state is kept; otherwise an unknown
        // name throws.
        if ( !descriptors.isEmpty() && notification == null){
            throw new IllegalArgumentException(state + " not found, start animation must be present in list");
        }
        startDescriptor = notification;
    }
}
