/*
 * Chooses which data accessor strategy factory the container provides, based on a feature check
 * made each time the definition runs. The default factory gets a model parser and the old factory
 * gets the onboarding4 message parser. Both branches build the same language-based key code
 * retriever and rules filter.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.DefaultDataAccessorStrategyFactory
import com.fenlerix.android.mobile.activity.galrerio.old.OldDataAccessorStrategyFactory
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.mobile.services.onboarding.parsing.DefaultOnboardingMessageModelParser
import com.fenlerix.android.mobile.services.onboarding.parsing.LanguageBasedOnboardingKeyCodeRetriever
import featureconfig.ProductionFeatureChecker
import app.onboarding4.DefaultOnboardingMessageParser
import app.onboarding4.OnboardingRulesFilter
import org.koin.core.definition.Definition

/**
 * The checker is resolved and asked at construction, so a later change in the feature's
 * availability does not switch an already built factory.
 */
val DataAccessorStrategyFactoryDefinition: Definition<DataAccessorStrategyFactory> ={
    if (get<FeatureCheckerService>().isFeatureAvailable(ProductionFeatureChecker.instance)) {
        // The messages are parsed by the user's language and filtered by their rules.
        DefaultDataAccessorStrategyFactory(
            DefaultOnboardingMessageModelParser(LanguageBasedOnboardingKeyCodeRetriever(get())),
            OnboardingRulesFilter(get()),
            get(),
            get(),
            get(),
            get()
        )
    } else {
        // This branch runs when the production feature is unavailable and keeps the same
        // six-argument shape as the default one.
        OldDataAccessorStrategyFactory(
            DefaultOnboardingMessageParser(LanguageBasedOnboardingKeyCodeRetriever(get())),
            OnboardingRulesFilter(get()),
            get(),
            get(),
            get(),
            get()
        )
    }
}
