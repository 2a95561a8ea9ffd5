package com.fenlerix.android.mobile.activity.galrerio;

import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage;

import io.reactivex.v_2;

import java.util.List;

/**
 * Source of parsed onboarding messages; each start strategy gets its own implementation.
 */
public interface OnboardingMessagesProvider {

    v_2<List<ParsedOnboardingMessage>> loadOnboardingMessages();
}
