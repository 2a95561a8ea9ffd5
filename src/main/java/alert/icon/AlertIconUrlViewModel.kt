package alert.icon

import androidx.lifecycle.u_2
import com.fenlerix.android.jump.activity.settings.ActionCallbackAdapter
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import com.fenlerix.androidCommons.services.imagehandling.ImageRequest

@Suppress("SpellCheckingInspection")
class AlertIconUrlViewModel(
    private val imageLoadingFactory: ImageLoader
) : u_2<AlertIconState>() {
    private var imageLoader: ImageRequest? = null

    // cancels any pending icon load
    override fun i() {
        imageLoader?.cancel()
        imageLoader = null
    }

    fun setIconUrl(iconUrl: String?) {
        if (iconUrl != null && iconUrl.isNotEmpty()) {
            j(null)
            imageLoader = imageLoadingFactory.load(iconUrl)
            imageLoader?.addCallback(ActionCallbackAdapter(this, 6))
        }
    }
}
