/*
 * A single instance is built by getInstance; it registers an inner follower with the
 * PositioningManager through a weak reference, so each position passes through onPosition, which
 * moves the map and advances the route progress that the distance and time getters read.
 */
package com.here.android.mpa.guidance;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteTta;
import com.here.android.mpa.routing.RoutingError;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.guidance.NavigationManager (not served by any
 * registry); written from the app's calls. It keeps the navigation mode and state the app starts
 * and stops, follows the PositioningManager's positions: it moves the map it is given to each
 * position (in the map update modes other than NONE) and, while navigating, measures the distance
 * left along the route to the next maneuver and the destination, announces each new maneuver and
 * ends the navigation on arrival. There is no traffic, so there is no traffic reroute; and as
 * routes are lines through their waypoints there is nothing to leave, so no reroute either.
 */
public class NavigationManager {
    /** Distance to the destination under which it counts as reached, in metres. */
    private static final double ARRIVAL_METERS = 20;

    public enum Error {
        NONE, GUIDANCE_NOT_READY, POSITIONING_FAILED, NOT_READY, OUT_OF_MEMORY, INVALID_PARAMETERS,
        INVALID_OPERATION, NOT_FOUND, ABORTED, OPERATION_NOT_ALLOWED, INVALID_CREDENTIALS, UNKNOWN
    }

    public enum NavigationMode { NONE, NAVIGATION, SIMULATION, TRACKING }

    public enum NavigationState { IDLE, RUNNING }

    public enum MapUpdateMode { NONE, POSITION, POSITION_ANIMATION, ROADVIEW, ROADVIEW_NOZOOM }

    public enum AudioEvent { MANEUVER, SPEED_LIMIT, SAFETY_SPOT }

    public enum AspectRatio { AR_16x9 }

    public enum RealisticViewMode { DAY, NIGHT }

    public enum TrafficAvoidanceMode { MANUAL }

    public enum NaturalGuidanceMode {}

    public abstract static class NavigationManagerEventListener {
        public void onRunningStateChanged() {
        }

        public void onNavigationModeChanged() {
        }

        public void onEnded(NavigationMode mode) {
        }

        public void onMapUpdateModeChanged(MapUpdateMode mode) {
        }

        public void onRouteUpdated(Route route) {
        }

        public void onCountryInfo(String current, String next) {
        }
    }

    public abstract static class NewInstructionEventListener {
        public void onNewInstructionEvent() {
        }
    }

    public abstract static class RerouteListener {
        public void onRerouteBegin() {
        }

        public void onRerouteEnd(RouteResult routeResult, RoutingError error) {
        }
    }

    public abstract static class TrafficRerouteListener {
        public enum TrafficEnabledRoutingState { ON, OFF }

        public void onTrafficRerouteBegin(TrafficNotification notification) {
        }

        public void onTrafficRerouted(RouteResult routeResult) {
        }

        public void onTrafficRerouteFailed(TrafficNotification notification) {
        }

        public void onTrafficRerouteState(TrafficEnabledRoutingState state) {
        }
    }

    public abstract static class RealisticViewListener {
        public void onRealisticViewNextManeuver(AspectRatio aspectRatio, Image junction, Image signpost) {
        }

        public void onRealisticViewShow(AspectRatio aspectRatio, Image junction, Image signpost) {
        }

        public void onRealisticViewHide() {
        }
    }

    /** The player of guidance prompts: a delegate plays them, at this volume. */
    public static class AudioPlayer {
        /**
         * The delegate is kept but never called, so this stub plays no prompt, unlike the SDK,
         * which hands its prompts to the delegate; the volume is only stored.
         */
        private AudioPlayerDelegate delegate;
        private float volume = 1f;

        public void setDelegate(AudioPlayerDelegate delegate) {
            this.delegate = delegate;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }

    /** How the map follows the position in the ROADVIEW modes. */
    public static class RoadView {
        public enum Orientation { NORTH_UP, DYNAMIC }

        private Orientation orientation = Orientation.DYNAMIC;
        private boolean animationEnabled = true;

        public void setOrientation(Orientation orientation) {
            this.orientation = orientation;
        }

        public Orientation getOrientation() {
            return orientation;
        }

        /**
         * The flag is stored and never read: followOnMap always moves the map with
         * Map.Animation.NONE.
         */
        public void setAnimationEnabled(boolean enabled) {
            this.animationEnabled = enabled;
        }
    }

    public static class VoiceGuidanceOptions {
        private VoiceSkin voiceSkin;

