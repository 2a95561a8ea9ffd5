/*
 * Implements CountDownTask as a Runnable whose run throws inside a try, then throws again from its
 * catch.
 */
package com.fenlerix.coyoteInfrastructure.services.tasks

internal class HandlerCountDownTask : CountDownTask, Runnable {
    // Always ends in a NullPointerException.
    override fun run() {
        try {
            throw NullPointerException()
        }
        catch (e: Exception) {
            throw NullPointerException()
        }
    }
}
