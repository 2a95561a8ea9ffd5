/*
 * Plays sub animation descriptors one after another from a FIFO queue of AnimationPlayer tasks and
 * reports each step to listeners. start clears the queue and applies its descriptor at once, while
 * enqueue appends and applies only when idle. While anything plays, ProgressionCallback is
 * registered with the progression provider. Its repeat and complete events call playNext, which
 * takes the next queued task once the current one is null or reports done. applyDescriptor sends
 * change listeners only the fields that differ.
 */
package com.fenlerix.android.animator.service;

import com.fenlerix.android.animator.model.AnimationProgressionListener;
import com.fenlerix.android.animator.model.SubAnimationDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Default implementation of an Animator.
 */
public class DefaultAnimator implements Animator {

    private AnimationProgressionProvider progressionProvider;

    /**
     * Player for the step in progress; null means idle, which start and enqueue test to decide
     * whether to register the callback and announce a start.
     */
    private AnimationPlayer currentTask;
    /**
     * Last descriptor pushed to change listeners; each new descriptor is compared with it so that
     * only the differences are sent. It is reset to null when the queue empties.
     */
    private SubAnimationDescriptor currentDescriptor;
    private Queue<AnimationPlayer> taskQueue = new LinkedList<>();
    private List<AnimatorListener> animatorListeners = new ArrayList<>();
    private List<AnimationChangeListener> changeListeners = new ArrayList<>();
    private ProgressionCallback progressionCallback;


    public DefaultAnimator(AnimationProgressionProvider progressionProvider) {
        this.progressionProvider = progressionProvider;
        progressionCallback = new ProgressionCallback();
    }

    private void notifyAnimatorStart() {
        for (AnimatorListener listener : animatorListeners) {
            listener.onAnimationStart();
        }
    }

    /**
     * Repeat and completion events advance the queue: a play-once part is over when it completes,
     * a looping part when it reaches the end of a loop after stop(). Start events are ignored,
     * since they come from the part just applied; pause (a cancel) is ignored too.
     */
    private class ProgressionCallback implements AnimationProgressionListener {

        ProgressionCallback() {
        }


        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {
            playNext();
        }

        @Override
        public void onComplete() {
            playNext();
        }

        @Override
        public void onStart() {

        }
    }

    /**
     * Play the next animation in Queue.
     */
    private void playNext() {
        // A task that does not report done blocks advancing, so a repeat event from such a looping
        // player leaves it playing.
        if (currentTask == null || currentTask.isDone()) {
            if (taskQueue.isEmpty()) {
                // When nothing is left, the progression callback is removed. Start or enqueue from
                // idle adds it again, so each add is paired with one remove.
                progressionProvider.removeListener(progressionCallback);
                currentTask = null;
                currentDescriptor = null;
                for (AnimatorListener listener : animatorListeners) {
                    listener.onAnimationEnd();
                }
            } else {
                currentTask = taskQueue.remove();
                applyDescriptor(currentTask.getDescriptor());
            }
        }
    }

    private void applyDescriptor(SubAnimationDescriptor next) {
        boolean animGoing = false;
        // Sends all three values when nothing was shown before, or when a play-once descriptor is
        // replayed with equal values, even though no field changed.
        if (currentDescriptor == null
                || (currentDescriptor.equals(next) && !currentDescriptor.getRepeatStrategy().isRepeating())) {
            for (AnimationChangeListener listener : changeListeners) {
                listener.onResourceChanged(next.getResource());
                listener.onIntervalChanged(next.getInterval());
                listener.onRepeatStrategyChanged(next.getRepeatStrategy());
            }
            animGoing = true;
        } else {
            // Otherwise each field is compared on its own; for example, current (interval 0..1,
            // infinite, resource A) followed by (interval 0..1, once, resource A) sends only
            // onRepeatStrategyChanged.
            if (!currentDescriptor.getResource().equals(next.getResource())) {
                for (AnimationChangeListener listener : changeListeners) {
                    listener.onResourceChanged(next.getResource());
                }
                animGoing = true;
            }
            if (!currentDescriptor.getInterval().equals(next.getInterval())) {
                for (AnimationChangeListener listener : changeListeners) {
                    listener.onIntervalChanged(next.getInterval());
                }
                animGoing = true;
            }
            if (!currentDescriptor.getRepeatStrategy().equals(next.getRepeatStrategy())) {
                for (AnimationChangeListener listener : changeListeners) {
                    listener.onRepeatStrategyChanged(next.getRepeatStrategy());
                }
                animGoing = true;
            }
        }
        // An equal repeating descriptor changes nothing: currentDescriptor stays the same and no
        // onSubAnimationStarted is sent.
        if (animGoing) {
            this.currentDescriptor = next;
            for (AnimatorListener listener : animatorListeners) {
                listener.onSubAnimationStarted(next);
            }
        }
    }

    @Override
    public void addAnimatorListener(AnimatorListener listener) {
        animatorListeners.add(listener);
    }

    @Override
    public void addAnimationChangeListener(AnimationChangeListener listener) {
        changeListeners.add(listener);
    }

    @Override
    public void removeAnimatorListener(AnimatorListener listener) {
        animatorListeners.remove(listener);
    }

    @Override
    public void stop() {
        // Only looping tasks are dropped; queued play-once tasks stay and still play after the
        // current one.
        Iterator<AnimationPlayer> iterator = taskQueue.iterator();
        while (iterator.hasNext()) {
            AnimationPlayer next = iterator.next();
            if (next.getDescriptor().getRepeatStrategy().isRepeating()) {
                iterator.remove();
            }
        }
        // The current task is finished rather than dropped, and the queue advances on its next
        // repeat or completion event.
        if (currentTask != null) {
            currentTask.finish();
        }
    }

    @Override
    public void start(SubAnimationDescriptor subAnimationDescriptor) {
        // Calling start while already playing skips this step, so onAnimationStart is sent once
        // per run.
        if (currentTask == null) {//wasn't playing an animation
            progressionProvider.addListener(progressionCallback);
            notifyAnimatorStart();
        }
        // Pending tasks are discarded, and the new task replaces currentTask at once, without
        // waiting for the old one to report done.
        taskQueue.clear();
        currentTask = new DefaultAnimationPlayer(subAnimationDescriptor);
        applyDescriptor(currentTask.getDescriptor());
    }

    @Override
    public void enqueue(SubAnimationDescriptor subAnimationDescriptor) {
        AnimationPlayer task = new DefaultAnimationPlayer(subAnimationDescriptor);
        taskQueue.add(task);
        if (currentTask == null) {//wasn't playing an animation
            progressionProvider.addListener(progressionCallback);
            notifyAnimatorStart();
            playNext();
        }
    }

}
