/*
 * Turns an alerting profile source into the alerting profile facade. The constructor subscribes to
 * two observable lists, alert event types and user event types, and the cached state is rebuilt
 * each time either one emits. Alert event types become a map from type id to restitution id to
 * wrapped profile, and profile listeners are notified afterwards. User event types become a
 * weight-sorted list of declaration models, and user event alert listeners are notified
 * afterwards. getAlertEventProfile skips the cache and queries the source directly. Observer
 * errors are only logged.
 */
package com.fenlerix.android.service.alertingprofile;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.fenlerix.android.icoyote.services.declaration.UserEventTypeWrapper;
import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyote.services.alertingprofile.AlertEventProfile;
import com.fenlerix.coyote.services.alertingprofile.AlertEventProfileListener;
import com.fenlerix.coyote.services.alertingprofile.AlertingProfileFacade;
import com.fenlerix.coyote.services.declaration.UserEventAlertListener;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;
import com.fenlerix.libraries.alertingprofile.AlertEventType;
import com.fenlerix.libraries.alertingprofile.AlertingProfile;
import com.fenlerix.libraries.alertingprofile.UserEventType;
import com.fenlerix.libraries.alertingprofile.UserRestitution;
import com.fenlerix.libraries.common.observer.Observer;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAlertingProfileFacade implements AlertingProfileFacade {
    private static Logger LOGGER = LoggerFactory.getLogger("AlertingProfileFacade");

    // fields
    private AlertingProfile alertingProfile;
    /**
     * Replaced as a whole on each user event type update rather than changed in place. It starts
     * empty, so listeners added early are not called until the first update.
     */
    private List<UserEventAlertModel> userEventAlertModels;
    private List<UserEventAlertListener> userEventAlertListeners;
    private Map<Integer /* AlertEventType id */, Map<Integer /* UserRestitutionId */, AlertEventProfile>> alertEventProfilesByType;
    /**
     * Each of these listeners is called once after every alert event type update.
     */
    private List<AlertEventProfileListener> alertEventProfileListeners;
    private final FallbackProfileFactory fallbackProfileFactory;

    public DefaultAlertingProfileFacade(AlertingProfile alertingProfile, FallbackProfileFactory fallbackProfileFactory) {
        this.userEventAlertModels = new ArrayList<>();
        this.userEventAlertListeners = new ArrayList<>();
        this.alertEventProfilesByType = new HashMap<>();
        this.alertEventProfileListeners = new SafelyIterableArrayList<>();
        this.alertingProfile = alertingProfile;
        this.fallbackProfileFactory = fallbackProfileFactory;

        // subscribe to updates
        alertingProfile.getAlertEventTypeListObservable().subscribe(new AlertEventTypeListObserver(this));
        // Both subscriptions happen after all collections exist, so an emission delivered during
        // subscribe finds them ready.
        alertingProfile.getUserEventTypeListObservable().subscribe(new UserEventTypeListObserver(this));
    }

    @Override
    public void addUserEventAlertListener(UserEventAlertListener alertListener) {
        userEventAlertListeners.add(alertListener);
        // A listener added after models exist is called at once instead of waiting for the next
        // update. If the filtered list is empty, the listener is only called on later updates.
        if (!userEventAlertModels.isEmpty()) { alertListener.onUserEventAlertsChanged(); }
    }

    /**
     * Returns the map of AlertEventProfile indexed by alert type ids and user restitutions ids
     */
    @Override
    public Map<Integer, Map<Integer, AlertEventProfile>> getAlertEventProfiles() {
        // Returns the live map, which handleNewAlertEventTypes changes in place, not a copy.
        return alertEventProfilesByType;
    }

    @VisibleForTesting
    void handleNewUserEventTypes(List<UserEventType> userEventTypes) {
        // A null emission is ignored and notifies nobody. An empty list still replaces the models
        // and notifies listeners.
        if(userEventTypes == null) { return; }
        LOGGER.debug("handleNewUserEventTypes " + userEventTypes.size());
        // Keeps only types with a declaration display at index 0, wraps that display, and sorts by
        // weight, highest first. For example, weights 0.2, 0.9 and 0.5 come out as 0.9, 0.5, 0.2.
        userEventAlertModels = StreamSupport.stream(userEventTypes)
                .filter(userEventType -> {
                    return userEventType.getDeclarationDisplay(0) != null;
                })
                .map(userEventType -> {
                    return new UserEventTypeWrapper(userEventType.getId(), userEventType.getDeclarationDisplay(0));
                })
                .sorted((m1, m2) -> Float.compare(m2.getWeight(), m1.getWeight()))
                .collect(Collectors.toList());

        for (UserEventAlertListener alertListener : userEventAlertListeners) {
            alertListener.onUserEventAlertsChanged();
        }
    }

    @Override
    public List<UserEventAlertModel> getUserEventAlertModels() {
        // Builds a new list on each call. It keeps the weight order and drops models that are not
        // declarable.
        return StreamSupport.stream(userEventAlertModels).filter(UserEventAlertModel::isDeclarable)
                .collect(Collectors.toList());
    }

    /**
     * Return the alert event profile for the passed alert type and the configured user restitution id.
     * If there is no alert profile returned by alerting profile API
     * a fallback profile managed by AlertingProfileFacade will be returned
     */
    @Override
    public AlertEventProfile getAlertEventProfile(@NonNull AlertType alertType, int userRestitutionId) {
        int alertTypeId = alertType.getId();
        // Asks the source directly instead of reading alertEventProfilesByType, so it works for
        // types that have not been emitted or have no display profile. The wrapper receives the
        // fallback factory either way.
        UserRestitution userRestitution = alertingProfile.getAlertProfile(
                alertTypeId,
                userRestitutionId
        );
        LOGGER.debug("getAlertEventProfile " + alertTypeId + " - userRestitutionID: " + userRestitutionId);
        return new AlertEventTypeWrapper(alertTypeId, userRestitution, fallbackProfileFactory);
    }

    @VisibleForTesting
    void handleNewAlertEventTypes(List<AlertEventType> alertEventTypes) {
        if (alertEventTypes == null) { return; }
        // Each emitted type gets a fresh inner map that replaces the old one under its id. The
        // outer map is never cleared, so types missing from a later emission keep their earlier
        // entries. For example, if the first emission has types 1 and 2 and the second has only
        // type 1, type 2's profiles stay.
        for (AlertEventType alertEventType : alertEventTypes) {
            int alertEventTypeId = alertEventType.getId();
            Map<Integer, AlertEventProfile> profilesForType = new HashMap<>();
            for (Integer userRestitution : alertEventType.getUserRestitutionMap().keySet()) {
                UserRestitution restitution = alertEventType.getUserRestitution(userRestitution);
                // Restitutions that are null or lack a display profile are skipped. A type where
                // every restitution is skipped still gets an empty inner map.
                boolean hasDisplayProfile = restitution != null && restitution.getAlertDisplayProfile() != null;
                if (hasDisplayProfile) {
                    profilesForType.put(
                            userRestitution,
                            new AlertEventTypeWrapper(
                                alertEventTypeId,
                                alertEventType.getUserRestitution(userRestitution),
                                    fallbackProfileFactory
                            )
                    );
                }
            }
            alertEventProfilesByType.put(alertEventTypeId, profilesForType);
        }
        // Listeners are notified once per emission, after every type has been stored, even when
        // the list was empty.
        for (AlertEventProfileListener alertEventProfileListener : alertEventProfileListeners) {
            alertEventProfileListener.onProfileChanged();
        }
    }

    /**
     * Forwards each emitted list to the facade. Errors are only logged and completion does
     * nothing, so the cache keeps the last emitted state.
     */
    private static class AlertEventTypeListObserver implements Observer<List<AlertEventType>> {

        private DefaultAlertingProfileFacade facade;

        AlertEventTypeListObserver(DefaultAlertingProfileFacade facade) {
            this.facade = facade;
        }
        @Override
        public void onNext(List<AlertEventType> alertEventTypes) {
            facade.handleNewAlertEventTypes(alertEventTypes);
        }

        @Override
        public void onError(@NotNull String error) {
            LOGGER.error("Error retrieving alertEventTypes : " + error);
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Same forwarding as the alert event observer, but for user event types.
     */
    private static class UserEventTypeListObserver implements Observer<List<UserEventType>> {
        private DefaultAlertingProfileFacade facade;

        UserEventTypeListObserver(DefaultAlertingProfileFacade facade) {
            this.facade = facade;
        }

        @Override
        public void onNext(List<UserEventType> userEventTypes) {
            facade.handleNewUserEventTypes(userEventTypes);
        }

        @Override
        public void onError(@NotNull String error) {
            LOGGER.error("Error retrieving userEventTypes : " + error);
        }

        @Override
        public void onComplete() { }
    }
}
