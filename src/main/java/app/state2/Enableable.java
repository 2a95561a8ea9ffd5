/*
 * Represents an on-switch that can be turned on and then queried.
 */
package app.state2;

public interface Enableable {

    void enable();
    boolean isEnabled();

}
