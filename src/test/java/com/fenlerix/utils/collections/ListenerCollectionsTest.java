/*
 * Exercises SafelyIterableArrayList, its unique variant and ListenerList. Listeners may change the
 * list while it is being iterated, the iterator's remove follows the Iterator contract, duplicates
 * are refused, and a double registration or a double removal throws.
 */
package com.fenlerix.utils.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListenerCollectionsTest {

    @Test
    public void listenersMayRemoveThemselvesOrAddOthersWhileTheyAreNotified() {
        SafelyIterableArrayList<Runnable> listeners = new SafelyIterableArrayList<>();
        List<String> calls = new ArrayList<>();
        Runnable late = () -> calls.add("late");
        // A one-element array lets the lambda refer to itself, so it can remove itself from the
        // list.
        Runnable[] once = new Runnable[1];
        once[0] = () -> {
            calls.add("once");
            listeners.remove(once[0]);
            listeners.add(late);
        };
        listeners.add(once[0]);
        listeners.add(() -> calls.add("always"));

        // In the first pass, once removes itself and adds late; always still runs, but late is not
        // reached. The second pass runs always and then late, which gives once, always, always,
        // late.
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.forEach(Runnable::run);

        assertEquals(List.of("once", "always", "always", "late"), calls);
        // What is left is the always lambda and late.
        assertEquals(2, listeners.size());
    }

    @Test
    public void theIteratorRemovesFromTheListItself() {
        SafelyIterableArrayList<String> list = new SafelyIterableArrayList<>();
        list.add("a");
        list.add("b");
        Iterator<String> it = list.iterator();
        it.next();
        it.remove();
        assertEquals(List.of("b"), list);
        // A second remove without a next in between is refused, as the Iterator contract requires.
        assertThrows(IllegalStateException.class, it::remove);
    }

    @Test
    public void aUniqueListKeepsOneCopyOfEachElement() {
        UniqueSafelyIterableArrayList<String> list = new UniqueSafelyIterableArrayList<>();
        list.add("a");
        // add reports a duplicate by returning false instead of adding it.
        assertFalse(list.add("a"));
        assertEquals(1, list.size());
    }

    @Test
    public void aListenerListRefusesUnmatchedRegistrations() {
        ListenerList<Object> listeners = new ListenerList<>();
        Object listener = new Object();
        listeners.add(listener);
        // Adding the same instance twice throws, and so does removing it again after it was
        // removed.
        assertThrows(ListenerAlreadyRegisteredException.class, () -> listeners.add(listener));
        listeners.remove(listener);
        assertThrows(ListenerAlreadyRemovedException.class, () -> listeners.remove(listener));
    }
}
