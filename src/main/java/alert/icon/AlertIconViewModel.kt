package alert.icon

import androidx.lifecycle.u_2
import com.fenlerix.android.mobile.app.onboarding.state.StateCallbackDispatcher
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageRequest

@Suppress("SpellCheckingInspection")
class AlertIconViewModel(
    private val imageLoadingFactory: ImageLoader,
    private val iconUrl: String
) : u_2<AlertIconState>() {
    private var imageLoader: ImageRequest? = null

    // starts loading the icon from iconUrl
    override fun h() {
        if (iconUrl.isNotEmpty()) {
            imageLoader = imageLoadingFactory.load(iconUrl)
            imageLoader?.addCallback(StateCallbackDispatcher(this, 3))
        }

    }

    // cancels any pending icon load
    override fun i() {
        imageLoader?.cancel()
        imageLoader = null
    }
}
