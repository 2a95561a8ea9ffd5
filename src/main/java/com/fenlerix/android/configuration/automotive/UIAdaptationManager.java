/*
 * One-method contract returning an int id for the unplugged message.
 */
package com.fenlerix.android.configuration.automotive;

public interface UIAdaptationManager {
  int getUnpluggedMessageId();
}
