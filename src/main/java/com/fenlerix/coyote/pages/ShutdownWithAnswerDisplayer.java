/*
 * Declares no methods; its only member is an empty nested handler type.
 */
package com.fenlerix.coyote.pages;

public interface ShutdownWithAnswerDisplayer {
    interface ShutdownAnswerHandler {
    }
}
