/*
 * Holds one onboarding step as three final fields set by the constructor and never changed; the
 * getters return them exactly as passed, null included, and getName is the member OnboardingPage
 * declares.
 */
package com.fenlerix.android.mobile.onboarding;

/**
 * Onboarding step with a title and a description.
 */
public class BasicPage implements OnboardingPage {
    private final String name;
    private final String title;
    private final String description;

    public BasicPage(String name, String title, String description) {
        this.name = name;
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }
}
