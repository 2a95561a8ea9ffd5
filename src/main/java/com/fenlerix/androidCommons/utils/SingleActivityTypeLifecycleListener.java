/*
 * Empty interface that declares no methods, so it imposes nothing on implementers.
 */
package com.fenlerix.androidCommons.utils;

public interface SingleActivityTypeLifecycleListener {
}
