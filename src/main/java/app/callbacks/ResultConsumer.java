/*
 * Callback that receives one MapVersion result through accept and returns nothing.
 */
package app.callbacks;

import mapdata.MapVersion;

public interface ResultConsumer {
    void accept(MapVersion result);
}
