/*
 * Implements DynamicAlertConfirmationProvider with an empty class that declares no members of its
 * own.
 */
package com.fenlerix.speechrecognition.provider

class DefaultDynamicAlertConfirmationProvider : DynamicAlertConfirmationProvider
