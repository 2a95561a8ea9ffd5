package alerts;

import app.measure.Distance2;

/**
 * The source of the alert the forecast panel shows (the forecast alert presenter): a view attaches
 * to it, and it tells that view when the route, the camera or the position changes.
 */
public interface AlertSource {

    void attachView(AlertListener2 view);

    void detach();

    void start();

    void stop();

    void refresh();

    /**
     * The view of the alert (the forecast panel's view model).
     */
    interface AlertListener2 {
        void onRouteChanged();

        void onCameraChanged(int width, int height, int padding);

        void onHide();

        void dismiss();

        void onPositionUpdated(Distance2 remainingDistance, float speed);
    }
}
