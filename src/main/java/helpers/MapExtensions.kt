package helpers

/**
 * The first key whose value is the given one, or the default when no entry holds it.
 */
fun <K, V> Map<K, V>.findKeyByValueOrDefault(value: V, default: K): K =
    entries.firstOrNull { it.value == value }?.key ?: default
