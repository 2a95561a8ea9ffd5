/*
 * Holds a button's action code, highlight flag and value map exactly as given to the constructor,
 * and returns them unchanged through the OnboardingButton getters. The map is taken as a HashMap
 * but handed out as a Map. It is stored by reference, not copied, and null is accepted.
 */
package com.fenlerix.library.onboarding.model.impl;

import com.fenlerix.library.onboarding.model.OnboardingButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Button implementation.
 */
public class OnboardingButtonImpl implements OnboardingButton {

    private int mAction;
    private boolean mIsHighlighted;
    private HashMap<String, String> mValues;

    public OnboardingButtonImpl(int action, boolean isHighlighted, HashMap<String, String> values) {
        mAction = action;
        mIsHighlighted = isHighlighted;
        mValues = values;
    }

    @Override
    public int getAction() {
        return mAction;
    }

    @Override
    public Map<String, String> getValue() {
        return mValues;
    }

    @Override
    public boolean isHighlighted() {
        return mIsHighlighted;
    }
}
