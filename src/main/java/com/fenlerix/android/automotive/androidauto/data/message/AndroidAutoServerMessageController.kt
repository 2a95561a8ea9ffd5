/*
 * Turns server messages into Android Auto screens. Construction registers the controller with the
 * ServerMessageService. Each received message is pushed onto the car's screen stack on the main
 * thread. destroy unregisters it.
 */
package com.fenlerix.android.automotive.androidauto.data.message

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import com.fenlerix.android.automotive.androidauto.data.AndroidAutoController
import com.fenlerix.android.automotive.androidauto.ui.block.ServerMessageScreen
import com.fenlerix.coyote.model.message.ServerMessage
import com.fenlerix.coyote.services.message.ServerMessageService
import com.fenlerix.coyote.services.message.ServerMessageServiceListener
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.component.KoinApiExtension

/**
 * Android Auto server message controller
 */
class AndroidAutoServerMessageController(
    private val carContext: CarContext,
    private val serverMessageService: ServerMessageService) : AndroidAutoController,
    ServerMessageServiceListener {

    /**
     * Until this runs, the listener registered in init keeps receiving messages and pushing
     * screens.
     */
    override fun destroy() {
        serverMessageService.unregisterListener(this)
    }

    init {
        serverMessageService.registerListener(this)
    }

    @KoinApiExtension
    override fun onMessageReceived(serverMessage: ServerMessage) {
        carContext.getCarService(ScreenManager::class.java).let {
            // Screens must be pushed from the main thread
            AndroidSchedulers.mainThread().scheduleDirect {
                // Newlines become spaces, so a text of "Road\nclosed" shows as "Road closed".
                it.push(ServerMessageScreen(carContext, ServerMessageData(serverMessage.text.replace("\n", " ", true), serverMessage.duration, serverMessage.isDismissable)))
            }
        }
    }

}
