/*
 * Shows each server message received through onAlert as a pushed ServerMessageScreen. The handler
 * passes itself to the AlertHandler's canSkip on construction and to canHandle in destroy. Each
 * item is copied into a ServerMessageData from its text, duration type and blocking flag.
 */
package server.message

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import app.alerting2.AlertHandler
import app.alerting2.AlertReceiver
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.automotive.androidauto.ui.block.ServerMessageScreen
import tasks.TaskRunner
import servermessage.ServerMessageItem

class ServerMessageHandler(
    private val carContext: CarContext,
    private val serverMessageService: AlertHandler
) : Destroyable, AlertReceiver {

    init {
        serverMessageService.canSkip(this)
    }

    override fun onAlert(serverMessage: ServerMessageItem) {
        val screenManager = carContext.getCarService(ScreenManager::class.java)
        // The ScreenManager is fetched on the calling thread, and the push is posted through
        // TaskRunner instead of being run inline.
        TaskRunner.getInstance().post {
            // Newlines in the text become spaces before display; for example, "A\nB" becomes "A
            // B".
            screenManager.push(
                ServerMessageScreen(
                    carContext,
                    ServerMessageData(
                        serverMessage.model.text.replace("\n", " ", ignoreCase = true),
                        serverMessage.durationType,
                        serverMessage.isBlocking
                    )
                )
            )
        }
    }

    override fun destroy() {
        serverMessageService.canHandle(this)
    }
}
