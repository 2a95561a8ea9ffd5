/*
 * Records how the driver answers a proposed reroute and sends the answer as a tracking event.
 * Guidance callbacks keep the time navigation became active and the latest remaining time. A
 * reroute proposal stores the reroute, the proposal time and the destination's favorite, and
 * attaches a callback. When the reroute is accepted or rejected, the callback detaches itself and
 * reports the answer, the response delay, a one-letter destination code, the minutes of navigation
 * before the proposal, the remaining minutes and the minutes saved.
 */
package com.fenlerix.coyote.maps.here.services.reroute;

import android.os.Bundle;

import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity;
import com.fenlerix.coyote.maps.model.guidance.GuidanceStateEntity;
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.reroute.Reroute;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;
import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Duration;

public class TrackingRerouteController implements NavigationService.NavigationListener, GuidanceInfoService.GuidanceEtaServiceListener, GuidanceInfoService.GuidanceStateServiceListener, Controller {

    /**
     * The latest proposed reroute; it is replaced on each proposal and read by the callback when
     * it reports.
     */
    private Reroute reroute;
    private final NavigationService navigationService;
    private final FavoriteRepository favoriteRepository;
    private final TimeService timeService;
    /**
     * The report reads these three times, which must already be set by the guidance and proposal
     * callbacks when a reroute is answered.
     */
    private DateTime proposalTime;
    private DateTime navigationStartTime;
    private Duration remainingTime;
    /**
     * Recreated for each proposal; only the rejection path writes to it.
     */
    private Bundle trackingBundle;
    private Favorite destinationFavorite;

    public TrackingRerouteController(NavigationService navigationService,
                                     GuidanceInfoService guidanceInfoService,
                                     TimeService timeService,
                                     FavoriteRepository favoriteRepository)  {
        this.favoriteRepository = favoriteRepository;
        this.timeService = timeService;
        this.navigationService = navigationService;

        navigationService.addNavigationListener(this);
        guidanceInfoService.addGuidanceEtaListener(this, true);
        guidanceInfoService.addGuidanceStateListener(this, true);
    }

    @Override
    public void onGuidanceEtaChanged(GuidanceEtaEntity guidanceStateEntity) {
        // Null updates keep the last known remaining time.
        if (guidanceStateEntity != null) {
            remainingTime = guidanceStateEntity.getRemainingTime();
        }
    }

    @Override
    public void onGuidanceStateChanged(GuidanceStateEntity guidanceStateEntity) {
        if (guidanceStateEntity == null) {
            return;
        }
        // Only the first active state after an inactive one records a start time, so later active
        // updates in the same navigation do not move it. Any inactive state clears it for the next
        // navigation.
        if (guidanceStateEntity.getState().isNavigationActive() && navigationStartTime == null) {
            navigationStartTime = timeService.getTime();
        }
        if (!guidanceStateEntity.getState().isNavigationActive()) {
            navigationStartTime = null;
        }
    }

    @Override
    public void onRerouteProposed(Reroute reroute) {
        this.reroute = reroute;
        this.reroute.addRerouteListener(new RerouteCallback());
        this.proposalTime = timeService.getTime();
        trackingBundle = new Bundle();
        // Looked up once per proposal; a destination with no favorite gives code "N" in the
        // report.
        destinationFavorite = favoriteRepository.getFavorite(navigationService.getCurrentDestination());
    }

    class RerouteCallback implements Reroute.RerouteListener {

        /**
         * Work is checked before home, so a favorite that is both gives "W"; any other favorite
         * gives "F".
         */
        private String favoriteCode(Favorite favorite) {
            if (favorite == null) {
                return "N";
            }
            if (favorite.isWorkFavorite()) {
                return "W";
            }
            if (favorite.isHomeFavorite()) {
                return "H";
            }
            return "F";
        }

        // body is provided by the tracking aspect
        @TrackEvent("BEST_ROUTE_NEW_PROPOSITION")
        private void trackBestRouteNewProposition(@TrackingAttribute("response") String response,
                        @TrackingAttribute("response_time") String responseTime,
                        @TrackingAttribute("destination") String destination,
                        @TrackingAttribute("RouteStartedTime") String routeStartedTime,
                        @TrackingAttribute("InitialRouteTimeRemaining") String initialRouteTimeRemaining,
                        @TrackingAttribute("NewRouteTimeSaved") String newRouteTimeSaved) {
        }

        @Override
        public void onRerouteAccepted() {
            // Detaches first so that each proposal is reported only once.
            reroute.removeRerouteListener(this);
            // Example: navigation active for 25 minutes at the proposal, accepted 12 seconds
            // later, 18 minutes remaining, 4 minutes saved, home destination gives "YES", "12s",
            // "H", "25Mn", "18Mn", "4Mn".
            trackBestRouteNewProposition("YES",
                timeService.getTime().durationSince(proposalTime).getSeconds() + "s",
                favoriteCode(destinationFavorite),
                proposalTime.durationSince(navigationStartTime).getMinutes() + "Mn",
                remainingTime.getMinutes() + "Mn",
                reroute.getTimeSaved().toMinutes() + "Mn");
        }

        @Override
        public void onRerouteRejected(boolean isTimeout) {
            reroute.removeRerouteListener(this);
            Duration timeSinceProposal = timeService.getTime().durationSince(proposalTime);
            // A timeout stores "0s" in the bundle, while the tracked event below still gets the
            // measured seconds since the proposal.
            trackingBundle.putString("response", isTimeout ? "TIMEOUT" : "NO");
            trackingBundle.putString("response_time", isTimeout ? "0s" : timeSinceProposal.getSeconds() +"s");
            // Same fields as an acceptance, with the answer TIMEOUT or NO.
            trackBestRouteNewProposition(isTimeout ? "TIMEOUT" : "NO",
                    timeSinceProposal.getSeconds() +"s",
                    favoriteCode(destinationFavorite),
                    proposalTime.durationSince(navigationStartTime).getMinutes() + "Mn",
                    remainingTime.getMinutes() + "Mn",
                    reroute.getTimeSaved().toMinutes() + "Mn");
        }
    }
}
