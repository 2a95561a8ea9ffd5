/*
 * Data-binding view model that presents ItineraryModel routes to the screen and fans events out to
 * any number of ItineraryViewListener objects. Its init block makes it the model's only listener,
 * so each model change arrives in onItineraryChanged, which rebuilds the ItineraryInfo items,
 * resets the selection and then either notifies the views or, when the compute result reports
 * option violations, queues a single warning dialog. Dismissing that dialog goes through
 * hideWarning, which clears the warning and notifies the views. Road-option setters forward to the
 * model, which cancels and restarts the calculation. Street and city come from the destination's
 * formatted address lines.
 */
package app.route.itinerary

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.activityrequest.RequestDispatcher
import app.navigation.state.NavigationState2
import app.resource.StringResources
import app.routeoptions.RouteAvoidOptions
import com.fenlerix.androidCommons.services.dialog.DialogType
import dialog.DialogHost
import itinerary.messages.ItineraryInfo
import log.LogDelegate
import com.fenlerix.coyote.commons.AddressFormatter

class ItineraryViewModel(private val model: ItineraryModel, private val dialogService: DialogHost, private val asyncService: RequestDispatcher, private val resources: Resources) :
    BaseObservable(), ItineraryModel.ItineraryListener {
    private var addressLines: ArrayList<String>? = null
    private val listeners: MutableList<ItineraryViewListener> = ArrayList()
    /**
     * -1 means no selection; onItineraryChanged sets it to 0 whenever new routes are non-empty.
     */
    var selectedIndex = -1
        private set
    private var loading = false
    private var requestDone = false
    var statusText: String? = null
        private set
    private var warningShown = false
    private var itineraryItems: List<ItineraryInfo> = ArrayList()
    /**
     * Requires the model to hold road options; a null value throws here.
     */
    val roadOptions: RouteAvoidOptions get() = model.roadOptions!!
    /**
     * Start stays disabled while loading, without routes, or while the violation warning is
     * pending.
     */
    val isStartEnabled: Boolean
        get() = !loading && hasItineraries() && !warningShown
    val isRequestDone: Boolean
        get() = requestDone
    val isComputingRoute: Boolean get() = model.isComputing
    val isFavorite: Boolean
        get() = model.isDestinationFavorite
    /**
     * With lines ["12 Main St", "Springfield"], street is "12 Main St" and city is "Springfield";
     * a single line gives an empty city.
     */
    val city: String get() = if ((addressLines == null) || (addressLines!!.size <= 1)) "" else addressLines!![1]
    val street: String get() = if ((addressLines == null) || (addressLines!!.isEmpty())) "" else addressLines!![0]

    val itemCount: Int get() = itineraryItems.size

    val items: List<ItineraryInfo>
        get() = itineraryItems

    fun getFirstItem(): ItineraryInfo? {
        return getItemAt(0)
    }

    fun getSecondItem(): ItineraryInfo? {
        return getItemAt(1)
    }

    fun getThirdItem(): ItineraryInfo? {
        return getItemAt(2)
    }

    /**
     * Returns null instead of throwing for any index outside the list, so the fixed-slot getters
     * above work with fewer than three routes.
     */
    private fun getItemAt(index: Int): ItineraryInfo? {
        return if (index < 0 || index >= itineraryItems.size) {
            null
        } else {
            itineraryItems[index]
        }
    }

    val selectedItinerary: NavigationState2?
        get() = if (selectedIndex < 0 || selectedIndex >= itineraryItems.size) {
            null
        } else {
            itineraryItems[selectedIndex].itinerary
        }

    /**
     * Views are told first, then every bound property is invalidated.
     */
    private fun notifyItemsChanged() {
        for (listener in listeners) {
            listener.onItemsChanged()
        }
        this.notifyChange()
    }

    fun hasItineraries(): Boolean {
        // False both when the model has no route list and when the list is empty.
        return !(model.itineraries == null || model.itineraries!!.isEmpty())
    }

    fun refresh() {
        // Views are told about loading only when the destination is not a favorite; the binding
        // property is notified either way.
        if (!isFavorite) {
            for (listener in listeners) {
                listener.onLoadingChanged()
            }
        }
        this.notifyPropertyChanged(261)
    }

    fun onRequestDone() {
        requestDone = true
        for (listener in listeners) {
            listener.onRefresh()
        }
    }

    fun refreshListeners() {
        for (listener in listeners) {
            listener.onRefresh()
        }
    }

    fun startItinerary() {
        // An index outside the items, including -1, is only logged and no listener is called.
        if (selectedIndex < 0 || selectedIndex >= itineraryItems.size) {
            LogDelegate.debug(
                "Trying to request itinerary starting with " +
                    "empty itineraries or outside scope (" + selectedIndex + ')'
            )
        } else {
            LogDelegate.warn("Requesting start itinerary on itinerary number $selectedIndex")
            for (listener in listeners) {
                listener.onItinerarySelected(itineraryItems[selectedIndex].itinerary)
            }
        }
    }

    fun changeSelectedIndex(selectedIndex: Int) {
        // Setting the same index again notifies nobody.
        if (this.selectedIndex != selectedIndex) {
            this.selectedIndex = selectedIndex
            for (listener in listeners) {
                listener.onSelectionChanged(selectedIndex)
            }
            this.notifyPropertyChanged(853)
            this.notifyPropertyChanged(854)
        }
    }

    override fun onItineraryChanged() {
        LogDelegate.warn("onItineraryInfoChanged")
        loading = false
        // When the model has no routes (computing or failed), the previous items and selection are
        // kept.
        if (model.itineraries != null) {
            itineraryItems = model.itineraries?.map { ItineraryInfo(it) }?.toList() ?: emptyList()
            selectedIndex = if (itineraryItems.isEmpty()) -1 else 0
        }
        // A null result means routes arrived or computation started, so views are simply
        // refreshed.
        model.computeResult?.let { result ->
            if (!result.options.hasViolations()) {
                statusText = result.label
                notifyItemsChanged()
            } else {
                statusText = null
                // The dialog is queued once; further violation results are ignored until
                // hideWarning clears the flag.
                if (!warningShown) {
                    val options = result.options
                    warningShown = true
                    val message: String
                    if (options.hasBlockedViolations()) {
                        // Blocked violations show two messages joined by a newline; otherwise one
                        // message is shown.
                        val messageIds = options.toPair()
                        message = resources.getString(messageIds.first) + "\n" + resources.getString(messageIds.second)
                    } else {
                        message = resources.getString(options.messageId)
                    }
                    val builder = dialogService.getDialogBuilder()
                    builder.setType(DialogType.WARNING)
                    builder.setAnimated()
                    builder.setMessage(message)
                    builder.setTitle(StringResources.warning)
                    builder.setPositiveButton("validate_button") { hideWarning(this) }
                    asyncService.enqueueDialog(builder.create())
                }
            }
        } ?: run { notifyItemsChanged() }
    }

    override fun onRoadOptionsChanged() {
        for (listener in listeners) {
            listener.onRouteChanged()
        }
    }

    fun addListener(routeViewListener: ItineraryViewListener) {
        listeners.add(routeViewListener)
        // Every registered listener, not just the new one, is told to reload its items.
        for (listener in listeners) {
            listener.onItemsChanged()
        }
    }

    fun removeListener(routeViewListener: ItineraryViewListener) {
        listeners.remove(routeViewListener)
    }

    fun cancelRoute() {
        model.cancelRouteTask()
    }

    fun recompute() {
        model.recompute()
    }

    /**
     * Each option setter hands new options to the model, which cancels the running task, tells
     * this view model and starts a new calculation.
     */
    fun setTollsAvoided(avoidTolls: Boolean) {
        model.updateRoadOptions(roadOptions.withDirtRoadAllowed(avoidTolls))
    }

    fun setHighwaysAvoided(avoidHighways: Boolean) {
        model.updateRoadOptions(roadOptions.withHighwayAllowed(avoidHighways))
    }

    fun setFerriesAvoided(avoidFerries: Boolean) {
        model.updateRoadOptions(roadOptions.withTollRoadAllowed(avoidFerries))
    }

    override fun onDestinationChanged() {
        this.notifyChange()
    }

    interface ItineraryViewListener {
        fun onLoadingChanged()

        fun onItemsChanged()

        fun onRouteChanged()

        fun onItinerarySelected(itinerary: NavigationState2)

        fun onSelectionChanged(index: Int)

        fun onRefresh()
    }

    companion object {
        fun showLoading(viewModel: ItineraryViewModel) {
            // Notifies only on the change from not loading to loading; onItineraryChanged is what
            // clears the flag.
            if (!viewModel.loading) {
                viewModel.loading = true
                viewModel.notifyPropertyChanged(1009)
            }
        }

        /**
         * Runs from the dialog's positive button: re-enables start and refreshes the views that
         * were held back while the warning was pending.
         */
        fun hideWarning(viewModel: ItineraryViewModel) {
            viewModel.warningShown = false
            viewModel.notifyPropertyChanged(1009)
            viewModel.notifyItemsChanged()
        }
    }

    /**
     * This block comes after all property initializers, so the address lines it sets are not reset
     * to null by the initializer above.
     */
    init {
        model.setListener(this)
        model.destination?.address?.let { address ->
            addressLines = AddressFormatter.getNonEmptyLines(address) as ArrayList<String>?
        }
    }
}
