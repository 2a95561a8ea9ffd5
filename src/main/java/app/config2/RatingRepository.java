package app.config2;

import com.fenlerix.android.mobile.models.rating.RatingAnswerModel;

import io.reactivex.v_2;

/**
 * sendRating takes the rating as an int; getRatingAnswer yields RatingAnswerModel values.
 */
public interface RatingRepository {
    io.reactivex.a_2 sendRating(int i);

    v_2<RatingAnswerModel> getRatingAnswer();
}
