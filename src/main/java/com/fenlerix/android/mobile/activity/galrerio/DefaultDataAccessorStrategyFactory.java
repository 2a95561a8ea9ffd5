/*
 * Picks a concrete OnboardingMessagesProvider for each start strategy, handing each one a
 * different subset of the collaborators given to the constructor. The factory holds no state
 * beyond these references, so every createDataAccessor call builds a new accessor that shares the
 * same collaborators.
 */
package com.fenlerix.android.mobile.activity.galrerio;

import com.fenlerix.android.mobile.activity.galrerio.old.OldDataAccessor;
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.models.onboarding.products.Products;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioOperations;

import app.onboarding2.OnboardingListener;
import app.customer.CountryProvider;
import app.onboarding6.OnboardingDataSource;

import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelParser;
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelFilter;

public final class DefaultDataAccessorStrategyFactory implements DataAccessorStrategyFactory {
    /**
     * Despite its name, this holds the parser, and every accessor built here receives it.
     */
    private final OnboardingMessageModelParser dataSource;
    /**
     * Passed only to the DEFAULT accessor.
     */
    private final OnboardingMessageModelFilter productSource;
    /**
     * Passed only to the DEFAULT accessor.
     */
    private final OnboardingListener leafletStore;
    private final CountryProvider preferences;
    /**
     * Used only by the LOGIN accessor.
     */
    private final GalreRioOperations<OnboardingMessageModel, Products, Product> galreRioService;
    private final OnboardingDataSource configService;

    public DefaultDataAccessorStrategyFactory(OnboardingMessageModelParser dataSource, OnboardingMessageModelFilter productSource, OnboardingListener leafletStore, CountryProvider preferences, GalreRioOperations<OnboardingMessageModel, Products, Product> galreRioService, OnboardingDataSource configService) {
        this.dataSource = dataSource;
        this.productSource = productSource;
        this.leafletStore = leafletStore;
        this.preferences = preferences;
        this.galreRioService = galreRioService;
        this.configService = configService;
    }

    @Override
    public OnboardingMessagesProvider createDataAccessor(final Strategy startMode) {
        OnboardingMessagesProvider dataAccessor;

        // A null startMode throws NullPointerException here, since Java switches on an enum by
        // calling its ordinal.
        switch (startMode) {
            case DEFAULT:
                dataAccessor = new OnboardingMessageAccessor(configService, preferences, dataSource, productSource, leafletStore);
                break;
            case LOGIN:
                dataAccessor = new GalreRioDataAccessor(galreRioService, dataSource);
                break;
            // MY_OFFER and DEEP_LINK fall through to the same accessor, so a deep link start loads
            // the same messages as my offers.
            case MY_OFFER:
            case DEEP_LINK:
                dataAccessor = new MyOffersDataAccessor(configService, preferences, dataSource);
                break;
            // Not reachable with the four current constants, but a newly added Strategy ends up
            // here until it gets its own case.
            default:
                throw new IllegalStateException(startMode + " not handled");
        }

        return dataAccessor;
    }

    @Override
    public OldDataAccessor createOldDataAccessor(final Strategy startMode) {
        return null;
    }
}
