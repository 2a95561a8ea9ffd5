/*
 * Binds the GDPR consent screen's views to a consent view model, a theme resource object, a title
 * string and two nullable flags, and tracks which of these inputs changed in one long bit mask.
 * Setters and the change callbacks for observed objects OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the mask under the lock, reads only the inputs
 * whose bits are set, and writes them to the views and to the included top bar binding. Clicks on
 * the three switches and two buttons come back through onItemClick, which forwards them to the
 * view model. Bit 0x4000 is the full-refresh bit set by invalidateAll, and every gate mask in
 * executeBindings includes it.
 */
package app.databinding

import alert.MapThemeResources
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.resources4.StringResources
import asset.copy.Command
import app.listeners.PositionClickListener
import com.fenlerix.android.R
import com.fenlerix.android.mobile.activity.gdpr.GdprConsentViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The view array from mapBindings is unpacked by index: slot 0 is the root ConstraintLayout, slots
 * 1–15 go to the parent constructor with 15 being the included top bar binding, and slots 16–21
 * are id-only views that get no field. The class implements ClickCallback so its
 * PositionClickListener instances can call onItemClick.
 */
class GdprFragmentBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : GdprBinding(component, view
        , bindings[14] as Button?
        , bindings[2] as TextView?
        , bindings[5] as TextView?
        , bindings[8] as TextView?
        , bindings[11] as TextView?
        , bindings[15] as OnboardingImagesBinding?
        , bindings[12] as TextView?
        , bindings[13] as Button?
        , bindings[3] as SwitchCompat?
        , bindings[6] as SwitchCompat?
        , bindings[9] as SwitchCompat?
        , bindings[1] as TextView?
        , bindings[4] as TextView?
        , bindings[7] as TextView?
        , bindings[10] as TextView?
), PositionClickListener.ClickCallback {
    /**
     * The mask is replaced with the full-refresh bit alone, so the next pass rewrites every view.
     * The top bar is invalidated as well because it rebinds separately through executeBindingsOn.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L
        }
        topBar.invalidateAll()
        requestRebind()
    }

    /**
     * The binding counts as pending if this mask has any bit set or if the included top bar still
     * has pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return topBar.hasPendingBindings()
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateStateFlowRegistration: 0 is
     * the top bar, 1 is the theme object and 2 is the UI state flow. Returning true asks for a
     * rebind, and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeOnboardingImages(changedObject as OnboardingImagesBinding?, fieldId)
            }
            1 -> {
                return onChangeSosItemModel(changedObject as MapThemeResources?, fieldId)
            }
            2 -> {
                return onChangeViewModelUiStateFlow(changedObject as StateFlow<GdprConsentViewModel.GdprUIState>?, fieldId)
            }
        }
        return false
    }

    /**
     * A change on the top bar sets 0x1, which no gate in executeBindings tests. The pass it
     * triggers therefore reaches only executeBindingsOn(topBar) at the end.
     */
    private fun onChangeOnboardingImages(topBar: OnboardingImagesBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    // Each theme property id marks the dirty bit of the views that depend on it
    private fun onChangeSosItemModel(sosItemModel: MapThemeResources?, fieldId: Int): Boolean {
        when (fieldId) {
            // 0x2 appears in every theme gate, so a whole-object change rereads all theme-derived
            // values.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            // For example, a change reported with id 647 sets 0x80. executeBindings then matches
            // the 0x4082 gate, rereads onboardingTitleColor and recolours the four label views,
            // and the other theme-driven views stay untouched.
            647 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            646 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            951 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            311 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            312 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            306 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
            309 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Any emission of the state flow sets 0x4, which is part of the 0x400c gate that rereads the
     * four state values and refreshes the switches and the save button text.
     */
    private fun onChangeViewModelUiStateFlow(viewModelUiStateFlow: StateFlow<GdprConsentViewModel.GdprUIState>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * The same lifecycle owner is passed down to the included top bar binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The framework calls this with BR variable ids. It returns false for ids this layout does not
     * declare, so the caller knows the value was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            304 -> {
                setViewModel(variable as GdprConsentViewModel?)
            }
            384 -> {
                setTitle(variable as String?)
            }
            902 -> {
                setIsConsentGiven(variable as Boolean?)
            }
            956 -> {
                setSosItemModel(variable as MapThemeResources?)
            }
            406 -> {
                setIsSettings(variable as Boolean?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x8 drives the click-command reads (0x4008) and, through 0x400c, the re-registration of
     * slot 2 to the new view model's uiStateFlow. Replacing the view model therefore also moves
     * the flow observation.
     */
    override fun setViewModel(viewModel: GdprConsentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(304)
        requestRebind()
    }

    /**
     * Bit 0x10 gates only the top bar label.
     */
    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(384)
        requestRebind()
    }

    /**
     * Bit 0x40 gates the visibility of both buttons and the texts of titleView and footerView.
     */
    override fun setIsSettings(isSettings: Boolean?) {
        this.isSettings = isSettings
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(406)
        requestRebind()
    }

    /**
     * Bit 0x20 gates only the top bar visibility.
     */
    override fun setIsConsentGiven(isConsentGiven: Boolean?) {
        this.isConsentGiven = isConsentGiven
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(902)
        requestRebind()
    }

    /**
     * The theme object is registered in slot 1 before it is stored, so its later property changes
     * reach onChangeSosItemModel through the new object.
     */
    override fun setSosItemModel(sosItemModel: MapThemeResources?) {
        updateRegistration(1, sosItemModel)
        this.sosItemModel = sosItemModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    /**
     * Source ids match the PositionClickListener instances built in init: 1–3 are the three switches, 4
     * is customizeButton and 5 is saveButton. The view model is read at click time, so a click
     * with no view model does nothing.
     */
    override fun onItemClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                // Copying the field into a local means the null check and the call act on the same
                // instance, even if setViewModel runs in between.
                val viewModelRef = viewModel
                if (viewModelRef != null) {
                    viewModelRef.toggleAdobe()
                }
            }
            2 -> {
                val viewModelRef = viewModel
                if (viewModelRef != null) {
                    viewModelRef.toggleAppsFlyer()
                }
            }
            3 -> {
                val viewModelRef = viewModel
                if (viewModelRef != null) {
                    viewModelRef.toggleFirebase()
                }
            }
            4 -> {
                val viewModelRef = viewModel
                if (viewModelRef != null) {
                    viewModelRef.refuseAll()
                }
            }
            5 -> {
                val viewModelRef = viewModel
                if (viewModelRef != null) {
                    viewModelRef.allowAll()
                }
            }
        }
    }

    /**
     * The mask is copied and zeroed under the lock, so a change that arrives during the pass sets
     * fresh bits and schedules another pass. Inputs are then read into locals, and each view write
     * is guarded by the mask of the bits it depends on.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelRef: GdprConsentViewModel? = viewModel
        val titleRef: String? = title
        val isConsentGivenRef: Boolean? = isConsentGiven
        val sosItemModelLocal: MapThemeResources? = sosItemModel
        val isSettingsRef: Boolean? = isSettings
        var viewModelOnSaveClickListener: Command? = null
        var viewModelOnCustomizeClickListener: Command? = null
        var viewModelUiStateFlowValueIsFirebaseEnabled = false
        var viewModelUiStateFlowValueIsPartiallyEnabled = false
        var viewModelUiStateFlowValueIsAdobeEnabled = false
        var viewModelUiStateFlowValueIsAppsFlyerEnabled = false
        var topBarVisibility = 0
        var sosItemModelOnboardingSubtextColor = 0
        var sosItemModelGenericSecondaryButtonBackground: Drawable? = null
        var sosItemModelOnboardingTitleColor = 0
        var sosItemModelGenericPrimaryButtonTextColors: ColorStateList? = null
        var sosItemModelMenuAudioSwitchThumb: Drawable? = null
        var sosItemModelGenericSecondaryButtonTextColors: ColorStateList? = null
        var sosItemModelPrimaryButtonDisabledSmallBackground: Drawable? = null
        var settingsVisibility = 0
        var mentionsTextValue: String? = null
        var descriptionTextValue: String? = null
        // 0x400c covers a full refresh, a flow emission (0x4) and a new view model (0x8). The flow
        // registration is redone on each of these so that slot 2 follows the current view model.
        // With no view model or no flow value, all four state booleans stay false.
        if (dirtyFlagsLocal and 0x400cL != 0L) {
            // The click commands depend only on the view model, so a flow emission by itself skips
            // reading them.
            if (dirtyFlagsLocal and 0x4008L != 0L && viewModelRef != null) {
                viewModelOnSaveClickListener = viewModelRef.onSaveClickListener
                viewModelOnCustomizeClickListener = viewModelRef.onCustomizeClickListener
            }
            val viewModelUiStateFlow = viewModelRef?.uiStateFlow
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelUiStateFlow)
            val viewModelUiStateFlowValue = viewModelUiStateFlow?.value
            if (viewModelUiStateFlowValue != null) {
                viewModelUiStateFlowValueIsAppsFlyerEnabled = viewModelUiStateFlowValue.isAppsFlyerEnabled()
                viewModelUiStateFlowValueIsPartiallyEnabled = viewModelUiStateFlowValue.isPartiallyEnabled
                viewModelUiStateFlowValueIsAdobeEnabled = viewModelUiStateFlowValue.isAdobeEnabled()
                viewModelUiStateFlowValueIsFirebaseEnabled = viewModelUiStateFlowValue.isFirebaseEnabled()
            }
        }
        if (dirtyFlagsLocal and 0x4020L != 0L) {
            // safeUnbox turns a null isConsentGiven into false, so the top bar stays GONE until
            // consent is set to true.
            val consentGiven = safeUnbox(isConsentGivenRef)
            if ((dirtyFlagsLocal and 0x4020L) != 0L) {
                dirtyFlagsLocal = if (consentGiven) {
                    dirtyFlagsLocal or 0x40000L
                } else {
                    dirtyFlagsLocal or 0x20000L
                }
            }
            topBarVisibility = if (consentGiven) View.VISIBLE else View.GONE
        }
        // 0x7f82 is the union of every theme gate below. Each inner test reads only the property
        // whose bit changed; for example, a 0x200 change rereads just menuAudioSwitchThumb. With a
        // null theme object, every value stays null or 0.
        if (dirtyFlagsLocal and 0x7f82L != 0L) {
            if (dirtyFlagsLocal and 0x4082L != 0L && sosItemModelLocal != null) {
                sosItemModelOnboardingTitleColor = sosItemModelLocal.onboardingTitleColor
            }
            if (dirtyFlagsLocal and 0x4402L != 0L && sosItemModelLocal != null) {
                sosItemModelGenericSecondaryButtonBackground = sosItemModelLocal.genericSecondaryButtonBackground
            }
            if (dirtyFlagsLocal and 0x4802L != 0L && sosItemModelLocal != null) {
                sosItemModelGenericSecondaryButtonTextColors = sosItemModelLocal.genericSecondaryButtonTextColors
            }
            if (dirtyFlagsLocal and 0x5002L != 0L && sosItemModelLocal != null) {
                sosItemModelPrimaryButtonDisabledSmallBackground = sosItemModelLocal.primaryButtonDisabledSmallBackground
            }
            if (dirtyFlagsLocal and 0x6002L != 0L && sosItemModelLocal != null) {
                sosItemModelGenericPrimaryButtonTextColors = sosItemModelLocal.genericPrimaryButtonTextColors
            }
            if (dirtyFlagsLocal and 0x4102L != 0L && sosItemModelLocal != null) {
                sosItemModelOnboardingSubtextColor = sosItemModelLocal.onboardingSubtextColor
            }
            if (dirtyFlagsLocal and 0x4202L != 0L && sosItemModelLocal != null) {
                sosItemModelMenuAudioSwitchThumb = sosItemModelLocal.menuAudioSwitchThumb
            }
        }
        // A null isSettings counts as false. Both saveButton and customizeButton then take GONE,
        // and the description and mentions texts take the non-settings branch of each choice.
        if (dirtyFlagsLocal and 0x4040L != 0L) {
            val isSettingsValue = safeUnbox(isSettingsRef)
            if ((dirtyFlagsLocal and 0x4040L) != 0L) {
                dirtyFlagsLocal = if (isSettingsValue) {
                    dirtyFlagsLocal or 0x10000L or 0x100000L or 0x400000L
                } else {
                    dirtyFlagsLocal or 0x8000L or 0x80000L or 0x200000L
                }
            }
            settingsVisibility = if (isSettingsValue) View.VISIBLE else View.GONE
            // The strings are resolved from the views' resources during the pass and are written
            // in the 0x4040 block further down.
            mentionsTextValue = this.footerView.resources.getString(
                    if (isSettingsValue) R.string.gdpr_mentions else R.string.gdpr_mentions_settings)
            descriptionTextValue = this.titleView.resources.getString(
                    if (isSettingsValue) R.string.gdpr_description else R.string.gdpr_description_settings)
        }
        if (dirtyFlagsLocal and 0x5002L != 0L) {
            this.saveButton!!.background = sosItemModelPrimaryButtonDisabledSmallBackground
        }
        // Listeners are attached only on a full refresh because the five PositionClickListener
        // instances never change and read the view model when clicked.
        if ((dirtyFlagsLocal and 0x4000L) != 0L) {
            this.saveButton!!.setOnClickListener(mCallback5)
            this.customizeButton.setOnClickListener(mCallback4)
            this.trackingSwitch.setOnClickListener(mCallback1)
            this.appsFlyerSwitch.setOnClickListener(mCallback2)
            this.analyticsSwitch.setOnClickListener(mCallback3)
        }
        if (dirtyFlagsLocal and 0x6002L != 0L) {
            this.saveButton!!.setTextColor(sosItemModelGenericPrimaryButtonTextColors)
        }
        if (dirtyFlagsLocal and 0x4040L != 0L) {
            // saveButton and customizeButton share one visibility value, so the two are always
            // shown or hidden together.
            this.saveButton!!.visibility = settingsVisibility
            TextViewBindingAdapter.setText(this.titleView, descriptionTextValue)
            TextViewBindingAdapter.setText(this.footerView, mentionsTextValue)
            this.customizeButton.visibility = settingsVisibility
        }
        if (dirtyFlagsLocal and 0x400cL != 0L) {
            // The save button shows btn_confirm when the state reports partial enablement and
            // agree_to_all otherwise, including when there is no state value.
            this.saveButton!!.setText(if (viewModelUiStateFlowValueIsPartiallyEnabled) StringResources.btn_confirm else StringResources.agree_to_all)
            // trackingSwitch follows the Adobe flag, appsFlyerSwitch the AppsFlyer flag and
            // analyticsSwitch the Firebase flag, matching click source ids 1, 2 and 3.
            CompoundButtonBindingAdapter.setChecked(this.trackingSwitch, viewModelUiStateFlowValueIsAdobeEnabled)
            CompoundButtonBindingAdapter.setChecked(this.appsFlyerSwitch, viewModelUiStateFlowValueIsAppsFlyerEnabled)
            CompoundButtonBindingAdapter.setChecked(this.analyticsSwitch, viewModelUiStateFlowValueIsFirebaseEnabled)
        }
        if (dirtyFlagsLocal and 0x4102L != 0L) {
            // These five text views take the subtext colour, while the four label views further
            // down take the title colour.
            this.titleView.setTextColor(sosItemModelOnboardingSubtextColor)
            this.descriptionView.setTextColor(sosItemModelOnboardingSubtextColor)
            this.detailView.setTextColor(sosItemModelOnboardingSubtextColor)
            this.linkView.setTextColor(sosItemModelOnboardingSubtextColor)
            this.footerView.setTextColor(sosItemModelOnboardingSubtextColor)
        }
        if (dirtyFlagsLocal and 0x4020L != 0L) {
            this.topBar.root.visibility = topBarVisibility
        }
        // The top bar's primary and secondary items receive the save and customize commands, or
        // null when there is no view model.
        if (dirtyFlagsLocal and 0x4008L != 0L) {
            this.topBar.setPrimaryItem(viewModelOnSaveClickListener)
            this.topBar.setSecondaryItem(viewModelOnCustomizeClickListener)
        }
        if (dirtyFlagsLocal and 0x4002L != 0L) {
            this.topBar.setStateModel(sosItemModelLocal)
        }
        if (dirtyFlagsLocal and 0x4010L != 0L) {
            this.topBar.setLabel(titleRef)
        }
        if (dirtyFlagsLocal and 0x4402L != 0L) {
            this.customizeButton.background = sosItemModelGenericSecondaryButtonBackground
        }
        if (dirtyFlagsLocal and 0x4802L != 0L) {
            this.customizeButton.setTextColor(sosItemModelGenericSecondaryButtonTextColors)
        }
        if (dirtyFlagsLocal and 0x4202L != 0L) {
            // All three switches share the same thumb drawable from the theme.
            this.trackingSwitch.thumbDrawable = sosItemModelMenuAudioSwitchThumb
            this.appsFlyerSwitch.thumbDrawable = sosItemModelMenuAudioSwitchThumb
            this.analyticsSwitch.thumbDrawable = sosItemModelMenuAudioSwitchThumb
        }
        if (dirtyFlagsLocal and 0x4082L != 0L) {
            this.trackingLabel.setTextColor(sosItemModelOnboardingTitleColor)
            this.appsFlyerLabel.setTextColor(sosItemModelOnboardingTitleColor)
            this.analyticsLabel.setTextColor(sosItemModelOnboardingTitleColor)
            this.footerLabel.setTextColor(sosItemModelOnboardingTitleColor)
        }
        // The included top bar's pending bindings run after this pass has pushed its new variables
        // into it.
        executeBindingsOn(topBar)
    }

    companion object {
        /**
         * This is the layout map for mapBindings: 22 view slots, with the include at slot 0
         * placing the top bar layout at index 15 and six id-only views taking 16–21.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(22)
            sIncludes.setIncludes(0, arrayOf("simple_string_top_bar_mobile"), intArrayOf(15),
                    intArrayOf(R.layout.simple_string_top_bar_mobile))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.barrierHeader, 16)
            sViewsWithIds.put(R.id.container, 17)
            sViewsWithIds.put(R.id.adobe, 18)
            sViewsWithIds.put(R.id.appsFlyer, 19)
            sViewsWithIds.put(R.id.firebase, 20)
            sViewsWithIds.put(R.id.barrier, 21)
        }
    }
    /**
     * The mask starts with all bits set, and init replaces it right away through invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mCallback2: PositionClickListener
    private val mCallback5: PositionClickListener
    private val mCallback1: PositionClickListener
    private val mCallback4: PositionClickListener
    private val mCallback3: PositionClickListener
    /**
     * The inflated view tree is mapped into the 22-slot array that the private constructor
     * unpacks.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds))

    /**
     * Init clears the tags on the bound views, links the included top bar, tags the root with this
     * binding, builds one PositionClickListener for each source id from 1 to 5, and requests the
     * first full bind.
     */
    init {
        this.saveButton!!.tag = null
        this.titleView.tag = null
        this.descriptionView.tag = null
        this.detailView.tag = null
        this.linkView.tag = null
        setContainedBinding(topBar)
        (bindings[0] as ConstraintLayout).tag = null
        this.footerView.tag = null
        this.customizeButton.tag = null
        this.trackingSwitch.tag = null
        this.appsFlyerSwitch.tag = null
        this.analyticsSwitch.tag = null
        this.trackingLabel.tag = null
        this.appsFlyerLabel.tag = null
        this.analyticsLabel.tag = null
        this.footerLabel.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback2 = PositionClickListener(this, 2)
        mCallback5 = PositionClickListener(this, 5)
        mCallback1 = PositionClickListener(this, 1)
        mCallback4 = PositionClickListener(this, 4)
        mCallback3 = PositionClickListener(this, 3)
        invalidateAll()
    }
}
