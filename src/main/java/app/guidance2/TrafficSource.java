package app.guidance2;

import com.fenlerix.coyote.positioning.Position;

import io.reactivex.m_2;

import java.util.List;

public interface TrafficSource {
    m_2<List<TrafficJam>> observeJams() ;

    /**
     * The wildcard accepts a list of any Position subtype.
     */
    void updatePositions(List<? extends Position> positions);
}
