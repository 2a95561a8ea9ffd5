/*
 * Turns raw provider locations into two position feeds. onLocationUpdate stores each raw location
 * and its fix quality, gives it to the reinjector and the processor, then emits it on the raw
 * stream and to raw listeners. The processor's output returns through processorListener to the
 * reinjector. The reinjector later hands positions to onReinjectedPosition, which feeds them back
 * to the processor, stores them as the current position and emits them on the tick stream and to
 * tick listeners. Road element and CCP position changes are relayed to their own listener lists
 * once an accessor or manager is set.
 */
package com.fenlerix.coyote.positioning;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.positioning.locationProvider.LocationProvider;
import com.fenlerix.coyote.positioning.model.CCPPosition;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.RoadElement;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

class DefaultPositioningService implements OverridablePositioningService {

    private LocationProvider locationProvider;
    private PositionProcessor positionProcessor;
    /**
     * Last position emitted by the reinjector; null until its first tick.
     */
    private DynamicMapPosition currentPosition;
    /**
     * Quality sent with the last raw location and returned by getState; 0 before the first one.
     */
    private int fixQuality;
    private DynamicMapPosition fallbackPosition;
    /**
     * Raw and tick listeners share one interface, so which list a listener lands in depends only
     * on which add method was called.
     */
    private List<PositioningServiceListener> positionListeners;
    private List<PositioningServiceListener> tickListeners;
    private List<CurrentRoadElementListener> roadElementListeners;
    private List<CPPPositionListener> cppPositionListeners;
    private RoadElementAccessor roadElementAccessor;
    private PositionReinjector positionReinjector;
    private PublishSubject<DynamicMapPosition> tickSubject;
    private PublishSubject<DynamicMapPosition> positionSubject;
    /**
     * Kept as fields so the same listener objects are handed to every processor and on every
     * re-registration.
     */
    private final LocationProvider.LocationProviderListener locationListener = this::onLocationUpdate;
    private final PositionProcessor.PositionProcessorListener processorListener = this::reinjectPosition;
    DefaultPositioningService(LocationProvider locationProvider,
                              PositionProcessor positionProcessor,
                              ServerTimeService serverTimeService) {
        fallbackPosition = InvalidDynamicMapPosition.INSTANCE;
        positionListeners = new SafelyIterableArrayList<>();
        tickListeners = new SafelyIterableArrayList<>();
        roadElementListeners = new SafelyIterableArrayList<>();
        cppPositionListeners = new SafelyIterableArrayList<>();
        roadElementAccessor = new DummyRoadElementAccessor();
        tickSubject = PublishSubject.create();
        positionSubject = PublishSubject.create();
        this.locationProvider = locationProvider;
        this.positionProcessor = positionProcessor;
        locationProvider.addListener(locationListener);
        // The reinjector sends each position back through onReinjectedPosition; its default tick
        // handler can be replaced through setTickHandler.
        positionReinjector = new PositionReinjector(this::onReinjectedPosition, new DefaultPositionTickHandler(serverTimeService,
                new DefaultPositionHelper()));
        this.positionProcessor.addListener(processorListener);
    }

    /**
     * Called with each processor output; the reinjector holds it for its next emission.
     */
    private void reinjectPosition(DynamicMapPosition position) {
        positionReinjector.updatePosition(position);
    }

    private void notifyCppPositionListeners(CCPPosition cppPosition) {
        for(CPPPositionListener listener : cppPositionListeners) {
            listener.onPosition(cppPosition);
        }
    }

    private void notifyRoadElementListeners(RoadElement roadElement) {
        for(CurrentRoadElementListener listener : roadElementListeners) {
            listener.onCurrentRoadElementChanged(roadElement);
        }
    }

    /**
     * The processor sees the position first. currentPosition is then set before the subject and
     * listeners are told, so getCurrentPosition already returns it inside their callbacks.
     */
    private void onReinjectedPosition(DynamicMapPosition dynamicMapPosition) {
        positionProcessor.onPosition(dynamicMapPosition);
        currentPosition = dynamicMapPosition;
        tickSubject.onNext(currentPosition);
        for (PositioningServiceListener listener : tickListeners) {
            listener.onPositionChanged(dynamicMapPosition);
        }
    }

