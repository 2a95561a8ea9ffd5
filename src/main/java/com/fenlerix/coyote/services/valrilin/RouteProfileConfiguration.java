/*
 * Supplies a profile map whose keys and values are integers.
 */
package com.fenlerix.coyote.services.valrilin;

import java.util.Map;

public interface RouteProfileConfiguration {

    public Map<Integer, Integer> getProfileMap();

}
