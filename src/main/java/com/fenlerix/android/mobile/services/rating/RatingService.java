package com.fenlerix.android.mobile.services.rating;

import io.reactivex.Completable;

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
    Completable observeFeedbackState();

    /**
     * Reset rating state
     */
    void reset();

    /**
     * Send feedback
     */
    Completable sendFeedback(String feedbackValue, String userComment);

    // Shared singleton instance
    final class NoOpRatingService {
        static final NoOpRatingService INSTANCE = new NoOpRatingService();
        private NoOpRatingService() {
        }
    }
}
