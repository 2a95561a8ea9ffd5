/*
 * Memberless Registration returned on success; it holds no link to the stored listener.
 */
package app.analytics;

final class EmptyRegistration implements AnalyticsBridge.Registration {
}
