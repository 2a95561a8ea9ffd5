package asset.copy;

/**
 * An action with no argument and no result: a button press, a dialog choice, a deferred step.
 */
public interface Command {
    void execute();
}
