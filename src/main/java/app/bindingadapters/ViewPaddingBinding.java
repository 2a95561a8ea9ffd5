/*
 * Sets a view's right padding from a float, keeping the other three sides.
 */
package app.bindingadapters;

import android.view.View;

public final class ViewPaddingBinding {
   public static void setRoundedPaddingRight(View view, float padding) {
      // Adding 0.5 then truncating rounds: 2.4 gives 2, but 0.3 gives 0 and -0.7 gives 0, which
      // the check below turns into 1 and -1.
      int finalPadding = (int)(0.5F + padding);
      // A non-zero padding never rounds down to zero.
      if (finalPadding == 0) {
         if (padding == 0.0F) {
            finalPadding = 0;
         } else if (padding > 0.0F) {
            finalPadding = 1;
         } else {
            finalPadding = -1;
         }
      }

      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), finalPadding, view.getPaddingBottom());
   }
}
