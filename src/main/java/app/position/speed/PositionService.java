/*
 * Contract for the position pipeline that PositionManager implements. It covers swapping and
 * stopping the location source, attaching a sample provider, registering position, raw and sample
 * observers, Rx streams of positions, queries for the latest status and positions, and replacing
 * the sink that smoothed positions are published to.
 */
package app.position.speed;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import io.reactivex.Observable;

public interface PositionService {
    void setLocationSource(LocationSource source);

    void stopSource();

    void attachProvider(PositionSourceRegistry source);

    void addPositionObserver(PositionObserver observer);

    void addRawObserver(PositionObserver observer);

    void addSampleObserver(SampleObserver observer);

    void removePositionObserver(PositionObserver observer);

    void removeRawObserver(PositionObserver observer);

    void removeSampleObserver(SampleObserver observer);

    Observable<DynamicMapPosition> getPositionStream();

    Observable<DynamicMapPosition> getRawPositionStream();

    int getStatus();

    boolean isEnabled();

    DynamicMapPosition getDefaultPosition();

    DynamicMapPosition getLastKnownPosition();

    DynamicMapPosition getRawPosition();

    void setOutput(SmoothedPositionSink handler);
}
