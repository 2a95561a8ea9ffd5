/*
 * Binds one route list row to an itinerary, a theme model and a SpannableTextUtils. The row shows
 * the arrival time, the ETA difference, the distance, the traffic level and a line of option icons
 * with their labels. Setters OR a bit into mDirtyFlags and request a rebind, and executeBindings
 * snapshots and clears the bits before refreshing only the groups whose mask overlaps them. The
 * theme is observed through registration slot 0, and onChangeTheme maps three of its property ids
 * to their own bits, so a single colour change rebinds only the views that use it.
 */
package com.fenlerix.android.databinding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.percentlayout.widget.PercentRelativeLayout
import com.fenlerix.android.R
import com.fenlerix.android.jump.activity.utils.setDistanceText
import com.fenlerix.android.jump.activity.utils.setEtaDifference
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.android.mobile.bindingextensions.MobileRouteDetailsBindingExtensions
import com.fenlerix.android.utils.SpannableTextUtils
import com.fenlerix.androidCommons.navigation.ItineraryViewModel
import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.navigation.views.bindingextensions.RouteDetailsBindingExtensions
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import java.util.Locale

class RouteDetailListItemMobileBindingImpl : RouteDetailListItemMobileBinding {

    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x40, the full-refresh
     * bit.
     */
    private var mDirtyFlags: Long = -1

    companion object {
        /**
         * Puts the route and traffic views at slots 8 and 9 of the 10-slot array filled by
         * mapBindings.
         */
        private val sViewIndexes: SparseIntArray?
        
        init { 
            sViewIndexes = SparseIntArray().apply { 
                put(R.id.route, 8)
                put(R.id.traffic, 9)
            }
        }
    }

