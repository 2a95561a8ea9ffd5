package com.fenlerix.androidCommons.services.imagehandling

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import androidx.car.app.utils.a_2
import asset.copy.Consumer
import com.caverock.androidsvg.SVG
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import schedulers.BackgroundExecutor
import log.LogDelegate

class SVGImageLoadingRequest(private val icon: String, private val svgHelper: a_2):ImageRequest {
    private var loaded = false
    override fun fetchImage(action: Consumer<Drawable?>) {
        // Parsing and rendering run on the background scheduler. With no observeOn, action is also
        // called on that thread.
        subscription = Single.fromCallable {
                val svg = SVG.getFromString(icon)
                svg.m()
                svg.l()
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
    override fun cancel() {
        subscription?.dispose()
    }

    override fun isDone(): Boolean {
        return loaded
    }
}
