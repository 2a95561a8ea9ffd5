/*
 * Exposes an alert icon as LiveData that callers point at a URL. Each setIconUrl call cancels the
 * prior request, clears the value and starts a new load, and that load's callback posts an
 * AlertIconState. Going inactive cancels any request still pending.
 */
package alert.icon

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import asset.copy.Consumer
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageRequest

@Suppress("SpellCheckingInspection")
class AlertIconUrlViewModel(
    private val imageLoadingFactory: ImageLoader
) : MutableLiveData<AlertIconState>() {
    /**
     * Holds the request currently in flight, or null when there is none.
     */
    private var imageLoader: ImageRequest? = null

    // cancels any pending icon load
    override fun onInactive() {
        imageLoader?.cancel()
        imageLoader = null
    }

    fun setIconUrl(iconUrl: String?) {
        imageLoader?.cancel()
        imageLoader = null
        // Assigning value directly needs the main thread. The value stays null when the URL is
        // null or empty.
        value = null
        if (iconUrl != null && iconUrl.isNotEmpty()) {
            imageLoader = imageLoadingFactory.load(iconUrl)
            // The request may answer on a background thread, hence postValue.
            imageLoader?.addCallback(Consumer<Drawable> { drawable -> postValue(AlertIconState(drawable)) })
        }
    }
}
