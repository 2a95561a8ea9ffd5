/*
 * Holds no members, and the private constructor prevents any instance from being created.
 */
package com.fenlerix.protocolbuffer;

public final class EventSType {
  private EventSType() {}
}
