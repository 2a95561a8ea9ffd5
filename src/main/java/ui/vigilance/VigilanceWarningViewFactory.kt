/*
 * Inflates the vigilance warning layout through data binding. It binds an icon view model for the
 * given URL, a lifecycle owner and the theme resources, then returns the root view.
 */
package ui.vigilance

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import alert.MapThemeResources
import app.databinding.BottomImageBinding
import app.icon3.IconViewModel
import app.lifecycle.LifecycleBinder
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import ui.ViewFactory

internal class VigilanceWarningViewFactory(private val mobileThemeVM: MapThemeResources,
                                           private val lifecycleRegistryService: LifecycleBinder): ViewFactory {
    override fun createView(application: CoyoteApplication, iconUrl: String, imageLoadingFactory: ImageLoader): View {
        // With no parent and attachToRoot false, the returned root is detached and the caller must
        // add it to a hierarchy.
        val binding : BottomImageBinding  = DataBindingUtil.inflate(LayoutInflater.from(application),
                                                                 R.layout.vigilance_warning_mobile,
                                                                         null,
                                                        false);
        binding.setViewModel(IconViewModel(imageLoadingFactory,iconUrl))
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // view.
        binding.lifecycleOwner = lifecycleRegistryService.owner
        binding.setItem(mobileThemeVM)
        return binding.root
    }
}
