/*
 * Checks that a map version string sent to the service binding reaches the engine whether it is
 * sent before or after the engine is bound. The engine is a dynamic proxy that appends each
 * updateExternalMapVersion argument to a list the test reads, so count and order of deliveries can
 * be compared.
 */
package app.service3;

import static org.junit.Assert.assertEquals;

import com.fenlerix.android.app.ValriLin;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ServiceBindingTest {

    /**
     * Fresh for each test, since JUnit builds a new instance per test method.
     */
    private final List<String> mapVersions = new ArrayList<>();

    /**
     * An engine that records the map versions it is told.
     */
    private ValriLin engine() {
        return (ValriLin) Proxy.newProxyInstance(ValriLin.class.getClassLoader(), new Class<?>[] {ValriLin.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("updateExternalMapVersion")) {
                        mapVersions.add((String) args[0]);
                    }
                    // Null answers every call, so engine calls other than the recorded one leave
                    // no trace.
                    return null;
                });
    }

    @Test
    public void aMapVersionKnownBeforeTheEngineIsBoundIsHandedOnAtBinding() {
        ServiceBinding binding = new ServiceBinding();
        binding.sendMessage("HERE,3.21");
        assertEquals(0, mapVersions.size());
        binding.onServiceBound(engine());
        assertEquals(List.of("HERE,3.21"), mapVersions);
    }

    @Test
    public void onceBoundEachNewVersionGoesStraightToTheEngine() {
        ServiceBinding binding = new ServiceBinding();
        binding.onServiceBound(engine());
        assertEquals(0, mapVersions.size());
        binding.sendMessage("HERE,3.21");
        binding.sendMessage("HERE,3.22");
        assertEquals(List.of("HERE,3.21", "HERE,3.22"), mapVersions);
    }
}
