/*
 * Keeps a string-keyed table of definitions. register always stores the factory under its mapping,
 * replacing any earlier entry, and calls a0_2.i first when the key already exists and override is
 * false.
 */
package app.koin

import app.definition.DefinitionListener
import kotlinx.coroutines.a0_2
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.c_2

class DefinitionRegistry(val strict: Boolean = false) {

    var singleFactories = HashSet<SingleInstanceFactory<*>>()
        private set
    val definitions = HashMap<String, c_2<*>>()
    val listeners = HashSet<DefinitionListener>()

    fun register(mapping: String, factory: c_2<*>, override: Boolean) {
        when {
            override -> {}
            definitions.containsKey(mapping) -> {
                a0_2.i(factory, mapping)
            }
        }
        definitions[mapping] = factory
    }
}
