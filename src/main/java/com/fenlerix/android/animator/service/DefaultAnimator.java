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

    private AnimationTask currentTask;
    private SubAnimationDescriptor currentDescriptor;
    private Queue<AnimationTask> taskQueue = new LinkedList<>();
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
     * Both repeat and start events try to advance the queue; pause and complete are ignored.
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

        }

        @Override
        public void onStart() {
            playNext();
        }
    }

    /**
     * Play the next animation in Queue.
     */
    private void playNext() {
        // Advances only once the current task is absent or done, so a looping task holds the queue
        // until it reports done.
        if (currentTask == null || currentTask.isDone()) {
            if (taskQueue.isEmpty()) {
                // When nothing is left, the progression callback is added. Start or enqueue from
                // idle removes it again, so each add is paired with one remove.
                progressionProvider.addListener(progressionCallback);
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
        if (currentDescriptor == null
                || (currentDescriptor.equals(next) && !currentDescriptor.getRepeatStrategy().isRepeating())) {
            for (AnimationChangeListener listener : changeListeners) {
                listener.onResourceChanged(next.getResource());
                listener.onIntervalChanged(next.getInterval());
                listener.onRepeatStrategyChanged(next.getRepeatStrategy());
            }
            animGoing = true;
        } else {
            // Example: same resource and interval but moving from once to infinite fires only
            // onRepeatStrategyChanged. If nothing differs, no listener fires and the current
            // descriptor is left as it was.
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
        // Only repeating tasks are dropped from the queue; play-once tasks such as end intervals
        // stay queued and still play.
        Iterator<AnimationTask> iterator = taskQueue.iterator();
        while (iterator.hasNext()) {
            AnimationTask next = iterator.next();
            if (next.getDescriptor().getRepeatStrategy().isRepeating()) {
                iterator.remove();
            }
        }
        if (currentTask != null) {
            currentTask.stop();
        }
    }

    @Override
    public void start(SubAnimationDescriptor subAnimationDescriptor) {
        // Checked before the queue is cleared, so the start notification fires only when coming
        // from idle.
        if (currentTask == null) {//wasn't playing an animation
            progressionProvider.removeListener(progressionCallback);
            notifyAnimatorStart();
        }
        taskQueue.clear();
        // The new task is applied directly, without going through playNext, so it replaces
        // whatever was current.
        currentTask = new SubAnimationTask(subAnimationDescriptor);
        applyDescriptor(currentTask.getDescriptor());
    }

    @Override
    public void enqueue(SubAnimationDescriptor subAnimationDescriptor) {
        AnimationTask task = new SubAnimationTask(subAnimationDescriptor);
        // Added before playNext runs, so an idle animator picks this task up at once.
        taskQueue.add(task);
        if (currentTask == null) {//wasn't playing an animation
            progressionProvider.removeListener(progressionCallback);
            notifyAnimatorStart();
            playNext();
        }
    }

}
