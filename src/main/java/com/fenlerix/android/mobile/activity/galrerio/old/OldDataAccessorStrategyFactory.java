/*
 * Picks the onboarding message loader for a given strategy in the old flow, handing each loader
 * the subset of the six injected collaborators it needs. The collaborators are fixed at
 * construction and shared by every loader this factory builds, so two loaders made by one factory
 * read from the same data source and parser.
 */
package com.fenlerix.android.mobile.activity.galrerio.old;

import app.customer.CountryProvider;
import app.onboarding.rules.OnboardingMessageHandler;
import app.onboarding4.OnboardingMessageParser;
import app.onboarding7.OnboardingDataSource;
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelFilter;

import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory;
import com.fenlerix.android.mobile.activity.galrerio.OnboardingMessagesProvider;
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations;

public final class OldDataAccessorStrategyFactory implements DataAccessorStrategyFactory {

    private final OnboardingMessageParser        onboardingRepository;
    private final OnboardingMessageModelFilter   productRepository;
    private final OnboardingMessageHandler purchaseService;
    private final CountryProvider                userRepository;

    private final OldGalreRioOperations legacyStore;
    private final OnboardingDataSource messageProvider;

    public OldDataAccessorStrategyFactory(OnboardingMessageParser onboardingRepository, OnboardingMessageModelFilter productRepository, OnboardingMessageHandler purchaseService, CountryProvider userRepository, OldGalreRioOperations legacyStore, OnboardingDataSource messageProvider) {
        this.onboardingRepository = onboardingRepository;
        this.productRepository = productRepository;
        this.purchaseService = purchaseService;
        this.userRepository = userRepository;
        this.legacyStore = legacyStore;
        this.messageProvider = messageProvider;
    }

    @Override
    public final OnboardingMessagesProvider createDataAccessor(Strategy strategy) {
        return null;
    }

    @Override
    public final OldDataAccessor createOldDataAccessor(Strategy strategy) {
        // Each call builds a new loader, and DEEP_LINK falls through to the MY_OFFER case, so both
        // get the same three-argument loader. A null strategy makes the switch throw
        // NullPointerException, and an enum constant without a case reaches the
        // IllegalStateException below.
        switch(strategy) {
            case DEFAULT:
                // DEFAULT is the only strategy whose loader also receives the message model filter
                // and the message handler.
                return new OldOnboardingMessageAccessor(messageProvider, userRepository, onboardingRepository, productRepository, purchaseService);
            case MY_OFFER:
            case DEEP_LINK:
                return new OldMyOffersDataAccessor(messageProvider, userRepository, onboardingRepository);
            // LOGIN is the only strategy that reads from the OldGalreRioOperations store instead
            // of the message data source.
            case LOGIN:
                return new OldGalreRioDataAccessor(legacyStore, onboardingRepository);
        }
        throw new IllegalStateException(strategy + " not handled");
    }
}
