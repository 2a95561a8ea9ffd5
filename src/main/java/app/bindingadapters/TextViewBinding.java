/*
 * Data binding helpers for TextView. They cover one-way text updates that skip unchanged values,
 * an inverse-binding hook that installs a TextWatcherAdapter, and a String getter. The installed
 * watcher is kept in a view tag, so a later call swaps it out instead of stacking listeners.
 */
package app.bindingadapters;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import ui.ids.ViewIds;

public final class TextViewBinding {
   public static void setTextIfChanged(TextView view, CharSequence newValue) {
      CharSequence value = view.getText();
      // The same reference, or a null new value on empty text, counts as no change; null against
      // "" does nothing, while null against "x" falls through and clears the view.
      if (newValue != value && (newValue != null || value.length() != 0)) {
         if (newValue instanceof Spanned) {
            // Spanned values rely on equals instead of the char loop.
            if (newValue.equals(value)) {
               return;
            }
         } else {
            // Plain text is compared char by char so an unchanged value keeps the cursor.
            boolean isNew;
            // A length mismatch or any differing char marks the text as new; for "abc" against
            // "abd" the loop stops at index 2 and setText runs.
            if (newValue == null == (value == null)) {
               if (newValue != null) {
                  int length = newValue.length();
                  if (length == value.length()) {
                     isNew = false;
                     for(int i = 0; i < length; ++i) {
                        if (newValue.charAt(i) != value.charAt(i)) {
                           isNew = true;
                           break;
                        }
                     }
                  } else {
                     isNew = true;
                  }
               } else {
                  isNew = false;
               }
            } else {
               isNew = true;
            }

            if (!isNew) {
               return;
            }
         }

         view.setText(newValue);
         return;
      }

   }

   /**
    * A null listener removes any installed watcher and adds none.
    */
   public static void setTextWatcher(final TextView view, final InverseBindingListener listener) {
      TextWatcherAdapter newWatcher;
      if (listener == null) {
         newWatcher = null;
      } else {
         newWatcher = new TextWatcherAdapter(listener);
      }

      int textWatcherId = ViewIds.textWatcher;
      // Unused read; it only makes sure BindingDefaults is loaded.
      int defaultValue = BindingDefaults.DEFAULT_VALUE;
      // The previous watcher is kept as a view tag so it can be replaced.
      Object oldTextWatcher = view.getTag(textWatcherId);
      // The new watcher is stored before the old one is removed, so after this returns the tag
      // names the attached watcher, or null.
      view.setTag(textWatcherId, newWatcher);
      if (oldTextWatcher != null) {
         view.removeTextChangedListener((TextWatcher)oldTextWatcher);
      }

      if (newWatcher != null) {
         view.addTextChangedListener(newWatcher);
      }

   }

   /**
    * Converts with toString, which drops any spans.
    */
   public static String getTextString(TextView view) {
      return view.getText().toString();
   }

   public interface OnAfterTextChangedListener {
      void onAfterChanged();
   }

   public interface OnBeforeTextChangedListener {
      void onBeforeChanged();
   }

   public interface OnTextChangedListener {
      void onChanged();
   }
}
