/*
 * Declares no members; the factories here only null-check or cast its instances.
 */
package app.alerts;

public class AppModule {
}
