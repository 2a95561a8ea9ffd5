package app.tracking;

import analytics.PageViewEvent;

import tracking.TrackingService;

/**
 * The settings screen's tracker: each time a settings page has been built and shown, it is
 * tracked as a page view of the settings (category "setting", from the mobile app); nothing is
 * sent when it goes away.
 */
public final class SettingsScreenTracker implements SettingsTracker {

    private final TrackingService trackingService;

    public SettingsScreenTracker(TrackingService trackingService) {
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        trackingService.track(new PageViewEvent("settings_home", "setting").addAttribute("origin", "mobile"));
    }

    @Override
    public void stop() {
    }
}
