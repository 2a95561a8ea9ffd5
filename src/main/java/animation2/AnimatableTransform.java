/*
 * Builds one keyframe animation per transform property from a TransformModel, lets a layer
 * register them and a listener watch them, and turns their current values into a Matrix. Callers
 * drive all animations together through setProgress and then read the result from getMatrix or
 * getMatrixAtProgress. Both getters reset and return the same Matrix instance, so a caller that
 * needs to keep a result must copy it before the next call. Start and end opacity are optional:
 * they stay null when the model has none, and every method checks them before use.
 */
package animation2;

import android.graphics.Matrix;
import android.graphics.PointF;

import animatable.TransformModel;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;

import lottie.keyframe.ScaleFactor;
import lottie.keyframe.ValueCallback;

public final class AnimatableTransform {
   /**
    * Shared by both matrix getters. It is reset at the start of each call rather than reallocated.
    */
   private final Matrix matrix = new Matrix();
   private final BaseAnimation<PointF, PointF> position;
   private final BaseAnimation<?, PointF> anchorPoint;
   private final ScaleAnimation scale;
   private final FloatAnimation rotation;
   private final IntegerAnimation opacity;
   /**
    * Null when the model supplies no start opacity. The same holds for endOpacity below.
    */
   private final FloatAnimation startOpacity;
   private final FloatAnimation endOpacity;

   public AnimatableTransform(TransformModel transform) {
      this.position = transform.getPosition().createAnimation();
      this.anchorPoint = transform.getAnchorPoint().createAnimation();
      // These casts assume the model creates these concrete animation types. Any other type throws
      // ClassCastException here.
      this.scale = (ScaleAnimation)transform.getScale().createAnimation();
      this.rotation = (FloatAnimation)transform.getRotation().createAnimation();
      this.opacity = (IntegerAnimation)transform.getOpacity().createAnimation();
      if (transform.getStartOpacity() != null) {
         this.startOpacity = (FloatAnimation)transform.getStartOpacity().createAnimation();
      } else {
         this.startOpacity = null;
      }

      FloatAnimation endOpacityAnimation;
      if (transform.getEndOpacity() != null) {
         endOpacityAnimation = (FloatAnimation)transform.getEndOpacity().createAnimation();
      } else {
         endOpacityAnimation = null;
      }

      this.endOpacity = endOpacityAnimation;
   }

   /**
    * Hands each animation to the layer through h. The two optional opacity animations are passed
    * only when they exist.
    */
   public final void addAnimationsToLayer(BaseLayer layer) {
      layer.h(this.position);
      layer.h(this.anchorPoint);
      layer.h(this.scale);
      layer.h(this.rotation);
      layer.h(this.opacity);
      if (this.startOpacity != null) {
         layer.h(this.startOpacity);
      }

      if (this.endOpacity != null) {
         layer.h(this.endOpacity);
      }

   }

   public final void addUpdateListener(BaseAnimation.AnimationListener listener) {
      this.position.addUpdateListener(listener);
      this.anchorPoint.addUpdateListener(listener);
      this.scale.addUpdateListener(listener);
      this.rotation.addUpdateListener(listener);
      this.opacity.addUpdateListener(listener);
      if (this.startOpacity != null) {
         this.startOpacity.addUpdateListener(listener);
      }

      if (this.endOpacity != null) {
         this.endOpacity.addUpdateListener(listener);
      }

   }

