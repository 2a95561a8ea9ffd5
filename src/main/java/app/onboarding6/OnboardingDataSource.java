package app.onboarding6;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage;
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingTemplateMessageModel;

import io.reactivex.v_2;

import java.util.List;

public interface OnboardingDataSource {
    /**
     * Stream of onboarding template messages, delivered as a list per emission.
     */
    v_2<List<OnboardingTemplateMessageModel>> templateMessages();

    v_2<OnboardingContainerMessage> containerMessages();
}
