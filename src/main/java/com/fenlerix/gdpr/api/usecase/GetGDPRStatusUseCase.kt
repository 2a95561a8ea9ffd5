package com.fenlerix.gdpr.api.usecase

/**
 * This use case retrieves the "state" of GDPR terms.
 */
interface GetGDPRStatusUseCase {

    /**
     * Possible states of the stored GDPR terms, one per invoke() call.
     */
    enum class GdprStatus {
        VALID,
        NOT_SET,
        EXPIRED
    }

    operator fun invoke(): GdprStatus

}
