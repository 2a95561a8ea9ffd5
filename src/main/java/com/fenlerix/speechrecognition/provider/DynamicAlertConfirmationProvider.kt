/*
 * Declares an interface with no body, so it requires nothing from implementers.
 */
package com.fenlerix.speechrecognition.provider

interface DynamicAlertConfirmationProvider