        public boolean setVoiceSkin(VoiceSkin voiceSkin) {
            this.voiceSkin = voiceSkin;
            return true;
        }
    }

    private static NavigationManager instance;

    private final List<WeakReference<NavigationManagerEventListener>> eventListeners = new CopyOnWriteArrayList<>();
    private final List<WeakReference<NewInstructionEventListener>> instructionListeners = new CopyOnWriteArrayList<>();
    private final List<WeakReference<RerouteListener>> rerouteListeners = new CopyOnWriteArrayList<>();
    private final List<WeakReference<TrafficRerouteListener>> trafficRerouteListeners = new CopyOnWriteArrayList<>();
    private final List<WeakReference<RealisticViewListener>> realisticViewListeners = new CopyOnWriteArrayList<>();
    private final AudioPlayer audioPlayer = new AudioPlayer();
    private final RoadView roadView = new RoadView();
    private final VoiceGuidanceOptions voiceGuidanceOptions = new VoiceGuidanceOptions();
    private final PositionFollower positionFollower = new PositionFollower();
    private EnumSet<AudioEvent> enabledAudioEvents = EnumSet.allOf(AudioEvent.class);
    private EnumSet<NaturalGuidanceMode> naturalGuidanceModes = EnumSet.noneOf(NaturalGuidanceMode.class);
    private EnumSet<AspectRatio> realisticViewAspectRatios = EnumSet.noneOf(AspectRatio.class);
    private RealisticViewMode realisticViewMode = RealisticViewMode.DAY;
    private TrafficAvoidanceMode trafficAvoidanceMode = TrafficAvoidanceMode.MANUAL;
    private Map map;
    private MapUpdateMode mapUpdateMode = MapUpdateMode.NONE;
    private NavigationMode navigationMode = NavigationMode.NONE;
    private NavigationState runningState = NavigationState.IDLE;
    private Route route;
    private GeoCoordinate position;
    private int nextManeuverIndex;
    private double distanceTravelled;

    private NavigationManager() {
        PositioningManager.getInstance().addListener(new WeakReference<>(positionFollower));
    }

    public static synchronized NavigationManager getInstance() {
        if (instance == null) {
            instance = new NavigationManager();
        }
        return instance;
    }

    // --- map

    public void setMap(Map map) {
        this.map = map;
    }

    public Error setMapUpdateMode(MapUpdateMode mode) {
        if (mode == null) {
            return Error.INVALID_PARAMETERS;
        }
        if (mode != mapUpdateMode) {
            mapUpdateMode = mode;
            for (NavigationManagerEventListener listener : alive(eventListeners)) {
                listener.onMapUpdateModeChanged(mode);
            }
        }
        return Error.NONE;
    }

    public MapUpdateMode getMapUpdateMode() {
        return mapUpdateMode;
    }

    public RoadView getRoadView() {
        return roadView;
    }

    // --- sessions

    public Error startNavigation(Route route) {
        return start(route, NavigationMode.NAVIGATION);
    }

    /** Starts a simulated navigation of the route; the positions still come from the PositioningManager. */
    public Error simulate(Route route, long speedMetersPerSecond) {
        // Only the sign of the speed is checked and the speed itself is not used, unlike the SDK,
        // which drives the simulated position along the route at that speed.
        if (speedMetersPerSecond <= 0) {
            return Error.INVALID_PARAMETERS;
        }
        return start(route, NavigationMode.SIMULATION);
    }

    public Error startTracking() {
        if (navigationMode == NavigationMode.NAVIGATION || navigationMode == NavigationMode.SIMULATION) {
            return Error.INVALID_OPERATION;
        }
        route = null;
        changeMode(NavigationMode.TRACKING);
        return Error.NONE;
    }

    private Error start(Route route, NavigationMode mode) {
        if (route == null || route.getManeuvers().isEmpty()) {
            return Error.INVALID_PARAMETERS;
        }
        this.route = route;
        this.nextManeuverIndex = route.getManeuvers().size() > 1 ? 1 : 0;
        this.distanceTravelled = 0;
        changeMode(mode);
        for (NavigationManagerEventListener listener : alive(eventListeners)) {
            listener.onRouteUpdated(route);
        }
        announceInstruction();
        return Error.NONE;
    }

    public void stop() {
        NavigationMode ended = navigationMode;
        route = null;
        if (ended != NavigationMode.NONE) {
            changeMode(NavigationMode.NONE);
            for (NavigationManagerEventListener listener : alive(eventListeners)) {
                listener.onEnded(ended);
            }
        }
    }

