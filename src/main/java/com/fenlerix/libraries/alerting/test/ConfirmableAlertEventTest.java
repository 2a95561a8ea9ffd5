package com.fenlerix.libraries.alerting.test;

import com.fenlerix.libraries.alerting.impl.ConfirmableAlertEventImpl;

/**
 * Specialized implementation of the ConfirmableAlertEvent interface for tests.
 */
public class ConfirmableAlertEventTest extends ConfirmableAlertEventImpl {
  /**
   * The answer of the user to the alert.
   */
  public int answer = -1;

  /**
   * If user confirms the alert, the confirmation method.
   */
  public int answerType = -1;
}
