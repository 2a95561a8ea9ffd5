package app.reactive;

import pr.m_2;

import functions.a_2;
import functions.l_2;

/**
 * Factory for buffers, memo caches, filters, mappers, deferred values and conditional values, each
 * built from the functions passed in.
 */
public interface ReactiveFactory {
    <K, V> Buffer<K, V> createBuffer();

    <K, V> MemoCache<K, V> createCache();

    <K, V> Filter<K, V> createFilter(l_2<? super K, ? extends V> function1);

    <K, V> Mapper<K, V> createMapper(l_2<? super K, ? extends V> function1);

    <T> Deferred<T> deferred(a_2<? extends T> function0);

    <T> T evaluate(a_2<? extends T> function0);

    <T> ConditionalValue<T> conditionalOf(a_2<? extends T> function0);

    <T> ConditionalValue<T> conditional(a_2<? extends T> condition, T defaultValue);

    <T> ConditionalValue<T> conditionalSelect(a_2<? extends T> function0, l_2<? super Boolean, ? extends T> function1, l_2<? super T, m_2> function12);
}
