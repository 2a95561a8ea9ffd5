/*
 * Builds a StrokeTextView from an AttributeSet that sets android:enabled to false, and checks the
 * view comes out disabled, so its two-argument constructor keeps the standard enabled attribute.
 */
package com.fenlerix.android.view;

import static org.junit.Assert.assertFalse;

import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * StrokeTextView: a view that its layout declares disabled is built, disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class StrokeTextViewTest {

    @Test
    public void aViewDeclaredDisabledIsBuilt() {
        // Only android:enabled is set, so every other attribute the view reads keeps its default.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.enabled, "false").build();

        StrokeTextView view = new StrokeTextView(RuntimeEnvironment.getApplication(), attrs);

        assertFalse(view.isEnabled());
    }
}
