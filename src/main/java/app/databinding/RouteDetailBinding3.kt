/*
 * Binds a route summary row with arrival time, duration, distance, a traffic badge and icons, and
 * a text listing route options, each preceded by its own icon. Three inputs feed it: an
 * ItineraryInfo status (bit 0x2), a DetailsViewModel (0x4) and an observable theme item (0x1),
 * while theme fields 759, 972 and 349 mark 0x8, 0x10 and 0x20 and invalidateAll marks 0x40.
 * executeBindings takes and clears the bits, derives only the values whose mask matches and writes
 * just the affected views. The options text is built only when both the status and the details
 * model are present.
 */
package app.databinding

import alert.MapThemeResources
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.percentlayout.widget.PercentRelativeLayout
import app.bindingadapters.TextViewBinding
import com.fenlerix.android.R
import com.fenlerix.coyote.utils.TrafficLevelComputer
import app.permissions.DetailsViewModel
import eta.applyDeltaEta
import eta.applyDistanceSpan
import itinerary.messages.ItineraryInfo
import app.measure.Distance2
import app.measure.Duration2
import app.resources4.ArrayIds
import app.sos.theme.TrafficIconHelper
import java.util.Locale

class RouteDetailBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PercentLayoutBinding(
    bindingComponent,
    view,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[0] as PercentRelativeLayout,
    bindings[2] as ImageView,
    bindings[5] as ImageView,
    bindings[6] as TextView
) {
    private var dirtyFlags = -1L
    /**
     * These two views come from binding slots 4 and 7 and are kept here, alongside the six views
     * handed to the superclass.
     */
    private val distanceText: TextView
    private val optionsText: TextView

    init {
        titleView.setTag(null)
        subtitleView.setTag(null)
        distanceText = bindings[4] as TextView
        distanceText.setTag(null)
        optionsText = bindings[7] as TextView
        optionsText.setTag(null)
        rootLayout.setTag(null)
        leftIconView.setTag(null)
        rightIconView.setTag(null)
        badgeView.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x40, which every mask in executeBindings includes, so a full pass
            // recomputes everything.
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (424 == variableId) {
            setStatusModel(variable as ItineraryInfo?)
        } else if (928 == variableId) {
            setDetailsModel(variable as DetailsViewModel?)
        } else if (956 == variableId) {
            setItem(variable as MapThemeResources?)
        } else {
            return false
        }
        return true
    }

    override fun setStatusModel(StatusModel: ItineraryInfo?) {
        this.statusModel = StatusModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(424)
        requestRebind()
    }

    override fun setDetailsModel(DetailsModel: DetailsViewModel?) {
        this.detailsModel = DetailsModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(928)
        requestRebind()
    }

    override fun setItem(Item: MapThemeResources?) {
        updateRegistration(0, Item)
        this.item = Item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(956)
        requestRebind()
    }

    private fun onChangeItem(Item: MapThemeResources?, fieldId: Int): Boolean {
        // Field 0 means the whole item changed and dirties every item-based value. Field 759 only
        // dirties the text colours (mask 0x49), 972 only the accent icon (0x51) and 349 only the
        // distance colour (0x61).
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 759) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 972) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 349) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(`object` as MapThemeResources?, fieldId)
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val statusModel: ItineraryInfo? = statusModel
        val item: MapThemeResources? = item
        val detailsModel: DetailsViewModel? = detailsModel
        var detailDistance: Distance2? = null
        var detailArrivalTime: String? = null
        var statusModel_optionsOperationsMessagesStringMap: Map<Int, String>? = null
        var detailDuration: Duration2? = null
        var level: TrafficLevelComputer.TrafficLevel? = null
        if (dirtyFlags and 0x47L != 0L) {
            if (dirtyFlags and 0x42L != 0L && statusModel != null) {
                detailDistance = statusModel.distance
                detailArrivalTime = statusModel.arrivalTime
                detailDuration = statusModel.duration
            }
            // The traffic level is recomputed on item changes as well as status changes, because
            // the item also feeds the traffic background set below.
            level = if (dirtyFlags and 0x43L != 0L && statusModel != null) statusModel.trafficLevel else null
            // The messages come from the operations_messages string array. The map's keys are
            // later used as indexes into the icon id array, and its values become the option text.
            if (dirtyFlags and 0x46L != 0L && statusModel != null) {
                statusModel_optionsOperationsMessagesStringMap = statusModel.buildViolationMessages(
                    optionsText.resources.getStringArray(R.array.operations_messages)
                )
            }
        }
        var itemGuidanceBarTextColor = 0
        var itemTextColor = 0
        var itemIconBitmapAccent: Bitmap? = null
        if (dirtyFlags and 0x7bL != 0L) {
            itemIconBitmapAccent = if (dirtyFlags and 0x51L != 0L && item != null) item.iconBitmapAccent else null
            itemTextColor = if (dirtyFlags and 0x49L != 0L && item != null) item.routeDetailInfoTextColor else 0
            if (dirtyFlags and 0x61L != 0L && item != null) {
                itemGuidanceBarTextColor = item.guidanceBarTextColor
            }
        }
        val optionsDirtyFlags = dirtyFlags and 0x46L
        var statusSpannableString: SpannableString? = null
        // The spannable is only built when a details model and the options map are set.
        // Otherwise it stays null, and the setText below clears the options text.
        if (optionsDirtyFlags != 0L && detailsModel != null && statusModel_optionsOperationsMessagesStringMap != null) {
            val context: Context = root.context
            // One "* " placeholder per option, later replaced by the option's icon
            var bullets = ""
            var operationMessage = ""
            // Example: entries (k1, "Tolls") and (k2, "Ferries") give bullets "* * " and the
            // message "Tolls, Ferries". The first value is taken as is and each later one is
            // appended after ", ", so the text becomes "* * tolls, ferries".
            for (iconResource in statusModel_optionsOperationsMessagesStringMap!!.entries) {
                bullets += "* "
                val builder = StringBuilder()
                if (operationMessage !== "") {
                    builder.append(operationMessage)
                    operationMessage = ", "
                }
                operationMessage = builder.append(operationMessage).append(iconResource.value).toString()
            }
            // Locale.ROOT keeps lowercasing the same whatever the device locale, avoiding
            // locale-specific rules such as the Turkish dotted i.
            statusSpannableString = SpannableString(bullets + operationMessage.lowercase(Locale.ROOT))
            var iconIndex = 0
            val iconIds = context.resources.obtainTypedArray(ArrayIds.operations_icons_ids)
            // Walks the same map again in the same order, so the i-th icon lands on the i-th
            // bullet.
            for (iconResource in statusModel_optionsOperationsMessagesStringMap.entries) {
                val iconRes = iconResource.key
                val icon = ContextCompat.getDrawable(
                    context,
                    iconIds.getResourceId(iconRes, 0)
                )
                val iconSpan: ImageSpan?
                if (icon != null) {
                    // Draws the drawable into a bitmap at its intrinsic size, and the ImageSpan
                    // then shows that bitmap in place of the star.
                    val bitmap = Bitmap.createBitmap(
                        icon.intrinsicWidth,
                        icon.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    icon.setBounds(0, 0, canvas.width, canvas.height)
                    icon.draw(canvas)
                    iconSpan = ImageSpan(context, bitmap)
                } else {
                    iconSpan = null
                }
                // Each bullet is two characters long, so entry i's star sits at offset 2i; for the
                // second entry, the span covers 2 to 3.
                val spanStart = iconIndex * 2
                statusSpannableString.setSpan(iconSpan, spanStart, spanStart + 1, 0)
                iconIndex++
            }
            // Releases the TypedArray once all ids have been read, as obtainTypedArray requires.
            iconIds.recycle()
        }
        if (dirtyFlags and 0x42L != 0L) {
            TextViewBinding.setTextIfChanged(titleView, detailArrivalTime)
            val durationView: TextView = subtitleView
            // Passes the value and unit text sizes from dimension resources; a null duration from
            // a missing status is passed along as is.
            applyDeltaEta(
                durationView,
                detailDuration,
                null,
                durationView.resources.getDimension(R.dimen.route_detail_text_value_size),
                subtitleView.resources.getDimension(R.dimen.route_detail_text_unit_size),
                null
            )
            val distanceView: TextView = distanceText
            applyDistanceSpan(
                distanceView,
                detailDistance,
                distanceView.resources.getDimension(R.dimen.route_detail_text_value_size)
            )
        }
        // With no item the colour is 0, which renders the text fully transparent.
        if (dirtyFlags and 0x49L != 0L) {
            titleView.setTextColor(itemTextColor)
            subtitleView.setTextColor(itemTextColor)
            badgeView.setTextColor(itemTextColor)
        }
        if (dirtyFlags and 0x61L != 0L) {
            distanceText.setTextColor(itemGuidanceBarTextColor)
        }
        if (optionsDirtyFlags != 0L) {
            TextViewBinding.setTextIfChanged(optionsText, statusSpannableString)
        }
        if (dirtyFlags and 0x51L != 0L) {
            leftIconView.setImageBitmap(itemIconBitmapAccent)
        }
        if (dirtyFlags and 0x43L != 0L) {
            // Called whenever the level or the item changed, even with a null level. The badge
            // text is replaced only when a level is known; otherwise the previous text stays.
            TrafficIconHelper.setTrafficBackground(rightIconView, level, item)
            // The badge names the traffic level (light and invalid read as fluid)
            if (level != null) {
                badgeView.setText(when (level) {
                    TrafficLevelComputer.TrafficLevel.HEAVY -> R.string.route_details_heavy_traffic_text
                    TrafficLevelComputer.TrafficLevel.MEDIUM -> R.string.route_details_medium_traffic_text
                    else -> R.string.route_details_fluid_traffic_text
                })
            }
        }
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 8 and 9 hold the route and traffic views, and the 10 passed to mapBindings
            // covers slots 0 to 9.
            sViewsWithIds.put(R.id.route, 8)
            sViewsWithIds.put(R.id.traffic, 9)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds)
    )
}
