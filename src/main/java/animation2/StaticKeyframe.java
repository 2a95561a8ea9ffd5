/*
 * A keyframe animation with no keyframes whose value always comes from its value callback. The
 * current progress is passed to the callback in all three progress slots.
 */
package animation2;

import java.util.Collections;

import lottie.keyframe.Keyframe;
import lottie.keyframe.ValueCallback;

public final class StaticKeyframe<K, A> extends BaseAnimation<K, A> {
   public StaticKeyframe(ValueCallback<A> valueCallback) {
      super(Collections.emptyList());
      // The callback must be non-null, because getValue calls it without a check.
      this.setValueCallback(valueCallback);
   }

   @Override
   public final A getValue() {
      // Frame positions are zero and start and end values are null, because there are no keyframes
      // to supply them.
      return this.valueCallback.getValue(0.0F, 0.0F, null, null, this.getProgress(), this.getProgress(), this.getProgress());
   }

   @Override
   public final void notifyListeners() {
      if (this.valueCallback != null) {
         super.notifyListeners();
      }

   }

   @Override
   final float getEndProgress() {
      return 1.0F;
   }

   @Override
   final A getValue(Keyframe<K> keyframe, float progress) {
      return this.getValue();
   }
}
