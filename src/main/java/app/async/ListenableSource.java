/*
 * Registers result listeners, each paired with an executor, and removes them again.
 */
package app.async;

import java.util.concurrent.Executor;

public interface ListenableSource {
    void addListener(Executor executor, ResultListener2 listener);
    void removeListener(ResultListener2 listener);
}
