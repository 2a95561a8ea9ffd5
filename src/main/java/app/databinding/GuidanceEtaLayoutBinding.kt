/*
 * Binds an ETA layout rooted in a RelativeLayout to three variables: theme resources (etaData), a
 * GuidanceEtaViewModel whose eta LiveData supplies a TrafficStatus, and a NavigationPresenter that
 * is used only on click. Setters and onFieldChange each OR a bit into mDirtyFlags under a lock and
 * then request a rebind. executeBindings later takes and clears those bits in one step and
 * refreshes only the views whose mask matches. The bits are 0x1 etaData, 0x2 eta LiveData value,
 * 0x4 view model, 0x8 presenter, 0x10 etaData field 349 and 0x20 full invalidation. A click on the
 * root reaches onItemClick, which resets the presenter's display.
 */
package app.databinding

import alert.MapThemeResources
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding.BindingTags
import com.fenlerix.android.R
import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel
import eta.applyDeltaEta
import eta.applyDistanceSpan
import com.fenlerix.coyote.utils.TimestampFormatter
import com.fenlerix.utils.commons.DateTime
import app.guidance.eta.TrafficStatus
import app.listeners.PositionClickListener
import app.measure.Distance2
import app.measure.Duration2
import app.measure.TimePoint
import app.navigation2.NavigationPresenter
import traffic.TrafficLevelBinder

