package app.onboarding7;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage;
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingTemplateMessageModel;

import io.reactivex.v_2;

import java.util.List;

/**
 * Each method returns a v_2 of onboarding content: the old template list, or the container
 * message.
 */
public interface OnboardingDataSource {

    v_2<List<OldOnboardingTemplateMessageModel>> getOldOnboardingTemplates();

    v_2<OnboardingContainerMessage> getOnboardingContainer();
}
