package collections.immutable;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Interface to indicate that the content of a Map is immutable
 *
 */
public interface ImmutableMap<K, V> extends Map, KMappedMarker {

    MapBuilder2<K, V> builder();

    /**
     * Interface definition to specify contract for the Map builder
     *
     */
    interface MapBuilder2<K, V> extends Map<K, V>, KMutableMap {

        /**
         * The builder is itself a mutable Map. This call turns its current entries into an
         * ImmutableMap.
         */
        ImmutableMap<K, V> build();

    }
}
