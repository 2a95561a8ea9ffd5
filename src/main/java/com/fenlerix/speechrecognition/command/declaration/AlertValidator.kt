/*
 * Declares an empty interface that places no member requirements on implementers.
 */
package com.fenlerix.speechrecognition.command.declaration

interface AlertValidator {
}
