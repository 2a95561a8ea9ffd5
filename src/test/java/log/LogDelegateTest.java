/*
 * Checks that LogDelegate, a shared singleton, passes log calls to its Logger2 delegate only at or
 * above the minimum level given with the delegate. With no delegate, it logs nothing and reports
 * nothing as loggable.
 */
package log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenlerix.logger.LogCategory;
import com.fenlerix.logger.LogLevel;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class LogDelegateTest {

    private final List<String> received = new ArrayList<>();
    /**
     * The proxy records the name of each delegate method called. Boolean methods answer true, so
     * the delegate never vetoes a level; all others return null.
     */
    private final Logger2 recorder = (Logger2) Proxy.newProxyInstance(
            Logger2.class.getClassLoader(), new Class<?>[]{Logger2.class}, (proxy, method, args) -> {
                received.add(method.getName());
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    @After
    public void tearDown() {
        // INSTANCE outlives each test, so the recorder is detached here, or the next test would
        // still log into it.
        LogDelegate.INSTANCE.setDelegate(null, LogLevel.INFO);
    }

    @Test
    public void onlyMessagesAtTheMinimumLevelOrAboveReachTheDelegate() {
        // setDelegate returns the delegate-holding instance, so calls chain. At WARN, the test
        // expects only warn and logError to arrive: logException does not reach the delegate.
        LogDelegate.INSTANCE.setDelegate(recorder, LogLevel.WARN)
                .trace("t");
        LogDelegate.INSTANCE.debug("d");
        LogDelegate.INSTANCE.info("i");
        LogDelegate.INSTANCE.warn("w");
        LogDelegate.INSTANCE.logError("e", null);
        LogDelegate.INSTANCE.logException(new RuntimeException());
        assertEquals(List.of("warn", "logError"), received);
    }

    @Test
    public void withoutADelegateNothingIsLogged() {
        LogDelegate.INSTANCE.setDelegate(null, LogLevel.VERBOSE).error("lost");
        // Even at VERBOSE, isLoggable is false while no delegate is set.
        assertFalse(LogDelegate.INSTANCE.isLoggable(LogCategory.DEFAULT));
        assertEquals(List.of(), received);
    }
}
