/*
 * Cache contract: getOrPut takes a key and a factory producing its value.
 */
package app.reactive;

import kotlin.jvm.functions.Function0;

public interface MemoCache<K, V> {
    V getOrPut(K k, Function0<? extends V> function0);
}
