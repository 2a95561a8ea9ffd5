/*
 * Subtype of AlertEvent that adds no members of its own.
 */
package com.fenlerix.coyote.services.alerting

interface WelraLor : AlertEvent
