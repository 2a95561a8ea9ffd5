package app.onboarding6;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage;
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingTemplateMessageModel;

import io.reactivex.Single;

import java.util.List;

/**
 * Supplies onboarding content as two independent one-shot RxJava streams: the template message
 * list and the container message.
 */
public interface OnboardingDataSource {
    Single<List<OnboardingTemplateMessageModel>> templateMessages();

    Single<OnboardingContainerMessage> containerMessages();
}
