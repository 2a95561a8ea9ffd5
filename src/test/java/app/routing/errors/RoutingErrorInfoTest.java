/*
 * Builds routing error info from a null source error and a reflective map error service, then
 * checks both the error it settles on and the label made for it.
 */
package app.routing.errors;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.maps.services.route.RoutingError;
import com.fenlerix.coyote.maps.services.utils.MapErrorService;

import coyote.service.ready.ViolatedRoadOptions;

import org.junit.Test;

import java.lang.reflect.Proxy;

/**
 * A routing error without a HERE error is reported as UNKNOWN instead of failing.
 */
public class RoutingErrorInfoTest {

    @Test
    public void missingHereErrorIsReportedAsUnknown() {
        // The proxy answers every call with "error " plus its first argument, so the label "error
        // UNKNOWN" shows the service was asked about UNKNOWN.
        MapErrorService mapErrorService = (MapErrorService) Proxy.newProxyInstance(MapErrorService.class.getClassLoader(),
                new Class<?>[]{MapErrorService.class}, (proxy, method, args) -> "error " + args[0]);

        RoutingErrorInfo info = new RoutingErrorInfo(mapErrorService, null, new ViolatedRoadOptions(false, false, false, false));

        assertEquals(RoutingError.UNKNOWN, info.getError());
        assertEquals("error UNKNOWN", info.getLabel());
    }
}
