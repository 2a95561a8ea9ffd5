/*
 * Abstract factory that builds this package's function wrappers, caches and buffers from Kotlin
 * lambdas, leaving implementations to decide how each wrapper evaluates them. The three
 * conditional methods differ only in their inputs: one function, a function with a default, or a
 * function with two callbacks.
 */
package app.reactive;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ReactiveFactory {
    <K, V> Buffer<K, V> createBuffer();

    <K, V> MemoCache<K, V> createCache();

    <K, V> Filter<K, V> createFilter(Function1<? super K, ? extends V> function1);

    <K, V> Mapper<K, V> createMapper(Function1<? super K, ? extends V> function1);

    <T> Deferred<T> deferred(Function0<? extends T> function0);

    <T> T evaluate(Function0<? extends T> function0);

    <T> ConditionalValue<T> conditionalOf(Function0<? extends T> function0);

    <T> ConditionalValue<T> conditional(Function0<? extends T> condition, T defaultValue);

    <T> ConditionalValue<T> conditionalSelect(Function0<? extends T> function0, Function1<? super Boolean, ? extends T> function1, Function1<? super T, Unit> function12);
}
