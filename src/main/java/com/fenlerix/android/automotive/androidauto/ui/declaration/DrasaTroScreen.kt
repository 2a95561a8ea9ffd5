/*
 * Shows a paged grid of the declarable alerts for the pending declaration drasaTro, heaviest
 * weight first, and lets the driver switch between my way and the opposite way. updateItemList
 * builds the grid into itemList, and onGetTemplate only wraps that field, so a change needs a
 * rebuild and then invalidate. Picking a tile fills and commits drasaTro; declarationListener,
 * registered only while the screen is resumed, then pops it. Later pages are pushed for result,
 * and each result either sets the parent's direction or is passed further up.
 */
package com.fenlerix.android.automotive.androidauto.ui.declaration

import android.graphics.Bitmap
import android.util.TypedValue
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.carscreen.KoinCarScreen
import app.map.symbols.TextLabelRenderer
import alert.declaration.PendingDrasaTro
import com.fenlerix.android.R
import com.fenlerix.androidCommons.services.imagehandling.BitmapSource
import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import declaration.AlertDeclaration
import declaration.AlertDeclaration2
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
                             private val drasaTro: AlertDeclaration,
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
     * Cache key pairing an icon URL with the direction, so a URL can hold one cached icon for each
     * value of oppositeWay.
     */
    private data class UrlIconAndWay(val urlIcon : String, val myWay : Boolean)

    /**
     * Icons are requested at 64 dp converted to pixels for this display; at density 2.0 that is
     * 128 px, used for both width and height.
     */
    private val iconSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, carContext.resources.displayMetrics).roundToInt()

    /**
     * Empty until updateItemList runs in init; onGetTemplate only reads this field.
     */
    private var itemList: ItemList = ItemList.Builder().build()

    private val declarationListener = object : DrasaTroService.DrasaTroListener{
        override fun onDeclarationChanged(
            drasaTro: AlertDeclaration,
            type: DrasaTroService.DrasaTroType
        ) {
            // The result carries the direction in force when the change arrives; a parent page
            // receiving a DeclarationResult passes it up and pops too.
            setResult(if (oppositeWay) DeclarationResult.OPPOSITE else DeclarationResult.MY_WAY)
            screenManager.pop()
        }

        override fun onDeclarationAdded(drasaTro: AlertDeclaration) {
            // An added declaration closes the screen without setting any result.
            screenManager.pop()
        }

        // Revocation is ignored here; page 0 revokes drasaTro itself on ON_DESTROY.
        override fun onDeclarationRevoked(drasaTro: AlertDeclaration) {
        }
    }

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Listen for change of declaration while we're on the screen to keep the icon up to date
                        declarationService.addListenerForType(DrasaTroService.DrasaTroType.AUTOMOTIVE, declarationListener)
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        declarationService.removeListenerForType(DrasaTroService.DrasaTroType.AUTOMOTIVE, declarationListener)
                    }
                    // The declaration is revoked when the first page is destroyed, however it was
                    // left.
                    Lifecycle.Event.ON_DESTROY -> {
                        if (page == 0) declarationService.revokeDeclaration(drasaTro)
                    }
                    else -> {
                    }
                }
            }
        })

        // Manage own "Back" button
        carContext.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Removed first so this callback handles one back press only, since the screen is
                // closing.
                remove()

                if (page == 0) {
                    // From page 0 no direction is reported, only NOT_RELEVANT.
                    this@DrasaTroScreen.setResult(DeclarationResult.NOT_RELEVANT)
                    this@DrasaTroScreen.screenManager.pop()
                } else {
                    // Deeper pages return a plain Boolean, which openNextPage on the parent takes
                    // as the direction only, without popping.
                    this@DrasaTroScreen.setResult(oppositeWay)
                    this@DrasaTroScreen.screenManager.pop()
                }

            }
        })

        // Builds the grid before the first onGetTemplate; this throws if no alert is declarable.
        updateItemList(page)
    }

    /**
     * Rebuilds itemList for page i from the service's current declarations. Pages 0 and 1 take up
     * to five alerts, while page 2 and later take indexes i*5 up to (i+1)*5+1. With 12 declarable
     * alerts, page 0 shows indexes 0 to 4 plus a next tile, page 1 shows 5 to 9 plus a next tile,
     * and page 2 shows 10 and 11.
     */
    private fun updateItemList(i: Int) {
        LogDelegate.warn("Update item list for page $i")

        val firstItemPos = i * 5
        val declarableCount = declarationService.declarations.count { it.isDeclarable }
        val lastItemPos = if (i < 2) Math.min((i + 1) * 5, declarableCount) else Math.min((i + 1)*5 + 1,
            declarableCount
        )

        // With no declarable alert, lastItemPos is 0 and error throws IllegalStateException
        // instead of building an empty grid.
        if (lastItemPos <= 0) {
            LogDelegate.debug("Should never happen")
            error("Number of alerts to display is $lastItemPos")
        }

        val listBuilder = ItemList.Builder()

        // Uses the same filter as declarableCount so the bounds above match this list, then sorts
        // by weight, highest first.
        val alertsToDisplay = declarationService.declarations.filter { it.isDeclarable }
            .sortedWith(Comparator { l, r -> compareValues(r.weight, l.weight) })
            .subList(firstItemPos, lastItemPos)
            .map { alert ->
                val item = GridItem.Builder()
                // shortLabel is used unless it is null or empty, in which case label is used.
                item.setTitle(if (alert.shortLabel.isNullOrEmpty()) {
                    alert.label
                } else {
                    alert.shortLabel
                })
                // Retrieve icon
                val icon = iconCache.getOrPut(UrlIconAndWay(alert.iconUrl, oppositeWay)) {
                    // Runs only on a cache miss; if the image handler returns null, the bundled
                    // fallback drawable is used.
                    var bitmap: Bitmap? = imageHandler.getBitmap(alert.iconUrl, iconSizePx, iconSizePx)

                    if (bitmap == null) { // Use fallback icon
                        bitmap = iconProvider.getIconBitmap(R.drawable.ic_fallback_icon)
                    }

                    if (!alert.direction.isDeclarable()) {
                        iconProvider.recycleBitmap(bitmap)
                    }

                    val carIcon =
                        CarIcon.Builder(IconCompat.createWithBitmap(bitmap)).build()
                    carIcon
                }
                item.setImage(icon)
                // The screen is passed explicitly because onItemSelected lives in the companion
                // object.
                item.setOnClickListener { onItemSelected(this, alert) }
                return@map item.build()
            }
        alertsToDisplay.forEach { item -> listBuilder.addItem(item) }

        // The next-page tile appears only when the page ends on a multiple of five, i < 2 and more
        // alerts remain, so there are at most three pages.
        if (lastItemPos % 5 == 0 && i < 2 && lastItemPos < declarableCount) {
            LogDelegate.warn("Add next item")
            // Add next page item
            val item = GridItem.Builder()
            item.setTitle(carContext.getText(R.string.android_auto_declaration_next_page))
            item.setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_next)).build())
            item.setOnClickListener { openNextPage(this) }
            listBuilder.addItem(item.build())
        }

        itemList = listBuilder.build()
    }

    /**
     * BOTH is always declarable; OPPOSITE_WAY only while oppositeWay is true, and MY_WAY only
     * while it is false. It reads the screen's current oppositeWay, so its answer changes after
     * toggleDirection.
     */
    private fun AlertDirectionType.isDeclarable() =
        (this == AlertDirectionType.BOTH || (this == AlertDirectionType.OPPOSITE_WAY && oppositeWay) || (this == AlertDirectionType.MY_WAY && !oppositeWay))

    override fun onGetTemplate(): Template {
        val builder = GridTemplate.Builder()
        builder.setSingleList(itemList)
        // Return to parent screen by closing "me"
        builder.setHeaderAction(Action.BACK)
        // Pages are shown counted from one: page 0 fills the format argument with 1.
        builder.setTitle(String.format(Locale.FRENCH, carContext.getString(R.string.android_auto_declaration_menu), page + 1))

        val actionsBuilder = ActionStrip.Builder()

        val toggleWayAction = Action.Builder()
        // The icon shows the current direction, so toggling must be followed by a new template.
        toggleWayAction.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, if (oppositeWay) R.drawable.ic_other_way else R.drawable.ic_my_way)).build())
        toggleWayAction.setOnClickListener { toggleDirection(this) }
        actionsBuilder.addAction(toggleWayAction.build())

        val closeAction = Action.Builder()
        closeAction.setTitle(carContext.getText(R.string.close))
        // finish closes this screen without setting a result; page 0 still revokes drasaTro on
        // ON_DESTROY.
        closeAction.setOnClickListener { finish() }
        actionsBuilder.addAction(closeAction.build())

        builder.setActionStrip(actionsBuilder.build())

        return builder.build()
    }

    companion object {
        /**
         * If the alert cannot be declared in the current way, a message is shown. Otherwise
         * drasaTro must be a PendingDrasaTro, or the cast throws.
         */
        private fun onItemSelected(screen: DrasaTroScreen, item: AlertDeclaration2) {
            val direction = item.direction

            // Chosen before the check so the message names the direction that blocked the alert.
            val way = if (screen.oppositeWay) R.string.android_auto_declaration_not_possible_opposite_way else R.string.android_auto_declaration_not_possible_my_way
            if (!with(screen) { direction.isDeclarable() }) {
                CarToast.makeText(screen.carContext, way, CarToast.LENGTH_SHORT)
                    .show()
                LogDelegate.trace("Can't declare the alert ${item.label} with poiId ${item.alertType.code} in ${if (screen.oppositeWay) "the opposite direction" else "my direction"}")
            } else {
                (screen.drasaTro as PendingDrasaTro).let { declaration ->
                    declaration.setAlert(item)
                    declaration.setOppositeWay(screen.oppositeWay)

                    // Nothing here pops the screen; declarationListener does that when the service
                    // reports the change or addition.
                    declaration.commit()
                }
            }
        }
        private fun openNextPage(screen: DrasaTroScreen) {
            // The new page starts from page + 1 with this page's current direction.
            screen.screenManager.pushForResult(DrasaTroScreen(screen.carContext,
                screen.drasaTro,
                screen.page + 1,
                screen.oppositeWay)) { result ->
                // A Boolean true or DeclarationResult.OPPOSITE selects the opposite way. Anything
                // else gives my way.
                screen.oppositeWay = result == true || result == DeclarationResult.OPPOSITE
                // Rebuilt because the returned direction may differ from the one this page was
                // showing.
                screen.updateItemList(screen.page)
                // A DeclarationResult means the later page declared: it is handed on and this page
                // closes too. A Boolean is only the direction and stays here.
                if (result is DeclarationResult) {
                    screen.setResult(result)
                    screen.screenManager.pop()
                }
            }
        }

        private fun toggleDirection(screen: DrasaTroScreen) {
            screen.oppositeWay = !screen.oppositeWay
            val msg = if (screen.oppositeWay) R.string.android_auto_alert_declaration_opposite else R.string.android_auto_alert_declaration_myway

            CarToast.makeText(screen.carContext, msg, CarToast.LENGTH_SHORT)
                .show()

            // The list is rebuilt before invalidate, so the next onGetTemplate shows the new tiles
            // and the new toggle icon.
            screen.updateItemList(screen.page)
            screen.invalidate()
        }
    }
}
