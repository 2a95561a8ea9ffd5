package com.fenlerix.androidCommons.viewModel.declaration

import androidx.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import com.fenlerix.utils.Action
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest

/**
 * LiveData covering a simple Android Drawable.
 * The drawable is fetched through the provided [ImageLoadingFactory] from a url
 * while the LiveData is active.
 *
 * @param imageLoadingFactory The factory used to create the [ImageLoadingRequest]
 * @param iconUrl The url of the image to load
 */
class AlertIconLiveData(private val imageLoadingFactory: ImageLoadingFactory,
                        private val iconUrl: String) : MutableLiveData<AlertIconState>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Non-null only between onActive and onInactive, and only when the url is not empty.
     */
    private var imageRequest: ImageLoadingRequest? = null

    /**
     * A load starts each time an observer becomes active; an empty url starts nothing and leaves
     * the value as it is.
     */
    override fun onActive() {
        if (iconUrl.isNotEmpty()) {
            // A new request is made on every activation because onInactive cancels and drops the
            // previous one.
            imageRequest = imageLoadingFactory.createRequest(iconUrl)
            // The request may answer on a background thread, hence postValue; a null drawable (nothing
            // loaded) leaves the value as it is.
            imageRequest?.load(Action<Drawable> { drawable -> if (drawable != null) postValue(AlertIconState(drawable)) })
        }
    }

    /**
     * Cancelling here stops the pending load while no observer is active; clearing the field lets
     * the next onActive start over.
     */
    override fun onInactive() {
        imageRequest?.cancel()
        imageRequest = null
    }
}
