/*
 * Contract for loading onboarding messages asynchronously, delivered together as one list in a
 * Single.
 */
package com.fenlerix.android.mobile.activity.galrerio.old;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage;

import io.reactivex.Single;

import java.util.List;

public interface OldDataAccessor {
    Single<List<OldParsedOnboardingMessage>> loadMessages();
}
