/*
 * Exposes tunnel information both as an Rx stream and as a current snapshot.
 */
package app.position.speed;

import app.tunnel.TunnelInfo;

import io.reactivex.Observable;

public interface PositionStateSource {
    Observable<TunnelInfo> getStateStream();

    TunnelInfo getCurrentState();
}
