/*
 * Builds a StateListDrawable by turning State values into Android state attribute ids, negated for
 * the NOT_ and DISABLED forms, and adding each set with its drawable straight to one instance.
 * build returns that same instance, so a later addState call also changes a drawable already
 * returned. States are matched in the order they were added.
 */
package com.fenlerix.android.jump.utils.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class StateListDrawableBuilder {
    private final StateListDrawable drawable;

    private StateListDrawableBuilder() {
        drawable = new StateListDrawable();
    }

    /**
     * The parameter shadows the field: the drawable here is the one being added, and this.drawable
     * is the one being built.
     */
    public final StateListDrawableBuilder addState(Drawable drawable, State... state) {
        int[] stateResources = new int[state.length];
        for (int i = 0; i < state.length; i++) {
            // ALL matches every state, so the state set is emptied
            if (state[i] == State.ALL) {
                // ALL drops ids already filled in, so (FOCUSED, ALL) gives the empty set, which
                // matches every state. Put it last, or it hides the entries after it.
                stateResources = new int[0];
                break;
            }
            switch (state[i]) {
                case NOT_PRESSED:
                    stateResources[i] = -android.R.attr.state_pressed;
                    break;
                case PRESSED:
                    stateResources[i] = android.R.attr.state_pressed;
                    break;
                case NOT_CHECKED:
                    stateResources[i] = -android.R.attr.state_checked;
                    break;
                case CHECKED:
                    stateResources[i] = android.R.attr.state_checked;
                    break;
                case NOT_FOCUSED:
                    stateResources[i] = -android.R.attr.state_focused;
                    break;
                case FOCUSED:
                    stateResources[i] = android.R.attr.state_focused;
                    break;
                case NOT_SELECTED:
                    stateResources[i] = -android.R.attr.state_selected;
                    break;
                case SELECTED:
                    stateResources[i] = android.R.attr.state_selected;
                    break;
                case DISABLED:
                    stateResources[i] = -android.R.attr.state_enabled;
                    break;
                case ENABLED:
                    stateResources[i] = android.R.attr.state_enabled;
                    break;
                case NOT_HIGHLIGHT:
                    stateResources[i] = -android.R.attr.state_active;
                    break;
                case HIGHLIGHT:
                    stateResources[i] = android.R.attr.state_active;
                    break;
                default:
                    // All values except ALL have a case, and ALL exits the loop first, so the
                    // current enum never reaches this branch.
                    stateResources[i] = -1;
            }
        }

        this.drawable.addState(stateResources, drawable);
        return this;
    }

    public static StateListDrawableBuilder create() {
        return new StateListDrawableBuilder();
    }

    public final StateListDrawable build() {
        return drawable;
    }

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
}
