/*
 * Interface that declares no members, so implementers need to provide nothing.
 */
package com.fenlerix.coyote.services.alerting

interface MessageFormatter {

}
