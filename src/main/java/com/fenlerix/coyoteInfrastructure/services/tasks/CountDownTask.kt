package com.fenlerix.coyoteInfrastructure.services.tasks

/**
 * Task responsible of countdown event.
 */
internal interface CountDownTask {
    /**
     * Listener declares no callbacks, so implementing it requires no methods.
     */
    interface Listener {
    }
}
