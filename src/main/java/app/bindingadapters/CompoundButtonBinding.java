/*
 * Binding helper that calls setChecked only when the requested state differs from the button's
 * current one.
 */
package app.bindingadapters;

import android.widget.CompoundButton;

public final class CompoundButtonBinding {
   public static void setCheckedIfChanged(CompoundButton view, boolean checked) {
      if (view.isChecked() != checked) {
         view.setChecked(checked);
      }
   }
}
