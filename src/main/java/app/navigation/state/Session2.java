/*
 * A handle that its holder can cancel or destroy.
 */
package app.navigation.state;

public interface Session2 {
    void cancel();

    void destroy();
}
