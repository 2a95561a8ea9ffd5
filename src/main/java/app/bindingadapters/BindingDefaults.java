/*
 * Holds one integer constant, zero, assigned when the class initializes.
 */
package app.bindingadapters;

import android.util.SparseArray;

public final class BindingDefaults {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      new SparseArray<>();
   }
}
