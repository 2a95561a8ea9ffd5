/*
 * Holds the first onboarding step in four final fields set by the constructor. The getters return
 * each value exactly as passed, so a second text given as null comes back null and must be checked
 * by callers. getName is the member OnboardingPage declares.
 */
package com.fenlerix.android.mobile.onboarding;

/**
 * First onboarding step: a title, a text and an optional second text.
 */
public class WelcomePage implements OnboardingPage {
    private final String name;
    private final String title;
    private final String text;
    private final String secondText;

    public WelcomePage(String name, String title, String text, String secondText) {
        this.name = name;
        this.title = title;
        this.text = text;
        this.secondText = secondText;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getSecondText() {
        return secondText;
    }

    @Override
    public String getName() {
        return name;
    }
}
