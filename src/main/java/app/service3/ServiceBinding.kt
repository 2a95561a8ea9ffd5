/*
 * Passes the external map version to the bound service. The last version is kept, so a version
 * sent before binding is applied as soon as onServiceBound runs; after binding, each new version
 * is forwarded at once.
 */
package app.service3

import asset.copy.ScoutSourceProvider
import callbacks.MessageSink
import com.fenlerix.android.app.ValriLin

class ServiceBinding : MessageSink, ScoutSourceProvider.ServiceBindingListener<ValriLin> {
    private var service: ValriLin? = null
    private var version: String? = null
    override fun sendMessage(version: String) {
        this.version = version
        service?.updateExternalMapVersion(version)
    }

    override fun onServiceBound(valriLin: ValriLin) {
        this.service = valriLin
        version?.let { valriLin.updateExternalMapVersion(it) }
    }
}
