package bridge;

import java.util.Map;

/**
 * Hands the data the bridge holds, by name, to whoever asks for it.
 */
public interface BridgeSource {
    void deliver(Callback callback);

    interface Callback {
        void onData(Map<String, Object> data);
    }
}
