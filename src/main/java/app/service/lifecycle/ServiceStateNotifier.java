package app.service.lifecycle;

import com.fenlerix.android.service.services.ServiceType;

/**
 * Told when a service of the app is created or destroyed.
 */
public interface ServiceStateNotifier {

    void onServiceCreated(ServiceType serviceType);

    void onServiceDestroyed(ServiceType serviceType);
}
