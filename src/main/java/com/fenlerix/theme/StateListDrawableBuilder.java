/*
 * Builds an Android StateListDrawable by turning each call's abstract states into framework state
 * attributes and adding the drawable under them at once. The same instance gathers every entry and
 * is what build returns. Entries keep call order and the first one matching a view's state is
 * used, so a default drawable added with ALL should come last.
 */
package com.fenlerix.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateListDrawableBuilder {
    public enum State {
        ALL,
        NOT_PRESSED,
        PRESSED,
        NOT_CHECKED,
        CHECKED,
        NOT_FOCUSED,
        FOCUSED,
        NOT_SELECTED,
        SELECTED,
        ENABLED,
        DISABLED,
        NOT_HIGHLIGHT,
        HIGHLIGHT
    }
    private final StateListDrawable drawable = new StateListDrawable();

    private StateListDrawableBuilder() {
    }

    public static StateListDrawableBuilder create() {
        return new StateListDrawableBuilder();
    }


    /**
     * NOT_ states and DISABLED become negated attribute ids, meaning that state must be off. For
     * example, (FOCUSED, DISABLED) gives {state_focused, -state_enabled}. Passing no states also
     * gives the empty default set.
     */
    public StateListDrawableBuilder addState(Drawable stateDrawable, State... states) {
        int[] stateSet = new int[states.length];
        int i = 0;

        for(StateListDrawableBuilder.State state : states) {
            // ALL overrides every other state given with it, whatever its position.
            if (state == StateListDrawableBuilder.State.ALL) {
                // StateListDrawable accepts - an empty stateSet array for default drawable
                stateSet = new int[0];
                break;
            }
            int attr;
            switch (state) {
                case NOT_PRESSED:
                    attr = -android.R.attr.state_pressed;
                    break;
                case PRESSED:
                    attr = android.R.attr.state_pressed;
                    break;
                case NOT_CHECKED:
                    attr = -android.R.attr.state_checked;
                    break;
                case CHECKED:
                    attr = android.R.attr.state_checked;
                    break;
                case NOT_FOCUSED:
                    attr = -android.R.attr.state_focused;
                    break;
                case FOCUSED:
                    attr = android.R.attr.state_focused;
                    break;
                case NOT_SELECTED:
                    attr = -android.R.attr.state_selected;
                    break;
                case SELECTED:
                    attr = android.R.attr.state_selected;
                    break;
                case ENABLED:
                    attr = android.R.attr.state_enabled;
                    break;
                case DISABLED:
                    attr = -android.R.attr.state_enabled;
                    break;
                case NOT_HIGHLIGHT:
                    attr = -android.R.attr.state_active;
                    break;
                case HIGHLIGHT:
                    attr = android.R.attr.state_active;
                    break;
                default:
                    attr = -1;
            }
            stateSet[i++] = attr;
        }
        drawable.addState(stateSet, stateDrawable);
        return this;
    }

    /**
     * Returns the one drawable every addState call fed, not a copy, so later addState calls still
     * change it.
     */
    public StateListDrawable build() {
        return drawable;
    }
}
