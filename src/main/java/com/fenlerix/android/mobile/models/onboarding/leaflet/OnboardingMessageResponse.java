/*
 * Gson model for one onboarding message. It holds two buttons, title, subtitle and description as
 * string-to-string maps, and an integer canvas, and exposes them through OnboardingMessageModel.
 * The labels are returned as raw maps, so whoever reads them decides what the keys mean.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet;

import com.fenlerix.library.onboarding.model.OnboardingButton;
import com.fenlerix.library.onboarding.model.OnboardingMessageModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class OnboardingMessageResponse implements OnboardingMessageModel {

    // Buttons
    @SerializedName("button1")
    private OnboardingButtonResponse mButtonOne;
    /**
     * Either button stays null when its key is absent, and its getter then returns null.
     */
    @SerializedName("button2")
    private OnboardingButtonResponse mButtonTwo;

    // Labels
    @SerializedName("title")
    private Map<String, String> mTitle;
    /**
     * Each label map is null when its key is missing from the JSON.
     */
    @SerializedName("subtitle")
    private Map<String, String> mSubtitle;
    @SerializedName("description")
    private Map<String, String> mDescription;

    // Canvas
    @SerializedName("canvas")
    private int mCanvas;

    @Override
    public OnboardingButton getButtonOne() {
        return mButtonOne;
    }

    @Override
    public OnboardingButton getButtonTwo() {
        return mButtonTwo;
    }

    @Override
    public int getCanvas() {
        // An absent "canvas" key leaves 0.
        return mCanvas;
    }

    @Override
    public Map<String, String> getDescription() {
        return mDescription;
    }

    @Override
    public Map<String, String> getSubtitle() {
        return mSubtitle;
    }

    @Override
    public Map<String, String> getTitle() {
        return mTitle;
    }

    public void setButtonOne(OnboardingButtonResponse buttonOne) {
        mButtonOne = buttonOne;
    }

    public void setButtonTwo(OnboardingButtonResponse buttonTwo) {
        mButtonTwo = buttonTwo;
    }

    public void setCanvas(int canvas) {
        mCanvas = canvas;
    }

    public void setDescription(Map<String, String> description) {
        mDescription = description;
    }

    public void setSubtitle(Map<String, String> subtitle) {
        mSubtitle = subtitle;
    }

    /**
     * Unlike the other label setters this takes a HashMap, so callers holding another Map type
     * must convert first.
     */
    public void setTitle(HashMap<String, String> title) {
        mTitle = title;
    }

    @Override
    public String toString() {
        // Buttons print through OnboardingButtonResponse.toString, so the output nests Button{...}
        // and a null button prints as null. The canvas is printed between subtitle and
        // description.
        return new StringBuilder("OnboardingMessage{mButtonOne=").append(mButtonOne)
                .append(", mButtonTwo=").append(mButtonTwo)
                .append(", mTitle=").append(mTitle)
                .append(", mSubtitle=").append(mSubtitle)
                .append(", mCanvas=").append(mCanvas)
                .append(", mDescription=").append(mDescription)
                .append('}')
                .toString();
    }
}
