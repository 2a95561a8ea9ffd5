package com.fenlerix.android.app.speedLimitdeclaration.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import app.binding2.IconBindingBase
import app.resources4.LayoutIds

class SpeedLimitDeclarationTypologyItem: FrameLayout {

	private var binding: IconBindingBase? = null


	constructor(context: Context) : super(context) {
		initBinding(context)

	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initBinding(context)

	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		initBinding(context)
	}

	/**
	 * Every constructor calls this. In edit mode the binding stays null, so all setters below do
	 * nothing. Otherwise the layout is inflated and attached to this view.
	 */
	fun initBinding(context: Context) {
		if (isInEditMode) {
			return
		}
		val layoutInflater = LayoutInflater.from(context)
		binding = DataBindingUtil.inflate(layoutInflater,
				LayoutIds.speed_limit_declaration_typology_item,
				this, true)

	}

	/**
	 * method that will set the text of the item view.
	 */
	fun setItemTitle(string: String) {
		binding?.setLabel(string)
	}

	/**
	 * method that will set the icon of the item view.
	 */
	fun setItemIcon(drawable: Drawable) {
		binding?.setIcon(drawable)
	}

	/**
	 * method that will set the selection state of the item view.
	 */
	fun setItemIsSelected(selected: Boolean) {
		// Selection is shown only through the binding's visible flag.
		binding?.setVisible(selected)
	}

	/**
	 * Set the color of the text view
	 */
	fun setItemTitleColor(@ColorInt color: Int) {
		// The value is a packed color int, not a resource id.
		binding?.setTextColor(color)
	}
}
