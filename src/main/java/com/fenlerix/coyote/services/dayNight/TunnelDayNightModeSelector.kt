/*
 * Adds no members to DayNightModeSelector; it only gives that contract a separate type.
 */
package com.fenlerix.coyote.services.dayNight

interface TunnelDayNightModeSelector : DayNightModeSelector
