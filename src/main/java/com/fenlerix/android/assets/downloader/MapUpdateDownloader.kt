/*
 * Contract for a map update downloader: a start/stop lifecycle, download requests for cartography
 * models, and listener registration.
 */
package com.fenlerix.android.assets.downloader

import com.fenlerix.library.common.model.download.CartographyDownloadModel

interface MapUpdateDownloader {

    fun start()
    fun stop()
    fun download(cartographyDownloadModel: CartographyDownloadModel)
    fun addListener(listener: MapUpdateDownloaderListener)
    fun removeListener(listener: MapUpdateDownloaderListener)
}
