package com.fenlerix.android.mobile.activity.galrerio.old;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage;

import io.reactivex.v_2;

import java.util.List;

/**
 * Source of onboarding messages for the old try-and-buy flow; OldDataAccessorStrategyFactory picks
 * the implementation for each strategy.
 */
public interface OldDataAccessor {
    v_2<List<OldParsedOnboardingMessage>> loadMessages();
}
