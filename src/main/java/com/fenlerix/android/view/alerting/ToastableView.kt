/*
 * A custom snackbar content view: the constructors inflate the toastable layout into this
 * ConstraintLayout and look up its message, action, icon and container children. setAlert then
 * fills them with an icon, a message, an optional action and theme colors. The view implements
 * ContentViewCallback so a Material snackbar can drive it, but both animation hooks are empty, so
 * the content has no animation of its own.
 */
package com.fenlerix.android.view.alerting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlerix.android.app.CoyoteApplication
import com.google.android.material.snackbar.ContentViewCallback
import resources.ColorIds
import app.resources4.LayoutIds
import app.resources4.ViewIds
import eta.ThemedImageProvider

/**
 * Inflates its own layout; the content animations are left empty.
 */
class ToastableView : ConstraintLayout, ContentViewCallback {

    private lateinit var containerView : ConstraintLayout
    private lateinit var messageView: TextView
    private lateinit var actionView: TextView
    private lateinit var iconView : ImageView

    constructor(context: Context) : this(context,null,0)

    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?,defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, LayoutIds.toastable_view, this)
        clipToPadding = true

        // Each lookup is forced non-null, so the inflated layout must contain all four ids or
        // construction throws.
        messageView = findViewById<TextView>(ViewIds.message)!!
        actionView = findViewById<TextView>(ViewIds.action)!!
        iconView = findViewById<ImageView>(ViewIds.icon)!!
        containerView = findViewById<ConstraintLayout>(ViewIds.container)!!
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    fun setAlert(
        @DrawableRes iconRes: Int,
        message: String,
        action: String?,
        actionListener: View.OnClickListener?
    ) {
        iconView.setImageResource(iconRes)

        // set background color
        val drawableProvider = (context as CoyoteApplication).getThemeViewModel() as ThemedImageProvider
        // The view's context must be a CoyoteApplication whose theme view model is a
        // ThemedImageProvider, or the casts above throw. Colors are read on every call.
        val backgroundColor = drawableProvider.getColor(ColorIds.toastBackgroundColor)
        // The toast text color is used for both the message and the action text.
        val actionColor = drawableProvider.getColor(ColorIds.toastTextColor)
        containerView.setBackgroundColor(backgroundColor)
        messageView.setTextColor(actionColor)
        messageView.text = message
        // A null or empty action hides the action view with GONE, so it takes no space in the
        // layout.
        if (action == null || action.isEmpty()) {
            actionView.visibility = View.GONE
        } else {
            actionView.visibility = View.VISIBLE
            actionView.text = action
            actionView.setTextColor(actionColor)
            // A null listener leaves in place any listener set by an earlier call, because the old
            // one is never cleared.
            if (actionListener != null) {
                actionView.setOnClickListener(actionListener)
            }
        }

    }



}
