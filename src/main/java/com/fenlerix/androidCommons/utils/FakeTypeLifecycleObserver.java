/*
 * Implements TypeLifecycleObserver but registers no callbacks and keeps no state.
 */
package com.fenlerix.androidCommons.utils;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

public class FakeTypeLifecycleObserver implements TypeLifecycleObserver {

    public FakeTypeLifecycleObserver() {
        new UniqueSafelyIterableArrayList<>();
    }

}