class GuidanceEtaLayoutBinding : GuidanceEtaBinding, PositionClickListener.ClickCallback {
	/**
	 * Starts with every bit set, so hasPendingBindings reports true during construction; the
	 * invalidateAll call at the end of the constructor replaces this value with just 0x20.
	 */
	private var mDirtyFlags = -1L
	private val mboundView0: RelativeLayout
	/**
	 * mapBindings collects 5 views into an array, with slot 4 coming from sViewsWithIds; the
	 * private constructor then reads slots 0 to 3 by index.
	 */
	constructor(bindingComponent: DataBindingComponent? , root: View ) : this(bindingComponent, root, mapBindings(bindingComponent , root , 5 , null as ViewDataBinding.IncludedLayouts? ,sViewsWithIds))
	private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[ 1 ]as TextView ,bindings[ 3 ]as TextView ,bindings[ 2 ]as TextView )  {
		// Each bound view has its tag cleared, and afterwards the root carries this binding under
		// BindingTags.dataBinding.
		this.distanceView!!.setTag(null)
		this.mboundView0 = bindings[ 0 ]as RelativeLayout
		this.mboundView0 .setTag(null)
		val mboundView4 = bindings[ 4 ]as LinearLayout
		this.timeView!!.setTag(null)
		this.unitView!!.setTag(null)
		root.setTag(BindingTags.dataBinding, this)
		// mCallback3 must exist before invalidateAll, because the first executeBindings pass
		// installs it on the root view.
		mCallback3 = PositionClickListener(this, 1)
		invalidateAll()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * Overwrites the flags rather than ORing into them; 0x20 alone matches every mask in
	 * executeBindings (0x37, 0x31, 0x27, 0x26), so the next pass redraws all views and re-attaches
	 * the click listener.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x20
		}
		requestRebind()
	}

	/**
	 * localFieldId selects the registration. The handler returns true only when fieldId is one it
	 * maps to a dirty bit; for any other id it returns false and nothing is marked.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any? , fieldId: Int ): Boolean {
		when (localFieldId ) {
			LOCAL_FIELD_ETA_DATA -> {
				return onChangeEtaData(`object` as MapThemeResources?, fieldId)
			}
			LOCAL_FIELD_ETA_VIEW_MODEL -> {
				// The static cast chooses between the two onChangeEtaViewModel overloads: the
				// view-model overload marks 0x4, and the LiveData overload marks 0x2.
				return onChangeEtaViewModel(`object` as GuidanceEtaViewModel?, fieldId)
			}
			LOCAL_FIELD_ETA_VIEW_MODEL1 -> {
				return onChangeEtaViewModel(`object` as LiveData<TrafficStatus>?, fieldId)
			}
			LOCAL_FIELD_GUIDANCE_MODEL -> {
				return onChangeGuidanceModel(`object` as NavigationPresenter?, fieldId)
			}
		}
		return false
	}

	private fun onChangeEtaData(EtaData : MapThemeResources? ,fieldId : Int ): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x1L
				}
				return true
			}
			// Field 349 gets its own bit, 0x10, which only the 0x31 mask covers, so this change
			// recolours the text without re-reading the ETA values.
			349 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x10L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeEtaViewModel(eta : LiveData<TrafficStatus>? ,fieldId : Int ): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x2L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeEtaViewModel(etaViewModel : GuidanceEtaViewModel? ,fieldId : Int ): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x4L
				}
				return true
			}
		}
		return false
	}

	private fun onChangeGuidanceModel(guidanceModel : NavigationPresenter? ,fieldId : Int ): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x8L
				}
				return true
			}
		}
		return false
	}

	/**
	 * Returns false for any id other than 956, 351 and 350, so the caller learns the variable does
	 * not belong to this layout.
	 */
	override fun setVariable(variableId: Int , value: Any? ): Boolean  {
		var variableSet = true
		when (variableId) {
			956 -> {
				setEtaData(value as MapThemeResources?)
			}
			351 -> {
				setEtaViewModel(value as GuidanceEtaViewModel?)
			}
			350 -> {
				setGuidanceModel(value as NavigationPresenter?)
			}
			else -> {
				variableSet = false
			}
		}
		return variableSet
	}

	/**
	 * Each setter follows the same order: move the registration to the new object, store it, mark
	 * its bit, notify, then schedule a rebind. The views change only later, in executeBindings.
	 */
	override fun setEtaData(EtaData : MapThemeResources? ) {
		updateRegistration(LOCAL_FIELD_ETA_DATA, EtaData)
		this.etaData = EtaData
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(956)
		requestRebind()
	}
	override fun setEtaViewModel(etaViewModel : GuidanceEtaViewModel? ) {
		updateRegistration(LOCAL_FIELD_ETA_VIEW_MODEL, etaViewModel)
		this.etaViewModel = etaViewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x4L
		}
		notifyPropertyChanged(351)
		requestRebind()
	}
	/**
	 * No mask in executeBindings tests bit 0x8, so a new presenter refreshes no view; onItemClick
	 * reads the field at click time instead.
	 */
	override fun setGuidanceModel(guidanceModel : NavigationPresenter? ) {
		updateRegistration(LOCAL_FIELD_GUIDANCE_MODEL, guidanceModel)
		this.guidanceModel = guidanceModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x8L
		}
		notifyPropertyChanged(350)
		requestRebind()
	}

	private val mCallback3 : PositionClickListener
	/**
	 * The position argument is ignored: any click resets the current presenter's display, and with
	 * no presenter set the click does nothing.
	 */
	override fun onItemClick(i: Int) {
		// localize variables for thread safety
		val guidanceModel = this.guidanceModel
		// guidanceModel != null
		if (guidanceModel != null) {
			guidanceModel.resetDisplay()
		}
	}

	/**
	 * Copies and clears the dirty bits under the lock, so changes that arrive during the pass set
	 * fresh bits and schedule another pass. Example: with only 0x10 set, the 0x31 branch recolours
	 * distanceView and timeView, while the 0x26 and 0x27 branches are skipped, so the texts and
	 * traffic level stay as they were.
	 */
	override fun executeBindings(){
		var mapState : Duration2? =null
		var date : TimePoint? =null
		var textColorGuidanceBarText : Int =0
		var etaSpeedLimit : Distance2? =null
		var dirtyFlags = 0L
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		// localize variables for thread safety
		val etaData = this.etaData
		val etaViewModel = this.etaViewModel
		var trafficLevel : TrafficLevelComputer.TrafficLevel? = null
		var trafficStatus : TrafficStatus? = null
		// The colour is read only for bits 0x1, 0x10 or 0x20. When etaData is null, it stays 0 and
		// that 0 is still applied below.
		if ((dirtyFlags and 0x37L != 0L) && (dirtyFlags and 0x31L != 0L) && etaData != null)
			textColorGuidanceBarText = etaData.getGuidanceBarTextColor()

		if ((dirtyFlags and 0x27L) != 0L) {
			val etaViewModelEta = if (etaViewModel != null) {
										etaViewModel.getEta() // read etaViewModel.eta
									}else{
										null
									}
			// Moves the LiveData registration to whatever eta LiveData the current view model
			// returns, so after a view-model swap, later value changes arrive through slot 1 and
			// mark 0x2.
			updateLiveDataRegistration(LOCAL_FIELD_ETA_VIEW_MODEL1, etaViewModelEta)
			// read etaViewModel.eta.getValue()
			trafficStatus = if (etaViewModelEta != null) etaViewModelEta.getValue() else null

			// With only 0x1 set, map state, overlay time and overlay config stay null, but the
			// 0x26 branch that uses them is skipped as well.
			if ((dirtyFlags and 0x26L) != 0L) {
				if (trafficStatus != null) {
					// read etaViewModel.eta.getValue().getMapState()
					mapState = trafficStatus.getMapState()
					// read etaViewModel.eta.getValue().getOverlay()
					date = trafficStatus.getOverlay()
					// read etaViewModel.eta.getValue().getOverlayConfig()
					etaSpeedLimit = trafficStatus.getOverlayConfig()
				}
			}
			// The traffic level is read for every bit in 0x27, including a change to etaData
			// alone, so TrafficLevelBinder receives the current level.
			if(trafficStatus != null)
			{
				trafficLevel = trafficStatus.getTrafficLevel(); // read etaViewModel.eta.getValue().getTrafficLevel()
			}
		}

		if ((dirtyFlags and 0x26L != 0L)) {
			// A null overlay time, as when there is no TrafficStatus, shows the placeholder
			// instead of a formatted time.
			this.distanceView !!.setText(date?.let { TimestampFormatter.formatTime(DateTime.fromMillis(it.millis)) } ?: "-- : --")
			// The helpers receive text sizes from dimension resources, and they receive null
			// values when there is no TrafficStatus.
			applyDistanceSpan(timeView, etaSpeedLimit,timeView.getResources().getDimension(R.dimen.topbar_value_textsize));
			applyDeltaEta(unitView, mapState, null, unitView.getResources().getDimension(R.dimen.topbar_value_textsize),unitView.getResources().getDimension(R.dimen.topbar_unit_textsize) ,null);
		}
		if ((dirtyFlags and 0x31L) != 0L) {
			this.distanceView !!.setTextColor(textColorGuidanceBarText)
			timeView!!.setTextColor(textColorGuidanceBarText)
		}
		if ((dirtyFlags and 0x20L) != 0L) {
			// Set only on a full invalidation, since the listener object never changes.
			this.mboundView0 .setOnClickListener(mCallback3)
		}
		if ((dirtyFlags and 0x27L != 0L)) {
			// Runs for bits 0x1, 0x2, 0x4 or 0x20 and also passes etaData, so replacing the theme
			// object restyles unitView even though the texts are not reformatted.
			TrafficLevelBinder.bind(unitView, trafficLevel, etaData)
		}
	}

	companion object {
		/**
		 * These slot ids are what onFieldChange receives as localFieldId; slot 1 is the eta
		 * LiveData and slot 2 the view model.
		 */
		private const val LOCAL_FIELD_ETA_DATA = 0
		private const val LOCAL_FIELD_ETA_VIEW_MODEL1 = 1
		private const val LOCAL_FIELD_ETA_VIEW_MODEL = 2
		private const val LOCAL_FIELD_GUIDANCE_MODEL = 3

		/**
		 * Places the ll_remaining view at slot 4 of the array built by mapBindings.
		 */
		private val sViewsWithIds = SparseIntArray()

		init {
			sViewsWithIds.put(R.id.ll_remaining, 4)
		}
	}
}
