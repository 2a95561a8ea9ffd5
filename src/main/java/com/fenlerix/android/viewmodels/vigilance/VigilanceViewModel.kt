/*
 * Loads one icon from a URL through the image-loading factory and publishes the resulting drawable
 * as read-only LiveData for observers. The request starts when the ViewModel is constructed and is
 * cancelled when the ViewModel is cleared.
 */
package com.fenlerix.android.viewmodels.vigilance

import androidx.lifecycle.ViewModel
import com.fenlerix.androidCommons.livedata.DrawableLiveData
import com.fenlerix.androidCommons.livedata.MutableDrawableLiveData
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest

class VigilanceViewModel(imageLoadingFactory: ImageLoadingFactory, iconUrl: String) : ViewModel() {
    private val mutableIcon: MutableDrawableLiveData = MutableDrawableLiveData()
    val icon: DrawableLiveData = mutableIcon

    private val iconRequest: ImageLoadingRequest = imageLoadingFactory.createRequest(iconUrl)

    override fun onCleared() {
        iconRequest.cancel()
    }

    /**
     * This block must stay below the iconRequest declaration, because Kotlin runs initializers in
     * textual order and iconRequest would not yet be assigned here.
     */
    init {
        iconRequest.load { drawable -> mutableIcon.setDrawable(drawable) }
    }
}
