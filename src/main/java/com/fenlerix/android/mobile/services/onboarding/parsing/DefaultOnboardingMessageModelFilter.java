/*
 * Selects the rule messages that may be shown now: the current time must fall inside each
 * message's start and end window, and the message service must still allow it. The messages that
 * pass are returned sorted by rule weight.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;
import com.fenlerix.utils.commons.DateTime;

import app.onboarding4.RuleWeightComparator;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class DefaultOnboardingMessageModelFilter implements OnboardingMessageModelFilter {

    private final OnboardingMessageService messageService;

    public DefaultOnboardingMessageModelFilter(OnboardingMessageService messageService) {
        this.messageService = messageService;
    }

    @Override
    @NonNull
    public List<OnboardingRulesMessage> filterMessages(@Nullable List<OnboardingRulesMessage> messages) {
        List<OnboardingRulesMessage> validMessages = new ArrayList<>();

        if (messages == null) {
            return validMessages;
        }
        for(OnboardingRulesMessage message : messages) {
            // A message without a start date is never displayed
            boolean isStartDateValid = false;
            // The start time must be strictly before now, so a message starting at this very
            // moment is not yet shown.
            if(message.getHasStartDateTime()) {
                DateTime startTime = DateTime.fromMillis(message.getStartDateTime().getMillis());
                isStartDateValid = startTime.isBefore(DateTime.now());
            }

            boolean isEndDateValid = true;
            // With no end time the message stays open-ended. With one, it must be strictly after
            // now.
            if(message.getHasEndTime()) {
                DateTime endTime = DateTime.fromMillis(message.getEndDateTime().getMillis());
                isEndDateValid = endTime.isAfter(DateTime.now());
            }

            // The && short-circuits, so the display-count lookup runs only for messages whose
            // dates are in range.
            if( isStartDateValid && isEndDateValid && messageService.canDisplay(message) ){
                validMessages.add(message);
            }
        }

        // The sort is applied to a new list, and a null input still returns an empty mutable list.
        return StreamSupport.stream(validMessages)
                .sorted(RuleWeightComparator.BY_WEIGHT)
                .collect(Collectors.toList());
    }
}
