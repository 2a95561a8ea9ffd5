/*
 * Immutable pair in which each half counts as present unless it is the very `NoValue.INSTANCE`
 * object, so a null half still counts as present.
 */
package app.persistentset;

import app.counter.NoValue;

/**
 * Pair whose halves may be absent; an absent half holds {@link NoValue#INSTANCE}.
 */
public final class OptionalPair {
  private final Object first;
  
  private final Object second;
  
  /**
   * Compares by identity, not `equals`, against the shared absent marker.
   */
  public final boolean hasSecond() {
    boolean bool;
    if (this.second != NoValue.INSTANCE) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public final boolean hasFirst() {
    boolean bool;
    if (this.first != NoValue.INSTANCE) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public final Object getSecond() {
    return this.second;
  }
  
  public final Object getFirst() {
    return this.first;
  }
  
  public OptionalPair(Object paramObject1, Object paramObject2) {
    this.first = paramObject1;
    this.second = paramObject2;
  }
  
  /**
   * Both halves start absent.
   */
  public OptionalPair() {
    this(NoValue.INSTANCE, NoValue.INSTANCE);
  }
  
  /**
   * Returns a new pair and leaves this one unchanged, so a pair can be shared while callers derive
   * variants from it.
   */
  public final OptionalPair withSecond(Object paramObject) {
    return new OptionalPair(this.first, paramObject);
  }
  
  public final OptionalPair withFirst(Object paramObject) {
    return new OptionalPair(paramObject, this.second);
  }
}
