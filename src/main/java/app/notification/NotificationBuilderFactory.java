package app.notification;

import androidx.core.app.NotificationCompat;

public interface NotificationBuilderFactory {
    /**
     * Creates a NotificationCompat.Builder from the given title, text, briefText and subText.
     */
    NotificationCompat.Builder createBuilder(final String title, final String text, final String briefText, final String subText);
}
