package com.fenlerix.androidCommons.utils;

/**
 * Class type based lifecycle observer.
 */
public interface TypeLifecycleObserver {
}
