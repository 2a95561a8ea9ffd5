package alert.icon

import androidx.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable
import asset.copy.Consumer
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageRequest

@Suppress("SpellCheckingInspection")
class AlertIconViewModel(
    private val imageLoadingFactory: ImageLoader,
    private val iconUrl: String
) : MutableLiveData<AlertIconState>() {
    private var imageLoader: ImageRequest? = null

    // starts loading the icon from iconUrl
    override fun onActive() {
        if (iconUrl.isNotEmpty()) {
            imageLoader = imageLoadingFactory.load(iconUrl)
            // The request may answer on a background thread, hence postValue.
            imageLoader?.addCallback(Consumer<Drawable> { drawable -> postValue(AlertIconState(drawable)) })
        }

    }

    // cancels any pending icon load
    override fun onInactive() {
        imageLoader?.cancel()
        imageLoader = null
    }
}
