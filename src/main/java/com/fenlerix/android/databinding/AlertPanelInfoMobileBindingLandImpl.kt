/*
 * Binds an alert panel's icon and two outlined, auto-sizing labels to plain values (three strings,
 * an enabled flag and an icon) and to colors from a MobileThemeViewModel. Each setter ORs its own
 * bit into mDirtyFlags and requests a rebind. Only the theme view model is observed, through slot
 * 0, so its property changes also set bits. executeBindings snapshots and clears the flags,
 * derives visibilities and sizes from the values whose bits are set, then touches only the
 * matching views; 0x200, set by invalidateAll, is in every mask.
 */
package com.fenlerix.android.databinding

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.AutoResizeOutlineTextView
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.library.R
import com.fenlerix.android.bindingextensions.DataBindingExtensions
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel

class AlertPanelInfoMobileBindingLandImpl : AlertPanelInfoMobileBinding {

    /**
     * Bits: 0x1 theme object, 0x2 primaryText, 0x4 tertiaryText, 0x8 enabled, 0x10 iconDrawable,
     * 0x20 secondaryText, 0x40 to 0x100 single theme properties, 0x200 full rebind.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Four view slots: 0 root, 1 icon, 2 and 3 the labels; no views are mapped by id.
     */
    constructor(bindingComponent: DataBindingComponent?, rootView: View) : this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, null))

    private constructor(bindingComponent: DataBindingComponent?, rootView: View, objects: Array<Any?>) : super(bindingComponent, rootView, 1,
        objects[2] as AutoResizeOutlineTextView,
        objects[1] as ImageView,
        objects[3] as AutoResizeOutlineTextView
        ) {

        this.primaryLabel.setTag(null)
        this.iconView.setTag(null)
        this.secondaryLabel.setTag(null)
        // The root only has its tag cleared and is not kept as a field.
        val root = objects[0] as ConstraintLayout
        root.setTag(null)
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        // 0x200 forces a full rebind
        synchronized(this) {
            // Assigns rather than ORs, so the next pass runs every block.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only slot 0, the theme view model, is registered; any other slot returns false.
     */
    protected override fun onFieldChange(localFieldId: Int, obj: Any?, mDirtyFlagsi: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeThemeViewModel(obj as MobileThemeViewModel?, mDirtyFlagsi)
            }
        }
        return false
    }

    private fun onChangeThemeViewModel(ThemeViewModel: MobileThemeViewModel?, mDirtyFlagsi: Int): Boolean {
        // 0 means the whole object changed and sets 0x1, which every theme mask contains. Each
        // listed property id sets one bit; for example 0x40 reruns only the header text color
        // (mask 0x241).
        when (mDirtyFlagsi) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            38 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            53 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            62 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false for unknown ids. A null passed for the enabled id fails the cast to the
     * non-null Boolean.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (386 == variableId) {
            setPrimaryText(variable as String?)
        }
        else if (1003 == variableId) {
            setTertiaryText(variable as String?)
        }
        else if (938 == variableId) {
            setThemeViewModel(variable as MobileThemeViewModel?)
        }
        else if (893 == variableId) {
            setEnabled(variable as Boolean)
        }
        else if (390 == variableId) {
            setIconDrawable(variable as Drawable?)
        }
        else if (1001 == variableId) {
            setSecondaryText(variable as String?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPrimaryText(PrimaryText: String?) {
        this.primaryText = PrimaryText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(386)
        super.requestRebind()
    }

    override fun setIconDrawable(IconDrawable: Drawable?) {
        this.iconDrawable = IconDrawable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(390)
        super.requestRebind()
    }

    override fun setEnabled(Enabled: Boolean) {
        this.enabled = Enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(893)
        super.requestRebind()
    }

    override fun setThemeViewModel(ThemeViewModel: MobileThemeViewModel?) {
        // Moves slot 0's observer to the new theme view model before storing it.
        updateRegistration(0, ThemeViewModel)
        this.themeViewModel = ThemeViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(938)
        super.requestRebind()
    }

    override fun setSecondaryText(SecondaryText: String?) {
        this.secondaryText = SecondaryText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(1001)
        super.requestRebind()
    }

    override fun setTertiaryText(TertiaryText: String?) {
        this.tertiaryText = TertiaryText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1003)
        super.requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags = 0L
        val tertiaryText: String?
        val themeViewModel: MobileThemeViewModel?
        val enabled: Boolean
        val iconDrawable: Drawable?
        val secondaryText: String?
        var alertProgressBackgroundColor = 0
        var alertHeaderTextColor = 0
        var alertValueTextColor = 0
        val primaryText: String?
        val drawableEnabled: Int
        var textWidthFactor = 0
        var drawableSecondarySize = 0

        // Taking and zeroing the flags under the lock lets changes made during the pass schedule a
        // new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Field values are read once after the flags are taken and used for the whole pass.
        primaryText = this.primaryText
        tertiaryText = this.tertiaryText
        themeViewModel = this.themeViewModel
        enabled = this.enabled
        iconDrawable = this.iconDrawable
        secondaryText = this.secondaryText

        // Example: primaryText "" hides primaryLabel (GONE), while null or any non-empty text
        // keeps it VISIBLE.
        if (dirtyFlags and 0x202L != 0L) {
            val primaryTextEmpty: Boolean
            if (primaryText != null) {
                primaryTextEmpty = primaryText!!.isEmpty()
            } else {
                primaryTextEmpty = false
            }

            if (dirtyFlags and 0x202L != 0L) {
                dirtyFlags = dirtyFlags or if (primaryTextEmpty) {
                    0x800L
                } else {
                    0x400L
                }
            }

            if (primaryTextEmpty) {
                drawableEnabled = View.GONE
            } else {
                drawableEnabled = View.VISIBLE
            }
        } else {
            drawableEnabled = 0
        }

        // Each theme color needs 0x1, 0x200 or its own property bit; with no theme it stays 0.
        if (dirtyFlags and 0x281L != 0L && themeViewModel != null) {
            alertProgressBackgroundColor = themeViewModel!!.getAlertProgressBackgroundColor()
        } else {
            alertProgressBackgroundColor = 0
        }

        if (dirtyFlags and 0x241L != 0L && themeViewModel != null) {
            alertHeaderTextColor = themeViewModel!!.getAlertHeaderTextColor()
        } else {
            alertHeaderTextColor = 0
        }

        if (dirtyFlags and 0x301L != 0L && themeViewModel != null) {
            alertValueTextColor = themeViewModel!!.getAlertValueTextColor()
        } else {
            alertValueTextColor = 0
        }

        // Enabled gives an auto-size maximum of 70 and disabled gives 32, both with 17 as the
        // minimum.
        if (dirtyFlags and 0x208L != 0L) {
            dirtyFlags = dirtyFlags or if (enabled) {
                0x8000L
            } else {
                0x4000L
            }
            if (enabled) {
                textWidthFactor = 70
            } else {
                textWidthFactor = 32
            }
        } else {
            textWidthFactor = 0
        }

        // A non-null drawable shows the icon view; null hides it.
        if (dirtyFlags and 0x210L != 0L) {
            val hasIcon = iconDrawable != null

            if (dirtyFlags and 0x210L != 0L) {
                dirtyFlags = dirtyFlags or if (hasIcon) {
                    0x2000L
                } else {
                    0x1000L
                }
            }

            if (hasIcon) {
                drawableSecondarySize = View.VISIBLE
            } else {
                drawableSecondarySize = View.GONE
            }
        } else {
            drawableSecondarySize = 0
        }

        if (dirtyFlags and 0x202L != 0L) {
            TextViewBindingAdapter.setText(this.primaryLabel, primaryText)
            this.primaryLabel.setVisibility(drawableEnabled)
        }

        if (dirtyFlags and 0x241L != 0L) {
            this.primaryLabel.setTextColor(alertHeaderTextColor)
        }

        if (dirtyFlags and 0x281L != 0L) {
            this.primaryLabel.setOutlineColor(alertProgressBackgroundColor)
            this.secondaryLabel.setOutlineColor(alertProgressBackgroundColor)
        }

        // The outline width is a constant 4, so it is set only on a full rebind.
        if (dirtyFlags and 0x200L != 0L) {
            this.primaryLabel.setOutlineWidth(4f)
            this.secondaryLabel.setOutlineWidth(4f)
        }

        if (dirtyFlags and 0x210L != 0L) {
            this.iconView.setImageDrawable(iconDrawable)
            this.iconView.setVisibility(drawableSecondarySize)
        }

        // Every mask bit here is also in 0x224, so the styled text written below always replaces
        // this plain text.
        if (dirtyFlags and 0x220L != 0L) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondaryText)
        }

        if (dirtyFlags and 0x301L != 0L) {
            this.secondaryLabel.setTextColor(alertValueTextColor)
        }

        // Combines secondary and tertiary text, so a change to either (0x20 or 0x4) rewrites
        // secondaryLabel.
        if (dirtyFlags and 0x224L != 0L) {
            DataBindingExtensions.setStyledText(this.secondaryLabel, secondaryText, tertiaryText, 0f, 0.6f)
        }

        if (dirtyFlags and 0x208L != 0L) {
            // auto-size between 17 and a maximum that depends on the enabled state
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // The last two arguments are a step of 1 and unit 1, which is
                // TypedValue.COMPLEX_UNIT_DIP.
                this.secondaryLabel.setAutoSizeTextTypeUniformWithConfiguration(17, textWidthFactor, 1, 1)
            } else {
                this.secondaryLabel.setAutoSizeTextTypeUniformWithConfiguration(17, textWidthFactor, 1, 1)
            }
        }

    }
}
