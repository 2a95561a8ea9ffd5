/*
 * Stores each received object under one fixed key and hands the whole map, not a copy, to a
 * delivery callback.
 */
package app.bridge;

import bridge.BridgeSink;
import bridge.BridgeSource;

import java.util.HashMap;

public final class DataBridge implements BridgeSource, BridgeSink {
    private HashMap<String, Object> data = new HashMap<>();

    @Override
    public final void receive(Object string) {
        // Each call replaces the previous value.
        this.data.put("DATA_HERE", string);
    }

    @Override
    public final void deliver(BridgeSource.Callback callback) {
        callback.onData(this.data);
    }
}