    private void changeMode(NavigationMode mode) {
        NavigationState state = mode == NavigationMode.NONE ? NavigationState.IDLE : NavigationState.RUNNING;
        boolean modeChanged = mode != navigationMode;
        boolean stateChanged = state != runningState;
        navigationMode = mode;
        runningState = state;
        for (NavigationManagerEventListener listener : alive(eventListeners)) {
            if (modeChanged) {
                listener.onNavigationModeChanged();
            }
            if (stateChanged) {
                listener.onRunningStateChanged();
            }
        }
    }

    public NavigationMode getNavigationMode() {
        return navigationMode;
    }

    public NavigationState getRunningState() {
        return runningState;
    }

    // --- progress along the route

    /** The next maneuver of the route being navigated, or null. */
    public Maneuver getNextManeuver() {
        Route current = route;
        if (current == null) {
            return null;
        }
        List<Maneuver> maneuvers = current.getManeuvers();
        return maneuvers.get(Math.min(nextManeuverIndex, maneuvers.size() - 1));
    }

    /** Metres left to the next maneuver, or 0 without a route. */
    public long getNextManeuverDistance() {
        Maneuver next = getNextManeuver();
        return next == null ? 0 : Math.max(0, Math.round(next.getDistanceFromStart() - distanceTravelled));
    }

    /** Metres left to the destination, or 0 without a route. */
    public long getDestinationDistance() {
        Route current = route;
        return current == null ? 0 : Math.max(0, Math.round(current.getLength() - distanceTravelled));
    }

    /** Time left to the destination (the whole route when wholeRoute), or null without a route. */
    public RouteTta getTta(Route.TrafficPenaltyMode mode, boolean wholeRoute) {
        Route current = route;
        if (current == null) {
            return null;
        }
        // The penalty mode is ignored, so no traffic penalty is applied; the time comes from the
        // route's traffic-free duration, scaled by the fraction of the length left.
        RouteTta whole = current.getTtaExcludingTraffic(Route.WHOLE_ROUTE);
        if (!wholeRoute || current.getLength() == 0) {
            return whole;
        }
        double left = getDestinationDistance() / (double) current.getLength();
        return scaled(whole, left);
    }

    private static RouteTta scaled(RouteTta tta, double fraction) {
        return new RouteTta((int) Math.round(tta.getDuration() * fraction));
    }

    private void onPosition(GeoPosition geoPosition) {
        GeoCoordinate coordinate = geoPosition.getCoordinate();
        position = coordinate;
        followOnMap(geoPosition);
        Route current = route;
        if (current == null || (navigationMode != NavigationMode.NAVIGATION && navigationMode != NavigationMode.SIMULATION)) {
            return;
        }
        distanceTravelled = progressAlong(current.getRouteGeometry(), coordinate);
        List<Maneuver> maneuvers = current.getManeuvers();
        int next = nextManeuverIndex;
        while (next < maneuvers.size() - 1 && maneuvers.get(next).getDistanceFromStart() <= distanceTravelled) {
            next++;
        }
        if (next != nextManeuverIndex) {
            nextManeuverIndex = next;
            announceInstruction();
        }
        if (coordinate.distanceTo(current.getDestination()) <= ARRIVAL_METERS) {
            stop();
        }
    }

    private void followOnMap(GeoPosition geoPosition) {
        Map target = map;
        if (target == null || mapUpdateMode == MapUpdateMode.NONE) {
            return;
        }
        GeoCoordinate center = geoPosition.getCoordinate();
        float orientation = target.getOrientation();
        // In the ROADVIEW modes only the orientation follows the heading, while zoom and tilt are
        // kept, and POSITION_ANIMATION moves without animation, unlike the SDK, which animates and
        // in ROADVIEW also zooms.
        if (mapUpdateMode == MapUpdateMode.ROADVIEW || mapUpdateMode == MapUpdateMode.ROADVIEW_NOZOOM) {
            if (roadView.getOrientation() == RoadView.Orientation.NORTH_UP) {
                orientation = 0f;
            } else if (geoPosition.getHeading() != GeoPosition.UNKNOWN) {
                orientation = (float) geoPosition.getHeading();
            }
        }
        target.setCenter(center, Map.Animation.NONE, target.getZoomLevel(), orientation, target.getTilt());
    }

