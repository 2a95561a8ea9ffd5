/*
 * Contract for showing a message dialog and asking the user for a rating answer.
 */
package com.fenlerix.android.mobile

import com.fenlerix.android.mobile.models.rating.RatingAnswerModel

import io.reactivex.Completable
import io.reactivex.Single

interface RatingDialogDisplayer {

    fun showMessageDialog(messageResId: Int): Completable

    fun requestRating(): Single<RatingAnswerModel>
}
