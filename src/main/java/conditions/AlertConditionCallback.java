package conditions;

/**
 * Told when an {@link AlertCondition} changes.
 */
public interface AlertConditionCallback {
    void onConditionChanged();
}