    /** Metres along the line from its start to the point of the line nearest to p. */
    private static double progressAlong(List<GeoCoordinate> line, GeoCoordinate p) {
        double best = Double.MAX_VALUE;
        double along = 0;
        double before = 0;
        for (int i = 1; i < line.size(); i++) {
            GeoCoordinate a = line.get(i - 1);
            GeoCoordinate b = line.get(i);
            double leg = a.distanceTo(b);
            // Local flat projection around a, in metres.
            double cos = Math.cos(Math.toRadians(a.getLatitude()));
            double bx = Math.toRadians(b.getLongitude() - a.getLongitude()) * cos;
            double by = Math.toRadians(b.getLatitude() - a.getLatitude());
            double px = Math.toRadians(p.getLongitude() - a.getLongitude()) * cos;
            double py = Math.toRadians(p.getLatitude() - a.getLatitude());
            double len2 = bx * bx + by * by;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
            GeoCoordinate nearest = new GeoCoordinate(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
            double d = nearest.distanceTo(p);
            if (d < best) {
                best = d;
                along = before + leg * t;
            }
            before += leg;
        }
        return along;
    }

    private void announceInstruction() {
        for (NewInstructionEventListener listener : alive(instructionListeners)) {
            listener.onNewInstructionEvent();
        }
    }

    private final class PositionFollower implements PositioningManager.OnPositionChangedListener {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition geoPosition, boolean isMapMatched) {
            onPosition(geoPosition);
        }

        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod method, PositioningManager.LocationStatus status) {
        }
    }

    // --- listeners

    private static <T> List<T> alive(List<WeakReference<T>> refs) {
        List<T> list = new java.util.ArrayList<>();
        for (WeakReference<T> ref : refs) {
            T held = ref.get();
            if (held == null) {
                refs.remove(ref);
            } else {
                list.add(held);
            }
        }
        return list;
    }

    private static <T> void add(List<WeakReference<T>> refs, WeakReference<T> listener) {
        if (listener != null && listener.get() != null) {
            remove(refs, listener.get());
            refs.add(listener);
        }
    }

    private static <T> void remove(List<WeakReference<T>> refs, T listener) {
        for (WeakReference<T> ref : refs) {
            T held = ref.get();
            if (held == null || held == listener) {
                refs.remove(ref);
            }
        }
    }

    public void addNavigationManagerEventListener(WeakReference<NavigationManagerEventListener> listener) {
        add(eventListeners, listener);
    }

    public void removeNavigationManagerEventListener(NavigationManagerEventListener listener) {
        remove(eventListeners, listener);
    }

    public void addNewInstructionEventListener(WeakReference<NewInstructionEventListener> listener) {
        add(instructionListeners, listener);
    }

    public void removeNewInstructionEventListener(NewInstructionEventListener listener) {
        remove(instructionListeners, listener);
    }

    public void addRerouteListener(WeakReference<RerouteListener> listener) {
        add(rerouteListeners, listener);
    }

    public void removeRerouteListener(RerouteListener listener) {
        remove(rerouteListeners, listener);
    }

    public void addTrafficRerouteListener(WeakReference<TrafficRerouteListener> listener) {
        add(trafficRerouteListeners, listener);
    }

    public void removeTrafficRerouteListener(TrafficRerouteListener listener) {
        remove(trafficRerouteListeners, listener);
    }

    /**
     * Realistic-view listeners are stored but never called, and the aspect-ratio and mode setters
     * only store their values, so no junction or signpost image is delivered.
     */
    public void addRealisticViewListener(WeakReference<RealisticViewListener> listener) {
        add(realisticViewListeners, listener);
    }

    public void addRealisticViewAspectRatio(AspectRatio ratio) {
        realisticViewAspectRatios.add(ratio);
    }

    public void setRealisticViewMode(RealisticViewMode mode) {
        realisticViewMode = mode;
    }

    // --- voice

    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public EnumSet<AudioEvent> getEnabledAudioEvents() {
        return EnumSet.copyOf(enabledAudioEvents);
    }

    public void setEnabledAudioEvents(EnumSet<AudioEvent> events) {
        enabledAudioEvents = EnumSet.copyOf(events);
    }

    public void setNaturalGuidanceMode(EnumSet<NaturalGuidanceMode> modes) {
        naturalGuidanceModes = EnumSet.copyOf(modes);
    }

    public VoiceGuidanceOptions getVoiceGuidanceOptions() {
        return voiceGuidanceOptions;
    }

    public Error setVoiceSkin(VoiceSkin voiceSkin) {
        voiceGuidanceOptions.setVoiceSkin(voiceSkin);
        return Error.NONE;
    }

    public Error setTrafficAvoidanceMode(TrafficAvoidanceMode mode) {
        trafficAvoidanceMode = mode;
        return Error.NONE;
    }
}
