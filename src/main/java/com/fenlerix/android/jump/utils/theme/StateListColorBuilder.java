/*
 * Builds a ColorStateList one color at a time. create gives an empty builder. Each addColor turns
 * its State values into Android state attribute ids, negated for the NOT_ and DISABLED forms, and
 * appends them together with the color. build copies both lists into the arrays ColorStateList
 * takes. Entries keep insertion order, and ColorStateList uses the first state set that matches,
 * so more specific entries should come first.
 */
package com.fenlerix.android.jump.utils.theme;

import android.content.res.ColorStateList;

import java.util.ArrayList;

public final class StateListColorBuilder {
    /**
     * Raw lists kept in parallel with colors: index i of each forms one entry.
     */
    private ArrayList stateSets;
    private ArrayList colors;

    private StateListColorBuilder() {
        stateSets = new ArrayList();
        colors = new ArrayList();
    }

    /**
     * Example: addColor(c, PRESSED, NOT_CHECKED) stores {state_pressed, -state_checked}, which
     * matches a pressed, unchecked view. Calling it with no states stores an empty set, which
     * matches any state.
     */
    public final StateListColorBuilder addColor(int color, State... state) {
        int[] stateResources = new int[state.length];
        for (int i = 0; i < state.length; i++) {
            // ALL matches every state, so the state set is emptied
            if (state[i] == State.ALL) {
                // ALL discards any ids already filled in, so (PRESSED, ALL) also gives the empty,
                // match-anything set.
                stateResources = new int[0];
                break;
            }
            // A null element passes the ALL test and then throws NullPointerException here.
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
                    stateResources[i] =  android.R.attr.state_enabled;
                    break;
                case NOT_HIGHLIGHT:
                    stateResources[i] = -android.R.attr.state_active;
                    break;
                case HIGHLIGHT:
                    stateResources[i] = android.R.attr.state_active;
                    break;
                default:
                    // Every value except ALL has its own case, and ALL leaves the loop first, so
                    // the current enum never reaches this branch.
                    stateResources[i] = -1;
            }
        }

        stateSets.add(stateResources);
        // Stored boxed as an Integer and unboxed again in build.
        colors.add(color);
        return this;
    }

    public static StateListColorBuilder create() {
        return new StateListColorBuilder();
    }

    /**
     * Copies the lists in order, so the state set at index i pairs with the color at index i. The
     * builder keeps its entries and can build again.
     */
    public final ColorStateList build() {
        int[][] stateSets = new int[this.stateSets.size()][];
        for (int i = 0; i < stateSets.length; i++) {
            stateSets[i] = (int[]) this.stateSets.get(i);
        }

        int[] colorValues = new int[this.colors.size()];
        for (int i = 0; i < colorValues.length; i++) {
            colorValues[i] = (int) this.colors.get(i);
        }

        return new ColorStateList(stateSets, colorValues);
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
