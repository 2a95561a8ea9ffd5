/*
 * Turns forecast display profiles into ForecastAlertConfiguration lists and hands them to
 * whichever ValriLin is bound. Each binding first receives the cached list. The first binding also
 * starts one profile subscription. Each emission is mapped on the background scheduler, cached,
 * and pushed to the last bound service. The cache lets a later binding get the newest list
 * immediately. A flag keeps the subscription single and is cleared on error, so the next binding
 * subscribes again.
 */
package com.fenlerix.android.service.forecast

import android.graphics.Bitmap
import schedulers.BackgroundExecutor
import asset.copy.ScoutSourceProvider
import com.fenlerix.android.app.ValriLin
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.library.forecast.ForecastAlertConfiguration
import com.fenlerix.controller.Controller
import forecastprofile.ForecastProfileProvider
import app.map.icon.SquareBitmapSizeProvider
import log.LogDelegate
import java.io.ByteArrayOutputStream

/**
 * Converts forecast display profiles into ForecastAlertConfiguration entries and pushes them to
 * the bound ValriLin.
 */
class ForecastAlertingProfileController(
    private val elveRiaDisplayProfileRepository: ForecastProfileProvider,
    private val bitmapImageProvider: BitmapSource,
    private val imageSizeProvider: SquareBitmapSizeProvider
) : Controller, ScoutSourceProvider.ServiceBindingListener<ValriLin> {

    /**
     * Last bound service; nothing here clears it, so pushes keep going to it.
     */
    private var valriLin: ValriLin? = null
    /**
     * Empty until profiles arrive, so a binding before the first emission receives an empty list.
     */
    private var alertConfigurations: List<ForecastAlertConfiguration> = emptyList()
    /**
     * Set before subscribing and reset only in the error callback.
     */
    private var isObservingProfiles = false

    override fun onServiceBound(value: ValriLin) {
        val forecastService = value
        valriLin = forecastService
        // Pushed before the subscription check, so every binding, including a rebind, gets the
        // latest cached list.
        forecastService.setForecastAlertConfigurations(alertConfigurations)
        if (isObservingProfiles) return
        isObservingProfiles = true

        // The returned Disposable is not kept, so the subscription lasts until it errors or
        // completes.
        elveRiaDisplayProfileRepository.observeForecastProfiles()
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe(
                { profiles ->
                    val configurations = profiles.map {
                        // Icons are fetched only when the URL is non-empty and the display type is
                        // not NONE; otherwise the configuration carries an empty byte array.
                        val bytes = if (it.iconUrl.isNotEmpty() && it.iconDisplayType != IconDisplayType.NONE) {
                            // Requests a square bitmap, with iconSizePx used for both width and
                            // height.
                            val bitmap = bitmapImageProvider.getBitmap(it.iconUrl, imageSizeProvider.iconSizePx, imageSizeProvider.iconSizePx)
                            // If getBitmap returns null, compress is skipped and the stream yields
                            // an empty array, the same as no icon. PNG is lossless, so the quality
                            // value 100 has no effect.
                            ByteArrayOutputStream().use { stream ->
                                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.toByteArray()
                            }
                        } else {
                            ByteArray(0)
                        }
                        ForecastAlertConfiguration(
                            it.alertTypeId,
                            it.userRestitutionId,
                            bytes,
                            when (it.iconDisplayType) {
                                // Maps each enum value one to one; used as an expression, the when
                                // must be exhaustive, so a new source value fails compilation
                                // until it is mapped.
                                IconDisplayType.NONE -> ForecastAlertConfiguration.IconDisplayType.NONE
                                IconDisplayType.BEGIN -> ForecastAlertConfiguration.IconDisplayType.BEGIN
                                IconDisplayType.END -> ForecastAlertConfiguration.IconDisplayType.END
                                IconDisplayType.BOTH -> ForecastAlertConfiguration.IconDisplayType.BOTH
                            },
                            it.shouldDisplayGeometry(),
                            it.geometryColor,
                            when (it.iconPosition) {
                                // Same one-to-one, exhaustive mapping for icon position.
                                IconPosition.LEFT -> ForecastAlertConfiguration.IconPosition.LEFT
                                IconPosition.RIGHT -> ForecastAlertConfiguration.IconPosition.RIGHT
                            }
                        )
                    }

                    // Replaces the whole cached list on each emission rather than merging it.
                    alertConfigurations = configurations
                    valriLin?.setForecastAlertConfigurations(alertConfigurations)
                },
                { error ->
                    isObservingProfiles = false
                    // The flag was cleared above, so the next onServiceBound resubscribes; until
                    // then the cached list stays as it was.
                    LogDelegate.logWarning("Forecast profile update failed", error)
                }
            )
    }
}
