/*
 * Builds an Android ColorStateList step by step. Each addStateColor call turns abstract states
 * into framework state attributes and records them with their colour at the same index of two
 * parallel lists. build copies both lists into the arrays the ColorStateList constructor takes.
 * Entries keep call order, and a ColorStateList uses the first entry whose states all match, so a
 * catch-all entry belongs last.
 */
package com.fenlerix.theme;

import android.content.res.ColorStateList;

import java.util.ArrayList;
import java.util.List;

public class StateListColorBuilder {
    // both list's elements are linked (same indexes constraint)
    private List<int[]> stateSets;
    private List<Integer> colors;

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

    private StateListColorBuilder() {
        stateSets = new ArrayList<>();
        colors = new ArrayList<>();
    }

    public static StateListColorBuilder create() {
        return new StateListColorBuilder();
    }

    /**
     * Each state maps to its attribute id, negated for the NOT_ forms and DISABLED, which a state
     * list reads as "this state must be off". For example, (PRESSED, NOT_CHECKED) yields
     * {state_pressed, -state_checked}. Passing no states also yields an empty set, the same as
     * ALL.
     */
    public StateListColorBuilder addStateColor(int color, State... states) {
        int[] stateSet = new int[states.length];
        int i = 0;

        for(State state : states) {
            // ALL anywhere in the arguments discards the states already converted, so (PRESSED,
            // ALL) still gives the default entry.
            if (state == State.ALL) {
                // an empty stateSet array stands for the default color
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
        stateSets.add(stateSet);
        colors.add(color);
        return this;
    }

    /**
     * Makes a new ColorStateList from all entries added so far, and the builder can still take
     * more entries afterwards.
     */
    public ColorStateList build() {
        int[][] states = new int[stateSets.size()][];
        int i = 0;
        for (int[] stateSet : stateSets) {
            states[i++] = stateSet;
        }

        int j = 0;
        int[] color = new int[colors.size()];
        for (int colorValue : colors) {
            color[j++] = colorValue;
        }

        return new ColorStateList(states, color);
    }
}
