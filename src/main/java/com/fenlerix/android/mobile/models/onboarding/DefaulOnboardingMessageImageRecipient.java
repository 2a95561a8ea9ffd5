/*
 * Decorates a parsed onboarding message with an ImageLoadingRequest. Text, buttons and canvas are
 * forwarded to the wrapped delegate. The image request comes from the constructor, and the two
 * highlight flags are derived from the delegate's buttons.
 */
package com.fenlerix.android.mobile.models.onboarding;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest;
import com.fenlerix.library.onboarding.model.OnboardingButton;

public class DefaulOnboardingMessageImageRecipient implements ParsedOnboardingMessage, OnboardingMessageImageRecipient {


    /**
     * Every getter calls the delegate on each access and nothing is cached, so values always
     * reflect the delegate's current answers.
     */
    private final ParsedOnboardingMessage mDelegate;
    private final ImageLoadingRequest mImageLoadingRequest;

    public DefaulOnboardingMessageImageRecipient(ParsedOnboardingMessage delegate,ImageLoadingRequest request) {
        mDelegate = delegate;
        mImageLoadingRequest = request;
    }

    @Override
    public OnboardingButton getButton1() {
        return mDelegate.getButton1();
    }

    @Override
    public String getButton1Text() {
        return mDelegate.getButton1Text();
    }

    @Override
    public OnboardingButton getButton2() {
        return mDelegate.getButton2();
    }

    @Override
    public String getButton2Text() {
        return mDelegate.getButton2Text();
    }

    @Override
    public CanvasId getCanvas() {
        return mDelegate.getCanvas();
    }

    @Override
    public String getDescription() {
        return mDelegate.getDescription();
    }

    @Override
    public ImageLoadingRequest getImageLoadingRequest() {
        // The one value not taken from the delegate.
        return mImageLoadingRequest;
    }

    @Override
    public String getSubtitle() {
        return mDelegate.getSubtitle();
    }

    @Override
    public String getTitle() {
        return mDelegate.getTitle();
    }

    @Override
    public boolean isButtonOneHighlighted() {
        // A missing button counts as not highlighted rather than causing a null dereference.
        return getButton1() !=null && getButton1().isHighlighted();
    }

    @Override
    public boolean isButtonTwoHighlighted() {
        // Same rule as button one: null gives false.
        return getButton2() !=null && getButton2().isHighlighted();
    }
}
