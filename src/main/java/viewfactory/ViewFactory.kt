package viewfactory

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.fenlerix.android.viewfactory.myaccount.MyAccountView

/**
 * Sets the content of a screen from its view model: the account screen's factory, which the
 * app's view model factory hands out.
 */
interface ViewFactory {

    fun createView(activity: AppCompatActivity, viewModel: ViewModel?): MyAccountView
}
