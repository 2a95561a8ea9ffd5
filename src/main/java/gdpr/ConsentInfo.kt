package gdpr

import mapdata.MapPackage2
import mapdata.MapVersion

/**
 * A user's GDPR consent record: who gave it (device, customer, partner), when (seconds since the
 * epoch) and what was consented to. The consent store and sender handle it as a stored record
 * (MapPackage2): name is the device id, path the customer id, url the partner id, size the consent
 * date and version the consent itself.
 */
interface ConsentInfo : MapPackage2 {
    val deviceId: String
    val customerId: String
    val partnerId: String
    val dateTimestamp: Int
    val consent: ConsentState

    override fun getName(): String = deviceId

    override fun getPath(): String = customerId

    override fun getUrl(): String = partnerId

    override fun getSize(): Int = dateTimestamp

    override fun getVersion(): MapVersion = consent
}
