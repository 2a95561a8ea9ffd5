/*
 * Runnable that performs one deferred call chosen by an operation code, with target and argument
 * stored as plain Objects. Codes 0 to 4 map to registering a network server listener, adding a
 * network status or map alert set listener, setting a location listener and dismissing an operator
 * dialog. Any other code runs the forecast view's count-down step.
 */
package app.valrilin;

import asset.copy.Command;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.library.common.listener.NetworkServerListener;
import com.fenlerix.library.common.listener.NetworkStatusListener;
import com.fenlerix.library.common.listener.location.LocationListener;
import com.fenlerix.library.common.listener.mappoi.AlertSetListener;
import com.fenlerix.library.forecast.GLForecastView;
import operator.OperatorDialogPresenter;

import java.util.concurrent.CountDownLatch;

public final class ListenerRegistrationRunnable implements Runnable {
   public final int operation;
   public final Object target;
   public final Object argument;

   @Override
   public final void run() {
      // Each case casts target and argument to the types it needs, so a mismatched pairing fails
      // with ClassCastException only when run executes.
      switch(this.operation) {
      case 0:
         ValriLinImpl.registerNetworkServerListener((ValriLinImpl)this.target, (NetworkServerListener)this.argument);
         break;
      case 1:
         ((ValriLinAPIImpl)this.target).addNetworkStatusListener((NetworkStatusListener)this.argument);
         break;
      case 2:
         ((ValriLinAPIImpl)this.target).addMapAlertSetListener((AlertSetListener)this.argument);
         break;
      case 3:
         ((ValriLinAPIImpl)this.target).setLocationListener((LocationListener)this.argument);
         break;
      case 4:
         OperatorDialogPresenter.dismissChecking((OperatorDialogPresenter)this.target, (Command)this.argument);
         break;
      default:
         GLForecastView.runAndCountDown((GLForecastView)this.target, (CountDownLatch)this.argument);
      }

   }

   public ListenerRegistrationRunnable(Object target, Object argument, int operation) {
      this.operation = operation;
      this.target = target;
      this.argument = argument;
   }
}
