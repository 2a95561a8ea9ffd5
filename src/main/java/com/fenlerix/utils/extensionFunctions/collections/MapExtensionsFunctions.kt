/*
 * Reverse map lookup: returns the first key, in iteration order, whose value equals the given
 * value, else the fallback.
 */
package com.fenlerix.utils.extensionFunctions.collections

fun <K, V> Map<K, V?>.findKeyOrDefault(value: V?, defaultKey: K): K {
    return findKeyByValue(value) ?: defaultKey
}

fun <K, V> Map<K, V?>.findKeyByValue(value: V?): K? {
    return filter { it.value == value }.toList().firstOrNull()?.first
}
