/*
 * Checkbox preference that, after the normal click toggle, queues an information dialog titled
 * with the popupContent attribute whenever the box ends up checked. The text is read once from the
 * styled attributes in the constructor; unchecking shows no dialog.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import app.activityrequest.RequestDispatcher
import app.resources4.StringResources
import com.fenlerix.android.R
import com.fenlerix.androidCommons.services.dialog.DialogType
import dialog.DialogHost
import org.koin.core.component.get

/**
 * Check box preference that shows an information popup when it gets checked.
 */
class PopupCheckboxPreference : CheckBoxPreference {

    /**
     * Null when the layout does not set the popupContent attribute.
     */
    private var popupContent:String?

    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.PopupCheckBoxPreference)
        popupContent = attributes.getString(R.styleable.PopupCheckBoxPreference_popupContent)
        // The typed array is released only after the text has been read from it.
        attributes.recycle()
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onClick() {
        // The superclass runs first, so isChecked below already reflects the new state.
        super.onClick()
        // We want to add a popup to user when he clicks on this checkbox View
        if (isChecked) {
            val dialogHost = get<DialogHost>()
            val dialogBuilder = dialogHost.dialogBuilder
            dialogBuilder.setType(DialogType.INFORMATION)
            dialogBuilder.setTitleText(popupContent)
            dialogBuilder.setNeutralButtonTextResource(StringResources.ok)
            dialogBuilder.setAnimated()
            val popup = dialogBuilder.create()

            val requestDispatcher = get<RequestDispatcher>()
            // The dialog is queued through the dispatcher rather than shown here directly.
            requestDispatcher.enqueueDialog(popup)
        }
    }
}
