package collections.immutable;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Interface defining contract for an ImmutableSet
 *
 */
public interface ImmutableSet<E> extends Set, Collection, KMappedMarker {

    /**
     * Adds an element to this set
     *
     * @param element to add to set
     * @return a new instance of an ImmutableSet containing the current elements + the given element.
     */
    ImmutableSet<E> addElement(E element);

    /**
     * Removes an element from this set
     *
     * @param element to remove from the set
     * @return a new instance of an ImmutableSet containing the current elements - the given element.
     */
    ImmutableSet<E> removeElement(E element);

}
