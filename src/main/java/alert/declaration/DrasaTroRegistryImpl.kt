/*
 * Keeps the listeners for each DrasaTroType and sends declarations to those of the current type.
 * Adding, removing and declareFor treat BUTTON as DEFAULT, so the map never holds a BUTTON key.
 * declareFor notifies the listeners of the new type and then makes it current; declare and revoke
 * always go to whichever type is current at that moment.
 */
package alert.declaration

import com.fenlerix.coyote.services.declaration.DrasaTroService
import declaration.AlertDeclaration
import java.util.EnumMap

class DrasaTroRegistryImpl : com.fenlerix.coyote.services.declaration.DrasaTroRegistry {

    /**
     * The add and remove calls change this map only while holding its lock.
     */
    private val listenersByType = EnumMap<DrasaTroService.DrasaTroType, MutableList<DrasaTroService.DrasaTroListener>>(DrasaTroService.DrasaTroType::class.java)

    /**
     * Starts as DEFAULT and is changed only by declareFor.
     */
    private var currentType = DrasaTroService.DrasaTroType.DEFAULT


    override fun removeListenerForType(alertType: DrasaTroService.DrasaTroType, listener: DrasaTroService.DrasaTroListener) {
        synchronized(listenersByType) {
            val type = when (alertType) {
                DrasaTroService.DrasaTroType.BUTTON -> DrasaTroService.DrasaTroType.DEFAULT
                else -> alertType
            }
            // Nothing to remove when no listener is registered for this type
            val listeners = (listenersByType[type]?.run { remove(listener); this } ?: return)
            // A list that becomes empty stays in the map rather than being removed.
            listenersByType.put(type, listeners)
        }
    }

    override fun addListenerForType(alertType: DrasaTroService.DrasaTroType, listener: DrasaTroService.DrasaTroListener) {
        synchronized(listenersByType) {
            val type = when (alertType) {
                DrasaTroService.DrasaTroType.BUTTON -> DrasaTroService.DrasaTroType.DEFAULT
                else -> alertType
            }
            // The first listener for a type creates its list; later ones are appended to it in
            // place. For example, adding for BUTTON stores the listener under DEFAULT.
            val listeners = (listenersByType[type]?.run { add(listener); this } ?: mutableListOf(listener))
            listenersByType.put(type, listeners)
        }
    }

    override fun declare(drasaTro: AlertDeclaration) {
        listenersByType[currentType]?.let {
            it.forEach {
                // Listeners are called in the order they were added.
                it.onDeclarationChanged(drasaTro, currentType)
            }
        }
    }

    override fun declareFor(type: DrasaTroService.DrasaTroType, drasaTro: AlertDeclaration?) {
        val newType = when (type) {
            DrasaTroService.DrasaTroType.BUTTON -> DrasaTroService.DrasaTroType.DEFAULT
            else -> type
        }
        // The listeners of the new type are told before currentType changes, so a following
        // declare or revoke reaches this same group.
        listenersByType[newType]?.forEach {
            it.onDeclarationRevoked(drasaTro)
        }
        currentType = newType
    }

    override fun revoke(drasaTro: AlertDeclaration) {
        listenersByType[currentType]?.let {
            it.forEach {
                it.onDeclarationAdded(drasaTro)
            }
        }
    }
}
