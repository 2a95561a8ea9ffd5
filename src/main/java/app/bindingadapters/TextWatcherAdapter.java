/*
 * Adapts the platform TextWatcher callbacks to optional listeners. The constructor sets only the
 * inverse binding listener, and the before, after and plain change listeners are null. As a result
 * each text edit ends in an onChange call to the binding listener from onTextChanged.
 */
package app.bindingadapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import app.bindingadapters.TextViewBinding.OnAfterTextChangedListener;
import app.bindingadapters.TextViewBinding.OnBeforeTextChangedListener;
import app.bindingadapters.TextViewBinding.OnTextChangedListener;

final class TextWatcherAdapter implements TextWatcher {
   final OnAfterTextChangedListener afterChangeListener;
   final OnBeforeTextChangedListener beforeChangeListener = null;
   final InverseBindingListener bindingListener;
   final OnTextChangedListener textChangeListener = null;

   @Override
   public final void afterTextChanged(Editable s) {
      // Each callback reads its listener into a local and checks it for null before calling.
      OnAfterTextChangedListener listener = this.afterChangeListener;
      if (listener != null) {
         listener.onAfterChanged();
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      OnBeforeTextChangedListener listener = this.beforeChangeListener;
      if (listener != null) {
         listener.onBeforeChanged();
      }

   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // The plain change callback, when present, runs before the inverse binding listener.
      OnTextChangedListener listener = this.textChangeListener;
      if (listener != null) {
         listener.onChanged();
      }

      // Lets two-way data binding pick up the edited text.
      InverseBindingListener inverseListener = this.bindingListener;
      if (inverseListener != null) {
         inverseListener.onChange();
      }

   }

   /**
    * A null listener yields an adapter whose callbacks all do nothing.
    */
   TextWatcherAdapter(InverseBindingListener listener) {
      this.bindingListener = listener;
      this.afterChangeListener = null;
   }
}
