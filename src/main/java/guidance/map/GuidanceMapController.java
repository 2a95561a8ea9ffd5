/*
 * Implements RouteRenderer by mapping a scroll offset along the route to a predicted guidance
 * position and moving the map camera there. start subscribes to guidance models and stores their
 * track distance as currentSpeed. setOpacity, setScale and setRotation mark the begin, progress
 * and end of a scroll. While scrolling, updateRunnable re-posts itself on the Handler to refresh
 * the selection. setBackgroundColor caches count, index and level, and lastCount then serves as
 * the divisor for the scroll range. The listener is always cast to ForecastAlertPresenter.
 */
package guidance.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import forecast.ForecastAlert;
import forecast.ForecastGuidanceModel;
import app.forecast.ForecastSource;
import app.forecast.alert.ForecastAlertPresenter;
import app.map.MapController;
import app.measure.Distance2;
import app.renderer.RouteRenderer;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.model.guidance.GuidanceForecastPosition;
import com.rennorex.location.LatLon;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

public final class GuidanceMapController implements RouteRenderer {
   private boolean animating;
   /**
    * Delay in milliseconds between repeated updates. setScale keeps it between 250 and 500.
    */
   private int animationDuration;
   private final Context context;
   private MapController mapView;
   /**
    * A value of -1 means not yet received. setListener forwards the viewport only when all three
    * cached values are non-negative.
    */
   private int lastCount = -1;
   private int lastIndex = -1;
   private int lastLevel = -1;
   private RouteRenderer.RenderingListener listener;
   private Runnable updateRunnable;
   private final Handler handler;
   /**
    * Holds UNSET until the first guidance emission arrives, and updateProgress does nothing while
    * it is UNSET.
    */
   private Distance2 currentSpeed;
   /**
    * Last accepted scroll offset. setScale moves it only when the change exceeds the threshold.
    */
   private float scrollOffset;
   private boolean scrollingBackward;
   /**
    * Set by a large move in setScale. setRotation uses it to commit the final offset, and it is
    * passed as the camera's animate flag.
    */
   private boolean pendingUpdate;
   private boolean scrolling;
   private ValriLin service;
   private ForecastSource positionProvider;
   private Disposable subscription;

   public GuidanceMapController(Context context, ValriLin service, ForecastSource positionProvider) {
      this.currentSpeed = Distance2.UNSET;
      this.context = context;
      this.service = service;
      this.positionProvider = positionProvider;
      // The Handler runs on the looper of the constructing thread, so the constructor must run on
      // a thread that has one.
      this.handler = new Handler(Looper.myLooper());
      this.updateRunnable = () -> scheduleUpdate(this);
   }

   @Override
   public final void start() {
      this.subscription = this.positionProvider.observeGuidance().subscribe(model -> updateCurrentSpeed(this, model));
   }

   @Override
   public final void stop() {
      // Requires start to have run first, because subscription is set only there. Unlike destroy,
      // this leaves any posted updateRunnable in place.
      this.subscription.dispose();
      this.mapView = null;
   }

   @Override
   public final void show() {
      GuidanceForecastPosition forecastPosition = new GuidanceForecastPosition();
      // Fills the holder with the position at ratio 1. The camera moves without animation, and
      // only when a position came back.
      this.service.getGuidancePosition(1.0F, forecastPosition);
      LatLon position = forecastPosition.getPosition();
      if (position != null) {
         this.notifyMapView(position.latitude, position.longitude, (float)forecastPosition.getHeading(), false);
      }

   }

   @Override
   public final void hide() {
      MapController mapView = this.mapView;
      if (mapView != null) {
         mapView.recenter();
      }

   }

