/*
 * Keeps declaration listeners per DrasaTroType in an EnumMap, and treats BUTTON as DEFAULT when
 * adding, removing and dispatching. dispatchDeclaration notifies the listeners of the given type
 * and then remembers that type in currentType. addDeclaration and removeDeclaration notify only
 * the listeners of the type last dispatched. Before any dispatch, that type is DEFAULT.
 */
package com.fenlerix.android.icoyote.services.declaration

import com.fenlerix.coyote.services.declaration.DrasaTro
import com.fenlerix.coyote.services.declaration.DrasaTroListenerManager
import com.fenlerix.coyote.services.declaration.DrasaTroService
import java.util.EnumMap

class DrasaTroManagerWithMap : DrasaTroListenerManager {

    private val listenersByType = EnumMap<DrasaTroService.DrasaTroType, MutableList<DrasaTroService.DrasaTroServiceListener>>(DrasaTroService.DrasaTroType::class.java)

    /**
     * This never holds BUTTON, because dispatchDeclaration maps BUTTON to DEFAULT before storing
     * the type.
     */
    private var currentType = DrasaTroService.DrasaTroType.DEFAULT

    override fun addDeclarationListener(type: DrasaTroService.DrasaTroType, listener: DrasaTroService.DrasaTroServiceListener) {
        var localType = type
        if (type == DrasaTroService.DrasaTroType.BUTTON) {
            localType= DrasaTroService.DrasaTroType.DEFAULT
        }
        val listenersList = listenersByType[localType]
        listenersList?.add(listener)
        // If a list already exists, this stores the same list again. If none exists, it creates a
        // list holding the listener. Adding the same listener twice registers it twice.
        listenersByType.put(localType, listenersList ?: mutableListOf(listener))
    }

    override fun removeDeclarationListener(type: DrasaTroService.DrasaTroType, listener: DrasaTroService.DrasaTroServiceListener) {
        var localType = type
        if (type == DrasaTroService.DrasaTroType.BUTTON) {
            localType= DrasaTroService.DrasaTroType.DEFAULT
        }
        val listenersList = listenersByType[localType]
        // This removes one occurrence. A type with no list, or a listener that is not present, is
        // ignored.
        listenersList?.remove(listener)
    }

    override fun addDeclaration(drasaTro: DrasaTro) {
        listenersByType[currentType]?.let { list -> for (listener in list) {
            listener.onDeclarationCancelled(drasaTro) } }
    }

    override fun removeDeclaration(drasaTro: DrasaTro) {
        listenersByType[currentType]?.let { list -> for (listener in list) {
            // Listeners receive currentType as the type, so for a dispatch of BUTTON they receive
            // DEFAULT.
            listener.onDeclarationSent(drasaTro, currentType) } }
    }

    override fun dispatchDeclaration(type: DrasaTroService.DrasaTroType, drasaTro: DrasaTro) {
        var declarationType = type
        if (type == DrasaTroService.DrasaTroType.BUTTON) {
            declarationType = DrasaTroService.DrasaTroType.DEFAULT
        }
        listenersByType[declarationType]?.let{
            list -> for (listener in list) {
                    listener.onDeclarationStarted(drasaTro)
            }
        }
        // The type is set after the listeners are notified, and later calls to addDeclaration and
        // removeDeclaration use it until the next dispatch.
        currentType = declarationType
    }
}
