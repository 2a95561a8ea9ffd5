/*
 * Carries the display data for one onboarding message: two buttons, per-language title, subtitle
 * and description maps, a canvas code and an icon string. The constructor stores each argument as
 * given, with no checks or copies, and each getter returns its field. The class implements
 * OnboardingIconHolder as well as OnboardingMessageModel, so the icon can be reached only by
 * callers that treat the object as an OnboardingIconHolder.
 */
package com.fenlerix.library.onboarding.model.impl;

import com.fenlerix.library.onboarding.model.OnboardingButton;
import com.fenlerix.library.onboarding.model.OnboardingMessageModel;

import java.util.Map;

/**
 * Template message model implementation.
 */
public class OnboardingMessageModelImpl implements OnboardingMessageModel, OnboardingIconHolder {

    private OnboardingButton mButtonOne;
    private OnboardingButton mButtonTwo;
    private Map<String, String> mTitle;
    private Map<String, String> mSubtitle;
    private Map<String, String> mDescription;
    private int mCanvas;
    /**
     * Not part of OnboardingMessageModel; it is read only through getIcon from
     * OnboardingIconHolder.
     */
    private String mIcon;

    /**
     * Any argument may be null. A null button or map is stored and later returned as is by its
     * getter.
     */
    public OnboardingMessageModelImpl(OnboardingButton buttonOne,
                                      OnboardingButton buttonTwo,
                                      Map<String, String> title,
                                      Map<String, String> subtitle,
                                      Map<String, String> description,
                                      int canvas,
                                      String icon) {
        mButtonOne = buttonOne;
        mButtonTwo = buttonTwo;
        mTitle = title;
        mSubtitle = subtitle;
        mDescription = description;
        mCanvas = canvas;
        mIcon = icon;
    }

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
        return mCanvas;
    }

    @Override
    public Map<String, String> getDescription() {
        return mDescription;
    }

    @Override
    public String getIcon() {
        return mIcon;
    }

    @Override
    public Map<String, String> getSubtitle() {
        return mSubtitle;
    }

    @Override
    public Map<String, String> getTitle() {
        return mTitle;
    }
}
