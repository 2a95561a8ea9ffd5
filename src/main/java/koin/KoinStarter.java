/*
 * Keeps the one process-wide Koin container: startKoin may succeed once, and getKoin fails until
 * it has.
 */
package koin;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.error.KoinAppAlreadyStartedException;

import functions.Function1;

import base.VoidResult;

public final class KoinStarter {
  private static Koin koin;
  
  public static final KoinStarter INSTANCE = new KoinStarter();
  
  public final KoinApplication startKoin(Function1<? super KoinApplication, VoidResult> appDeclaration) throws KoinAppAlreadyStartedException {
    synchronized (this) {
      // A new application is created even on a call that then throws because Koin has already
      // started.
      KoinApplication koinApplication = KoinApplication.init();
      if (koin == null) {
        // The container is stored before the declaration runs, so code inside the declaration can
        // already call getKoin.
        koin = koinApplication.getKoin();
        appDeclaration.invoke(koinApplication);
        // Eager instances are created only after the declaration has registered its modules.
        koinApplication.createEagerInstances();
        return koinApplication;
      } 
      throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
    } 
  }
  
  private KoinStarter() {}
  
  public final Koin getKoin() {
    Koin koin = KoinStarter.koin;
    if (koin != null)
      return koin; 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("KoinApplication has not been started");
    String str = stringBuilder.toString();
    throw new IllegalStateException(str.toString());
  }
}
