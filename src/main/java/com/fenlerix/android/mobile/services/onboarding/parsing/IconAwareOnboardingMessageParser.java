/*
 * Decorates another OnboardingMessageModelParser. Parsing always goes to the delegate first. When
 * the model also implements OnboardingIconHolder, the parsed message is wrapped together with an
 * image loading request built from the model's icon. Models without an icon come back exactly as
 * the delegate returned them.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import com.fenlerix.android.mobile.models.onboarding.DefaulOnboardingMessageImageRecipient;
import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest;
import com.fenlerix.library.onboarding.model.OnboardingMessageModel;
import com.fenlerix.library.onboarding.model.impl.OnboardingIconHolder;

import java.util.HashMap;
import java.util.Map;

public class IconAwareOnboardingMessageParser implements OnboardingMessageModelParser{
    private final OnboardingMessageModelParser delegate;
    private final ImageLoadingFactory imageLoadingFactory;

    public IconAwareOnboardingMessageParser(OnboardingMessageModelParser delegate, ImageLoadingFactory imageLoadingFactory) {
        this.delegate = delegate;
        this.imageLoadingFactory = imageLoadingFactory;
    }

    @Override
    public ParsedOnboardingMessage parse(OnboardingMessageModel model) {
        // Uses a new empty variable map and goes through the two-argument form, so icon wrapping
        // still applies.
        return parse(new HashMap<>(),model);
    }

    @Override
    public ParsedOnboardingMessage parse(Map<String, String> variables, OnboardingMessageModel model) {
        ParsedOnboardingMessage parsedOnboardingMessage = delegate.parse(variables,model);

        // The check is on the model's runtime type, not on the parsed result. The icon value goes
        // to the factory as it is.
        if (model instanceof OnboardingIconHolder) {
            String icon = ((OnboardingIconHolder) model).getIcon();
            // create a loading request for this icon
            ImageLoadingRequest request = imageLoadingFactory.createRequest(icon);
            // The wrapper keeps the delegate's result, so the parsed content travels with the icon
            // request.
            return new DefaulOnboardingMessageImageRecipient(parsedOnboardingMessage, request);
        } else {
            return parsedOnboardingMessage;
        }
    }
}
