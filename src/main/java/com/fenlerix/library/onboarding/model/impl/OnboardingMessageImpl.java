/*
 * Holds a template's ID, its list of message models and its models keyed by home country. All
 * three are stored by reference from the constructor and returned unchanged by the getters.
 * Nothing ties the map's values to the list, and null arguments are not rejected.
 */
package com.fenlerix.library.onboarding.model.impl;

import com.fenlerix.library.onboarding.model.OnboardingMessageModel;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;

import java.util.List;
import java.util.Map;

/**
 * Template message implementation.
 */
public class OnboardingMessageImpl implements OnboardingTemplateMessage {

    private String mId;
    private List<OnboardingMessageModel> mModels;
    private Map<String, OnboardingMessageModel> mHomeCountries;

    public OnboardingMessageImpl(String id, List<OnboardingMessageModel> models, Map<String, OnboardingMessageModel> homeCountries) {
        mId = id;
        mModels = models;
        mHomeCountries = homeCountries;
    }

    @Override
    public Map<String, OnboardingMessageModel> getHomeCountries() {
        return mHomeCountries;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public List<OnboardingMessageModel> getModels() {
        return mModels;
    }

    @Override
    public String toString() {
        // Builds a debug string with the ID in single quotes, while the list and the map render
        // through their own toString.
        return "OnboardingMessageImpl{" +
                "mId='" + mId + '\'' +
                ", mModels=" + mModels +
                ", mHomeCountries=" + mHomeCountries +
                '}';
    }
}
