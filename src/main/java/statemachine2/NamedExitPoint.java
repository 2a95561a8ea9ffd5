/*
 * Base ExitPoint whose string form is the name given at construction.
 */
package statemachine2;

public abstract class NamedExitPoint implements ExitPoint {

    private String name;

    public NamedExitPoint(String name) {
        this.name = name;
    }

    public final String toString() {
        return this.name;
    }
}
