package alert.icon

import androidx.lifecycle.MutableLiveData
import com.fenlerix.android.mobile.app.onboarding.state.ActionDispatcher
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
            imageLoader?.addCallback(ActionDispatcher(this, 3))
        }

    }

    // cancels any pending icon load
    override fun onInactive() {
        imageLoader?.cancel()
        imageLoader = null
    }
}
