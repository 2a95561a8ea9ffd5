package state

import androidx.lifecycle.LiveData
import app.state3.ViewState

/**
 * A screen model that tells its view where to go next (manage, restore, purchase, connection
 * state) as a stream of view states.
 */
interface ViewStateSource {
    fun getNavigationEventLiveData(): LiveData<ViewState>
}
