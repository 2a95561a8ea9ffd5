/*
 * Central position pipeline. Provider fixes arrive through PositionFixListener on the background
 * executor and reach applyPosition. That method stores each fix, arms the smoother's idle timer
 * and hands the fix to the location source, and the default source hops back onto the background
 * executor into forwardToSmoother. Once per second the smoother publishes its latest position to
 * its sink together with a RawPositionDispatcher, whose calls come back into applyRawPosition.
 * Provider samples take a separate path from attachProvider to dispatchSample, and the static
 * helpers are the entry points the listener classes call with this manager.
 */
package app.position.speed;

import app.positioning.model.DynamicPositionHolder;
import app.positioning.provider.LocationProvider;

import com.fenlerix.coyote.maps.here.services.positioning.HerePositioningService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import alerting.AlertingDataSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PositionManager implements PositionService {

    private final LocationProvider provider;
    private final SafelyIterableArrayList<PositionObserver> positionObservers = new SafelyIterableArrayList<>();
    private final SafelyIterableArrayList<PositionObserver> rawObservers = new SafelyIterableArrayList<>();
    private final SafelyIterableArrayList<SampleObserver> sampleObservers = new SafelyIterableArrayList<>();
    private final PublishSubject<DynamicMapPosition> rawPositionSubject = PublishSubject.create();
    private final PublishSubject<DynamicMapPosition> positionSubject = PublishSubject.create();
    private final PositionFixListener positionListener;
    private final PositionSmoother smoother;
    private final LocationSourceListener sourceListener;
    /**
     * Quality of the most recent provider fix; it stays 0 until the first fix arrives.
     */
    private int status;
    /**
     * Most recent provider fix, the invalid placeholder until the first arrives; it is also
     * replayed to any newly set location source.
     */
    private DynamicMapPosition defaultPosition = InvalidDynamicMapPosition.INSTANCE;
    /**
     * Null until the smoother's sink first dispatches a raw position.
     */
    private DynamicMapPosition rawPosition;
    private LocationSource locationSource;

    /**
     * Registers itself with both the provider and the location source, and builds the smoother,
     * whose first sink is a PositionReinjector using the alerting configuration and a SpeedFilter.
     * The smoother starts its one-second publish loop as soon as it is constructed.
     */
    PositionManager(LocationProvider provider, LocationSource locationSource, AlertingDataSource positionConfigurationRepository) {
        this.provider = provider;
        this.locationSource = locationSource;

        positionListener = new PositionFixListener(this);
        this.provider.setListener(positionListener);
        smoother = new PositionSmoother(new RawPositionDispatcher(this), new PositionReinjector(positionConfigurationRepository, new SpeedFilter()));
        sourceListener = new LocationSourceListener(this);
        this.locationSource.setListener(sourceListener);
    }

    public static void dispatchSample(PositionManager manager, DynamicPositionHolder sample) {
        for (SampleObserver observer : manager.sampleObservers) {
            observer.onSample(sample);
        }
    }

    /**
     * Runs on the background executor for each provider fix. It records the position and quality,
     * then gives the smoother the raw speed and restarts its three-second idle timer, after which
     * the speed resets to -1 km/h. The fix then goes to the location source, and only after that
     * to the Rx stream and the observers.
     */
    public static void applyPosition(PositionManager manager, DynamicMapPosition position, int quality) {
        manager.defaultPosition = position;
        manager.status = quality;

        manager.smoother.setRawPosition(position);
        manager.locationSource.emitPosition(position);
        manager.positionSubject.onNext(position);
        for (PositionObserver observer : manager.positionObservers) {
            observer.onPosition(position);
        }
    }

    /**
     * Reached when the smoother's sink calls dispatchRawPosition; once set, this is the value
     * getLastKnownPosition prefers.
     */
    public static void applyRawPosition(PositionManager manager, DynamicMapPosition rawPosition) {
        manager.rawPosition = rawPosition;
        manager.rawPositionSubject.onNext(rawPosition);
        for (PositionObserver observer : manager.rawObservers) {
            observer.onPosition(rawPosition);
        }
    }

    /**
     * Only stamps the position with the current time as the smoother's latest; it is published on
     * the next one-second tick, not here.
     */
    public static void forwardToSmoother(PositionManager manager, DynamicMapPosition position) {
        manager.smoother.updatePosition(position);
    }

    @Override
    public void setLocationSource(LocationSource source) {
        // The source must be a HerePositioningService because of the casts; the stored default
        // position is emitted at once, so the new source starts from the last fix.
        this.locationSource = source;

        // Attache le listener de callback
        ((HerePositioningService) locationSource).setListener(sourceListener);

        // Publie la position déjà connue (s'il y en a une)
        ((HerePositioningService) locationSource).emitPosition(defaultPosition);
    }

    @Override
    public void stopSource() {
        // Arrête la source courante
        locationSource.stop();
        // With the listener cleared, a DefaultLocationSource drops any position emitted to it
        // afterwards.
        locationSource.setListener(null);
    }

    @Override
    public void attachProvider(PositionSourceRegistry source) {
        // A new adapter is created on every call, and the source must be a HerePositioningService.
        ProviderCallbackAdapter callback = new ProviderCallbackAdapter(this);
        ((HerePositioningService) source).setPositionFixListener(callback);
    }

    @Override
    public void addPositionObserver(PositionObserver observer) {
        positionObservers.add(observer);
    }

    @Override
    public void addRawObserver(PositionObserver observer) {
        rawObservers.add(observer);
    }

    @Override
    public void addSampleObserver(SampleObserver observer) {
        sampleObservers.add(observer);
    }

    @Override
    public void removePositionObserver(PositionObserver observer) {
        positionObservers.remove(observer);
    }

    @Override
    public void removeRawObserver(PositionObserver observer) {
        rawObservers.remove(observer);
    }

    @Override
    public void removeSampleObserver(SampleObserver observer) {
        sampleObservers.remove(observer);
    }

    @Override
    public Observable<DynamicMapPosition> getPositionStream() {
        return positionSubject;
    }

    @Override
    public Observable<DynamicMapPosition> getRawPositionStream() {
        return rawPositionSubject;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isEnabled() {
        return provider.isEnabled();
    }

    @Override
    public DynamicMapPosition getDefaultPosition() {
        return defaultPosition;
    }

    @Override
    public DynamicMapPosition getLastKnownPosition() {
        // Prefers the raw position. For example, before any raw dispatch it falls back to the
        // default position, which is the invalid placeholder until the first provider fix.
        DynamicMapPosition position = rawPosition;
        if (position == null) {
            position = defaultPosition;
        }
        return position;
    }

    @Override
    public DynamicMapPosition getRawPosition() {
        return rawPosition;
    }

    @Override
    public void setOutput(SmoothedPositionSink output) {
        // Replaces the sink the smoother publishes to each second, including the initial
        // PositionReinjector.
        smoother.setOutput(output);
    }
}
