/*
 * Runs the block with its arguments as non-null types only when every argument is non-null;
 * otherwise nothing happens.
 */
package com.fenlerix.libraries.forecast.utils

internal fun <T1: Any, T2: Any, T3: Any> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3)->Unit) {
    if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3)
}

internal fun <T1: Any, T2: Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)->Unit) {
    if (p1 != null && p2 != null) block(p1, p2)
}
