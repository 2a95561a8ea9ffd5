/*
 * Holds a list of type arguments. The given list is stored and returned as is, without copying.
 */
package typeargs;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.o0_2;

public final class TypeArgumentList {
  public TypeArgumentList(List<? extends o0_2> paramList) {
    this.arguments = (List<o0_2>) paramList;
  }
  
  private final List<o0_2> arguments;
  
  public final List<o0_2> getArguments() {
    return this.arguments;
  }
}
