package com.fenlerix.coyote.services;

/**
 * Takes an activity class, not an instance. The activity starts only when the notification is
 * touched.
 */
public interface NotificationService {

    /**
     * Show notification and start activity on clicked
     * @param title text for the title field
     * @param content text for the content field
     * @param destinationActivity activity to be called when touched
     */
    void showNotification(String title, String content, Class<?> destinationActivity);
}
