package com.fenlerix.coyote.services.alertingprofile;

import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyote.services.declaration.UserEventAlertListener;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;

import java.util.List;
import java.util.Map;

/**
 * Alerting profile service
 */
public interface AlertingProfileFacade {

    /**
     * Alert Event Profile for alert and profile keys
     * @param alertType AlertType key
     * @param currentProfileKey profile key
     * @return AlertEventProfile for key values
     */
    AlertEventProfile getAlertEventProfile(AlertType alertType, int currentProfileKey);

    /**
     * returns map of alert event profiles  key : profile key value : map of event type key : event profile
     * @return  the map of Alert Event Profile
     */
    Map<Integer, Map<Integer, AlertEventProfile>> getAlertEventProfiles();

    /**
     * get user event alert models
     */
    List<UserEventAlertModel> getUserEventAlertModels();

    /**
     * add a user action Alert listener
     */
    void addUserEventAlertListener(UserEventAlertListener listener);

}
