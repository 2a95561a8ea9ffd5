/*
 * Builds a car-head-unit list screen of up to six favorite destinations, taken from the injected
 * favorites manager when the screen is constructed. The init block collects home, work and custom
 * favorites and sorts them with FavoriteComparator. It turns each into a row that either starts
 * navigation or, when the favorite holds no address data, shows a toast asking the user to add it.
 * The finished ItemList is stored in a field and handed to onGetTemplate, which wraps it in a
 * ListTemplate with back and close controls. Every tap, back press and the page view itself is
 * reported through the tracking service with origin "android_auto_full".
 */
package com.fenlerix.android.automotive.androidauto.ui.search

import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import analytics.PageViewEvent
import analytics.ButtonClickEvent
import app.attributes.Event
import app.dortatec.NavigationListener
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.model.favorites.FavoritesManager
import org.koin.core.component.inject
import tracking.TrackingService

/**
 * Rows are built once, in init, so changes to the favorites after construction do not reach this
 * screen's list.
 */
class FavoriteScreen(carContext: CarContext) : KoinCarScreen(carContext) {

    /**
     * The three dependencies are resolved lazily through Koin on first use, which is the favorites
     * read at the start of init.
     */
    private val favoriteRepository: FavoritesManager by inject()
    private val destinationNavigator: NavigationListener by inject()
    private val tracker: TrackingService by inject()

    /**
     * Starts as an empty list and is replaced at the end of init, before onGetTemplate can read
     * it.
     */
    private var itemList: ItemList = ItemList.Builder().build()

