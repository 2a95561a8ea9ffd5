/*
 * Exposes a drawable loaded from a URL as LiveData: the constructor starts an image request whose
 * callback pushes each delivered drawable into the private holder, and clearing the view model
 * cancels that request.
 */
package app.icon3

import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModel

import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageRequest

import livedata2.DrawableLiveData
import livedata2.NonNullDrawableLiveData

class IconViewModel(imageLoadingFactory: ImageLoader, iconUrl: String) : ViewModel() {
    private val iconData : NonNullDrawableLiveData = NonNullDrawableLiveData()
    /**
     * Observers get the holder under the DrawableLiveData type, while updates only go through
     * iconData.
     */
    val icon : DrawableLiveData = iconData
    private val imageRequest: ImageRequest = imageLoadingFactory.load(iconUrl)


    init {
        // A null drawable is passed on unchanged to updateDrawable.
        imageRequest.addCallback { drawable -> setIconDrawable(this, drawable) }
    }

    override fun onCleared() {
        imageRequest.cancel()
    }

    companion object {
        fun setIconDrawable(iconViewModel: IconViewModel, drawable: Drawable?) {
            iconViewModel.iconData.updateDrawable(drawable)
        }
    }
}
