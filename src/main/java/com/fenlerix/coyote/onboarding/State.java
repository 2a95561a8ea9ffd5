/*
 * Member-less interface that serves purely as a common type.
 */
package com.fenlerix.coyote.onboarding;

public interface State {
}
