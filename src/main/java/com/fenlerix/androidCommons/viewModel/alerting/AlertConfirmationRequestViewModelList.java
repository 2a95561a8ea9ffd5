/*
 * Holds alert confirmation requests in arrival order, and only the first entry is ever displayed.
 * Whenever the head changes, updateHead drops heads that have already expired and starts
 * displaying the first one still valid.
 */
package com.fenlerix.androidCommons.viewModel.alerting;

import com.fenlerix.coyote.commons.DateTime;
import com.fenlerix.coyote.model.alerting.AlertConfirmationRequest;
import com.fenlerix.coyote.services.TimeService;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class of AlertConfirmationRequestViewModel to ensure only a single popup is displayed. Other ones are waiting for time expiration or user answer.
 */
public class AlertConfirmationRequestViewModelList {
    private TimeService timeService;
    private List<AlertConfirmationRequestViewModel> viewModels = new ArrayList<>();

    public AlertConfirmationRequestViewModelList(TimeService timeService) {
        this.timeService = timeService;
    }

    public final void addRequest(AlertConfirmationRequest alert) {
        // A request added behind an existing head waits without being displayed.
        viewModels.add(new AlertConfirmationRequestViewModel(alert));

        // TODO put this check in a history to avoid deletion of any head
        if (viewModels.size() == 1){
            updateHead();
        }
    }

    public final void removeRequest(AlertConfirmationRequest alert) {
        for (int i = 0 ; i < viewModels.size() ; i++) {
            AlertConfirmationRequestViewModel viewModel = viewModels.get(i);
            // Matching is by reference identity, and only the first match is removed.
            if (viewModel.getRequest() == alert) {
                viewModels.remove(i);
                // Removing the head promotes the next waiting request. Removing any other entry
                // leaves the display unchanged.
                if (i == 0) {
                    updateHead();
                }
                return;
            }
        }
    }

    public final int size() {
        return viewModels.size();
    }

    public final AlertConfirmationRequestViewModel first() {
        // Throws IndexOutOfBoundsException when the list is empty, so callers should check size()
        // first.
        return viewModels.get(0);
    }

    private void updateHead() {
        DateTime now = timeService.getCurrentTime();
        while (viewModels.size() > 0) {
            AlertConfirmationRequestViewModel viewModel = viewModels.get(0);
            // With now at 10s and heads expiring at 5s and 20s, the first is removed and the
            // second starts displaying. An emptied list simply ends the loop.
            if (now.compareMillis(viewModel.getExpirationTime()) < 0) {
                viewModel.startDisplay(now);
                return;
            }
            viewModels.remove(0);
        }
    }

    //Clean all models
    public final void clear() {
        viewModels.clear();
    }

}
