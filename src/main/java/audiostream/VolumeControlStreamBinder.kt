package audiostream

import android.app.Activity
import app.activity.ActivityHost
import app.audio2.AudioStreamConfig
import com.fenlerix.controller.Controller

/**
 * Controller that sets the volume control stream of activities to the stream type
 * selected by the audio stream service.
 */
class VolumeControlStreamBinder(private val audioStreamService: AudioStreamConfig,
                                private val lifecycleService: ActivityHost) : Controller {


    init {
        // Volume keys of each reported activity follow the currently selected stream type. A null
        // activity is skipped.
        lifecycleService.registerListener( { activity: Activity? ->
            activity?.volumeControlStream = audioStreamService.getStreamType().systemValue
        }, true)
    }
}
