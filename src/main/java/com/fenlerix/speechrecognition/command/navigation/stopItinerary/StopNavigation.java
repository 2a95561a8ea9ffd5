/*
 * Three values; their ordinals run from zero to two in declared order.
 */
package com.fenlerix.speechrecognition.command.navigation.stopItinerary;

public enum StopNavigation {
    ASKED, ACCEPTED, REFUSED
}
