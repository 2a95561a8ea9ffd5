/*
 * Gson model for one onboarding button. The JSON keys "action", "value" and "highlighted" map to
 * the fields, the getters expose them through OnboardingButton, and the setters allow a button to
 * be built in code.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet;

import com.fenlerix.library.onboarding.model.OnboardingButton;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class OnboardingButtonResponse implements OnboardingButton {

    /**
     * An absent "action" key leaves the int default of 0.
     */
    @SerializedName("action")
    private int mAction;
    /**
     * When "value" is absent this stays null, and getValue returns null.
     */
    @SerializedName("value")
    private HashMap<String, String> mValue;

    /**
     * An absent "highlighted" key leaves false.
     */
    @SerializedName("highlighted")
    private boolean mHighlighted;

    @Override
    public int getAction() {
        return mAction;
    }

    @Override
    public Map<String, String> getValue() {
        // The stored map itself is returned, so changes made through it change this button.
        return mValue;
    }

    @Override
    public boolean isHighlighted() {
        return mHighlighted;
    }

    public void setAction(int action) {
        mAction = action;
    }

    public void setHighlighted(boolean highlighted) {
        mHighlighted = highlighted;
    }

    public void setValue(HashMap<String, String> value) {
        mValue = value;
    }

    @Override
    public String toString() {
        return new StringBuilder("Button{mAction=").append(mAction)
                .append(", mValue=").append(mValue)
                .append(", mHighlighted=").append(mHighlighted)
                .append('}')
                .toString();
    }
}