    init {
        var listBuilder = ItemList.Builder()

        // Gathers candidates in insertion order; the comparator below decides the displayed order,
        // so adding home and work first does not put them on top.
        var dataList = ArrayList<Favorite>()
        // The home entry is included only while isFull is false, and the work entry only while
        // isEmpty is false; the two checks are independent, so either, both or neither may appear.
        if (!favoriteRepository.isFull) {
            dataList.add(favoriteRepository.homeFavorite)
        }
        if (!favoriteRepository.isEmpty) {
            dataList.add(favoriteRepository.workFavorite)
        }
        dataList.addAll(favoriteRepository.favorites)

        // With no candidates no rows are added and the template shows an empty single list.
        if(dataList.isNotEmpty()) {
            // Sort favorites
            val sortedFavorites = dataList.sortedWith(FavoriteComparator())
            // Limit the number of favorites to six
            sortedFavorites.take(6).forEachIndexed { index, favorite ->
                val rowBuilder = Row.Builder()
                // A favorite counts as unset only when the address name, address line1 and
                // uniqueId are all empty, with a null uniqueId also counting as empty. Such home
                // or work entries become "add" placeholder rows instead of navigation targets.
                if (favorite.destination.address.name.isEmpty() &&
                    favorite.destination.address.line1.isEmpty() &&
                    favorite.uniqueId.isNullOrEmpty()) {
                    // Placeholder rows get the "add" icon variant and a fixed subtext instead of
                    // an address line.
                    when (favorite.type) {
                        Favorite.FavoriteType.HOME -> {
                            rowBuilder.setImage(
                                CarIcon.Builder(
                                    IconCompat.createWithResource(
                                        carContext,
                                        R.drawable.ic_home_add
                                    )
                                ).build()
                            )
                            rowBuilder.setTitle(carContext.resources.getString(R.string.favorite_home))
                            rowBuilder.addText(carContext.resources.getString(R.string.android_auto_add_fav_subtext))
                            // Tapping a placeholder does not open an editor here; it only records
                            // the tap and shows a short toast message.
                            rowBuilder.setOnClickListener {
                                tracker.track(
                                    ButtonClickEvent("home_favorite_edition", "favorite", "favorite_aauto").addAttribute(
                                        "origin",
                                        "android_auto_full"
                                    )
                                )
                                CarToast.makeText(
                                    carContext,
                                    R.string.android_auto_add_fav_toast_message,
                                    CarToast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Favorite.FavoriteType.WORK -> {
                            rowBuilder.setImage(
                                CarIcon.Builder(
                                    IconCompat.createWithResource(
                                        carContext,
                                        R.drawable.ic_work_add
                                    )
                                ).build()
                            )
                            rowBuilder.setTitle(carContext.resources.getString(R.string.favorite_work))
                            rowBuilder.addText(carContext.resources.getString(R.string.android_auto_add_fav_subtext))
                            rowBuilder.setOnClickListener {
                                tracker.track(
                                    ButtonClickEvent("work_favorite_edition", "favorite", "favorite_aauto")
                                        .addAttribute(
                                            "origin",
                                            "android_auto_full"
                                        )
                                )
                                CarToast.makeText(
                                    carContext,
                                    R.string.android_auto_add_fav_toast_message,
                                    CarToast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        else -> {}
                    }
                } else {
                    // Set favorites navigate on tap; home and work keep fixed localized titles,
                    // while any other type is treated as a custom favorite.
                    when (favorite.type) {

                        Favorite.FavoriteType.HOME -> {
                            rowBuilder.setImage(
                                CarIcon.Builder(
                                    IconCompat.createWithResource(
                                        carContext,
                                        R.drawable.ic_home
                                    )
                                ).build()
                            )
                            rowBuilder.setTitle(carContext.resources.getString(R.string.favorite_home))
                            rowBuilder.setOnClickListener {
                                tracker.track(
                                    ButtonClickEvent("home_favorite", "favorite", "favorite_aauto").addAttribute(
                                        "origin",
                                        "android_auto_full"
                                    )
                                )
                                // The final argument is false for all three favorite kinds on this
                                // screen.
                                destinationNavigator.startNavigation(carContext, favorite.destination, false)
                            }
                        }
                        Favorite.FavoriteType.WORK -> {
                            rowBuilder.setImage(
                                CarIcon.Builder(
                                    IconCompat.createWithResource(
                                        carContext,
                                        R.drawable.ic_work
                                    )
                                ).build()
                            )
                            rowBuilder.setTitle(carContext.resources.getString(R.string.favorite_work))
                            rowBuilder.setOnClickListener {
                                tracker.track(
                                    ButtonClickEvent("work_favorite", "favorite", "favorite_aauto").addAttribute(
                                        "origin",
                                        "android_auto_full"
                                    )
                                )
                                destinationNavigator.startNavigation(carContext, favorite.destination, false)
                            }
                        }
                        // Custom favorite
                        else -> {
                            rowBuilder.setImage(
                                CarIcon.Builder(
                                    IconCompat.createWithResource(
                                        carContext,
                                        R.drawable.ic_favorite
                                    )
                                ).build()
                            )
                            // Uses the favorite's own name when it is non-null and falls back to
                            // the destination address name otherwise.
                            rowBuilder.setTitle(favorite.name ?: favorite.destination.address.name)
                            rowBuilder.setOnClickListener {
                                // The cast lets the extra row attribute below be added through the
                                // Event type.
                                val event = ButtonClickEvent("favorite_custom", "favorite", "favorite_aauto").addAttribute(
                                    "origin",
                                    "android_auto_full"
                                ) as Event
                                // Records the row's one-based position in the sorted, trimmed
                                // list; for example the third shown row sends "3". Only custom
                                // favorites carry this attribute.
                                event.addAttribute("row_template", "${index + 1}")
                                tracker.track(event)
                                destinationNavigator.startNavigation(carContext, favorite.destination, false)
                            }
                        }
                    }
                    // Only set favorites get address line1 as a second text line, and only when it
                    // is non-empty.
                    if (favorite.destination.address.line1.isNotEmpty()) {
                        rowBuilder.addText(favorite.destination.address.line1)
                    }
                }
                // Each of the at most six sorted favorites adds exactly one row.
                listBuilder.addItem(rowBuilder.build())
            }
        }

        // Assigned before invalidate() so the template refresh sees the built rows.
        itemList = listBuilder.build()

        // Asks the host to call onGetTemplate again.
        invalidate()
        // The callback is tied to this screen's lifecycle. It is created enabled, so it takes
        // system back presses and the header BACK action while the screen is active.
        carContext.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Unregisters the callback before the screen finishes, so a later back press is
                // not delivered to this finished screen.
                remove()
                tracker.track(ButtonClickEvent("back", "back", "favorite_aauto").addAttribute("origin", "android_auto_full"))
                finish()
            }
        })
        // The page view is tracked once per screen instance, at construction, not on each template
        // refresh.
        tracker.track(PageViewEvent("favorite_aauto", "favorite_aauto").addAttribute("origin", "android_auto_full"))
    }

    /**
     * Called by the host whenever the screen is drawn or invalidated, and builds a new template
     * from the current itemList each time.
     */
    override fun onGetTemplate(): Template = ListTemplate.Builder()
        .setSingleList(itemList)
        .setTitle(carContext.resources.getString(R.string.favorite_title))
        .setHeaderAction(Action.BACK)
        .setActionStrip(
            ActionStrip.Builder()
                .addAction(
                    Action.Builder()
                        .setTitle(carContext.resources.getString(R.string.close))
                        .setOnClickListener {
                            // The close action is reported with its own event name, separate from
                            // the back event sent by the back callback.
                            tracker.track(
                                ButtonClickEvent("home_display", "close", "favorite_aauto").addAttribute(
                                    "origin",
                                    "android_auto_full"
                                )
                            )
                            // Close pops the screen through the screen manager, while back calls
                            // finish() from the callback.
                            screenManager.pop()
                        }
                        .build()
                )
                .build()
        )
        .build()
}
