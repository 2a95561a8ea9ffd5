package app.onboarding7;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage;
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingTemplateMessageModel;

import io.reactivex.Single;

import java.util.List;

/**
 * Each method returns a Single of onboarding content: the old template list, or the container
 * message.
 */
public interface OnboardingDataSource {

    Single<List<OldOnboardingTemplateMessageModel>> getOldOnboardingTemplates();

    Single<OnboardingContainerMessage> getOnboardingContainer();
}
