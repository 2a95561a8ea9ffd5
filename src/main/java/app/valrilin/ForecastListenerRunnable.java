/*
 * Wraps a single add or remove of a guidance forecast listener on the library API so the call can
 * be handed to any executor or handler and run later.
 */
package app.valrilin;

import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.listener.guidance.GuidanceForecastListener;

public final class ForecastListenerRunnable implements Runnable {
   public final int operation;
   public final ValriLinAPIImpl valriLin;
   public final GuidanceForecastListener listener;

   @Override
   public final void run() {
      // 0 adds the listener, any other value removes it.
      switch(this.operation) {
      case 0:
         this.valriLin.addGuidanceForecastListener(this.listener);
         break;
      default:
         this.valriLin.removeGuidanceForecastListener(this.listener);
      }

   }

   /**
    * Target and listener are fixed at construction; running the same instance twice repeats the
    * same call.
    */
   public ForecastListenerRunnable(ValriLinAPIImpl valriLin, GuidanceForecastListener listener, int operation) {
      this.operation = operation;
      this.valriLin = valriLin;
      this.listener = listener;
   }
}
