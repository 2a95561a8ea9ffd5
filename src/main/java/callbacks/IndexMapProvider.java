/*
 * Supplies a map from Integer keys to Integer values.
 */
package callbacks;

import java.util.Map;

public interface IndexMapProvider {
    Map<Integer, Integer> getIndexMap();
}
