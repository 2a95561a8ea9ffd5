/*
 * Selects onboarding rules that are active now and accepted by the handler, and returns them
 * highest weight first. A null input gives an empty list. Otherwise each rule must have a start
 * time strictly before now, must not have ended if it has an end time, and must pass accepts.
 */
package app.onboarding4;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import app.measure.TimePoint;
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelFilter;
import app.onboarding.rules.OnboardingMessageHandler;

public final class OnboardingRulesFilter implements OnboardingMessageModelFilter {

    private final OnboardingMessageHandler ruleFilter;

    public OnboardingRulesFilter(OnboardingMessageHandler ruleFilter) {
        this.ruleFilter = ruleFilter;
    }

    @Override
    public List<OnboardingRulesMessage> filterMessages(List<OnboardingRulesMessage> rules) {
        List<OnboardingRulesMessage> selectedRules = new ArrayList<>();

        if (rules == null) {
            return selectedRules;
        }

        for (OnboardingRulesMessage rule : rules) {
            // exclude any rule without a start date or whose start date is not yet reached
            if (!rule.getHasStartDateTime() || !TimePoint.fromMillis(rule.getStartDateTime().getMillis()).isBefore(TimePoint.now())) {
                continue;
            }

            // rule hasEndTime : exclude any rule where end date is passed
            if (rule.getHasEndTime() && !TimePoint.fromMillis(rule.getEndDateTime().getMillis()).isAfter(TimePoint.now())) {
                continue;
            }

            // rule conditions
            if (ruleFilter.accepts(rule)) {
                selectedRules.add(rule);
            }
        }

        // For weights 3, 10 and 5, the sorted result is 10, 5, 3.
        return StreamSupport.stream(selectedRules).sorted(RuleWeightComparator.BY_WEIGHT).collect(Collectors.toList());
    }
}