    /**
     * Bound at slots 4 and 7 but not passed to the base binding, so this class holds them itself.
     */
    private val distanceText: TextView
    private val optionsText: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIndexes)) 
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
                    , bindings[1] as TextView // primaryText
                    , bindings[3] as TextView // secondaryText
                    , bindings[0] as PercentRelativeLayout // container
                    , bindings[8] as FrameLayout // route
                    , bindings[2] as ImageView // iconImage
                    , bindings[9] as LinearLayout // traffic
                    , bindings[5] as ImageView // arrowImage
                    , bindings[6] as TextView // badgeText
                    ) {
        this.primaryText.setTag(null)
        this.secondaryText.setTag(null)
        this.distanceText = bindings[4] as TextView
        this.distanceText.setTag(null)
        this.optionsText = bindings[7] as TextView
        this.optionsText.setTag(null)
        this.container.setTag(null)
        this.iconImage.setTag(null)
        this.arrowImage.setTag(null)
        this.badgeText.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
            // 0x40 is part of every mask tested in executeBindings, so this bit alone refreshes
            // every group.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    protected override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeTheme(observable as MobileThemeViewModel?, fieldId)
            else -> false
        }
    }
    /**
     * Bits are 0x1 for the whole theme (field id 0), 0x8 for id 753, 0x10 for id 954 and 0x20 for
     * id 351. By the masks below, 753 rebinds the route detail info text colour, 954 the separator
     * drawable and 351 the guidance bar text colour.
     */
    private fun onChangeTheme(Theme: MobileThemeViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            753 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            954 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            351 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Forwards each known id to its typed setter; unknown ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true;
        when (variableId) {
            425 -> {
                setItinerary(variable as ItineraryViewModel?)
            }
            938 -> {
                setTheme(variable as MobileThemeViewModel?)
            }
            918 -> {
                setSpannableText(variable as SpannableTextUtils?)
            }
            else -> variableSet = false
        }
        return variableSet;
    }

    public override fun setItinerary(Itinerary: ItineraryViewModel?) {
        this.itinerary = Itinerary
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(425)
        requestRebind()
    }

    public override fun setSpannableText(SpannableText: SpannableTextUtils?) {
        this.spannableText = SpannableText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(918)
        requestRebind()
    }

    public override fun setTheme(Theme: MobileThemeViewModel?) {
        // Registering before storing means property changes on the new theme reach onChangeTheme.
        updateRegistration(0, Theme)
        this.theme = Theme
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(938)
        requestRebind()
    }

    /**
     * 0x42 means itinerary or full refresh, 0x43 adds the theme object, 0x46 adds the spannable
     * helper, and 0x49, 0x51 and 0x61 pair the theme object with one property bit. Example: a
     * change reported as id 351 sets 0x20, which overlaps only 0x61, so only distanceText's colour
     * is set again.
     */
    override fun executeBindings(): Unit {
        val dirtyFlags: Long
        // Snapshot and clear under one lock, so a setter running during binding triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val theme1: MobileThemeViewModel? = theme
        val itineraryDistance: Distance? = if (((dirtyFlags and 0x42L) != 0L)) {
            itinerary?.distance
        } else {
            null
        }
        val itineraryArrivalHourMinute: String? = if (((dirtyFlags and 0x42L) != 0L)) {
            itinerary?.arrivalHourMinute
        } else {
            null
        }
        // Also read on theme changes, because the traffic background below depends on both the
        // level and the theme.
        val itineraryTrafficLevel: TrafficLevelComputer.TrafficLevel? = if (((dirtyFlags and 0x43L) != 0L)) {
            itinerary?.trafficLevel
        } else {
            null
        }
        val itineraryDuration: Duration? = if (((dirtyFlags and 0x42L) != 0L)) {
            itinerary?.duration
        } else {
            null
        }
        val itineraryOptionMessagesGetOption: Map<*, *>? = if (((dirtyFlags and 0x46L) != 0L)) {
            // The itinerary builds the messages from the operations_messages string array; each
            // key later picks an icon.
            itinerary?.getOptionMessages(optionsText.resources.getStringArray(R.array.operations_messages))
        } else {
            null
        }
        // Built only when the itinerary or the helper changed and both the helper and the messages
        // are present; otherwise optionsText is given null.
        val javaLangStringOptionsText: SpannableString? = if (((dirtyFlags and 0x46L) != 0L) && spannableText != null && itineraryOptionMessagesGetOption != null) {
            val context = root.context
            val optionsContent = itineraryOptionMessagesGetOption!!
            // One "* " placeholder per option, later replaced by the option icon
            var bullets = ""
            var accumulator = ""
            // Example: entries with the values "Tolls" and "Ferries" give bullets "* * " and
            // accumulator "Tolls, Ferries", so the text becomes "* * tolls, ferries".
            for (element in optionsContent.entries) {
                bullets += "* "
                accumulator = if (accumulator === "") {
                    accumulator + element.value
                } else {
                    "$accumulator, ${element.value as String?}"
                }
            }
            // Lowercasing with Locale.ROOT keeps the result the same on every device language; the
            // asterisks are unaffected.
            val optionsSpannable = SpannableString(bullets + accumulator.lowercase(Locale.ROOT))
            var index = 0
            for (element in optionsContent.entries) {
                // Each entry's key, as an integer, selects an icon from operations_icons_ids, and
                // the typed array is recycled right after the lookup.
                val iconIds = context.resources
                        .obtainTypedArray(com.fenlerix.android.frontend.R.array.operations_icons_ids)
                val iconId = iconIds.getResourceId((element.key as Number).toInt(), 0)
                iconIds.recycle()
                val iconDrawable: Drawable? = ContextCompat.getDrawable(context, iconId)
                val span: ImageSpan? = if (iconDrawable == null) {
                    null
                } else {
                    // Draws the option icon into a bitmap for the image span
                    val bitmap = Bitmap.createBitmap(iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    iconDrawable.setBounds(0, 0, canvas.width, canvas.height)
                    iconDrawable.draw(canvas)
                    ImageSpan(context, bitmap)
                }
                // Each placeholder takes two characters, so entry i spans offsets 2*i to 2*i+1,
                // the asterisk itself. Both loops walk the same entries in the same order, which
                // keeps each icon on its own label's placeholder.
                val start = index * 2
                optionsSpannable.setSpan(span, start, start + 1, 0)
                index++
            }
            optionsSpannable
        } else {
            null
        }
        val theme1Search_Separator_Drawable: Drawable? = if (((dirtyFlags and 0x51L) != 0L)) {
            theme1?.searchSeparatorDrawable
        } else {
            null
        }
        val theme1RouteDetailInfoTextColor: Int = if (((dirtyFlags and 0x49L) != 0L)) {
            theme1?.routeDetailInfoTextColor ?: 0
        } else {
            0
        }
        val theme1GuidanceBarTextColor: Int = if (((dirtyFlags and 0x61L) != 0L)) {
            theme1?.guidanceBarTextColor ?: 0
        } else {
            0
        }
        if ((dirtyFlags and 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, itineraryArrivalHourMinute)
            // The two dimensions supply the value and unit text sizes; the duration is passed with
            // null for the other two arguments.
            setEtaDifference(this.secondaryText, itineraryDuration, null, this.secondaryText.resources.getDimension(R.dimen.route_detail_text_value_size), this.secondaryText.resources.getDimension(R.dimen.route_detail_text_unit_size), null)
            setDistanceText(this.distanceText, itineraryDistance, this.distanceText.resources.getDimension(R.dimen.route_detail_text_value_size))
        }
        if ((dirtyFlags and 0x49L) != 0L) {
            // The theme's route detail info colour is applied to three views at once.
            this.primaryText.setTextColor(theme1RouteDetailInfoTextColor)
            this.secondaryText.setTextColor(theme1RouteDetailInfoTextColor)
            this.badgeText.setTextColor(theme1RouteDetailInfoTextColor)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            this.distanceText.setTextColor(theme1GuidanceBarTextColor)
        }
        if ((dirtyFlags and 0x46L) != 0L) {
            TextViewBindingAdapter.setText(this.optionsText, javaLangStringOptionsText)
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            // iconImage's background is the theme's search separator drawable, which the 954
            // property bit refreshes alone.
            this.iconImage.setBackground(theme1Search_Separator_Drawable)
        }
        if ((dirtyFlags and 0x43L) != 0L) {
            // Both views follow the traffic level, and the arrow background also uses the theme,
            // hence mask 0x43.
            MobileRouteDetailsBindingExtensions.setTrafficBackground(this.arrowImage, itineraryTrafficLevel, theme1)
            RouteDetailsBindingExtensions.bindTrafficLevel(this.badgeText, itineraryTrafficLevel)
        }
    }
}
