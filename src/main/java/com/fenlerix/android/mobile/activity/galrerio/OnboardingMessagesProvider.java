/*
 * Contract for loading parsed onboarding messages asynchronously, as one RxJava Single that emits
 * the whole list.
 */
package com.fenlerix.android.mobile.activity.galrerio;

import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage;

import io.reactivex.Single;

import java.util.List;

public interface OnboardingMessagesProvider {

    Single<List<ParsedOnboardingMessage>> loadOnboardingMessages();
}
