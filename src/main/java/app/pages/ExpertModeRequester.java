package app.pages;

import alerting.AlertingService;
import app.concurrent.scheduling.TaskScheduler;
import app.measure.Duration2;
import asset.copy.Command;

/**
 * Schedules the expert mode offer one second later unless the user is subscribed.
 */
public final class ExpertModeRequester implements ForecastData {

    private AlertingService expertModeStore;
    private TaskScheduler scheduler;
    public ExpertModeRequester(TaskScheduler scheduler, AlertingService expertModeStore) {
        this.scheduler = scheduler;
        this.expertModeStore = expertModeStore;
    }

    /**
     * Does nothing for subscribed users.
     */
    public void scheduleExpertCheck() {
        if (!expertModeStore.isSubscribed()) {
            scheduler.scheduleRepeating(() -> expertModeStore.showChooseOfferDialog(null), Duration2.ofSeconds(1L));
        }
    }

    /**
     * GalbeRoController passes either a no-op or a switch back to the navigation page.
     */
    public void registerListener(Command listener) {
        expertModeStore.showChooseOfferDialog(listener);
    }
}
