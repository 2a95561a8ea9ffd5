/*
 * Binds an SOS panel: an included top bar, header lines for a location's address, latitude and
 * longitude, a share button and an item list, all colored from a theme object. favoriteItem (the
 * location, local id 0) and searchItem (the theme, local id 2) are observed; searchHistory
 * supplies the list's item binding; the location's list is observed as local id 1. Setters and
 * property changes only set dirty bits. executeBindings computes the set groups, writes them to
 * the views, then runs the included binding. The share click returns through onItemClick.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import alert.MapThemeResources
import app.bindingadapters.TextViewBinding
import app.callitem.CallItemBinding
import app.listeners.PositionClickListener
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.SosItemViewModel
import asset.copy.Command
import app.binding.BindingTags
import com.fenlerix.android.R
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder
import com.fenlerix.android.icoyote.view.loading.LoadingView
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import java.util.Locale
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.Converters

/**
 * Superclass slots: 12 is the list, 10 the footer, 1 and 3 the dividers, 4, 6 and 7 the header
 * texts, 5 the loading view and 2 the empty message.
 */
class SosPanelBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SearchResultsBinding(
    bindingComponent,
    view,
    bindings[12] as ListView,
    bindings[10] as TextView,
    bindings[1] as View,
    bindings[3] as View,
    bindings[4] as TextView,
    bindings[6] as TextView,
    bindings[7] as TextView,
    bindings[5] as LoadingView,
    bindings[2] as TextView
), PositionClickListener.ClickCallback {

    /**
     * Commands handed to the included top bar. They are created on the first bind that has a
     * location, then reused; only their location is replaced.
     */
    private var mStopTask: StopRouteTask? = null
    private var mStartTask: StartRouteTask? = null

    // One bit per variable or observed property that still has to be bound.
    private var mDirtyFlags: Long = -1
    /**
     * Included top bar binding. It is registered as a child, so pending state, invalidation,
     * lifecycle owner and execution are forwarded to it.
     */
    private val mboundView0: OnboardingImagesBinding
    private val mboundView01: LinearLayout
    private val mboundView4: View
    /**
     * Share button. Its enabled state follows the location's hasPosition.
     */
    private val mboundView10: Button
    private val mboundView11: View
    /**
     * Click listener with source id 1 that calls back into onItemClick.
     */
    private val mCallback: PositionClickListener

    /**
     * mapBindings fills 18 slots, using sIncludes for the included top bar and sViewsWithIds for
     * views that only need an id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds))

    /**
     * mCallback is built before invalidateAll, so it exists before any full bind attaches it to
     * the share button.
     */
    init {
        this.resultList.tag = null
        this.footerView.tag = null
        this.topDividerView.tag = null
        this.bottomDividerView.tag = null
        mboundView0 = bindings[13] as OnboardingImagesBinding
        setContainedBinding(mboundView0)
        mboundView01 = bindings[0] as LinearLayout
        mboundView01.tag = null
        mboundView4 = bindings[11] as View
        mboundView4.tag = null
        mboundView10 = bindings[8] as Button
        mboundView10.tag = null
        mboundView11 = bindings[9] as View
        mboundView11.tag = null
        firstHeaderView.tag = null
        secondHeaderView.tag = null
        thirdHeaderView.tag = null
        loadingView.tag = null
        emptyMessageView.tag = null
        view.setTag(BindingTags.dataBinding, this)
        mCallback = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Returns true while this binding has dirty bits or the included top bar has its own pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (mboundView0.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * 0x20000 is the full-bind bit contained in every mask. The included binding is invalidated
     * too, so both rebind together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 131072
        }
        mboundView0.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids follow the registrations: 0 is the location (setFavoriteItem), 1 its item list
     * (registered in executeBindings) and 2 the theme (setSearchItem). Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeRoute(fieldId)
            1 -> return onChangeItems(fieldId)
            2 -> return onChangeViewModel(fieldId)
        }
        return false
    }

    /**
     * Field 0 marks the whole location (0x1). The other fields each mark one group: 722 (0x10) and
     * 14 (0x40) the address-name choice, 847 (0x20) the pending-address state, 440 (0x80) the
     * latitude, 468 (0x100) the longitude and 674 (0x200) the share button's enabled state.
     */
    private fun onChangeRoute(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                }
                return true
            }
            722 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 16
                }
                return true
            }
            847 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 32
                }
                return true
            }
            14 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 64
                }
                return true
            }
            440 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 128
                }
                return true
            }
            468 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 256
                }
                return true
            }
            674 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 512
                }
                return true
            }
            // Rebinds the items list.
            115 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    /**
     * A whole-list change reuses bit 0x2, so the adapter is set again with the current list.
     */
    private fun onChangeItems(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    /**
     * Field 0 marks the whole theme (0x4). Each other field marks one color group: 910 background,
     * 919 separators, 922 title color, 920 header text color, 761 loading color, 571 share text
     * color and 570 share button background.
     */
    private fun onChangeViewModel(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4
                }
                return true
            }
            910 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x400L
                }
                return true
            }
            919 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x800
                }
                return true
            }
            922 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1000L
                }
                return true
            }
            920 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2000L
                }
                return true
            }
            761 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x4000L
                }
                return true
            }
            571 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x8000
                }
                return true
            }
            570 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x10000
                }
                return true
            }
        }
        return false
    }

    /**
     * The included binding gets the same owner, so it follows the same lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView0.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            927 == variableId -> setFavoriteItem(variable as LocationViewModel?)

            1027 == variableId -> setSearchHistory(variable as CallItemBinding?)

            956 == variableId -> setSearchItem(variable as MapThemeResources?)
            else -> return false
        }
        return true
    }

    /**
     * Registering under local id 0 before storing sends the location's property changes to
     * onChangeRoute. Every setter then sets its bit, notifies with its own id and requests a
     * rebind.
     */
    override fun setFavoriteItem(route: LocationViewModel?) {
        updateRegistration(0, route)
        this.favoriteItem = route
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(927)
        requestRebind()
    }

    override fun setSearchItem(viewModel: MapThemeResources?) {
        updateRegistration(2, viewModel)
        this.searchItem = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    /**
     * This value is not registered for changes, so a new item binding arrives only when this
     * setter runs again, through bit 0x8.
     */
    override fun setSearchHistory(search: CallItemBinding?) {
        this.searchHistory = search
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(1027)
        requestRebind()
    }

    /**
     * Reads the location at click time, so a click while no location is bound does nothing.
     */
    override fun onItemClick(sourceId: Int) {
        val localPosition = favoriteItem
        if (localPosition != null) {
            localPosition.onShareLocation()
        }
    }

    /**
     * The bits are taken and cleared under the lock, so setters running during this pass set new
     * bits for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val route = this.favoriteItem
        val listItem = this.searchHistory
        val viewModel = this.searchItem

        var routeErrorText: String? = null
        var stopTask: StopRouteTask? = null
        var startTask: StartRouteTask? = null
        var routePropertyHasPosition = false
        var routeLatitude = 0.0
        var routeLongitude = 0.0
        var addressPending = false
        var routeHasAddress = false
        var mRoutebindFunctionsGetPropertylistitems: ObservableArrayList<SosItemViewModel>? = null
        var loadingVisibility = 0
        var addressVisibility = 0

        // The location values are read only when the full-bind bit or a location-related bit is
        // set. A null location leaves every default: no position, 0.0 coordinates, not pending and
        // no address.
        if (dirtyFlags and 0x203fb != 0L) {
            // Only a new location object or a full bind rebuilds the tasks. Both cached tasks are
            // pointed at the current location, so the top bar's commands act on it.
            if (dirtyFlags and 0x20001 != 0L) {

                if (route != null) {
                    stopTask = mStopTask
                    if (stopTask == null) {
                        stopTask = StopRouteTask()
                        mStopTask = stopTask
                    }
                    stopTask.setRoute(route)

                    startTask = mStartTask
                    if (startTask == null) {
                        startTask = StartRouteTask()
                        mStartTask = startTask
                    }
                    startTask.setRoute(route)
                }
            }
            // Bits 0x1, 0x2 and 0x8 all affect the adapter. Registering the fetched list under
            // local id 1, even when it is null, keeps onChangeItems watching whichever list is
            // current.
            if (dirtyFlags and 0x2000bL != 0L) {

                if (route != null) {
                    mRoutebindFunctionsGetPropertylistitems = route.getItems()
                }
                updateRegistration(1, mRoutebindFunctionsGetPropertylistitems)
            }
            if (dirtyFlags and 0x20201L != 0L) {

                if (route != null) {
                    routePropertyHasPosition = route.hasPosition()
                }
            }
            if (dirtyFlags and 0x20101L != 0L) {

                if (route != null) {
                    routeLongitude = route.longitude
                }
            }
            if (dirtyFlags and 0x20081L != 0L) {

                if (route != null) {
                    routeLatitude = route.latitude
                }
            }
            // While the initial address is pending, the loading view is visible and the address
            // text is gone; once it resolves, the reverse holds.
            if (dirtyFlags and 0x20021L != 0L) {

                if (route != null) {
                    addressPending = route.isInitialAddressPending
                }
                if (dirtyFlags and 0x20021L != 0L) {
                    if (addressPending) {
                        dirtyFlags = dirtyFlags or 0x80000
                        dirtyFlags = dirtyFlags or 0x200000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000
                        dirtyFlags = dirtyFlags or 0x100000L
                    }
                }

                loadingVisibility = if (addressPending) View.VISIBLE else View.GONE

                addressVisibility = if (addressPending) View.GONE else View.VISIBLE
            }
            // hasAddress is read when the location, the name fields or the pending state change. A
            // false result sets 0x400000, which triggers the re-read of the pending state below.
            if (dirtyFlags and 0x20071L != 0L) {

                if (route != null) {
                    routeHasAddress = route.hasAddress()
                }
                if (dirtyFlags and 0x20071L != 0L) {
                    if (routeHasAddress) {
                        dirtyFlags = dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400000L
                    }
                }
            }
        }

        // The item binding comes from searchHistory. It is null when searchHistory is not set or
        // its bits are clear.
        val itemBinding = if (dirtyFlags and 0x2000bL != 0L && listItem != null) listItem.itemBinding else null

        var textColor = 0
        var titleColor = 0
        var shareButtonTextColor = 0
        var backgroundColor = 0
        var shareButtonBackground: StateListDrawable? = null
        var separatorColor = 0
        var loadingColor = 0
        // This range covers the theme object bit, all seven color bits and the full bind. A null
        // theme leaves every color at 0 and the button background null.
        if (dirtyFlags and 0x3fc04L != 0L) {
            if (dirtyFlags and 0x22004L != 0L) {
                if (viewModel != null) {
                    textColor = viewModel.getColor(R.color.SosTextColor)
                }
            }
            if (dirtyFlags and 0x21004L != 0L) {
                if (viewModel != null) {
                    titleColor = viewModel.getColor(R.color.SosTitleColor)
                }
            }
            if (dirtyFlags and 0x28004L != 0L) {
                if (viewModel != null) {
                    shareButtonTextColor = viewModel.getColor(R.color.MenuSosPositionShareButtonTitleColor)
                }
            }
            if (dirtyFlags and 0x20404L != 0L) {
                if (viewModel != null) {
                    backgroundColor = viewModel.getColor(R.color.SosBackgroundColor)
                }
            }
            // The share button background switches between the pressed and not-pressed colors.
            if (dirtyFlags and 0x30004L != 0L) {
                if (viewModel != null) {
                    val builder = StateListDrawableBuilder.create()
                    builder.addState(viewModel.getColorDrawable(R.color.MenuSosPositionShareButtonBackgroundPressedColor), StateListDrawableBuilder.State.PRESSED)
                    builder.addState(viewModel.getColorDrawable(R.color.MenuSosPositionShareButtonBackgroundColor), StateListDrawableBuilder.State.NOT_PRESSED)

                    shareButtonBackground = builder.build()
                }
            }
            if (dirtyFlags and 0x20804L != 0L) {
                if (viewModel != null) {
                    separatorColor = viewModel.getColor(R.color.SosSeparatorColor)
                }
            }
            if (dirtyFlags and 0x24004L != 0L) {
                if (viewModel != null) {
                    loadingColor = viewModel.getRouteDetailLoadingColor()
                }
            }
        }
        // When only field 722 or 14 changed, the block above skipped the pending state. It is read
        // here when there is no address; otherwise showAddressName below would treat a pending
        // address as not pending.
        if (dirtyFlags and 0x400000L != 0L) {

            if (route != null) {
                addressPending = route.isInitialAddressPending
            }
            if (dirtyFlags and 0x20021L != 0L) {
                if (addressPending) {
                    dirtyFlags = dirtyFlags or 0x80000
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
        }

        // The address name is shown once known or while still pending, else the error text.
        var showAddressName = false
        // Worked cases: pending with no address shows addressName; a known address shows
        // addressName; neither shows the route error string.
        if (dirtyFlags and 0x20071L != 0L) {
            showAddressName = addressPending
            if (routeHasAddress) {
                showAddressName = true
            }
            if (dirtyFlags and 0x20071L != 0L) {
                if (showAddressName) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
        }

        // addressName is read only when the previous step set 0x2000000 in this pass.
        var addressText: String? = if (dirtyFlags and 0x2000000L != 0L && route != null) route.addressName else null
        val addressFlags = dirtyFlags and 0x20071L
        if (addressFlags != 0L) {
            if (!showAddressName) {
                routeErrorText = firstHeaderView.resources.getString(R.string.calculating_route_error)
                addressText = routeErrorText
            }
        } else {
            addressText = routeErrorText
        }

        // The adapter is set again when the location, its list or the item binding changes. The
        // list is null when no location is bound.
        if (dirtyFlags and 0x2000bL != 0L) {
            BindingCollectionAdapters.setAdapter(resultList, itemBinding, null, mRoutebindFunctionsGetPropertylistitems, null, 0, null, null)
        }
        if (dirtyFlags and 0x21004L != 0L) {
            footerView.setTextColor(titleColor)
            emptyMessageView.setTextColor(titleColor)
        }
        // The two dividers and the two other bound views share the separator color.
        if (dirtyFlags and 0x20804L != 0L) {
            ViewBindingAdapter.setBackground(topDividerView, Converters.convertColorToDrawable(separatorColor))
            ViewBindingAdapter.setBackground(bottomDividerView, Converters.convertColorToDrawable(separatorColor))
            ViewBindingAdapter.setBackground(mboundView4, Converters.convertColorToDrawable(separatorColor))
            ViewBindingAdapter.setBackground(mboundView11, Converters.convertColorToDrawable(separatorColor))
        }
        // With no location bound the tasks stay null locally, so the top bar receives null
        // commands.
        if (dirtyFlags and 0x20001L != 0L) {
            mboundView0.setPrimaryItem(stopTask)
            mboundView0.setSecondaryItem(startTask)
        }
        if (dirtyFlags and 0x20004L != 0L) {
            mboundView0.setStateModel(viewModel)
        }
        // Set on every full bind: the top bar label and the share click listener.
        if (dirtyFlags and 0x20000L != 0L) {
            mboundView0.setLabel(root.resources.getString(R.string.sos))

            mboundView10.setOnClickListener(mCallback)
        }
        if (dirtyFlags and 0x20404L != 0L) {
            mboundView01.setBackground(ColorDrawable(backgroundColor))
        }
        if (dirtyFlags and 0x28004L != 0L) {
            mboundView10.setTextColor(shareButtonTextColor)
        }
        if (dirtyFlags and 0x30004L != 0L) {
            mboundView10.setBackground(shareButtonBackground)
        }
        // For example, a location without a position leaves the share button disabled.
        if (dirtyFlags and 0x20201L != 0L) {
            mboundView10.setEnabled(routePropertyHasPosition)
        }
        if (addressFlags != 0L) {
            TextViewBinding.setTextIfChanged(firstHeaderView, addressText)
        }
        if (dirtyFlags and 0x22004L != 0L) {
            firstHeaderView.setTextColor(textColor)
            secondHeaderView.setTextColor(textColor)
            thirdHeaderView.setTextColor(textColor)
        }
        if (dirtyFlags and 0x20021L != 0L) {
            firstHeaderView.setVisibility(addressVisibility)
            loadingView.visibility = (loadingVisibility)
        }
        // Locale.US keeps a dot as the decimal separator, and %.4f rounds, so a latitude of
        // 48.85661 prints as the label followed by 48.8566.
        if (dirtyFlags and 0x20081L != 0L) {
            val latitudeLabel = secondHeaderView.context.resources.getString(R.string.latitude)
            secondHeaderView.text = String.format(Locale.US, "%s %.4f", latitudeLabel, routeLatitude)
        }
        if (dirtyFlags and 0x20101L != 0L) {
            val longitudeLabel = thirdHeaderView.context.resources.getString(R.string.longitude)
            thirdHeaderView.text = String.format(Locale.US, "%s %.4f", longitudeLabel, routeLongitude)
        }
        if (dirtyFlags and 0x24004L != 0L) {
            loadingView.setLoadingColor(loadingColor)
        }
        // Runs the included top bar's pending bindings on every pass, after its commands, theme
        // and label were set above.
        ViewDataBinding.executeBindingsOn(mboundView0)
    }

    /**
     * Command tied to a location. execute calls onBackPressedHandled and relies on setRoute having
     * run first, because of the non-null assertion.
     */
    class StartRouteTask : Command {
        private var value: LocationViewModel? = null
        override fun execute() {
            value!!.onBackPressedHandled()
        }

        fun setRoute(value: LocationViewModel?): StartRouteTask {
            this.value = value
            return this
        }
    }

    /**
     * Same shape as StartRouteTask, but execute calls onDismissed.
     */
    class StopRouteTask : Command {
        private var value: LocationViewModel? = null
        override fun execute() {
            value!!.onDismissed()
        }

        fun setRoute(value: LocationViewModel?): StopRouteTask {
            this.value = value
            return this
        }
    }

    companion object {
        /**
         * 18 slots. The root at index 0 contains the include tagged simple_string_top_bar_mobile,
         * whose binding is stored in slot 13.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("simple_string_top_bar_mobile"), intArrayOf(13), intArrayOf(R.layout.simple_string_top_bar_mobile))
            // Views reached only by id go into slots 14 to 17 and have no dedicated fields.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.global_content, 14)
            sViewsWithIds.put(R.id.position_content, 15)
            sViewsWithIds.put(R.id.calls_content, 16)
            sViewsWithIds.put(R.id.emergency_call, 17)
        }
    }
}
