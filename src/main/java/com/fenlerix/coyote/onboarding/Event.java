/*
 * Empty marker interface with no members, used only as a type.
 */
package com.fenlerix.coyote.onboarding;

public interface Event {
}
