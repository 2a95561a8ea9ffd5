package conditions;

/**
 * A condition on which alerting depends (for instance, whether a navigation is active); it tells
 * its {@link AlertConditionCallback} when it changes.
 */
public interface AlertCondition {
}
