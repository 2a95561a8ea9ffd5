/*
 * Binds a title row made of an outlined title, an optional icon and a styled subtitle, driven by
 * six variables: text, subtitle, item, selected, icon and label. Each setter stores its value,
 * sets a dirty bit and requests a rebind. Changes to observed properties of the registered item
 * reach onFieldChange and set their own bits. executeBindings later takes the bits and clears them
 * under the lock, then writes only the groups whose bits are set. The 0x200 bit from invalidateAll
 * is in every mask, so a full invalidate rewrites every view, including the fixed outline width.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import alert.MapThemeResources
import app.bindingadapters.TextViewBinding
import app.ui.listeners.TextViewUtils
import app.binding.BindingTags
import com.fenlerix.android.view.AutoResizeOutlineTextView

/**
 * Binding slots: 0 is the root layout, 1 the icon, 2 the title and 3 the subtitle; the primary
 * constructor casts them into the superclass view fields.
 */
class OutlineTitleBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : OutlineTextBinding(
    bindingComponent,
    view,
    bindings[2] as AutoResizeOutlineTextView,
    bindings[1] as ImageView,
    bindings[3] as AutoResizeOutlineTextView
) {

    // One bit per variable or observed property that still has to be bound.
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated tree into four slots, with no included layouts and no id-only
     * views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    /**
     * The binding clears the inflation tags on every mapped view, attaches itself to the root
     * under BindingTags.dataBinding and schedules a full first bind, which replaces the -1 start
     * value with 0x200.
     */
    init {
        this.titleView.tag = null
        this.iconView.tag = null
        this.subtitleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        view.setTag(BindingTags.dataBinding, this)
        invalidateAll()
    }

    /**
     * Returns true while any bit from a setter, a property change or invalidateAll remains, until
     * executeBindings clears the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x200 alone marks everything, because every mask tested in executeBindings includes
            // it.
            mDirtyFlags = 512
        }
        this.requestRebind()
    }

    /**
     * Local id 0 is the item registered in setItem; any other id returns false, so no rebind
     * follows.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(fieldId)
        }
        return false
    }

    /**
     * Field 0 is a whole-object change and sets the same bit as setItem. Fields 38, 53 and 62 set
     * only the header text color (0x40), outline color (0x80) or label text color (0x100) group.
     * Any other field returns false.
     */
    private fun onChangeItem(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                }
                return true
            }
            38 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 64
                }
                return true
            }
            53 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 128
                }
                return true
            }
            62 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 256
                }
                return true
            }
        }
        return false
    }

    /**
     * Each known id goes to its setter. 899 is cast to a non-nullable Boolean, so it needs a
     * non-null value. Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            384 == variableId -> setText(variable as String?)
            1025 == variableId -> setSubtitle(variable as String?)
            956 == variableId -> setItem(variable as MapThemeResources?)
            899 == variableId -> setSelected(variable as Boolean)
            388 == variableId -> setIcon(variable as Drawable?)
            1023 == variableId -> setLabel(variable as String?)
            else -> return false
        }
        return true
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify with
     * the variable's own id, then request a rebind. Text uses bit 0x2.
     */
    override fun setText(text: String?) {
        this.text = text
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(384)
        requestRebind()
    }

    override fun setIcon(icon: Drawable?) {
        this.icon = icon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(388)
        requestRebind()
    }

    override fun setSelected(selected: Boolean) {
        this.selected = selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(899)
        requestRebind()
    }

    /**
     * Registering the item under local id 0 before storing it sends its property changes to
     * onFieldChange.
     */
    override fun setItem(item: MapThemeResources?) {
        updateRegistration(0, item)
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        notifyPropertyChanged(1023)
        requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(1025)
        requestRebind()
    }

    /**
     * Reading and clearing the bits in one locked step means changes that arrive during the pass
     * set fresh bits for the next one. The fields are copied into locals for the same reason.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }
        val text = this.text
        val subtitle = this.subtitle
        val item = this.item
        val selected = this.selected
        val icon = this.icon
        val label = this.label

        var textVisibility = 0
        var outlineColor1 = 0
        var textColor1 = 0
        var labelTextColor = 0
        var textSize = 0
        var iconVisibility = 0

        // Null text does not count as empty, so null leaves the title VISIBLE; only "" hides it
        // with GONE.
        if (dirtyFlags and 0x202 != 0L) {
            val text_isEmpty = (if (text != null) text.isEmpty() else false)

            if (dirtyFlags and 0x202 != 0L) {
                if (text_isEmpty) {
                    dirtyFlags = dirtyFlags or 0x800
                } else {
                    dirtyFlags = dirtyFlags or 0x400
                }
            }

            textVisibility = if (text_isEmpty) View.GONE else View.VISIBLE
        }
        // A null item leaves every color at 0. Each sub-check pairs the item bit with one property
        // bit; for example, a change to field 53 (0x80) recomputes only the outline color.
        if (dirtyFlags and 0x3c1 != 0L) {
            if (dirtyFlags and 0x281 != 0L) {
                if (item != null) {
                    outlineColor1 = item.getAlertProgressBackgroundColor()
                }
            }
            if (dirtyFlags and 0x241 != 0L) {
                if (item != null) {
                    textColor1 = item.getAlertHeaderTextColor()
                }
            }
            if (dirtyFlags and 0x301 != 0L) {
                if (item != null) {
                    labelTextColor = item.getAlertValueTextColor()
                }
            }
        }
        if (dirtyFlags and 0x208 != 0L) {
            if (dirtyFlags and 0x208 != 0L) {
                if (selected) {
                    dirtyFlags = dirtyFlags or 0x8000
                } else {
                    dirtyFlags = dirtyFlags or 0x4000
                }
            }

            // Upper auto-size bound for the subtitle: 70 when selected, 32 otherwise.
            textSize = if (selected) 70 else 32
        }
        if (dirtyFlags and 0x210 != 0L) {
            val hasIcon = icon != null
            if (dirtyFlags and 0x210 != 0L) {
                if (hasIcon) {
                    dirtyFlags = dirtyFlags or 0x2000
                } else {
                    dirtyFlags = dirtyFlags or 0x1000
                }
            }

            iconVisibility = if (hasIcon) View.VISIBLE else View.GONE
        }

        if (dirtyFlags and 0x202 != 0L) {
            TextViewBinding.setTextIfChanged(this.titleView, text)

            this.titleView.visibility = (textVisibility)
        }
        if (dirtyFlags and 0x241 != 0L) {
            this.titleView.setTextColor(textColor1)
        }
        // The title and subtitle share one outline color.
        if (dirtyFlags and 0x281 != 0L) {
            this.titleView.setOutlineColor(outlineColor1)
            this.subtitleView.setOutlineColor(outlineColor1)
        }
        // The outline width is constant and is written only on a full invalidate.
        if (dirtyFlags and 0x200 != 0L) {
            this.titleView.setOutlineWidth(4.0f)
            this.subtitleView.setOutlineWidth(4.0f)
        }
        if (dirtyFlags and 0x210 != 0L) {
            this.iconView.setImageDrawable(icon)

            this.iconView.visibility = (iconVisibility)
        }
        // When the label changes, both subtitle writes run, and the styled text built from label
        // and subtitle is applied last, so the subtitle shows that text. A subtitle-only change
        // runs just the styled write.
        if (dirtyFlags and 0x220 != 0L) {
            TextViewBinding.setTextIfChanged(this.subtitleView, label)
        }
        if (dirtyFlags and 0x301 != 0L) {
            this.subtitleView.setTextColor(labelTextColor)
        }
        if (dirtyFlags and 0x224 != 0L) {
            TextViewUtils.setStyledText(this.subtitleView, label, subtitle, 0.0f, 0.6f)
        }
        if (dirtyFlags and 0x208 != 0L) {
            // Auto-sizes the subtitle from 17 to textSize in steps of 1, in unit 1
            // (TypedValue.COMPLEX_UNIT_DIP).
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.subtitleView, 17, textSize, 1, 1)
        }
    }
}
