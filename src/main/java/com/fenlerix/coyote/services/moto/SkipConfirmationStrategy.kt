/*
 * Declares an empty interface with no members, usable only as a type.
 */
package com.fenlerix.coyote.services.moto

interface SkipConfirmationStrategy {
}
