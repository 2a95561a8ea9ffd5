/*
 * Streams the current list of traffic jams and accepts device position updates.
 */
package app.guidance2;

import com.fenlerix.coyote.positioning.Position;

import io.reactivex.Observable;

import java.util.List;

public interface TrafficSource {
    Observable<List<TrafficJam>> observeJams() ;

    void updatePositions(List<? extends Position> positions);
}
