package app.valtarex;

import io.reactivex.Observable;

/**
 * Component that can be started and stopped and that publishes its state.
 */
public interface Startable {

    void start();

    void stop();

    /**
     * Publishes the component's state as ValtaRexBitmap values through an m_2 stream.
     */
    Observable<ValtaRexBitmap> observeState();



}
