/*
 * Builds a Bundle of timing and destination values each time navigation is rerouted. The
 * constructor registers this one object as navigation, ETA and guidance-state listener, so all of
 * its state arrives through callbacks. onStateUpdated records when navigation became active,
 * onEtaUpdated keeps the latest remaining duration, and onReroute combines both with the reroute's
 * own duration and the destination's favorite kind. onReroute reads navigationStartTime and
 * initialTimeRemaining, so it relies on the state and ETA callbacks having run earlier in the same
 * navigation.
 */
package com.fenlerix.android.icoyote.services.tracking;

import android.os.Bundle;

import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.entity.guidance.GuidanceEtaEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceStateEntity;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.TimeService;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceEtaServiceListener;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceStateServiceListener;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.NavigationService.NavigationListener;
import com.fenlerix.coyote.services.map.Reroute;

public class TrackingRerouteController implements Controller, GuidanceEtaServiceListener, GuidanceStateServiceListener, NavigationListener {

    private final NavigationService navigationService;
    private final GuidanceInfoService guidanceInfoService;
    private final FavoriteRepository favoriteRepository;
    /**
     * Time of the most recent reroute, taken from timeService when onReroute runs.
     */
    DateTime routeStartTime;
    /**
     * Latest ETA duration; each non-null ETA update overwrites it, so at reroute time it holds the
     * remaining time last reported before the reroute.
     */
    private Duration initialTimeRemaining;
    /**
     * Null while navigation is inactive; set only by the first active state update, so it marks
     * the start of the current navigation.
     */
    private DateTime navigationStartTime;
    final TimeService timeService;
    Reroute reroute;
    Bundle eventBundle;

    public TrackingRerouteController(NavigationService navigationService, GuidanceInfoService guidanceInfoService, TimeService timeService, FavoriteRepository repository) {
        this.favoriteRepository = repository;
        this.timeService = timeService;
        this.navigationService = navigationService;
        // Listeners are registered here, so callbacks can arrive as soon as construction ends;
        // this class never removes them.
        this.navigationService.addNavigationListener(this);
        this.guidanceInfoService = guidanceInfoService;
        this.guidanceInfoService.addEtaListener(this);
        this.guidanceInfoService.addStateListener(this);
    }

    @Override
    public final void onReroute(Reroute reroute) {
        this.reroute = reroute;
        // Each reroute object gets its own new tracking listener attached.
        this.reroute.addListener(new RerouteTrackingListener());
        routeStartTime = timeService.getCurrentTime();
        eventBundle = new Bundle();

        // Work is tested before home, so a favorite flagged as both is tagged "W", and a
        // destination with no favorite is tagged "N".
        final Favorite favorite = favoriteRepository.getFavoriteByDestination(navigationService.getDestination());
        if(favorite == null) {
            eventBundle.putString("destination", "N"); // New address
        } else if(favorite.isWork()) {
            eventBundle.putString("destination", "W"); // Work
        } else if(favorite.isHome()) {
            eventBundle.putString("destination", "H"); // Home
        } else{
            eventBundle.putString("destination", "F"); // Favorite
        }

        // Elapsed time from navigation start to this reroute: with navigation active since 10:00
        // and a reroute at 10:25, this stores the rounded minutes plus "Mn", for example "25Mn".
        eventBundle.putString("RouteStartedTime", routeStartTime.minus(navigationStartTime).getRoundedMinutes() + "Mn");
        eventBundle.putString("InitialRouteTimeRemaining", initialTimeRemaining.getRoundedMinutes() + "Mn");
        eventBundle.putString("NewRouteTimeSaved", reroute.getDuration().getRoundedMinutes() + "Mn");
    }

    @Override
    public final void onEtaUpdated(GuidanceEtaEntity guidanceEtaEntity) {
        if (guidanceEtaEntity != null) {
            // A null ETA leaves the previous remaining time in place instead of clearing it.
            initialTimeRemaining = guidanceEtaEntity.getDuration();
        }
    }

    @Override
    public final void onStateUpdated(GuidanceStateEntity guidanceStateEntity) {
        // Later active updates don't reset the start, because the time is only stamped while it is
        // still null.
        if (guidanceStateEntity.getNavigationState().isNavigationActive() && navigationStartTime == null) {
            navigationStartTime = timeService.getCurrentTime();
        }
        // Any inactive state clears the start, so the next activation starts timing again from
        // that moment.
        if (!guidanceStateEntity.getNavigationState().isNavigationActive()) {
            navigationStartTime = null;
        }
    }
}
