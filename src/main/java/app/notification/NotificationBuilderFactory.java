package app.notification;

import androidx.core.app.l_2;

public interface NotificationBuilderFactory {
    /**
     * Creates an l_2 from the given title, text, briefText and subText.
     */
    l_2 createBuilder(final String title, final String text, final String briefText, final String subText);
}
