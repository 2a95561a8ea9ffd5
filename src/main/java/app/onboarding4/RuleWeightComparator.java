/*
 * Orders onboarding rules by descending weight through a single shared instance.
 */
package app.onboarding4;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;

import java.util.Comparator;

public final class RuleWeightComparator implements Comparator<OnboardingRulesMessage> {
    public static final RuleWeightComparator BY_WEIGHT = new RuleWeightComparator();

    private RuleWeightComparator() {
    }

    @Override
    public int compare(OnboardingRulesMessage lhs, OnboardingRulesMessage rhs) {
        // Subtracting lhs from rhs puts heavier rules first: lhs 3 and rhs 10 give 7, so lhs sorts
        // after rhs.
        return rhs.getWeight() - lhs.getWeight();
    }
}
