/*
 * Source that is started and stopped and passes VigilanceSnapshot lists to listeners added through
 * addListener.
 */
package callbacks;

import java.util.List;

import alertmodel.VigilanceSnapshot;

public interface Tracker {

    public interface AroundAlertServiceListener {
        void onAlertsUpdated(List<VigilanceSnapshot> list);
    }

    void addListener(AroundAlertServiceListener listener);

    void removeListener(AroundAlertServiceListener listener);

    void start();

    void stop();
}
