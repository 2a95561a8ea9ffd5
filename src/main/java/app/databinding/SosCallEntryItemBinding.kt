/*
 * Binds one SOS call entry row to a theme resource object and a SosItemViewModel, both observed,
 * so their property changes set bits in a dirty mask. executeBindings takes and clears the mask,
 * reads the changed label index, entry type, colours and selectors, and updates the icon, the
 * arrow image, the row background and the label. A click on the row container goes through one
 * PositionClickListener to onItemClick, which calls onCallClicked on the current item model. Bit
 * 0x40 is the full-refresh bit from invalidateAll and is part of every gate.
 */
package app.databinding

import alert.MapThemeResources
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.location.viewmodel.SosItemViewModel
import app.sos.theme.bindSosEntryImage
import app.ui.listeners.TextViewUtils
import app.listeners.PositionClickListener
import com.fenlerix.android.R
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder
import com.fenlerix.android.mobile.sos.SOSCallEntry

/**
 * In the bindings array, slot 0 is the container layout, slot 2 is the label, and slots 1 and 3
 * are the two images. The item model is kept in the parent's extra field and the theme in
 * styleProvider.
 */
class SosCallEntryItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ImageTextBinding(component, view, bindings[1] as ImageView?, bindings[0] as LinearLayout?, bindings[3] as ImageView?, bindings[2] as TextView?), PositionClickListener.ClickCallback {
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * There are no included bindings, so this mask alone decides.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeItemViewModel(changedObject as MapThemeResources?, fieldId)
            }
            1 -> {
                return onChangeSosCallViewModel(changedObject as SosItemViewModel?, fieldId)
            }
        }
        return false
    }

    /**
     * _all sets 0x1, which is in the colour gate (0x49), the selector gate (0x45) and the image
     * gate (0x53). Id 911 sets 0x4, which reaches only the selector, and id 923 sets 0x8, which
     * reaches only the text colours.
     */
    private fun onChangeItemViewModel(itemViewModel: MapThemeResources?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            911 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            923 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * _all sets 0x2, which reaches both the label gate and the image gate. Id 912 sets 0x10, which
     * redoes only the images through 0x53, and id 962 sets 0x20, which rereads only callIndex
     * through 0x62.
     */
    private fun onChangeSosCallViewModel(sosCallViewModel: SosItemViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            912 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            962 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            956 -> {
                setItemViewModel(variable as MapThemeResources?)
            }
            915 -> {
                setSosCallViewModel(variable as SosItemViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * The item is registered in slot 1 before it is stored in extra, which onItemClick and
     * executeBindings read back with a cast.
     */
    fun setSosCallViewModel(sosCallViewModel: SosItemViewModel?) {
        updateRegistration(1, sosCallViewModel)
        this.extra = sosCallViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(915)
        requestRebind()
    }

    /**
     * The theme is registered in slot 0 so its changes reach onChangeItemViewModel, and it is
     * stored as styleProvider.
     */
    fun setItemViewModel(itemViewModel: MapThemeResources?) {
        updateRegistration(0, itemViewModel)
        this.styleProvider = itemViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    /**
     * There is only one click source, so sourceId is not checked, and with no item set a click
     * does nothing.
     */
    override fun onItemClick(sourceId: Int) {
        val sosCallViewModelRef = extra as SosItemViewModel?
        sosCallViewModelRef?.onCallClicked()
    }

    /**
     * The image pass (0x53) also runs when only the theme changes, because both the icon and the
     * arrow drawables come from the theme object.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemViewModelGlassSelector: Drawable? = null
        var itemViewModelTextItemColors: ColorStateList? = null
        var sosCallViewModelLabel = 0
        var sosCallViewModelType: SOSCallEntry.SosCallEntryType? = null
        val itemViewModelRef: MapThemeResources? = styleProvider
        val sosCallViewModelRef = extra as SosItemViewModel?
        var drawableFromIdDrawableSosIcNextSelector: Drawable?
        if (dirtyFlagsLocal and 0x5fL != 0L) {
            if (dirtyFlagsLocal and 0x49L != 0L && itemViewModelRef != null) {
                itemViewModelTextItemColors = itemViewModelRef.sosItemTextColors
            }
            if (dirtyFlagsLocal and 0x45L != 0L && itemViewModelRef != null) {
                itemViewModelGlassSelector = itemViewModelRef.sosItemSelector
            }
        }
        if (dirtyFlagsLocal and 0x73L != 0L) {
            if (dirtyFlagsLocal and 0x62L != 0L && sosCallViewModelRef != null) {
                sosCallViewModelLabel = sosCallViewModelRef.callIndex
            }
            if (dirtyFlagsLocal and 0x53L != 0L && sosCallViewModelRef != null) {
                sosCallViewModelType = sosCallViewModelRef.entryType
            }
        }
        // Both an item with a non-null entryType and a theme object must be set before any pass
        // that has a 0x53 bit, the full refresh included, because the !! calls throw otherwise.
        if (dirtyFlagsLocal and 0x53L != 0L) {
            bindSosEntryImage(this.icon!!, sosCallViewModelType!!, itemViewModelRef!!)
            val imageView = this.divider as ImageView
            // The four types listed first reuse the theme's phone selector. THEFT builds its own
            // state list in which the pressed and focused states show the pressed arrow and the
            // not-pressed state shows the plain arrow.
            drawableFromIdDrawableSosIcNextSelector = when (sosCallViewModelType!!) {
                SOSCallEntry.SosCallEntryType.CARGLASS,
                SOSCallEntry.SosCallEntryType.EMERGENCY,
                SOSCallEntry.SosCallEntryType.POLICE,
                SOSCallEntry.SosCallEntryType.ASSISTANCE -> itemViewModelRef!!.sosPhoneSelector
                SOSCallEntry.SosCallEntryType.THEFT -> {
                    val stateListBuilder: StateListDrawableBuilder = StateListDrawableBuilder.create()
                    stateListBuilder.addState(itemViewModelRef!!.getDrawable(R.drawable.sos_ic_next_pressed), StateListDrawableBuilder.State.PRESSED)
                    stateListBuilder.addState(itemViewModelRef.getDrawable(R.drawable.sos_ic_next_pressed), StateListDrawableBuilder.State.FOCUSED)
                    stateListBuilder.addState(itemViewModelRef.getDrawable(R.drawable.sos_ic_next), StateListDrawableBuilder.State.NOT_PRESSED)
                    stateListBuilder.build()
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            imageView.setImageDrawable(drawableFromIdDrawableSosIcNextSelector)
        }
        if ((dirtyFlagsLocal and 0x45L) != 0L) {
            this.container!!.background = itemViewModelGlassSelector
        }
        // The listener is set only on a full refresh because mCallback1 never changes.
        if ((dirtyFlagsLocal and 0x40L) != 0L) {
            TextViewUtils.setClickListenerWithBeep(this.container!!, mCallback1)
        }
        if ((dirtyFlagsLocal and 0x62L) != 0L) {
            // callIndex goes to TextView.setText(Int), so it is used as a string resource id.
            this.label!!.setText(sosCallViewModelLabel)
        }
        if ((dirtyFlagsLocal and 0x49L) != 0L) {
            this.label!!.setTextColor(itemViewModelTextItemColors)
        }
    }

    /**
     * The mask starts with all bits set, and init resets it to 0x40 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mCallback1: PositionClickListener

    /**
     * Four views are mapped, with no includes and no id-only views.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    /**
     * Init clears the view tags, tags the root with this binding, creates the row's click listener
     * with source id 1, and schedules the first full bind.
     */
    init {
        this.icon!!.tag = null
        this.container!!.tag = null
        this.divider!!.tag = null
        this.label!!.tag = null
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback1 = PositionClickListener(this, 1)
        invalidateAll()
    }
}
