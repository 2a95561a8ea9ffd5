package app.position.speed;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

public interface LocationSource {

    /**
     * Marker interface. Implementations such as LocationSourceListener carry their own fields.
     */
    interface LocationListener2 {
    }

    /**
     * Publie une position vers la source.
     *
     * @param position position à ré-injecter
     */
    void emitPosition(DynamicMapPosition position);

    void setListener(LocationListener2 listener);

    void stop();
}
