package app.attributes;

/**
 * A tracked property of the user or the application: a name and its current value.
 */
public interface EventProperty {
    String getName();

    String getValue();
}
