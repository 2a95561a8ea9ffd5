/*
 * Supplies fixed connection settings: HTTPS on port 443, with separate auth and user-edge hosts, a
 * token path and an empty base path.
 */
package com.fenlerix.android.mobile

import com.lordevia.android.ServerV2Configuration

/**
 * Default [ServerV2Configuration] implementation.
 */
class DefaultServerV2Configuration : ServerV2Configuration {
    /**
     * Must stay in step with port(), which returns the same 443.
     */
    override fun portAsString(): String {
        return "443"
    }

    override fun scheme(): String = "https"

    override fun tokenPath(): String = "/token"

    override fun userEdgeHost(): String = "useredged.alerting.prod.vendor.example"

    override fun authHost(): String = "authd.alerting.prod.vendor.example"

    override fun port(): Int = 443

    override fun basePath(): String = ""
}
