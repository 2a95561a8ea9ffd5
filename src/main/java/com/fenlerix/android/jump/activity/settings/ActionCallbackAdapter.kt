/*
 * Adapts a single Consumer callback to seven kinds of receiver, picked by the integer kind fixed
 * at construction. execute casts both the stored target and the incoming value to the types that
 * kind expects, then forwards the work. A mismatched target or value only fails, with a cast
 * exception, when execute runs.
 */
package com.fenlerix.android.jump.activity.settings

import android.content.Intent
import android.graphics.drawable.Drawable
import com.fenlerix.android.mobile.models.rating.RatingAnswer
import com.fenlerix.android.mobile.models.rating.RatingAnswerModel
import com.fenlerix.android.mobile.viewmodels.alertings.MobileAlertConfirmationPanelViewModel
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import com.fenlerix.android.preference.LanguageListPreferenceFragment
import com.fenlerix.coyote.services.permission.PermissionService
import asset.copy.Consumer
import imageviewmodel.DrawableLiveData
import imageviewmodel.LoadedDrawable
import io.reactivex.SingleEmitter
import search.SearchQuery
import searchtext.TextSearchQuery

/**
 * target must match kind: 0 needs a Consumer<Boolean>, 1 a SingleEmitter, 2 a TextSearchQuery, 3
 * to 5 the named view model or fragment, and any other kind a DrawableLiveData.
 */
class ActionCallbackAdapter(
    private val target: Any,
    private val kind: Int
) : Consumer<Any?> {

    // The kind selects which target receives the value
    @Suppress("UNCHECKED_CAST")
    override fun execute(o: Any?) {
        when (kind) {
            0 -> {
                val action = target as Consumer<Boolean>
                // Reduces the permission result to one Boolean that is true only for ALL_GRANTED,
                // so REFUSED passes false.
                action.execute(o as PermissionService.PermissionRequestResult == PermissionService.PermissionRequestResult.ALL_GRANTED)
            }
            1 -> {
                val emitter = target as SingleEmitter<RatingAnswerModel>
                // The incoming value is ignored; every call emits a MARKET answer.
                emitter.onSuccess(RatingAnswerModel(RatingAnswer.MARKET))
            }
            2 -> {
                // o must be an Intent, and the query's text is written into it under the
                // "searchText" extra.
                val query = target as SearchQuery
                (o as Intent).putExtra("searchText", (query as TextSearchQuery).searchText())
            }
            3 -> MobileAlertConfirmationPanelViewModel.handleConfirmationEvent(target as MobileAlertConfirmationPanelViewModel)
            4 -> OldGalreRioViewModel.onImageLoaded(target as OldGalreRioViewModel, o as Drawable)
            5 -> LanguageListPreferenceFragment.onLanguageDialogClosed(target as LanguageListPreferenceFragment)
            else -> {
                // Reached for every kind outside 0 to 5, negative values included; o must be a
                // non-null Drawable.
                val liveData = target as DrawableLiveData
                liveData.j(LoadedDrawable(o as Drawable))
            }
        }
    }

}
