/*
 * Drives a ConstraintLayout top bar with the same three variables and dirty-bit scheme as the
 * RelativeLayout ETA binding: etaData, a GuidanceEtaViewModel whose eta LiveData holds a
 * TrafficStatus, and a NavigationPresenter reached only through clicks. Setters and onFieldChange
 * record what changed as bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * swaps the bits for zero, then recomputes the time text, distance span, delta ETA, text colour
 * and traffic level, each only when its mask matches. A click on the root calls resetDisplay on
 * the current presenter.
 */
package app.databinding

import alert.MapThemeResources
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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

class GuidanceEtaTopBarBinding : GuidanceEtaBinding, PositionClickListener.ClickCallback {
	/**
	 * All bits stay set until the constructor's invalidateAll narrows the value to 0x20; any
	 * non-zero value makes hasPendingBindings return true.
	 */
	private var mDirtyFlags = -1L
	private val mboundView0: ConstraintLayout
	/**
	 * Only 4 views are mapped, with no extra id table: slot 0 is the root, and slots 2, 3 and 1
	 * are passed to the superclass in that order.
	 */
	constructor(bindingComponent: DataBindingComponent? , root: View ) : this(bindingComponent, root, mapBindings(bindingComponent , root , 4 , null as ViewDataBinding.IncludedLayouts? , null as android.util.SparseIntArray?))
	private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[ 2 ]as TextView ,bindings[ 3 ]as TextView ,bindings[ 1 ]as TextView )  {
		this.distanceView!!.setTag(null)
		this.mboundView0 = bindings[ 0 ]as ConstraintLayout
		this.mboundView0 .setTag(null)
		this.timeView!!.setTag(null)
		this.unitView!!.setTag(null)
		root.setTag(BindingTags.dataBinding, this)
		// Created before invalidateAll, because the first binding pass attaches it to mboundView0.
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
	 * Replaces any pending bits with 0x20, which every mask in executeBindings contains, forcing a
	 * full refresh.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x20
		}
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, `object`: Any? , fieldId: Int ): Boolean {
		when (localFieldId ) {
			LOCAL_FIELD_ETA_DATA -> {
				return onChangeEtaData(`object` as MapThemeResources?, fieldId)
			}
			LOCAL_FIELD_ETA_VIEW_MODEL -> {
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

	/**
	 * Field 0 marks 0x1 and field 349 marks 0x10; any other field id returns false and leaves the
	 * flags unchanged.
	 */
	private fun onChangeEtaData(EtaData : MapThemeResources? ,fieldId : Int ): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x1L
				}
				return true
			}
			349 -> {
				synchronized(this) {
					mDirtyFlags = mDirtyFlags or 0x10L
				}
				return true
			}
		}
		return false
	}

	/**
	 * Value changes of the eta LiveData arrive here through registration slot 1, and only field 0
	 * marks 0x2.
	 */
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
	 * Variable ids 956, 351 and 350 go to their setters; the result is false for any other id.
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

	override fun setEtaData(EtaData : MapThemeResources? ) {
		updateRegistration(LOCAL_FIELD_ETA_DATA, EtaData)
		this.etaData = EtaData
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(956)
		requestRebind()
	}
	/**
	 * Storing a new view model sets 0x4. executeBindings then re-reads its eta LiveData and moves
	 * the LiveData registration to it.
	 */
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
	 * The presenter bit 0x8 appears in no executeBindings mask, so no view refreshes; only
	 * onItemClick uses the stored presenter.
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
	 * Ignores the position it receives; with a null presenter, a click has no effect.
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
	 * Trace for a new TrafficStatus value: bit 0x2 matches 0x27 and 0x26, so the status is read,
	 * the time, span and delta ETA are redrawn and the traffic level is rebound. Bit 0x2 does not
	 * match 0x31, so the colours stay.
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
		// The colour comes from etaData only for bits 0x1, 0x10 or 0x20; otherwise it stays 0, and
		// the colour branch below is skipped too.
		if ((dirtyFlags and 0x37L != 0L) && (dirtyFlags and 0x31L != 0L) && etaData != null)
			textColorGuidanceBarText = etaData.getGuidanceBarTextColor()

		if ((dirtyFlags and 0x27L) != 0L) {
			val etaViewModelEta = if (etaViewModel != null) {
										etaViewModel.getEta() // read etaViewModel.eta
									}else{
										null
									}
			// Passes the current eta LiveData, or null when there is no view model, so
			// registration slot 1 follows the stream that supplies trafficStatus.
			updateLiveDataRegistration(LOCAL_FIELD_ETA_VIEW_MODEL1, etaViewModelEta)
			// read etaViewModel.eta.getValue()
			trafficStatus = if (etaViewModelEta != null) etaViewModelEta.getValue() else null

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
			if(trafficStatus != null)
			{
				trafficLevel = trafficStatus.getTrafficLevel(); // read etaViewModel.eta.getValue().getTrafficLevel()
			}
		}

		if ((dirtyFlags and 0x26L != 0L)) {
			// Shows "-- : --" when there is no overlay time; otherwise it formats the time's
			// millis through DateTime.
			this.distanceView !!.setText(date?.let { TimestampFormatter.formatTime(DateTime.fromMillis(it.millis)) } ?: "-- : --")
			applyDistanceSpan(timeView, etaSpeedLimit,timeView.getResources().getDimension(R.dimen.topbar_value_textsize));
			// Delta ETA gets separate value and unit text sizes, plus null for two further
			// arguments.
			applyDeltaEta(unitView, mapState, null, unitView.getResources().getDimension(R.dimen.topbar_value_textsize),unitView.getResources().getDimension(R.dimen.topbar_unit_textsize) ,null);
		}
		if ((dirtyFlags and 0x31L) != 0L) {
			this.distanceView !!.setTextColor(textColorGuidanceBarText)
			timeView!!.setTextColor(textColorGuidanceBarText)
		}
		if ((dirtyFlags and 0x20L) != 0L) {
			// The listener stays the same for the binding's lifetime, so it is set only on a full
			// refresh.
			this.mboundView0 .setOnClickListener(mCallback3)
		}
		if ((dirtyFlags and 0x27L != 0L)) {
			// The traffic level is null when the LiveData holds no TrafficStatus, and it is passed
			// on unchanged together with etaData.
			TrafficLevelBinder.bind(unitView, trafficLevel, etaData)
		}
	}

	companion object {
		/**
		 * Registration slots shared by updateRegistration, updateLiveDataRegistration and
		 * onFieldChange; each slot holds one observed object.
		 */
		private const val LOCAL_FIELD_ETA_DATA = 0
		private const val LOCAL_FIELD_ETA_VIEW_MODEL1 = 1
		private const val LOCAL_FIELD_ETA_VIEW_MODEL = 2
		private const val LOCAL_FIELD_GUIDANCE_MODEL = 3
	}
}
