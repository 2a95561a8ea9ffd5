/*
 * Assembles a RemoteDbStateListener from the state machine and an error handler. The handler is
 * built fresh around the notifier from Koin on every execute call, while the state machine is
 * taken from the container.
 */
package app.alerts;

import app.remotedb.RemoteDbErrorNotifier;
import app.remotedb.recovery.RemoteDbErrorHandler;
import app.remotedb.recovery.RemoteDbStateListener;
import asset.copy.ActionTask;
import org.koin.java.KoinJavaComponent;
import statemachine2.StateMachine;

public final class SingletonProviderFactory implements ActionTask {
   public static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();

   @Override
   public final Object execute() {
      RemoteDbErrorHandler remoteDbErrorHandler = new RemoteDbErrorHandler(KoinJavaComponent.get(RemoteDbErrorNotifier.class));
      StateMachine stateMachine = KoinJavaComponent.get(StateMachine.class);
      return new RemoteDbStateListener(stateMachine, remoteDbErrorHandler);
   }

   private SingletonProviderFactory() {
   }
}