   /**
    * Matches the property key by identity and attaches the callback to the matching animation.
    * Returns true when a callback was attached. Returns false for an unknown key, or for start or
    * end opacity when that animation is absent. The unchecked casts rely on the caller passing a
    * callback whose value type fits the property.
    */
   public final <T> boolean setValueCallback(T property, ValueCallback<T> callback) {
      if (property == LottieProperty.e) {
         this.position.setValueCallback((ValueCallback<PointF>)callback);
      } else if (property == LottieProperty.f) {
         this.anchorPoint.setValueCallback((ValueCallback<PointF>)callback);
      } else if (property == LottieProperty.i) {
         this.scale.setValueCallback((ValueCallback<ScaleFactor>)callback);
      } else if (property == LottieProperty.j) {
         this.rotation.setValueCallback((ValueCallback<Float>)callback);
      } else if (property == LottieProperty.c) {
         this.opacity.setValueCallback((ValueCallback<Integer>)callback);
      } else {
         // Start and end opacity keys fall through to false when their animation was not created.
         if (property == LottieProperty.u && this.startOpacity != null) {
            this.startOpacity.setValueCallback((ValueCallback<Float>)callback);
            return true;
         }

         if (property == LottieProperty.v && this.endOpacity != null) {
            this.endOpacity.setValueCallback((ValueCallback<Float>)callback);
            return true;
         }

         return false;
      }

      return true;
   }

   /**
    * Pre-operations compose in reverse, so a point is first translated by minus position, then
    * scaled, rotated, and finally translated by the anchor value. For example, with anchor (0,0),
    * rotation 0, scale (2,2) and position (10,0), the point (10,0) becomes (0,0) and stays there.
    * Identity components are skipped to avoid needless matrix work.
    */
   public final Matrix getMatrix() {
      this.matrix.reset();
      PointF anchorPoint = this.anchorPoint.getValue();
      if (anchorPoint.x != 0.0F || anchorPoint.y != 0.0F) {
         this.matrix.preTranslate(anchorPoint.x, anchorPoint.y);
      }

      float rotation = (Float)this.rotation.getValue();
      if (rotation != 0.0F) {
         this.matrix.preRotate(rotation);
      }

      ScaleFactor scale = (ScaleFactor)this.scale.getValue();
      if (scale.getWidth() != 1.0F || scale.getHeight() != 1.0F) {
         this.matrix.preScale(scale.getWidth(), scale.getHeight());
      }

      PointF position = this.position.getValue();
      if (position.x != 0.0F || position.y != 0.0F) {
         this.matrix.preTranslate(-position.x, -position.y);
      }

      return this.matrix;
   }

   /**
    * Interpolates from identity toward the full transform. Translation and rotation are multiplied
    * by progress, and scale is raised to the power progress, so progress 0 gives scale 1. For
    * example, a width scale of 4 at progress 0.5 gives 2. Rotation pivots on the position value.
    * Nothing is skipped here, and the values read are whatever the last setProgress left.
    */
   public final Matrix getMatrixAtProgress(float progress) {
      PointF anchorPoint = this.anchorPoint.getValue();
      PointF position = this.position.getValue();
      ScaleFactor scale = (ScaleFactor)this.scale.getValue();
      float rotation = (Float)this.rotation.getValue();
      this.matrix.reset();
      this.matrix.preTranslate(anchorPoint.x * progress, anchorPoint.y * progress);
      this.matrix.preScale((float)Math.pow((double)scale.getWidth(), (double)progress), (float)Math.pow((double)scale.getHeight(), (double)progress));
      this.matrix.preRotate(rotation * progress, position.x, position.y);
      return this.matrix;
   }

   /**
    * Moves every animation to the same progress, so the values read by the matrix getters stay
    * consistent with each other.
    */
   public final void setProgress(float progress) {
      this.position.setProgress(progress);
      this.anchorPoint.setProgress(progress);
      this.scale.setProgress(progress);
      this.rotation.setProgress(progress);
      this.opacity.setProgress(progress);
      if (this.startOpacity != null) {
         this.startOpacity.setProgress(progress);
      }

      if (this.endOpacity != null) {
         this.endOpacity.setProgress(progress);
      }

   }

   /**
    * May return null when the model had no end opacity. getStartOpacity behaves the same way.
    */
   public final BaseAnimation<?, Float> getEndOpacity() {
      return this.endOpacity;
   }

   public final BaseAnimation<?, Integer> getOpacity() {
      return this.opacity;
   }

   public final BaseAnimation<?, Float> getStartOpacity() {
      return this.startOpacity;
   }
}
