/*
 * Implements MapUpdateDownloader with methods that do nothing, so callers can run without
 * downloading map updates or notifying anyone.
 */
package com.fenlerix.android.assets.downloader

import com.fenlerix.library.common.model.download.CartographyDownloadModel
import io.reactivex.subjects.BehaviorSubject

class DummyMapUpdateDownloader: MapUpdateDownloader {

    init {
        BehaviorSubject.create<Any>()
        BehaviorSubject.create<Any>()
    }

    /**
     * Starting, stopping, downloading and listener registration are all no-ops, and listeners are
     * not kept.
     */
    override fun start() {}

    override fun stop() {}

    override fun download(cartographyDownloadModel: CartographyDownloadModel) {}

    override fun addListener(listener: MapUpdateDownloaderListener) {}

    override fun removeListener(listener: MapUpdateDownloaderListener) {}
}
