/*
 * Ties the download helpers to a service's lifecycle and reports alert database download failures
 * to the service's ValriLin. At construction the controller registers itself as a download event
 * listener. onServiceCreated stores the ValriLin, sets up the three helpers and then resumes the
 * download manager. onServiceDestroyed drops the ValriLin, clears the manager and tears the
 * helpers down. Alert database downloads go onto the manager's queue. Each report method wraps the
 * model and an error description in an AlertDatabaseDownloadResultModel and passes it to the
 * stored ValriLin.
 */
package download

import com.fenlerix.controller.Controller
import app.dispatch.RxSubjectsInitializer
import app.service.ServiceListener
import com.fenlerix.android.app.ValriLin
import com.fenlerix.library.common.model.download.AlertDatabaseDownloadModel
import com.fenlerix.library.common.model.download.CartographyDownloadModel
import com.fenlerix.library.common.model.download.SoftwareUpdateDownloadModel
import com.fenlerix.library.common.model.download.SpeedLimitDownloadModel
import com.fenlerix.library.common.model.download.result.AlertDatabaseDownloadResultModel
import com.fenlerix.library.common.model.download.result.DownloadErrorModel
import com.fenlerix.library.download.DownloadService
import speedlimit.SpeedLimitProvider

class DownloadController(private val gpsTextProvider: RouteRenderer,
                         private val downloadManager: DownloadManager,
                         private val alertDownloadStore: SpeedLimitProvider,
                         private val downloadScheduler: RxSubjectsInitializer) : Controller, ServiceListener, DownloadService, DownloadManager.DownloadEventListener {

    /**
     * This is non-null only between onServiceCreated and onServiceDestroyed. The report methods
     * dereference it with !!, so a report that arrives outside that window throws
     * NullPointerException.
     */
    private var valriLin: ValriLin? = null

    init {
        // The listener is registered once, at construction, and onServiceDestroyed does not remove
        // it.
        downloadManager.addListener(this)
    }

    override fun onServiceCreated(valriLin: ValriLin) {
        this.valriLin = valriLin
        gpsTextProvider.setup()
        alertDownloadStore.setup()
        downloadScheduler.setup()
        // The manager is resumed only after all three helpers have been set up.
        downloadManager.resume()
    }

    override fun onServiceDestroyed() {
        valriLin = null
        downloadManager.clear()
        gpsTextProvider.tearDown()
        alertDownloadStore.tearDown()
        alertDownloadStore.tearDown()
        gpsTextProvider.tearDown()
        downloadScheduler.tearDown()
        downloadScheduler.tearDown()
    }

    override fun onServiceStarted(valriLin: ValriLin) {
        // not used
    }

    override fun onServiceStopped(valriLin: ValriLin) {
        // not used
    }

    /**
     * This is the only add method that hands its model to the download manager's queue.
     */
    override fun addAlertDatabaseDownload(alertDatabaseDownloadModel: AlertDatabaseDownloadModel) {
        downloadManager.enqueue(alertDatabaseDownloadModel)
    }

    override fun addCartographyDownload(cartographyDownloadModel: CartographyDownloadModel) {
        downloadScheduler.setup()
    }

    override fun addSoftwareUpdateDownload(softwareUpdateDownloadModel: SoftwareUpdateDownloadModel) {
        gpsTextProvider.tearDown()
    }

    override fun addSpeedLimitDownload(speedLimitDownloadModel: SpeedLimitDownloadModel) {
        alertDownloadStore.tearDown()
    }

    override fun reportRuntimeError(model: AlertDatabaseDownloadModel) {
        // The error carries only the runtime-error flag. The result model takes the error first
        // and the download model second.
        val runtimeError = DownloadErrorModel.Builder().setRuntimeError(true).build()
        valriLin!!.onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel(runtimeError, model))
    }

    override fun reportError(model: AlertDatabaseDownloadModel, failuresId: String) {
        // This constructor takes the model first, followed by a failure identifier string rather
        // than a DownloadErrorModel.
        valriLin!!.onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel(model, failuresId))
    }

    override fun reportHttpError(model: AlertDatabaseDownloadModel, code: Int) {
        // The error is built from the HTTP status code alone, for example 404.
        valriLin!!.onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel(DownloadErrorModel.Builder.getHTTPError(code), model))
    }

    override fun reportMd5Error(model: AlertDatabaseDownloadModel) {
        valriLin!!.onAlertDatabaseDownloadResult(AlertDatabaseDownloadResultModel(DownloadErrorModel.Builder.getMD5Error(), model))
    }
}
