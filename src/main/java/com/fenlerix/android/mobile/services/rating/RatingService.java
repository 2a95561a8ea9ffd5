package com.fenlerix.android.mobile.services.rating;

import io.reactivex.a_2;

/**
 * Service responsible for handling rating
 */
public interface RatingService
{
    /**
     * Shared marker instance; NoOpRatingService declares no RatingService methods and cannot be
     * created elsewhere.
     */
    NoOpRatingService DEFAULT = NoOpRatingService.INSTANCE;

    /**
     * Get observable on feedback sending process
     */
    a_2 observeFeedbackState();

    /**
     * Reset rating state
     */
    void reset();

    /**
     * Send feedback
     */
    a_2 sendFeedback(String feedbackValue, String userComment);

    // Shared singleton instance
    final class NoOpRatingService {
        static final NoOpRatingService INSTANCE = new NoOpRatingService();
        private NoOpRatingService() {
        }
    }
}
