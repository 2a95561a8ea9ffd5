package app.network3;

/**
 * The network part of the infrastructure, as the dependency graph provides it.
 */
public interface NetworkModule {
}
