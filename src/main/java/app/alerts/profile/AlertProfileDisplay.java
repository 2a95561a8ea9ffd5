/*
 * Read-only description of how one alert profile is shown: icon, label, colour, progress bar,
 * panel opening and closing behaviour, which elements appear, the alert type, a restitution id, a
 * priority weight and a display template.
 */
package app.alerts.profile;

import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation;
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay;

import java.util.List;

public interface AlertProfileDisplay {
    String getIconUrl();

    AlertProgressBarBehaviour getProgressBarBehaviour();

    List<ExtraInformation> getInformationToBeDisplayed();

    /**
     * This delay and the closing behaviour below are the guidance counterparts of
     * getAutoClosingDelay and getPanelClosingBehavior.
     */
    int getAutoClosingDelayInGuidance();

    ClosingBehaviour getPanelClosingBehaviorDuringGuidance();

    int getAutoClosingDelay();

    ClosingBehaviour getPanelClosingBehavior();

    OpeningBehaviour getPanelOpeningBehavior();

    boolean shouldDisplayQuarter();

    boolean shouldDisplayPanel();

    boolean shouldDisplayMuteOneClick();

    boolean shouldDisplayDistance();

    boolean shouldDisplayLabel();

    String getLabel();

    int getProgressBarColor();

    int getAlertType();

    int getUserRestitutionId();

    float getPriorityWeight();

    TemplateDisplay getTemplateDisplay();
}
