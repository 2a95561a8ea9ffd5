package com.fenlerix.android.automotive.androidauto.ui.declaration

import android.graphics.Bitmap
import android.util.TypedValue
import androidx.activity.g_2
import androidx.car.app.CarContext
import androidx.car.app.a0_2
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.u_2
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.n_2
import androidx.lifecycle.q_2
import app.carscreen.KoinCarScreen
import app.map.symbols.TextLabelRenderer
import alert.declaration.PendingDrasaTro
import com.fenlerix.android.R
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import alertmodel.DrasaTro
import alertmodel.UserEventAlertModel
import log.LogDelegate
import org.koin.core.component.inject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * This screen allows the user to change the direction (opposite way or my way.
 * It displays 5 items per page and next pages if required.
 * The "next" page should return the direction of way selected by the user (or the current one if none
 */
class DrasaTroScreen(carContext: CarContext,
                             private val drasaTro: DrasaTro,
                             private val page: Int,
                             private var oppositeWay: Boolean
) : KoinCarScreen(carContext) {
    // Using Koin here to retrieve the services
    private val declarationService: DrasaTroService by inject()
    private val imageHandler: BitmapSource by inject()
    private val iconProvider : TextLabelRenderer by inject()

    // Cache the icon per URL and per direction
    private val iconCache = mutableMapOf<UrlIconAndWay, CarIcon>()

    /**
     * The key includes the direction because an alert's icon is built differently depending on
     * whether it can be declared in the current way.
     */
    private data class UrlIconAndWay(val urlIcon : String, val myWay : Boolean)

    /**
     * 64 dp in pixels, used for both width and height; at density 2.0 this is 128 px.
     */
    private val iconSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, carContext.resources.displayMetrics).roundToInt()

    private var itemList: ItemList = ItemList.a_2().b()

    private val declarationListener = object : DrasaTroService.DrasaTroListener{
        override fun onDeclarationChanged(
            drasaTro: DrasaTro,
            type: DrasaTroService.DrasaTroType
        ) {
            // The result follows the direction selected when the change arrives.
            n(if (oppositeWay) DeclarationResult.OPPOSITE else DeclarationResult.MY_WAY)
            i().g()
        }

        override fun onDeclarationAdded(drasaTro: DrasaTro) {
            i().g()
        }

        override fun onDeclarationRevoked(drasaTro: DrasaTro) {
        }
    }

    init {
        lifecycle.a(object : n_2 {
            override fun e(owner: q_2, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Listen for change of declaration while we're on the screen to keep the icon up to date
                        declarationService.addListenerForType(DrasaTroService.DrasaTroType.AUTOMOTIVE, declarationListener)
                    }
                    // Listening only between resume and pause means no callbacks arrive while the
                    // screen is hidden.
                    Lifecycle.Event.ON_PAUSE -> {
                        declarationService.removeListenerForType(DrasaTroService.DrasaTroType.AUTOMOTIVE, declarationListener)
                    }
                    // The declaration is revoked whenever this screen is destroyed, however it was
                    // left.
                    Lifecycle.Event.ON_DESTROY -> {
                        declarationService.revokeDeclaration(drasaTro)
                    }
                    else -> {
                    }
                }
            }
        })

        // Manage own "Back" button
        carContext.f().a(object : g_2(true) {
            override fun b() {
                d()

                // Later pages pass the direction as a Boolean; openNextPage turns it back into
                // oppositeWay.
                if (page == 0) {
                    this@DrasaTroScreen.n(DeclarationResult.NOT_RELEVANT)
                    this@DrasaTroScreen.i().g()
                } else {
                    this@DrasaTroScreen.n(oppositeWay)
                    this@DrasaTroScreen.i().e()
                }

            }
        })

        // Built once here so the first template already has items.
        updateItemList(page)
    }

    private fun updateItemList(i: Int) {
        LogDelegate.warn("Update item list for page $i")

        // Pages 0 and 1 show up to five alerts, page 2 up to six. With 14 alerts: 0–5, 5–10, then
        // 10–14.
        val firstItemPos = i * 5
        val lastItemPos = if (i < 2) Math.min((i + 1) * 5, declarationService.userEventAlertModels.size) else Math.min((i + 1)*5 + 1,
            declarationService.userEventAlertModels.size
        )

        // An empty alert list throws IllegalStateException here.
        if (lastItemPos <= 0) {
            LogDelegate.debug("Should never happen")
            error("Number of alerts to display is $lastItemPos")
        }

        val listBuilder = ItemList.a_2()

        // Only declarable alerts are shown, highest weight first.
        val alertsToDisplay = declarationService.userEventAlertModels.filter { it.isDeclarable }
            .sortedWith(Comparator { l, r -> compareValues(r.weight, l.weight) })
            .subList(firstItemPos, lastItemPos)
            .map { alert ->
                val item = GridItem.a_2()
                item.d(if (alert.shortLabel.isNullOrEmpty()) {
                    alert.label
                } else {
                    alert.shortLabel
                })
                // Retrieve icon
                val icon = iconCache.getOrPut(UrlIconAndWay(alert.iconUrl, oppositeWay)) {
                    var bitmap: Bitmap? = imageHandler.getBitmap(alert.iconUrl, iconSizePx, iconSizePx)

                    // The fallback bitmap is used when the image handler returns null for this
                    // URL.
                    if (bitmap == null) { // Use fallback icon
                        bitmap = iconProvider.getIconBitmap(R.drawable.ic_fallback_icon)
                    }

                    if (!alert.direction.isDeclarable()) {
                        iconProvider.recycleBitmap(bitmap)
                    }

                    val carIcon =
                        CarIcon.a_2(IconCompat.createWithBitmap(bitmap)).a()
                    carIcon
                }
                item.b(icon)
                item.c { onItemSelected(this, alert) }
                return@map item.a()
            }
        alertsToDisplay.forEach { item -> listBuilder.a(item) }

        // The next-page tile appears only when the page ends on a multiple of five and i < 2, so
        // there are at most three pages.
        if (lastItemPos % 5 == 0 && i < 2) {
            LogDelegate.warn("Add next item")
            // Add next page item
            val item = GridItem.a_2()
            item.d(g().getText(R.string.android_auto_declaration_next_page))
            item.b(CarIcon.a_2(IconCompat.f(g(), R.drawable.ic_next)).a())
            item.c { openNextPage(this) }
            listBuilder.a(item.a())
        }

        itemList = listBuilder.b()
    }

    /**
     * BOTH is always declarable; the other types only when they match the current way.
     */
    private fun AlertDirectionType.isDeclarable() =
        (this == AlertDirectionType.BOTH || (this == AlertDirectionType.OPPOSITE_WAY && oppositeWay) || (this == AlertDirectionType.MY_WAY && !oppositeWay))

    override fun l(): u_2 {
        val builder = GridTemplate.a_2()
        builder.d(itemList)
        // Return to parent screen by closing "me"
        builder.c(Action.a)
        // The page number is shown 1-based and formatted with the French locale.
        builder.e(String.format(Locale.FRENCH, g().getString(R.string.android_auto_declaration_menu), page + 1))

        val actionsBuilder = ActionStrip.a_2()

        val toggleWayAction = Action.a_2()
        toggleWayAction.c(CarIcon.a_2(IconCompat.f(g(), if (oppositeWay) R.drawable.ic_other_way else R.drawable.ic_my_way)).a())
        toggleWayAction.d { toggleDirection(this) }
        actionsBuilder.a(toggleWayAction.a())

        val closeAction = Action.a_2()
        closeAction.e(g().getText(R.string.close))
        closeAction.d { finish() }
        actionsBuilder.a(closeAction.a())

        builder.b(actionsBuilder.b())

        return builder.a()
    }

    companion object {
        /**
         * If the alert cannot be declared in the current way, a message is shown. Otherwise
         * drasaTro must be a PendingDrasaTro, or the cast throws.
         */
        private fun onItemSelected(screen: DrasaTroScreen, item: UserEventAlertModel) {
            val direction = item.direction

            val way = if (screen.oppositeWay) R.string.android_auto_declaration_not_possible_opposite_way else R.string.android_auto_declaration_not_possible_my_way
            if (!with(screen) { direction.isDeclarable() }) {
                a0_2
                    .a(screen.g(), way)
                    .c()
                LogDelegate.trace("Can't declare the alert ${item.label} with poiId ${item.alertType.poiId} in ${if (screen.oppositeWay) "the opposite direction" else "my direction"}")
            } else {
                (screen.drasaTro as PendingDrasaTro).let { declaration ->
                    declaration.setAlert(item)
                    // The alert and the direction are both set before declare().
                    declaration.setOppositeWay(screen.oppositeWay)

                    declaration.declare()
                }
            }
        }
        private fun openNextPage(screen: DrasaTroScreen) {
            screen.i().j(DrasaTroScreen(screen.g(),
                screen.drasaTro,
                screen.page + 1,
                screen.oppositeWay)) { result ->
                screen.n(result)
                // Only a Boolean true selects the opposite way. A DeclarationResult or null gives
                // my way.
                screen.oppositeWay = result == true
                screen.updateItemList(screen.page)
            }
        }

        private fun toggleDirection(screen: DrasaTroScreen) {
            screen.oppositeWay = !screen.oppositeWay
            val msg = if (screen.oppositeWay) R.string.android_auto_alert_declaration_opposite else R.string.android_auto_alert_declaration_myway

            a0_2
                .a(screen.g(), msg)
                .c()

            // The items are rebuilt because declarability and icons depend on the direction.
            screen.updateItemList(screen.page)
            screen.k()
        }
    }
}
