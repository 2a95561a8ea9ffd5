package com.fenlerix.debuglytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation which is placed on a method or constructor to turn on the debug logging.
 * The message uses the formatting semantics and code from {@link org.slf4j.Logger#debug(String, Object...)}
 * to combine the message and arguments (see that class for how the formatting routine works).
 *
 * In your message you should use {} to substitute the values of the parameters marked with {@link DebugLogAttribute}.
 *
 * Example usage:
 *
 * public class Foo {
 *      @DebugLog("Call to bar with arg1={}, arg2={}.")
 *      public void bar(@DebugLogAttribute String arg1, @DebugLogAttribute(defaultValue = "def is not here") String arg2) {
 *          // Do something
 *      }
 * }
 *
 * Which means:
 *  - a log message will be created starting with "Call to bar with arg1={}, arg2={}."
 *  - the "{}" (wrapped between curly brackets) used in message will be replaced at runtime by the corresponding labeled value defined in {@link DebugLogAttribute}.
 *
 * Another example usage:
 *
 * public class Foo {
 *      @DebugLog("Constructor for arg1={}, arg2={}.")
 *      public Foo(@DebugLogAttribute String arg1, @DebugLogAttribute(defaultValue = "def is not here") String arg2) {
 *          // Do something
 *      }
 * }
 *
 * Which means:
 *  - a log message will be created starting with "Constructor for arg1={}, arg2={}."
 *  - the "{}" (wrapped between curly brackets) used in message will be replaced at runtime by the corresponding labeled value defined in {@link DebugLogAttribute}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DebugLog {
    /**
      * Returns the debug log message.
     *
     * @return the message with formatter pattern according to {@link org.slf4j.Logger#debug(String, Object...)}
     */
    String value();

}
