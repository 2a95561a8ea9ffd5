package com.fenlerix.androidCommons.viewModel.declaration

import androidx.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import com.fenlerix.utils.Action
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingRequest

/**
 * LiveData covering a simple Android Drawable.
 * The drawable is fetched through the provided [ImageLoadingFactory] from a url.
 *
 * @param imageLoadingFactory The factory used to create the [ImageLoadingRequest]
 */
class DeclarationIconLiveData(private val imageLoadingFactory: ImageLoadingFactory) : MutableLiveData<AlertIconState>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var imageRequest: ImageLoadingRequest? = null

    /**
     * Loading starts only from loadIcon, so becoming active again does not reload the icon.
     */
    override fun onInactive() {
        imageRequest?.cancel()
        imageRequest = null
    }

    /**
     * Clears the current value and loads the icon at the given url.
     * Nothing happens when the url is null or empty.
     */
    fun loadIcon(url : String?){
        // A null or empty url keeps the current value and any running request.
        if (url != null && url.isNotEmpty()) {
            // Observers receive null first, so the old icon is not shown while the new one loads.
            value = null
            // The earlier request is cancelled, so its late answer cannot replace the new icon.
            imageRequest?.cancel()
            imageRequest = imageLoadingFactory.createRequest(url)
            // The request may answer on a background thread, hence postValue; a null drawable (nothing
            // loaded) leaves the value as it is.
            imageRequest?.load(Action<Drawable> { drawable -> if (drawable != null) postValue(AlertIconState(drawable)) })
        }
    }


}
