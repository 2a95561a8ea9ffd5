/*
 * Parses an SVG string and renders it to a Picture on the background scheduler, then hands it to
 * the callback wrapped in a PictureDrawable. The done flag is set in doFinally, which runs after
 * success, after an error or on disposal.
 */
package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import asset.copy.Consumer
import com.caverock.androidsvg.SVG
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import schedulers.BackgroundExecutor
import log.LogDelegate

class SVGImageLoadingRequest(private val icon: String, private val svgHelper: SVGRenderer):ImageRequest {
    /**
     * Marked volatile because doFinally writes it on a background thread while isDone may read it
     * from another thread.
     */
    @Volatile
    private var loaded = false
    override fun addCallback(action: Consumer<Drawable>) {
        // Parsing and rendering happen inside fromCallable, so a failure goes to the error
        // handler. The callback runs on the background thread because no observeOn follows.
        subscription = Single.fromCallable {
                val svg = SVG.getFromString(icon)
                svg.documentWidth
                svg.documentHeight
                svg.renderToPicture(null)
            }
            .subscribeOn(BackgroundExecutor.scheduler())
            .doFinally { loaded = true }
            .subscribe(
                { picture -> action.execute(PictureDrawable(picture)) },
                { LogDelegate.debug("should not ever happen") }
            )
    }

    private var subscription: Disposable? = null
    /**
     * After a dispose the callback is not invoked, yet doFinally still marks the request as done.
     */
    override fun cancel() {
        subscription?.dispose()
    }

    override fun isDone(): Boolean {
        return loaded
    }
}