    /**
     * The raw location and quality are stored before anything is notified, so getPosition and
     * getState already reflect them in callbacks. The processor's result comes back later through
     * processorListener.
     */
    private void onLocationUpdate(DynamicMapPosition dynamicMapPosition, int locationFixQuality) {
        fallbackPosition = dynamicMapPosition;
        fixQuality = locationFixQuality;
        positionReinjector.setRawPosition(dynamicMapPosition);
        positionProcessor.processPosition(dynamicMapPosition);
        positionSubject.onNext(dynamicMapPosition);
        for (PositioningServiceListener listener : positionListeners) {
            listener.onPositionChanged(dynamicMapPosition);
        }
    }

    @Nullable
    @Override
    public DynamicMapPosition getCurrentPosition() {
        // Null until the reinjector has emitted once; getLastKnownPosition falls back to the raw
        // location instead.
        return currentPosition;
    }

    /**
     * The last raw location, or the invalid marker before the first one.
     */
    @Override
    public DynamicMapPosition getPosition() {
        return fallbackPosition;
    }

    @Override
    public boolean isActive() {
        // Reflects only whether the provider is enabled, not whether positions are arriving.
        return locationProvider.isEnabled();
    }

    /**
     * Raw locations, as they come from the provider.
     */
    @Override
    public void registerListener(PositioningServiceListener listener) {
        positionListeners.add(listener);
    }

    @Override
    public void removeListener(PositioningServiceListener listener) {
        positionListeners.remove(listener);
    }

    @Override
    public Observable<DynamicMapPosition> rawPositionStream() {
        // PublishSubject does not replay, so a subscriber only gets locations emitted after it
        // subscribes.
        return positionSubject;
    }

    @Override
    public Observable<DynamicMapPosition> positionStream() {
        // Same no-replay rule, for reinjected positions.
        return tickSubject;
    }

    /**
     * Processed positions, one per tick of the reinjector.
     */
    @Override
    public void addListener(PositioningServiceListener listener) {
        tickListeners.add(listener);
    }

    @Override
    public void detachListener(PositioningServiceListener listener) {
        tickListeners.remove(listener);
    }

    @Override
    public void setTickHandler(PositionTickHandler positionTickHandler) {
        positionReinjector.setTickHandler(positionTickHandler);
    }

    @Override
    public void addPositionListener(CPPPositionListener listener) {
        cppPositionListeners.add(listener);
    }

    @Override
    public void removePositionListener(CPPPositionListener listener) {
        cppPositionListeners.remove(listener);
    }

    public RoadElement getRoadElement() {
        // Until setRoadElementAccessor runs, the dummy accessor returns an invalid element named
        // "N/A".
        return roadElementAccessor.getRoadElement();
    }

    public void addRoadElementListener(CurrentRoadElementListener listener) {
        roadElementListeners.add(listener);
    }

    public void removeRoadElementListener(CurrentRoadElementListener listener) {
        roadElementListeners.remove(listener);
    }

    public void setRoadElementAccessor(RoadElementAccessor roadElementAccessor) {
        this.roadElementAccessor = roadElementAccessor;
        // From now on, changes reported by this accessor reach roadElementListeners.
        roadElementAccessor.setRoadElementListener(roadElement -> notifyRoadElementListeners(roadElement));
    }

    @Override
    public void setPositionManager(CCPPositionManager cppPositionManager) {
        // The manager is not stored; only its callback is wired to cppPositionListeners.
        cppPositionManager.setCCPPositionListener(cppPosition -> notifyCppPositionListeners(cppPosition));
    }

    @Override
    public void addPositionProcessor(PositionProcessor processor) {
        // The new processor replaces the old one, which is not stopped here.
        this.positionProcessor = processor;
        this.positionProcessor.addListener(processorListener);
        // Replays the last raw location, or the invalid marker if none has arrived, so the new
        // processor starts from the latest known fix.
        this.positionProcessor.processPosition(fallbackPosition);
    }

    /**
     * Gives the processor its listener back after stop().
     */
    @Override
    public void start() {
        this.positionProcessor.addListener(processorListener);
    }

    public void stop() {
        // The processor is stopped, then its listener is cleared by passing null; start()
        // registers processorListener again.
        this.positionProcessor.stop();
        this.positionProcessor.addListener(null);
    }

    @Override
    public int getState() {
        return fixQuality;
    }

    @Override
    public DynamicMapPosition getLastKnownPosition() {
        // Prefers the reinjected position; before the first one it falls back to the raw location
        // or the invalid marker.
        return currentPosition != null ? currentPosition : fallbackPosition;
    }
}
