/*
 * Contract for submitting an integer rating and fetching the rating answer as RxJava sources.
 */
package app.config2;

import com.fenlerix.android.mobile.models.rating.RatingAnswerModel;

import io.reactivex.Single;

public interface RatingRepository {
    io.reactivex.Completable sendRating(int i);

    Single<RatingAnswerModel> getRatingAnswer();
}
