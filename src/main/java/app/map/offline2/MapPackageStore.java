package app.map.offline2;

/**
 * The store the offline maps operations run against: it holds the package tree and queues the
 * operations one after the other. The operations use it as the MapOperationManager that
 * implements it.
 */
public interface MapPackageStore {
}
