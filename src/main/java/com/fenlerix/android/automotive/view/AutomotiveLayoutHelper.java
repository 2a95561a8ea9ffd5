/*
 * Holds layout defaults for automotive views, with zero margins and a scale of 1, and an empty
 * marker interface.
 */
package com.fenlerix.android.automotive.view;

import android.view.ViewGroup;

public class AutomotiveLayoutHelper {

    public interface AutomotiveLayoutParams {
    }

    public static class AutomotiveLayoutInfo {
        final ViewGroup.MarginLayoutParams margins;
        float scale;

        public AutomotiveLayoutInfo() {
            margins = new ViewGroup.MarginLayoutParams(0, 0);
            scale = 1f;
        }
    }
}