   @Override
   public final void setScale(float offset) {
      float delta = this.scrollOffset - offset;
      float distance = Math.abs(delta);
      DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
      // thresholds in millimetres (unit 5)
      float threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 3.0F, displayMetrics);
      float maxDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 20.0F, displayMetrics);
      if (distance > threshold) {
         boolean backward;
         if (delta < 0.0F) {
            backward = true;
         } else {
            backward = false;
         }

         this.scrollingBackward = backward;
         this.animationDuration = (int)(500.0F - Math.min(distance - threshold, maxDistance) / maxDistance * 250.0F);
         this.scrollOffset = offset;
         // While scrolling, a delayed run is queued as well as the immediate post below. Each run
         // of scheduleUpdate then re-posts itself.
         if (this.scrolling) {
            this.handler.postDelayed(this.updateRunnable, (long)this.animationDuration);
         }

         this.animating = true;
         this.handler.post(this.updateRunnable);
         this.pendingUpdate = true;
      } else if (this.animating) {
         this.animating = false;
         this.handler.removeCallbacks(this.updateRunnable);
      }

   }

   @Override
   public final void setOpacity(float offset) {
      if (!this.scrolling) {
         this.scrolling = true;
         this.scrollOffset = offset;
         RouteRenderer.RenderingListener listener = this.listener;
         if (listener != null) {
            ((ForecastAlertPresenter)listener).showForecast();
         }
      }

   }

   @Override
   public final void setRotation(float offset) {
      if (this.animating) {
         this.animating = false;
         this.handler.removeCallbacks(this.updateRunnable);
      }

      if (this.pendingUpdate) {
         this.pendingUpdate = false;
         this.scrollOffset = offset;
         this.updateProgress(offset, true);
      } else {
         this.updateProgress(this.scrollOffset, false);
      }

      this.scrolling = false;
   }

   @Override
   public final void setStyle(Distance2 speed) {
      float currentSpeed = this.getCurrentSpeed();
      float remaining = (1.0F - this.scrollOffset / (float)this.lastCount) * currentSpeed;
      float meters = speed.getMeters();
      float remainingRatio = remaining / meters;
      float maxRatio = currentSpeed / meters;
      float displayedOffset = 0.0F;
      GuidanceForecastPosition forecastPosition;
      if (remainingRatio >= maxRatio) {
         // Clamps remaining to the smaller of meters and currentSpeed.
         remaining = !(meters > currentSpeed) ? meters : currentSpeed;
         forecastPosition = new GuidanceForecastPosition();
         this.service.getGuidancePosition(maxRatio, forecastPosition);
      } else {
         if (remainingRatio <= 0.0F) {
            MapController mapView = this.mapView;
            if (mapView != null) {
               mapView.recenter();
            }

            RouteRenderer.RenderingListener listener = this.listener;
            if (listener != null) {
               ((ForecastAlertPresenter)listener).hideForecast();
            }

            return;
         }

         forecastPosition = new GuidanceForecastPosition();
         this.service.getGuidancePosition(remainingRatio, forecastPosition);
      }

      LatLon position = forecastPosition.getPosition();
      if (position != null) {
         Distance2 remainingDistance = Distance2.fromMeters((long)remaining);
         float scrollOffset = this.scrollOffset;
         // A negative offset is reported to the listener as 0.
         if (!(scrollOffset < 0.0F)) {
            displayedOffset = scrollOffset;
         }

         RouteRenderer.RenderingListener listener = this.listener;
         if (listener != null) {
            ((ForecastAlertPresenter)listener).setRemaining(remainingDistance, displayedOffset);
         }

         this.notifyMapView(position.latitude, position.longitude, (float)forecastPosition.getHeading(), this.pendingUpdate);
      }

   }

   @Override
   public final void setRoute(ForecastAlert alert, Distance2 speed) {
      if (this.scrolling) {
         float meters = speed.getMeters();
         float alertMeters = alert.getDistance().getMeters();
         if (alertMeters < 0.0F) {
            return;
         }

         if (alertMeters / meters >= 0.0F) {
            Distance2 alertDistance = alert.getDistance();
            float offset = this.scrollOffset;
            RouteRenderer.RenderingListener listener = this.listener;
            if (listener != null) {
               ((ForecastAlertPresenter)listener).setRemaining(alertDistance, offset);
            }

            this.notifyMapView(alert.getLatitude(), alert.getLongitude(), alert.getIndex(), this.pendingUpdate);
         }
      }

   }

   @Override
   public final void setListener(RouteRenderer.RenderingListener listener) {
      this.listener = listener;
      if (this.lastCount >= 0 && this.lastIndex >= 0 && this.lastLevel >= 0 && listener != null) {
         ((ForecastAlertPresenter)listener).setViewport(this.lastCount, this.lastIndex, this.lastLevel);
      }

   }

   @Override
   public final void reset() {
      this.listener = null;
   }

   @Override
   public final void setBackgroundColor(int count, int index, int level) {
      if (this.lastCount != count || this.lastIndex != index || this.lastLevel != level) {
         this.lastCount = count;
         this.lastIndex = index;
         this.lastLevel = level;
         RouteRenderer.RenderingListener listener = this.listener;
         if (listener != null) {
            ((ForecastAlertPresenter)listener).setViewport(count, index, level);
         }
      }

   }

   @Override
   public final void destroy() {
      // Cancels queued updates before disposing. Like stop, this requires start to have run.
      this.handler.removeCallbacks(this.updateRunnable);
      this.subscription.dispose();
      this.mapView = null;
   }

   public final void setMapView(MapController mapView) {
      this.mapView = mapView;
   }

   /**
    * Computes selectionEnd = currentSpeed * (1 - offset / lastCount), and the start as 10% of
    * currentSpeed. For example, currentSpeed 1000, lastCount 10 and offset 4 give a start of 100
    * and an end of 600.
    */
   private void updateProgress(float offset, boolean animate) {
      if (this.currentSpeed == Distance2.UNSET) {
         return;
      }

      float currentSpeed = this.getCurrentSpeed();
      float selectionEnd = currentSpeed - offset / (float)this.lastCount * currentSpeed;
      float selectionStart = this.getCurrentSpeed() * 0.1F;
      RouteRenderer.RenderingListener listener = this.listener;
      if (listener != null) {
         ((ForecastAlertPresenter)listener).updateSelection(animate, selectionStart, selectionEnd);
      }

   }

   private void notifyMapView(double latitude, double longitude, float heading, boolean animate) {
      MapController mapView = this.mapView;
      if (mapView != null) {
         mapView.moveCamera(latitude, longitude, heading, animate);
      }

   }

   private float getCurrentSpeed() {
      return this.currentSpeed.getMeters();
   }

   /**
    * Runs for each guidance emission and replaces currentSpeed with the model's track distance.
    */
   public static void updateCurrentSpeed(GuidanceMapController controller, ForecastGuidanceModel model) {
      Objects.requireNonNull(controller);
      controller.currentSpeed = model.getTrack();
   }

   /**
    * Body of updateRunnable. While scrolling, it refreshes the selection and re-posts itself after
    * animationDuration. The loop ends when scrolling clears or the callbacks are removed.
    */
   public static void scheduleUpdate(GuidanceMapController controller) {
      if (controller.scrolling) {
         controller.updateProgress(controller.scrollOffset, true);
         controller.handler.postDelayed(controller.updateRunnable, (long)controller.animationDuration);
      }

   }
}
