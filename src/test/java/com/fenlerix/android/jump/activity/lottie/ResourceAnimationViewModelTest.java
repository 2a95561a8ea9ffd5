package com.fenlerix.android.jump.activity.lottie;

import static org.junit.Assert.assertEquals;

import com.fenlerix.android.animator.model.AnimationInterval;

import org.junit.Test;

/**
 * The interval getters give the start and the end of the received interval, in that order.
 */
public class ResourceAnimationViewModelTest {

    @Test
    public void intervalGettersKeepStartAndEnd() {
        ResourceAnimationViewModel viewModel = new ResourceAnimationViewModel();

        viewModel.onIntervalChanged(new AnimationInterval(0.2f, 0.33f));

        assertEquals(0.2f, viewModel.getIntervalStart(), 0.0f);
        assertEquals(0.33f, viewModel.getIntervalEnd(), 0.0f);
    }
}
