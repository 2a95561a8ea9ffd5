/*
 * Keeps the current InputSource in Compose mutable state. setIndex wraps a new index in a fresh
 * InputSource, and getValue reads that source's value.
 */
package input.source

import androidx.compose.runtime.mutableStateOf
import functions.Function1

internal class IntStateHolder(
    index: InputSource,
    private val listener: Function1<InputSource, Boolean>
) : IntValueProvider {

    private val state = mutableStateOf(index)

    override fun getValue(): Int {
        return state.value.value
    }

    fun setIndex(index: Int) {
        state.value = InputSource(index)
    }
}
