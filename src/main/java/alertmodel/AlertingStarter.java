package alertmodel;

/**
 * Something of the alerting that starts once the main screen is up (the main container presenter
 * starts the one Koin holds).
 */
public interface AlertingStarter {
    void start();
}
